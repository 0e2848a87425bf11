/*
 * Exercises the on-disk user profile store through the UserProfileManagement singleton: logging a
 * user in, keeping sense drafts with their attachment files, and the blacklist and indictment
 * records. login records a user on the shared instance and returns it, so each call switches the
 * current user for every call after it. Draft files go under
 * ApplicationProfileContext.PROFILE_ROOT_PATH and are read again after the application profile is
 * loaded anew.
 */
package com.ralravel.storge;

import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.ChannelConfig;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.model.protobuf.response.nano.Blacklist;
import com.ralravel.model.protobuf.storge.nano.Attachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StorgeTest {

    /**
     * The token server and user name are built from the id, so login("u1") gives the token server
     * "ts-u1" that the first test reads back.
     */
    private static UserProfileManagement login(String id) {
        UserProfileManagement upm = UserProfileManagement.getInstance();
        upm.recordLogin(new UserDescription().setId(id).setUserName("name-" + id).setTokenServer("ts-" + id));
        return upm;
    }

    /** A sense draft with a photo and a sound is kept on disk, listed again after a reload, and removed with its files. */
    @Test
    public void senseDraftIsKeptListedAndRemoved() throws Exception {
        UserProfileManagement upm = login("u1");
        assertEquals("u1", upm.getCurrentUserId());
        assertEquals("ts-u1", upm.getCurrentTokenServer());
        Channel channel = new Channel().setId("c1");
        // The media type is set on the channel config, which the draft's capacity check below is
        // computed from.
        channel.channelConfig = new ChannelConfig().setMediaType(0x7);

        LocalSenseAccessor draft = upm.createLocalSense("s1", channel);
        draft.attachTxt("hello");
        // attachPhoto copies the stream into the profile and returns the stored path, relative to
        // PROFILE_ROOT_PATH as the File built below shows.
        String photoPath = draft.attachPhoto("photo/a.jpg", new ByteArrayInputStream(new byte[]{1, 2, 3}));
        draft.attachSound("sound/b.mp3", 1500, new ByteArrayInputStream(new byte[]{4, 5}));
        assertFalse(draft.getMediaTypeCapacity().canPostVideo());
        // Marking the draft as being sent is stored with it, so after the reload getIsSending
        // reads 1.
        draft.startPost();
        File photoFile = new File(ApplicationProfileContext.PROFILE_ROOT_PATH, photoPath);
        assertTrue(photoFile.exists());

        // The listing below comes only after the profile has been loaded from disk again, so it
        // reads what was written.
        ApplicationProfileContext.getInstance().load();
        List<LocalSenseAccessor> drafts = upm.listLocalSense("c1");

        assertEquals(1, drafts.size());
        LocalSenseAccessor back = drafts.get(0);
        assertEquals("hello", back.backImpl.content.getTxt());
        assertEquals(1, back.backImpl.getIsSending());
        assertEquals(1, back.getPhotoAttachment().size());
        assertEquals("sound/b.mp3", back.getSoundAttachment().getId());
        // The sense built for the server names the photo and the sound by the ids they were
        // attached under, not by file paths on the device.
        Sense toCreate = back.generateSenseToCreate();
        assertEquals("photo/a.jpg", toCreate.content.photo.getPhoto());
        assertEquals("sound/b.mp3", toCreate.content.sound.getSrc());

        upm.removeLocalSense("s1", "c1");
        assertTrue(upm.listLocalSense("c1").isEmpty());
        // Removing the draft also deletes its photo file from the profile folder.
        assertFalse(photoFile.exists());
    }

    /** The blacklist and indicted senses filter what a user sees in a channel. */
    @Test
    public void hateAndIndictRecords() {
        UserProfileManagement upm = login("u2");
        assertFalse(upm.isHateTo("x"));
        Blacklist b = new Blacklist();
        b.hateUserIds = new String[]{"x", "z"};
        b.beHatedUserIds = new String[]{"y"};
        // The blacklist message is set straight on the current user's profile; the checks below
        // read from it.
        upm.getUserLocalProfile().blacklist = b;

        assertTrue(upm.isHateTo("x"));
        assertFalse(upm.isHateBy("x"));
        assertTrue(upm.isHateBy("y"));
        // Removing x leaves z in place, so removal takes out one id and not the whole list.
        upm.removeHateTo("x");
        assertFalse(upm.isHateTo("x"));
        assertTrue(upm.isHateTo("z"));

        upm.recordSenseIndict("c1", "s9");
        // The same sense is indicted twice, yet the length check below finds one entry, so repeats
        // are not stored.
        upm.recordSenseIndict("c1", "s9");
        assertTrue(upm.isSenseIndicted("c1", "s9"));
        // Indictments are kept per channel, so s9 in channel c2 reads false.
        assertFalse(upm.isSenseIndicted("c2", "s9"));
        assertEquals(1, upm.getUserLocalProfile().channelProfiles.get("c1").indictedSenses.length);

        // A second user starts with a clean profile of its own.
        login("u3");
        // After u3 logs in, the same instance answers from u3's profile, which has no indictments.
        assertFalse(upm.isSenseIndicted("c1", "s9"));
        assertNotNull(upm.getUser());
        assertEquals("u3", upm.getUser().getId());
    }

    /** Of two photos on a draft, the one the post's preview takes off goes; the other stays a photo, sent by its id. */
    @Test
    public void oneOfTwoPhotosTakenOff() {
        // login returns the shared manager, so this draft belongs to user u4.
        LocalSenseAccessor draft = login("u4").createLocalSense("s4", new Channel().setId("c4"));
        String first = draft.attachPhoto("photo/a.jpg", new ByteArrayInputStream(new byte[]{1}));
        // Two photos are attached; the first is taken off below by its stored path, as the preview
        // does.
        draft.attachPhoto("photo/b.jpg", new ByteArrayInputStream(new byte[]{2}));
        // as the preview does: the stored path and the picked file's path
        draft.unattachPhoto(first, "/sdcard/DCIM/a.jpg");
        // Only b is left, and the created sense carries it by its id.
        assertEquals("photo/b.jpg", draft.generateSenseToCreate().content.photo.getPhoto());
    }
}
