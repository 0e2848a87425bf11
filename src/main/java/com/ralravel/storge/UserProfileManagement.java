/*
 * Lazily created singleton that reads and edits the signed-in user's stored data held by
 * ApplicationProfileContext. The device-wide localProfile keeps the current user id and the known
 * users. The per-user userProfile keeps the blacklist, the token server and per-channel profiles
 * with reported senses and sense drafts. Queries return null, false or an empty result while
 * userProfile is null. Edits change the in-memory messages first and then persist through save()
 * or apc.save(), printing and swallowing any exception. recordLogin calls loadUserProfile before
 * writing to userProfile.
 */
package com.ralravel.storge;

import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.model.protobuf.response.nano.Blacklist;
import com.ralravel.model.protobuf.storge.nano.Attachment;
import com.ralravel.model.protobuf.storge.nano.ChannelLocalProfile;
import com.ralravel.model.protobuf.storge.nano.SenseDraft;
import com.ralravel.model.protobuf.storge.nano.UserLocalProfile;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 当前登录用户在本地保存信息的管理对象：登录用户、屏蔽关系、举报过的新鲜事和新鲜事草稿。
 */
public class UserProfileManagement {

    private static volatile UserProfileManagement INSTANCE;
    //获得Profile内容
    private ApplicationProfileContext apc = ApplicationProfileContext.getInstance();

    /**
     * 获取单例实例，第一次获取时加载环境。
     *
     * @return 单例对象。
     */
    public static UserProfileManagement getInstance() {
        // Double-checked locking: the volatile field is read once into a local on the fast path
        // and again inside the lock, so at most one instance is created.
        UserProfileManagement inst = INSTANCE;
        if (inst != null) {
            return inst;
        }
        synchronized (ApplicationProfileContext.class) {
            inst = INSTANCE;
            if (inst != null) return inst;
            INSTANCE = inst = new UserProfileManagement();
        }
        return inst;
    }

    private UserProfileManagement() {
    }

    public UserLocalProfile getUserLocalProfile() {
        return apc.userProfile;
    }

    public UserDescription getUser() {
        return apc.userProfile == null ? null : apc.userProfile.user;
    }

    /**
     * 未登录时为 ""
     */
    public String getCurrentUserId() {
        // Reads localProfile without a null check, so it must exist before this is called.
        return apc.localProfile.hasUserId() ? apc.localProfile.getUserId() : "";
    }

    public String getCurrentTokenServer() {
        return apc.userProfile == null ? null : apc.userProfile.getTokenServer();
    }

