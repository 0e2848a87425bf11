package com.ralravel.storge;

import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.PhotoDescription;
import com.ralravel.model.protobuf.plain.nano.SoundDescription;
import com.ralravel.model.protobuf.plain.nano.VideoDescription;
import com.ralravel.model.protobuf.storge.nano.Attachment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LocalSenseAccessor {

	/**
	 * Draft being edited; most methods below read backImpl.content without creating it, so
	 * attachPhoto or attachVideo, or a caller, must set it first.
	 */
	public Sense backImpl;
	private UserProfileManagement upm;
	private Attachment soundAttachment;
	private Attachment videoAttachment;
	private Attachment videoCoverAttachment;
	/**
	 * One array per attached photo, in the order added; only element 0 of each array is read here.
	 */
	private List<Attachment[]> photoAttachments;
	private static final int MediaType_Mutex_Video = 0x3;

	public LocalSenseAccessor() {
		upm = UserProfileManagement.getInstance();
		photoAttachments = new ArrayList<Attachment[]>();
	}

	public void attachTxt(String s) {
		if (backImpl.content == null)
			backImpl.content = new Content();
		backImpl.content.setTxt(s);
	}

	public void unattachTxt() {
		if (backImpl.content != null)
			backImpl.content.clearTxt();
	}

	public void setPhotoAttachments(Attachment[] photos) {
		photoAttachments.add(photos);
		String s = "";
		if (!"".equals(backImpl.content.photo.getPhoto())) {
			s = backImpl.content.photo.getPhoto() + ",";
		}
		s += "file://" + ApplicationProfileContext.PROFILE_ROOT_PATH + photos[0].getPath();
		backImpl.content.photo.setPhoto(s);
	}

	public List<Attachment[]> getPhotoAttachment() {
		return photoAttachments;
	}

	/**
	 * Builds any missing Sense, Content or PhotoDescription, so it can be the first call on a new
	 * accessor. Returns the stored path of the photo.
	 */
	public String attachPhoto(String name, InputStream stream) {
		if (backImpl == null) {
			backImpl = new Sense();
		}
		if (backImpl.content == null) {
			backImpl.content = new Content();
		}
		if (backImpl.content.photo == null) {
			backImpl.content.photo = new PhotoDescription();
		}
		backImpl.content.setMediaType((backImpl.content.getMediaType() | 1));
		Attachment[] photos = this.upm.recordLocalSenseAttachment(this, name,stream);
		setPhotoAttachments(photos);
		return photos[0].getPath();
	}

	/**
	 * Splits the photo string on commas and keeps each entry that does not contain name, adding a
	 * comma after it. For each entry that does contain name, it removes the stored attachment by
	 * id and drops the list arrays whose path equals name.
	 */
	public void unattachPhoto(String name, String id) {
		if (backImpl.content == null || backImpl.content.photo == null) {
			return;
		}
		String oldPhoto = backImpl.content.photo.getPhoto();
		oldPhoto = oldPhoto.substring(0, oldPhoto.length());
		String newPhoto = "";
		String[] oldPhotos = oldPhoto.split(",");
		for (int i = 0; i < oldPhotos.length; i++) {
			if (oldPhotos[i].contains(name)) {
				this.upm.removeLocalSenseAttachment(this,id);
				for (int j = photoAttachments.size() - 1; j >= 0; j--) {
					if (name.equals(photoAttachments.get(j)[0].getPath()))
						photoAttachments.remove(j);
				}
			} else {
				newPhoto = newPhoto + oldPhotos[i] + ",";
			}
			// On the last entry, the photo bit is cleared only when no photo arrays remain. The
			// description is cleared before the surviving entries are written back below.
			if(i==oldPhotos.length-1){
				if (photoAttachments.isEmpty()) {
					backImpl.content.setMediaType((backImpl.content.getMediaType() & (~1)));
					photoAttachments.clear();
				}
				backImpl.content.photo.clear();
			}
		}
		backImpl.content.photo.setPhoto(newPhoto);
	}

	public void setSoundAttachment(Attachment sound) {
		soundAttachment = sound;
		backImpl.content.sound.setSrc("file://" + ApplicationProfileContext.PROFILE_ROOT_PATH
				+ sound.getPath());
	}

	public Attachment getSoundAttachment() {
		return soundAttachment;
	}

	/**
	 * Unlike attachPhoto, this does not create backImpl. If the sound bit is already set, the
	 * previous stored sound is removed first, so at most one sound is kept.
	 */
	public void attachSound(String name, long duration, InputStream stream) {
		if (backImpl.content == null) {
			backImpl.content = new Content();
		}
		if (backImpl.content.sound == null) {
			backImpl.content.sound = new SoundDescription();
		}
		if ((backImpl.content.getMediaType() & 2) == 2) {
			upm.removeLocalSenseAttachment(this,soundAttachment.getId());
		} else {
			backImpl.content
					.setMediaType((backImpl.content.getMediaType() | 2));
		}
		setSoundAttachment(this.upm.recordLocalSenseAttachment(this, name,stream)[0]);
		// The duration is narrowed to int, and the record time is stored in whole seconds since
		// the epoch.
		backImpl.content.sound.setDuration((int) duration);
		backImpl.content.sound
				.setRecordAt((int) (System.currentTimeMillis() / 1000L));
	}

	/**
	 * Relies on soundAttachment being set whenever content.sound exists; the bit is cleared before
	 * the stored file is removed.
	 */
	public void unattachSound() {
		if (backImpl.content == null || backImpl.content.sound == null) {
			return;
		}
		backImpl.content
				.setMediaType((backImpl.content.getMediaType() & (~2)));
		upm.removeLocalSenseAttachment(this,soundAttachment.getId());
		soundAttachment = null;
		backImpl.content.sound.clear();
	}

	public void setVideoAttachment(Attachment video) {
		videoAttachment = video;
		backImpl.content.video.setSrc("file://" + ApplicationProfileContext.PROFILE_ROOT_PATH
				+ video.getPath());
	}

	public Attachment getVideoAttachment() {
		return videoAttachment;
	}

	public void setVideoCoverAttachment(Attachment videoCover) {
		videoCoverAttachment = videoCover;
		backImpl.content.video.setCover("file://" + ApplicationProfileContext.PROFILE_ROOT_PATH
				+ videoCover.getPath());
	}

	public Attachment getVideoCoverAttachment() {
		return videoCoverAttachment;
	}

	/**
	 * The video and its cover are stored as a pair from two streams. A second call deletes the
	 * previous pair before recording the new one.
	 */
	public void attachVideo(String name, String coverName, long duration,
			InputStream stream, InputStream stream2) {
		if (backImpl == null) {
			backImpl = new Sense();
		}
		if (backImpl.content == null) {
			backImpl.content = new Content();
		}
		if (backImpl.content.video == null) {
			backImpl.content.video = new VideoDescription();
		}
		if ((backImpl.content.getMediaType() & 4) == 4) {
			upm.removeLocalSenseAttachment(this,videoAttachment.getId());
			upm.removeLocalSenseAttachment(this,videoCoverAttachment.getId());
		} else {
			backImpl.content
					.setMediaType((backImpl.content.getMediaType() | 4));
		}
		setVideoAttachment(this.upm.recordLocalSenseAttachment(this, name,
				stream)[0]);
		setVideoCoverAttachment(this.upm.recordLocalSenseAttachment(this,
				coverName, stream2)[0]);
		backImpl.content.video.setDuration((int) duration);
	}

	/**
	 * Removes both the video and the cover file, then resets the description.
	 */
	public void unattachVideo() {
		if (backImpl.content == null || backImpl.content.video == null) {
			return;
		}
		backImpl.content
				.setMediaType((backImpl.content.getMediaType() & (~4)));
		upm.removeLocalSenseAttachment(this,videoAttachment.getId());
		upm.removeLocalSenseAttachment(this,videoCoverAttachment.getId());
		videoAttachment = null;
		videoCoverAttachment = null;
		backImpl.content.video.clear();
	}

	public boolean hasAttachments() {
		return backImpl.content.getMediaType() != 0;
	}

	/**
	 * Returns the media bits that may still be added. A nonzero mutexType removes the types
	 * already present. Example: channel 0x7, content 1 (photo), mutexType 1 gives 7 & ~1 = 6, then
	 * the photo rule clears 4, so the result is 2 and only a sound can be added.
	 */
	public int getFiniteMediaType(int mutexType) {
		int channelMediaType = backImpl.channel.channelConfig.getMediaType();
		int contentMediaType = backImpl.content.getMediaType();
		int r = channelMediaType;
		// high bit set on the channel means every media type is allowed
		if ((channelMediaType & 0x80000000) == -2147483648)
			r = 0x7fffffff;
		if (mutexType != 0)
			r &= ~contentMediaType;
		// video excludes photo and sound, and the other way round
		if ((contentMediaType & 4) == 4)
			r &= ~(1 | 2);
		else if ((contentMediaType & (1 | 2)) != 0)
			r &= ~4;
		return r;
	}

	public MediaTypeCapacity getMediaTypeCapacity() {
		return new MediaTypeCapacity(this);
	}

	/**
	 * Inner class, but it holds an explicit reference to the accessor and reads its live content
	 * on every call, so its answers track later attach and unattach calls.
	 */
	public class MediaTypeCapacity {

		private final LocalSenseAccessor localSense;

		MediaTypeCapacity(LocalSenseAccessor localSense) {
			this.localSense = localSense;
		}

		public boolean hasAttachments() {
			return localSense.backImpl.content.getMediaType() != 0;
		}

		public boolean hasPhoto() {
			return (localSense.backImpl.content.getMediaType() & 1) == 1;
		}

		public boolean hasSound() {
			return (localSense.backImpl.content.getMediaType() & 2) == 2;
		}

		public boolean hasVideo() {
			return (localSense.backImpl.content.getMediaType() & 4) == 4;
		}

		public boolean canPostPhoto(boolean once) {
			// With once, -1 makes an existing photo block further photos. With 0, photos already
			// present do not count, so more can be added as long as the channel and the video rule
			// allow it.
			int mutexOnceType = once ? -1 : 0;
			return (localSense.getFiniteMediaType(mutexOnceType) & 1) == 1;
		}

		public boolean canPostSound() {
			return (localSense.getFiniteMediaType(1) & 2) == 2;
		}

		public boolean canPostVideo() {
			return (localSense.getFiniteMediaType(2) & 4) == 4;
		}

		/**
		 * A sense can be posted if any media bit is set, or if the text has characters other than
		 * whitespace.
		 */
		public boolean canPostSense() {
			return (localSense.backImpl.content.getMediaType() != 0 || (localSense.backImpl.content
					.hasTxt() && !(localSense.backImpl.content.getTxt().trim().isEmpty())));
		}

	}

	/**
	 * Marks the draft as sending before the profile records it, so the recorded copy carries the
	 * flag.
	 */
	public void startPost() {
		backImpl.setIsSending(1);// 为1时正在发送
		upm.recordLocalSense(this);
	}

	/**
	 * Makes a deep copy by serializing and parsing backImpl, so changes here never touch the
	 * draft. User and channel are dropped from the copy.
	 */
	public Sense generateSenseToCreate() {
		Sense tmp = null;
		try {
			tmp = Sense.parseFrom(Sense.toByteArray(backImpl));
			tmp.user = null;
			tmp.channel = null;
			
			int mediaType = tmp.content.getMediaType();
			if ((mediaType & 1) == 1) {
				String s = "";
				for (int i = 0; i < photoAttachments.size(); i++) {
					if (i == photoAttachments.size() - 1)
						s += photoAttachments.get(i)[0].getId();
					else
						s += photoAttachments.get(i)[0].getId() + ",";
				}
				tmp.content.photo.setPhoto(s);
			}
			if ((mediaType & 2) == 2) {
				tmp.content.sound.setSrc(soundAttachment.getId());
			}
			if ((mediaType & 4) == 4) {
				tmp.content.video.setSrc(videoAttachment.getId());
				tmp.content.video.setCover(videoCoverAttachment.getId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tmp;
	}

}
