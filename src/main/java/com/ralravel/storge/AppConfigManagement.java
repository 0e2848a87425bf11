/*
 * Wraps the application configuration held by ApplicationProfileContext and exposes its values
 * through one shared instance. update() replaces and persists the configuration and clears the two
 * cached URLs, so the next getApiUrl() or getStorageUrl() rebuilds them from the new values. Most
 * getters read straight through to the current configuration, while a few supply fallbacks when
 * parts of it are missing or throw. The dialect-text getters each look up one fixed entry and
 * return an empty string when the collection or the entry is absent.
 */
package com.ralravel.storge;

import com.ralravel.model.protobuf.composite.nano.AppConfiguration;
import com.ralravel.model.protobuf.plain.nano.ConfigurationTab;

public class AppConfigManagement {
    /**
     * Volatile so that a thread seeing a non-null value also sees the fully built instance.
     */
    private static volatile AppConfigManagement INSTANCE;
    /**
     * The configuration is read from this shared context on every call rather than copied, so a
     * change made by update() is seen at once.
     */
    private ApplicationProfileContext apc;

    private AppConfigManagement() {
        this.apc = ApplicationProfileContext.getInstance();
    }

    public static AppConfigManagement getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }

        // Double-checked creation: the second null test inside the lock keeps two racing threads
        // from building two instances.
        synchronized (ApplicationProfileContext.class) {
            if (INSTANCE != null) {
                return INSTANCE;
            } else {
                AppConfigManagement manager = new AppConfigManagement();
                INSTANCE = manager;
                return manager;
            }
        }
    }

    /**
     * Built lazily from the configuration and reset to null by update().
     */
    private String apiUrl;
    private String storageUrl;

    public void update(AppConfiguration appConfig) {
        this.apc.appConfig = appConfig;
        try {
            // A failed save is only printed; the new configuration stays in memory and the caches
            // are still cleared.
            apc.saveAppConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.apiUrl = null;
        this.storageUrl = null;
    }

    /**
     * 获取api域名
     */
    public String getApiUrl() {
        if (this.apiUrl == null) {
            String url = new StringBuilder(apc.appConfig.urlDomain.getApiScheme())
                    .append("://").append(apc.appConfig.urlDomain.getApi())
                    .toString();
            this.apiUrl = url;
            return url;
        } else {
            return this.apiUrl;
        }
    }

    public String getStorageUrl() {
        if (this.storageUrl == null) {
            // Any exception while reading the scheme or host, such as a missing urlDomain, falls
            // through to the fixed address below.
            try {
                this.storageUrl = new StringBuilder(
                        apc.appConfig.urlDomain.getStorageScheme()).append("://")
                        .append(apc.appConfig.urlDomain.getStorage()).toString();
            } catch (Exception e) {
                // This fallback is cached too, so it is returned until update() clears it.
                this.storageUrl = "http://oss.storage.example/";
            }
            return this.storageUrl;

        } else {
            return this.storageUrl;
        }
    }

    public String getBucket() {
        // Used when reading the bucket from the configuration throws.
        String bucket = "vlife";
        try {
            bucket = apc.appConfig.urlDomain.getBucket();
        } catch (Exception e) {
        }
        return bucket;
    }

    public String getBucketEndPoint() {
        return this.apc.appConfig.urlDomain.getBucketEndPoint();
    }

    public Integer getSupportVersion() {
        return this.apc.appConfig.android.getSupportVersion();
    }

    public Integer getLastVersion() {
        return this.apc.appConfig.android.getLastVersion();
    }

    public String getLastVersionName() {
        return this.apc.appConfig.android.getLastVersionName();
    }

    public String getLastVersionUrl() {
        return this.apc.appConfig.android.getLastVersionUrl();
    }

    public String getLastVersionMessage() {
        return this.apc.appConfig.android.getLastVersionMessage();
    }

    public ConfigurationTab getCenterTab() {
        ConfigurationTab tab = null;
        try {
            // A clone is returned so callers can change the tab without touching the stored
            // configuration; if cloning fails the stored instance itself is returned.
            tab = (ConfigurationTab) this.apc.appConfig.centerTab.clone();
        } catch (Exception e) {
            e.printStackTrace();
            tab = this.apc.appConfig.centerTab;
        }
        return tab;
    }

    public String getUserAgreement() {
        return this.apc.appConfig.getUserAgreement();
    }

    public String getOwnerNotice() {
        return this.apc.appConfig.getOwnerNotice();
    }

    public String getFaq() {
        return this.apc.appConfig.getFaq();
    }

    public String getLeanCloudAppId() {
        return this.apc.appConfig.getLeanCloudAppId();
    }

    public String getLeanCloudAppKey() {
        return this.apc.appConfig.getLeanCloudAppKey();
    }

    public String getAliPushAppId() {
        return this.apc.appConfig.getAliPushAppId();
    }

    public String getAliPushAppKey() {
        return this.apc.appConfig.getAliPushAppKey();
    }

    public String getXmPushAppId() {
        return this.apc.appConfig.getXmPushAppId();
    }

    public String getXmPushAppKey() {
        return this.apc.appConfig.getXmPushAppKey();
    }

    public String getHwPushAppId() {
        return this.apc.appConfig.getHwPushAppId();
    }

    public ConfigurationTab[] getConfigurtionTabs() {
        // Returns null rather than throwing when the context, configuration or tab array is
        // missing.
        if (this.apc == null || this.apc.appConfig == null || this.apc.appConfig.homeTabs == null) {
            return null;
        } else {
            return this.apc.appConfig.homeTabs;
        }
    }

    public String getHwPushAppKey() {
        return this.apc.appConfig.getHwPushAppKey();
    }

    public String getXcmContacts() {
        // Reads entry 1 of the special contacts, giving "" when the collection or that entry is
        // null.
        return apc.appConfig.specialContacts == null ? "" : (apc.appConfig.specialContacts.get(1) == null ? "" : apc.appConfig.specialContacts.get(1));
    }

    public String getPageLoading() {
        // Each dialect getter below follows this pattern with its own entry number, so a missing
        // collection or entry always yields "".
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(1) == null ? "" : apc.appConfig.serviceDialects.get(1));
    }

    public String getPageLoadError() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(2) == null ? "" : apc.appConfig.serviceDialects.get(2));
    }

    public String getEmptyChannel() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(11) == null ? "" : apc.appConfig.serviceDialects.get(11));
    }

    public String getEmptyHome() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(12) == null ? "" : apc.appConfig.serviceDialects.get(12));
    }

    public String getEmptySense() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(13) == null ? "" : apc.appConfig.serviceDialects.get(13));
    }

    public String getEmptyReply() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(14) == null ? "" : apc.appConfig.serviceDialects.get(14));
    }

    public String getPhotoLoading() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(21) == null ? "" : apc.appConfig.serviceDialects.get(21));
    }

    public String getPhotoLoadError() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(22) == null ? "" : apc.appConfig.serviceDialects.get(22));
    }

    public String getVideoLoading() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(23) == null ? "" : apc.appConfig.serviceDialects.get(23));
    }

    public String getVideoLoadError() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(24) == null ? "" : apc.appConfig.serviceDialects.get(24));
    }

    public String getAudioLoading() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(25) == null ? "" : apc.appConfig.serviceDialects.get(25));
    }

    public String getAudioLoadError() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(26) == null ? "" : apc.appConfig.serviceDialects.get(26));
    }

    public String getDragUpDown() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(31) == null ? "" : apc.appConfig.serviceDialects.get(31));
    }
    /**
     * Reads entry 32, with the same empty-string fallback as the other dialect getters.
     */
    public String getNetBroken() {
        return apc.appConfig.serviceDialects == null ? "" : (apc.appConfig.serviceDialects.get(32) == null ? "" : apc.appConfig.serviceDialects.get(32));
    }
}
