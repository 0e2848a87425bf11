// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, which needs Baidu's native
// location engine). start() reports one fix taken from the system property "vlife.location"
// ("lat,lng" or "lat,lng,city") to the registered listeners on the main thread; with the property
// unset there is no fix and no listener is called, as on a device without a position.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mStarted = true;
        final BDLocation location = readSetting();
        if (location == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                for (BDLocationListener l : new ArrayList<BDLocationListener>(mListeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

    static BDLocation readSetting() {
        String value = System.getProperty("vlife.location");
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return new BDLocation(lat, lng, parts.length > 2 ? parts[2].trim() : null);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