    /**
     * 记录登录用户：设为当前用户，载入其本地信息，并保存。
     */
    public void recordLogin(UserDescription user) {
        try {
            // The current user id and users map are updated before loadUserProfile, and
            // userProfile is only touched after that call returns.
            apc.localProfile.setUserId(user.getId());
            if (apc.localProfile.users == null) {
                apc.localProfile.users = new HashMap<>();
            }
            apc.localProfile.users.put(user.getId(), user);
            apc.loadUserProfile();
            apc.userProfile.user = user;
            // A stored token server is overwritten only when the new user description carries one.
            if (user.hasTokenServer()) {
                apc.userProfile.setTokenServer(user.getTokenServer());
            }
            apc.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前用户是否屏蔽了 userId
     */
    public boolean isHateTo(String userId) {
        Blacklist b = apc.userProfile == null ? null : apc.userProfile.blacklist;
        return b != null && Arrays.asList(b.hateUserIds).contains(userId);
    }

    /**
     * 当前用户是否被 userId 屏蔽
     */
    public boolean isHateBy(String userId) {
        Blacklist b = apc.userProfile == null ? null : apc.userProfile.blacklist;
        return b != null && Arrays.asList(b.beHatedUserIds).contains(userId);
    }

    public void removeHateTo(String userId) {
        Blacklist b = apc.userProfile == null ? null : apc.userProfile.blacklist;
        if (b == null) {
            return;
        }
        // List.remove(Object) drops only the first matching id; the profile is saved even if
        // userId was absent.
        List<String> ids = new ArrayList<>(Arrays.asList(b.hateUserIds));
        ids.remove(userId);
        b.hateUserIds = ids.toArray(new String[ids.size()]);
        save();
    }

    public boolean isSenseIndicted(String channelId, String senseId) {
        ChannelLocalProfile cp = getChannelProfile(channelId, false);
        return cp != null && Arrays.asList(cp.indictedSenses).contains(senseId);
    }

    /**
     * 记录举报过的新鲜事
     */
    public void recordSenseIndict(String channelId, String senseId) {
        ChannelLocalProfile cp = getChannelProfile(channelId, true);
        // Duplicates are ignored, so each sense id is stored at most once per channel and no save
        // happens for a repeat.
        if (cp == null || Arrays.asList(cp.indictedSenses).contains(senseId)) {
            return;
        }
        // Example: ["a", "b"] plus "c" copies into a length-3 array and puts "c" in the last slot.
        String[] ids = Arrays.copyOf(cp.indictedSenses, cp.indictedSenses.length + 1);
        ids[ids.length - 1] = senseId;
        cp.indictedSenses = ids;
        save();
    }

    /**
     * 为频道新建一条本地新鲜事(草稿)，尚不保存。
     */
    public LocalSenseAccessor createLocalSense(String senseId, Channel channel) {
        LocalSenseAccessor accessor = new LocalSenseAccessor();
        accessor.backImpl = new Sense();
        accessor.backImpl.setId(senseId);
        // With a null channel no channel id or category is set, and recordLocalSense later looks
        // up the channel profile under whatever getChannelId then returns.
        if (channel != null) {
            accessor.backImpl.setChannelId(channel.getId());
            accessor.backImpl.setCategory(channel.getCategory());
        }
        accessor.backImpl.channel = channel;
        // Null when nobody is logged in, in which case no user id is set.
        accessor.backImpl.user = getUser();
        if (accessor.backImpl.user != null) {
            accessor.backImpl.setUserId(accessor.backImpl.user.getId());
        }
        accessor.backImpl.content = new Content();
        return accessor;
    }

    /**
     * 保存本地新鲜事及其附件，按频道和新鲜事 id 存放。
     */
    public void recordLocalSense(LocalSenseAccessor localSense) {
        Sense sense = localSense.backImpl;
        ChannelLocalProfile cp = getChannelProfile(sense.getChannelId(), true);
        if (cp == null) {
            return;
        }
        // Photo groups are flattened in order, then sound, video and cover are appended if set;
        // listLocalSense later tells them apart by file URL, not by position.
        List<Attachment> attachments = new ArrayList<>();
        for (Attachment[] photos : localSense.getPhotoAttachment()) {
            attachments.addAll(Arrays.asList(photos));
        }
        if (localSense.getSoundAttachment() != null) {
            attachments.add(localSense.getSoundAttachment());
        }
        if (localSense.getVideoAttachment() != null) {
            attachments.add(localSense.getVideoAttachment());
        }
        if (localSense.getVideoCoverAttachment() != null) {
            attachments.add(localSense.getVideoCoverAttachment());
        }
        SenseDraft draft = new SenseDraft();
        draft.sense = sense;
        draft.attachments = attachments.toArray(new Attachment[attachments.size()]);
        if (cp.drafts == null) {
            cp.drafts = new HashMap<>();
        }
        // Keyed by sense id, so saving a draft again replaces the earlier one.
        cp.drafts.put(sense.getId(), draft);
        save();
    }

    /**
     * 列出频道内保存的本地新鲜事，没有时返回空列表。
     */
    public List<LocalSenseAccessor> listLocalSense(String channelId) {
        ChannelLocalProfile cp = getChannelProfile(channelId, false);
        List<LocalSenseAccessor> list = new ArrayList<>();
        if (cp == null || cp.drafts == null) {
            return list;
        }
        // Drafts come back in the map's iteration order; no order is imposed here.
        for (SenseDraft draft : cp.drafts.values()) {
            LocalSenseAccessor accessor = new LocalSenseAccessor();
            accessor.backImpl = draft.sense;
            Content content = draft.sense.content;
            for (Attachment a : draft.attachments) {
                // Each attachment is matched to the content by rebuilding its file URL from the
                // profile root and its path. A URL equal to the sound src marks the sound
                // attachment, and the video src and cover are matched the same way. Anything that
                // matches none of them goes into its own one-element photo group, so a group saved
                // as [p1, p2] returns as [p1] and [p2].
                String url = "file://" + ApplicationProfileContext.PROFILE_ROOT_PATH + a.getPath();
                if (content.sound != null && url.equals(content.sound.getSrc())) {
                    accessor.setSoundAttachment(a);
                } else if (content.video != null && url.equals(content.video.getSrc())) {
                    accessor.setVideoAttachment(a);
                } else if (content.video != null && url.equals(content.video.getCover())) {
                    accessor.setVideoCoverAttachment(a);
                } else {
                    accessor.getPhotoAttachment().add(new Attachment[]{a});
                }
            }
            list.add(accessor);
        }
        return list;
    }

    /**
     * 删除本地新鲜事和它的附件文件。
     */
    public void removeLocalSense(String senseId, String channelId) {
        ChannelLocalProfile cp = getChannelProfile(channelId, false);
        if (cp == null || cp.drafts == null) {
            return;
        }
        SenseDraft draft = cp.drafts.remove(senseId);
        if (draft != null) {
            for (Attachment a : draft.attachments) {
                // Files are removed before the profile is saved, and nothing is saved when no
                // draft had that id.
                apc.removeAttachment(a);
            }
            save();
        }
    }

    /**
     * 把附件内容存为本地新鲜事的附件文件。
     */
    public Attachment[] recordLocalSenseAttachment(LocalSenseAccessor localSense, String name, InputStream stream) {
        try {
            Attachment attachment = apc.attachFile(name, stream);
            // Returns a one-element array, or null if attaching throws or yields null; localSense
            // is not changed here.
            if (attachment != null) {
                return new Attachment[]{attachment};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除本地新鲜事中 id 对应的附件文件。
     */
    public void removeLocalSenseAttachment(LocalSenseAccessor localSense, String id) {
        List<Attachment> attachments = new ArrayList<>();
        for (Attachment[] photos : localSense.getPhotoAttachment()) {
            attachments.addAll(Arrays.asList(photos));
        }
        // Nulls from a missing sound, video or cover are added too and skipped by the check below.
        attachments.add(localSense.getSoundAttachment());
        attachments.add(localSense.getVideoAttachment());
        attachments.add(localSense.getVideoCoverAttachment());
        // Only the files are removed; the accessor still lists the attachment and the profile is
        // not saved.
        for (Attachment a : attachments) {
            if (a != null && a.getId().equals(id)) {
                apc.removeAttachment(a);
            }
        }
    }

    private ChannelLocalProfile getChannelProfile(String channelId, boolean create) {
        UserLocalProfile up = apc.userProfile;
        if (up == null) {
            return null;
        }
        ChannelLocalProfile cp = up.channelProfiles == null ? null : up.channelProfiles.get(channelId);
        // Creates and registers an empty channel profile only when asked; queries pass false, so
        // reading never adds entries.
        if (cp == null && create) {
            if (up.channelProfiles == null) {
                up.channelProfiles = new HashMap<>();
            }
            cp = new ChannelLocalProfile();
            up.channelProfiles.put(channelId, cp);
        }
        return cp;
    }

    private void save() {
        try {
            // Persists only the user profile; recordLogin uses apc.save() instead.
            apc.saveUserProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
