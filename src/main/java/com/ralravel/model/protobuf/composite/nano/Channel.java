/*
 * Holds one channel record as a protobuf nano message that Android can also pass through a Parcel.
 * Scalar and string fields have getters and chainable setters, and their presence is kept as bits
 * in the shared int bitField0_. Nested messages are public fields that count as present when
 * non-null, and repeated fields are public arrays whose non-null elements are sent. clear(), which
 * the constructor runs, resets all of this state. writeTo and computeSerializedSize walk the same
 * fields under the same conditions, while mergeFrom reads tags until end of input.
 */
package com.ralravel.model.protobuf.composite.nano;

import com.ralravel.model.protobuf.plain.nano.UserDescription;

/**
 * Extending ParcelableMessageNano lets one instance serve both as a wire-format message and as an
 * Android Parcelable, and CREATOR at the end rebuilds instances from a Parcel.
 */
public final class Channel extends
    com.google.protobuf.nano.android.ParcelableMessageNano {

  /**
   * Shared zero-length array, created at most once and then reused. volatile makes the write done
   * inside the lock visible to the unlocked first check.
   */
  private static volatile Channel[] _emptyArray;
  public static Channel[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // Double-checked locking. The outer check skips the lock once the array exists, and the
      // inner check stops a thread that waited on the lock from replacing an array another thread
      // already made. The monitor is the library's shared LAZY_INIT_LOCK, so this contends with
      // any other class that locks on it.
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Channel[0];
        }
      }
    }
    // Every call after the first returns the same instance, and a zero-length array has no slots
    // to change between callers.
    return _emptyArray;
  }

  // optional string Id = 1;
  private int bitField0_;
  /**
   * Value of field 1. It starts as "" through clear(), and bit 0x00000001 of bitField0_ records
   * whether it is present, independent of its content.
   */
  private java.lang.String id_;
  /**
   * Returns "" rather than null until set, because the constructor runs clear(). Since setId("")
   * also marks the field present, use hasId to tell whether it was set instead of testing for an
   * empty string.
   */
  public java.lang.String getId() {
    return id_;
  }
  /**
   * optional string Id = 1;
   */
  public Channel setId(java.lang.String value) {
    // Null is refused before any state changes, so a failed call leaves both the value and the
    // presence bit as they were. This also means writeTo never hands null to writeString for this
    // field.
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    // The bit is set even when value is "", so writeTo still emits field 1 carrying an empty
    // string.
    bitField0_ |= 0x00000001;
    id_ = value;
    // Returning this allows chained calls such as new Channel().setId(a).setName(b).
    return this;
  }
  /**
   * optional string Id = 1;
   */
  public boolean hasId() {
    // True only after setId or a parsed field 1, and false again after clearId or clear().
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * optional string Id = 1;
   */
  public Channel clearId() {
    // Restores the same default that clear() uses, then drops only bit 0x00000001 with AND NOT.
    // For example, bitField0_ 0x00000003 becomes 0x00000002, leaving Category still present.
    id_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // optional int32 Category = 2;
  private int category_;
  /**
   * Returns 0 both when Category was never set and when it was set to 0; hasCategory separates the
   * two cases.
   */
  public int getCategory() {
    return category_;
  }
  /**
   * optional int32 Category = 2;
   */
  public Channel setCategory(int value) {
    // Bit 0x00000002. Any int is accepted; a negative value is encoded by writeInt32 as a
    // sign-extended ten-byte varint.
    bitField0_ |= 0x00000002;
    category_ = value;
    return this;
  }
  /**
   * optional int32 Category = 2;
   */
  public boolean hasCategory() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * optional int32 Category = 2;
   */
  public Channel clearCategory() {
    // Resets to 0, the same default clear() uses, so getCategory afterwards matches a fresh
    // instance.
    category_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  // optional string UserId = 3 ;
  private java.lang.String userId_;
  /**
   * Never null after construction, because clear() sets "" and setUserId rejects null.
   */
  public java.lang.String getUserId() {
    return userId_;
  }
  /**
   * optional string UserId = 3 ;
   */
  public Channel setUserId(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    // Bit 0x00000004 marks field 3 present; it arrives under tag 26 = (3 << 3) | 2.
    bitField0_ |= 0x00000004;
    userId_ = value;
    return this;
  }
  /**
   * optional string UserId = 3 ;
   */
  public boolean hasUserId() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * optional string UserId = 3 ;
   */
  public Channel clearUserId() {
    userId_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  // optional string Name = 4;
  private java.lang.String name_;
  /**
   * Starts as "", like the other string fields, until setName or a parsed field 4 replaces it.
   */
  public java.lang.String getName() {
    return name_;
  }
  /**
   * optional string Name = 4;
   */
  public Channel setName(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    // Bit 0x00000008 marks field 4 present; its tag is 34 = (4 << 3) | 2.
    bitField0_ |= 0x00000008;
    name_ = value;
    return this;
  }
  /**
   * optional string Name = 4;
   */
  public boolean hasName() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * optional string Name = 4;
   */
  public Channel clearName() {
    name_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  // optional string Icon = 5;
  private java.lang.String icon_;
  /**
   * Returns "" until field 5 is set or parsed.
   */
  public java.lang.String getIcon() {
    return icon_;
  }
  /**
   * optional string Icon = 5;
   */
  public Channel setIcon(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    // Bit 0x00000010 marks field 5 present.
    bitField0_ |= 0x00000010;
    icon_ = value;
    return this;
  }
  /**
   * optional string Icon = 5;
   */
  public boolean hasIcon() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * optional string Icon = 5;
   */
  public Channel clearIcon() {
    icon_ = "";
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  // optional string Description = 6;
  private java.lang.String description_;
  /**
   * Returns "" until field 6 is set or parsed.
   */
  public java.lang.String getDescription() {
    return description_;
  }
  /**
   * optional string Description = 6;
   */
  public Channel setDescription(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    // Bit 0x00000020 marks field 6 present.
    bitField0_ |= 0x00000020;
    description_ = value;
    return this;
  }
  /**
   * optional string Description = 6;
   */
  public boolean hasDescription() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * optional string Description = 6;
   */
  public Channel clearDescription() {
    description_ = "";
    bitField0_ = (bitField0_ & ~0x00000020);
    return this;
  }

  // optional int32 IsActive = 8;
  private int isActive_;
  /**
   * Plain int32 value of field 8, 0 when absent; hasIsActive distinguishes an explicit 0.
   */
  public int getIsActive() {
    return isActive_;
  }
  /**
   * optional int32 IsActive = 8;
   */
  public Channel setIsActive(int value) {
    // Bit 0x00000040 marks field 8 present; its varint tag is 64 = 8 << 3.
    bitField0_ |= 0x00000040;
    isActive_ = value;
    return this;
  }
  /**
   * optional int32 IsActive = 8;
   */
  public boolean hasIsActive() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * optional int32 IsActive = 8;
   */
  public Channel clearIsActive() {
    isActive_ = 0;
    bitField0_ = (bitField0_ & ~0x00000040);
    return this;
  }

  // optional int32 IsVerify = 9;
  private int isVerify_;
  /**
   * Returns 0 when absent or explicitly set to 0.
   */
  public int getIsVerify() {
    return isVerify_;
  }
  /**
   * optional int32 IsVerify = 9;
   */
  public Channel setIsVerify(int value) {
    // Bit 0x00000080 marks field 9 present.
    bitField0_ |= 0x00000080;
    isVerify_ = value;
    return this;
  }
  /**
   * optional int32 IsVerify = 9;
   */
  public boolean hasIsVerify() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * optional int32 IsVerify = 9;
   */
  public Channel clearIsVerify() {
    isVerify_ = 0;
    bitField0_ = (bitField0_ & ~0x00000080);
    return this;
  }

  // optional int32 IsRecommend = 10;
  private int isRecommend_;
  /**
   * Returns 0 when absent or explicitly set to 0.
   */
  public int getIsRecommend() {
    return isRecommend_;
  }
  /**
   * optional int32 IsRecommend = 10;
   */
  public Channel setIsRecommend(int value) {
    // Bit 0x00000100 marks field 10 present.
    bitField0_ |= 0x00000100;
    isRecommend_ = value;
    return this;
  }
  /**
   * optional int32 IsRecommend = 10;
   */
  public boolean hasIsRecommend() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  /**
   * optional int32 IsRecommend = 10;
   */
  public Channel clearIsRecommend() {
    isRecommend_ = 0;
    bitField0_ = (bitField0_ & ~0x00000100);
    return this;
  }

  // optional int32 IsAnonymous = 11;
  private int isAnonymous_;
  /**
   * Returns 0 when absent or explicitly set to 0.
   */
  public int getIsAnonymous() {
    return isAnonymous_;
  }
  /**
   * optional int32 IsAnonymous = 11;
   */
  public Channel setIsAnonymous(int value) {
    // Bit 0x00000200 marks field 11 present.
    bitField0_ |= 0x00000200;
    isAnonymous_ = value;
    return this;
  }
  /**
   * optional int32 IsAnonymous = 11;
   */
  public boolean hasIsAnonymous() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  /**
   * optional int32 IsAnonymous = 11;
   */
  public Channel clearIsAnonymous() {
    isAnonymous_ = 0;
    bitField0_ = (bitField0_ & ~0x00000200);
    return this;
  }

  // optional fixed32 CreateAt = 12;
  private int createAt_;
  /**
   * A fixed32 field held in a Java int. A value with the top bit set reads back negative here,
   * though it travels as the same four bytes.
   */
  public int getCreateAt() {
    return createAt_;
  }
  /**
   * optional fixed32 CreateAt = 12;
   */
  public Channel setCreateAt(int value) {
    // Bit 0x00000400 marks field 12 present. Whatever the value, it costs four data bytes plus one
    // tag byte on the wire.
    bitField0_ |= 0x00000400;
    createAt_ = value;
    return this;
  }
  /**
   * optional fixed32 CreateAt = 12;
   */
  public boolean hasCreateAt() {
    return ((bitField0_ & 0x00000400) != 0);
  }
  /**
   * optional fixed32 CreateAt = 12;
   */
  public Channel clearCreateAt() {
    createAt_ = 0;
    bitField0_ = (bitField0_ & ~0x00000400);
    return this;
  }

  // optional fixed32 UpdateAt = 13;
  private int updateAt_;
  /**
   * Same fixed32 handling as getCreateAt: values at or above 2^31 appear negative.
   */
  public int getUpdateAt() {
    return updateAt_;
  }
  /**
   * optional fixed32 UpdateAt = 13;
   */
  public Channel setUpdateAt(int value) {
    // Bit 0x00000800 marks field 13 present.
    bitField0_ |= 0x00000800;
    updateAt_ = value;
    return this;
  }
  /**
   * optional fixed32 UpdateAt = 13;
   */
  public boolean hasUpdateAt() {
    return ((bitField0_ & 0x00000800) != 0);
  }
  /**
   * optional fixed32 UpdateAt = 13;
   */
  public Channel clearUpdateAt() {
    updateAt_ = 0;
    bitField0_ = (bitField0_ & ~0x00000800);
    return this;
  }

  // optional int32 SenseCount = 14;
  private int senseCount_;
  /**
   * Returns 0 when absent or explicitly set to 0.
   */
  public int getSenseCount() {
    return senseCount_;
  }
  /**
   * optional int32 SenseCount = 14;
   */
  public Channel setSenseCount(int value) {
    // Bit 0x00001000 marks field 14 present.
    bitField0_ |= 0x00001000;
    senseCount_ = value;
    return this;
  }
  /**
   * optional int32 SenseCount = 14;
   */
  public boolean hasSenseCount() {
    return ((bitField0_ & 0x00001000) != 0);
  }
  /**
   * optional int32 SenseCount = 14;
   */
  public Channel clearSenseCount() {
    senseCount_ = 0;
    bitField0_ = (bitField0_ & ~0x00001000);
    return this;
  }

  // optional int32 SubscribeTimes = 15;
  private int subscribeTimes_;
  /**
   * Returns 0 when absent or explicitly set to 0.
   */
  public int getSubscribeTimes() {
    return subscribeTimes_;
  }
  /**
   * optional int32 SubscribeTimes = 15;
   */
  public Channel setSubscribeTimes(int value) {
    // Bit 0x00002000 marks field 15 present.
    bitField0_ |= 0x00002000;
    subscribeTimes_ = value;
    return this;
  }
  /**
   * optional int32 SubscribeTimes = 15;
   */
  public boolean hasSubscribeTimes() {
    return ((bitField0_ & 0x00002000) != 0);
  }
  /**
   * optional int32 SubscribeTimes = 15;
   */
  public Channel clearSubscribeTimes() {
    subscribeTimes_ = 0;
    bitField0_ = (bitField0_ & ~0x00002000);
    return this;
  }

  // optional fixed32 UpdateDescAt = 16;
  private int updateDescAt_;
  /**
   * fixed32 value stored in an int, so large unsigned values read back negative.
   */
  public int getUpdateDescAt() {
    return updateDescAt_;
  }
  /**
   * optional fixed32 UpdateDescAt = 16;
   */
  public Channel setUpdateDescAt(int value) {
    // Bit 0x00004000 marks field 16 present.
    bitField0_ |= 0x00004000;
    updateDescAt_ = value;
    return this;
  }
  /**
   * optional fixed32 UpdateDescAt = 16;
   */
  public boolean hasUpdateDescAt() {
    return ((bitField0_ & 0x00004000) != 0);
  }
  /**
   * optional fixed32 UpdateDescAt = 16;
   */
  public Channel clearUpdateDescAt() {
    updateDescAt_ = 0;
    bitField0_ = (bitField0_ & ~0x00004000);
    return this;
  }

  // optional fixed32 LastPostAt = 17;
  private int lastPostAt_;
  /**
   * fixed32 value stored in an int, so large unsigned values read back negative.
   */
  public int getLastPostAt() {
    return lastPostAt_;
  }
  /**
   * optional fixed32 LastPostAt = 17;
   */
  public Channel setLastPostAt(int value) {
    // Bit 0x00008000 marks field 17 present. It is the sixteenth presence bit, and the fields
    // numbered from 109 continue at 0x00010000.
    bitField0_ |= 0x00008000;
    lastPostAt_ = value;
    return this;
  }
  /**
   * optional fixed32 LastPostAt = 17;
   */
  public boolean hasLastPostAt() {
    return ((bitField0_ & 0x00008000) != 0);
  }
  /**
   * optional fixed32 LastPostAt = 17;
   */
  public Channel clearLastPostAt() {
    lastPostAt_ = 0;
    bitField0_ = (bitField0_ & ~0x00008000);
    return this;
  }

  // optional UserDescription User = 101;
  public UserDescription user;

  // optional ChannelLayoutConfig LayoutConfig = 102;
  public ChannelLayoutConfig layoutConfig;

  // optional ChannelConfig channelConfig = 103;
  public ChannelConfig channelConfig;

  // optional SenseConfig senseConfig = 104;
  public SenseConfig senseConfig;

  // optional ChannelPermission channelPermission = 106;
  public com.ralravel.model.protobuf.plain.nano.ChannelPermission channelPermission;

  // optional SensePermission sensePermission = 107;
  public com.ralravel.model.protobuf.plain.nano.SensePermission sensePermission;

  // repeated ChannelDescription refs = 108;
  public com.ralravel.model.protobuf.plain.nano.ChannelDescription[] refs;

  // optional int32 IsFollow = 109;
  private int isFollow_;

  /**
   * optional int32 IsFollow = 109;
   */
  public boolean hasIsFollow() {
    // Bit 0x00010000 tracks field 109, continuing the same bitField0_ after the first sixteen
    // bits.
    return ((bitField0_ & 0x00010000) != 0);
  }
  /**
   * optional int32 IsFollow = 109;
   */
  public int getIsFollow() {
    return isFollow_;
  }
  /**
   * optional int32 IsFollow = 109;
   */
  public Channel setIsFollow(int value) {
    // Marks field 109 present; it is written as a varint under tag 872 = 109 << 3.
    bitField0_ |= 0x00010000;
    isFollow_ = value;
    return this;
  }
  /**
   * optional int32 IsFollow = 109;
   */
  public Channel clearIsFollow() {
    isFollow_ = 0;
    bitField0_ = (bitField0_ & ~0x00010000);
    return this;
  }

  // optional int32 IsTopping = 110;
  private int isTopping_;

  /**
   * optional int32 IsTopping = 110;
   */
  public boolean hasIsTopping() {
    // Bit 0x00020000 tracks field 110.
    return ((bitField0_ & 0x00020000) != 0);
  }
  /**
   * optional int32 IsTopping = 110;
   */
  public int getIsTopping() {
    return isTopping_;
  }
  /**
   * optional int32 IsTopping = 110;
   */
  public Channel setIsTopping(int value) {
    // Marks field 110 present even when value is 0.
    bitField0_ |= 0x00020000;
    isTopping_ = value;
    return this;
  }
  /**
   * optional int32 IsTopping = 110;
   */
  public Channel clearIsTopping() {
    isTopping_ = 0;
    bitField0_ = (bitField0_ & ~0x00020000);
    return this;
  }

  // optional string UnreadSenseCount = 111;
  private java.lang.String unreadSenseCount_;
  /**
   * A string-typed field, so it starts as "" rather than 0, and callers get text back.
   */
  public java.lang.String getUnreadSenseCount() {
    return unreadSenseCount_;
  }
  /**
   * optional string UnreadSenseCount = 111;
   */
  public Channel setUnreadSenseCount(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    // Bit 0x00040000 marks field 111 present.
    bitField0_ |= 0x00040000;
    unreadSenseCount_ = value;
    return this;
  }
  /**
   * optional string UnreadSenseCount = 111;
   */
  public boolean hasUnreadSenseCount() {
    return ((bitField0_ & 0x00040000) != 0);
  }
  /**
   * optional string UnreadSenseCount = 111;
   */
  public Channel clearUnreadSenseCount() {
    unreadSenseCount_ = "";
    bitField0_ = (bitField0_ & ~0x00040000);
    return this;
  }

  // optional string OwnSenseCount = 112;
  private java.lang.String ownSenseCount_;
  /**
   * Returns "" until field 112 is set or parsed.
   */
  public java.lang.String getOwnSenseCount() {
    return ownSenseCount_;
  }
  /**
   * optional string OwnSenseCount = 112;
   */
  public Channel setOwnSenseCount(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    // Bit 0x00080000 marks field 112 present.
    bitField0_ |= 0x00080000;
    ownSenseCount_ = value;
    return this;
  }
  /**
   * optional string OwnSenseCount = 112;
   */
  public boolean hasOwnSenseCount() {
    return ((bitField0_ & 0x00080000) != 0);
  }
  /**
   * optional string OwnSenseCount = 112;
   */
  public Channel clearOwnSenseCount() {
    ownSenseCount_ = "";
    bitField0_ = (bitField0_ & ~0x00080000);
    return this;
  }

  // optional int32 TodayPunchTimes = 113;
  private int todayPunchTimes_;
  /**
   * Returns 0 when absent or explicitly set to 0.
   */
  public int getTodayPunchTimes() {
    return todayPunchTimes_;
  }
  /**
   * optional int32 TodayPunchTimes = 113;
   */
  public Channel setTodayPunchTimes(int value) {
    // Bit 0x00100000 marks field 113 present.
    bitField0_ |= 0x00100000;
    todayPunchTimes_ = value;
    return this;
  }
  /**
   * optional int32 TodayPunchTimes = 113;
   */
  public boolean hasTodayPunchTimes() {
    return ((bitField0_ & 0x00100000) != 0);
  }
  /**
   * optional int32 TodayPunchTimes = 113;
   */
  public Channel clearTodayPunchTimes() {
    todayPunchTimes_ = 0;
    bitField0_ = (bitField0_ & ~0x00100000);
    return this;
  }

  // optional int32 MyAttitude = 114;
  private int myAttitude_;
  /**
   * Returns 0 when absent or explicitly set to 0.
   */
  public int getMyAttitude() {
    return myAttitude_;
  }
  /**
   * optional int32 MyAttitude = 114;
   */
  public Channel setMyAttitude(int value) {
    // Bit 0x00200000 marks field 114 present.
    bitField0_ |= 0x00200000;
    myAttitude_ = value;
    return this;
  }
  /**
   * optional int32 MyAttitude = 114;
   */
  public boolean hasMyAttitude() {
    return ((bitField0_ & 0x00200000) != 0);
  }
  /**
   * optional int32 MyAttitude = 114;
   */
  public Channel clearMyAttitude() {
    myAttitude_ = 0;
    bitField0_ = (bitField0_ & ~0x00200000);
    return this;
  }

  // optional Punch punch = 115;
  public Punch punch;

  // optional string NullChannelSticker = 116;
  private java.lang.String nullChannelSticker_;
  /**
   * Returns "" until field 116 is set or parsed.
   */
  public java.lang.String getNullChannelSticker() {
    return nullChannelSticker_;
  }
  /**
   * optional string NullChannelSticker = 116;
   */
  public Channel setNullChannelSticker(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    // Bit 0x00400000 marks field 116 present.
    bitField0_ |= 0x00400000;
    nullChannelSticker_ = value;
    return this;
  }
  /**
   * optional string NullChannelSticker = 116;
   */
  public boolean hasNullChannelSticker() {
    return ((bitField0_ & 0x00400000) != 0);
  }
  /**
   * optional string NullChannelSticker = 116;
   */
  public Channel clearNullChannelSticker() {
    nullChannelSticker_ = "";
    bitField0_ = (bitField0_ & ~0x00400000);
    return this;
  }

  // repeated string photos = 117;
  public java.lang.String[] photos;

  // repeated TripActivity refTripActivityList = 118;
  public TripActivity[] refTripActivityList;

  // optional TripActivity coverTripActivity = 119;
  public TripActivity coverTripActivity;

  // optional int32 refTripNotesTotal = 120;
  private int refTripNotesTotal_;
  /**
   * Returns 0 when absent or explicitly set to 0.
   */
  public int getRefTripNotesTotal() {
    return refTripNotesTotal_;
  }
  /**
   * optional int32 refTripNotesTotal = 120;
   */
  public Channel setRefTripNotesTotal(int value) {
    // Bit 0x00800000 is the highest of the 24 bits in use, which leaves 8 free bits in bitField0_.
    bitField0_ |= 0x00800000;
    refTripNotesTotal_ = value;
    return this;
  }
  /**
   * optional int32 refTripNotesTotal = 120;
   */
  public boolean hasRefTripNotesTotal() {
    return ((bitField0_ & 0x00800000) != 0);
  }
  /**
   * optional int32 refTripNotesTotal = 120;
   */
  public Channel clearRefTripNotesTotal() {
    refTripNotesTotal_ = 0;
    bitField0_ = (bitField0_ & ~0x00800000);
    return this;
  }

  // optional TripNotes coverTripNotes = 121;
  public TripNotes coverTripNotes;

  /**
   * Running clear() makes strings start as "", arrays as shared empty arrays and cachedSize as -1,
   * instead of the JVM defaults of null and 0.
   */
  public Channel() {
    clear();
  }

  public Channel clear() {
    // Zeroing bitField0_ first turns every has method false in one step; the assignments that
    // follow only restore default values.
    bitField0_ = 0;
    id_ = "";
    category_ = 0;
    userId_ = "";
    name_ = "";
    icon_ = "";
    description_ = "";
    isActive_ = 0;
    isVerify_ = 0;
    isRecommend_ = 0;
    isAnonymous_ = 0;
    createAt_ = 0;
    updateAt_ = 0;
    senseCount_ = 0;
    subscribeTimes_ = 0;
    updateDescAt_ = 0;
    lastPostAt_ = 0;
    // Nested messages reset to null, which both writeTo and computeSerializedSize treat as absent.
    user = null;
    layoutConfig = null;
    channelConfig = null;
    senseConfig = null;
    channelPermission = null;
    sensePermission = null;
    // Repeated fields get shared empty arrays rather than null, so a cleared message writes
    // nothing for them. The serializers still test for null because these arrays are public and
    // can be reassigned.
    refs = com.ralravel.model.protobuf.plain.nano.ChannelDescription.emptyArray();
    isFollow_ = 0;
    isTopping_ = 0;
    unreadSenseCount_ = "";
    ownSenseCount_ = "";
    todayPunchTimes_ = 0;
    myAttitude_ = 0;
    punch = null;
    nullChannelSticker_ = "";
    // The library's shared empty String array stands in for no photos; writeTo skips it because
    // its length is 0.
    photos = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
    refTripActivityList = TripActivity.emptyArray();
    coverTripActivity = null;
    refTripNotesTotal_ = 0;
    coverTripNotes = null;
    // -1 marks the cached serialized size as stale, so the next size request recomputes it rather
    // than returning a count from before clear().
    cachedSize = -1;
    return this;
  }

  /**
   * Writes present fields in ascending field-number order. Scalars and strings are tested by
   * presence bit, nested messages by non-null, and repeated arrays element by element; the base
   * class writes after this class's fields.
   */
  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // The presence bit is tested rather than the value, so a field set to "" or 0 is still written
    // and one never set is omitted.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, id_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(2, category_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, userId_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, name_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(5, icon_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.writeString(6, description_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      output.writeInt32(8, isActive_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      output.writeInt32(9, isVerify_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      output.writeInt32(10, isRecommend_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      output.writeInt32(11, isAnonymous_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      output.writeFixed32(12, createAt_);
    }
    if ((bitField0_ & 0x00000800) != 0) {
      output.writeFixed32(13, updateAt_);
    }
    if ((bitField0_ & 0x00001000) != 0) {
      output.writeInt32(14, senseCount_);
    }
    if ((bitField0_ & 0x00002000) != 0) {
      output.writeInt32(15, subscribeTimes_);
    }
    if ((bitField0_ & 0x00004000) != 0) {
      output.writeFixed32(16, updateDescAt_);
    }
    if ((bitField0_ & 0x00008000) != 0) {
      output.writeFixed32(17, lastPostAt_);
    }
    // Nested messages have no presence bit, so a non-null reference is the only test. writeMessage
    // writes the tag, then the nested message's length, then its bytes.
    if (user != null) {
      output.writeMessage(101, user);
    }
    if (layoutConfig != null) {
      output.writeMessage(102, layoutConfig);
    }
    if (channelConfig != null) {
      output.writeMessage(103, channelConfig);
    }
    if (senseConfig != null) {
      output.writeMessage(104, senseConfig);
    }
    if (channelPermission != null) {
      output.writeMessage(106, channelPermission);
    }
    if (sensePermission != null) {
      output.writeMessage(107, sensePermission);
    }
    // Each non-null element becomes its own field-108 entry and null slots are skipped. For
    // example, [a, null, b] writes two entries and parses back as a two-element array.
    if (refs != null && refs.length > 0) {
      for (int i = 0; i < refs.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ChannelDescription element = refs[i];
        if (element != null) {
          output.writeMessage(108, element);
        }
      }
    }
    if ((bitField0_ & 0x00010000) != 0) {
      output.writeInt32(109, isFollow_);
    }
    if ((bitField0_ & 0x00020000) != 0) {
      output.writeInt32(110, isTopping_);
    }
    if ((bitField0_ & 0x00040000) != 0) {
      output.writeString(111, unreadSenseCount_);
    }
    if ((bitField0_ & 0x00080000) != 0) {
      output.writeString(112, ownSenseCount_);
    }
    if ((bitField0_ & 0x00100000) != 0) {
      output.writeInt32(113, todayPunchTimes_);
    }
    if ((bitField0_ & 0x00200000) != 0) {
      output.writeInt32(114, myAttitude_);
    }
    // A null punch is left out of the output entirely.
    if (punch != null) {
      output.writeMessage(115, punch);
    }
    if ((bitField0_ & 0x00400000) != 0) {
      output.writeString(116, nullChannelSticker_);
    }
    // Strings are written unpacked, one field-117 entry for each non-null element in array order,
    // and null slots are skipped.
    if (photos != null && photos.length > 0) {
      for (int i = 0; i < photos.length; i++) {
        java.lang.String element = photos[i];
        if (element != null) {
          output.writeString(117, element);
        }
      }
    }
    // Same per-element handling as refs, under field 118.
    if (refTripActivityList != null && refTripActivityList.length > 0) {
      for (int i = 0; i < refTripActivityList.length; i++) {
        TripActivity element = refTripActivityList[i];
        if (element != null) {
          output.writeMessage(118, element);
        }
      }
    }
    if (coverTripActivity != null) {
      output.writeMessage(119, coverTripActivity);
    }
    if ((bitField0_ & 0x00800000) != 0) {
      output.writeInt32(120, refTripNotesTotal_);
    }
    if (coverTripNotes != null) {
      output.writeMessage(121, coverTripNotes);
    }
    // Whatever the base class writes comes after all of this class's fields.
    super.writeTo(output);
  }

  /**
   * Must mirror writeTo condition for condition. If one of them includes a field the other omits,
   * a length prefix computed from this size would disagree with the bytes actually written.
   */
  @Override
  protected int computeSerializedSize() {
    // Starts from the base class's count, matching the super.writeTo call at the end of writeTo.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      // computeStringSize counts the tag, the length varint and the UTF-8 bytes. For example, an
      // Id of "abc" takes 1 tag byte plus 1 length byte plus 3 data bytes, for a total of 5.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, id_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, category_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, userId_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, name_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, icon_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, description_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(8, isActive_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(9, isVerify_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(10, isRecommend_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(11, isAnonymous_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      // A fixed32 always takes four data bytes; with a one-byte tag for field 12, the total is 5.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeFixed32Size(12, createAt_);
    }
    if ((bitField0_ & 0x00000800) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeFixed32Size(13, updateAt_);
    }
    if ((bitField0_ & 0x00001000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(14, senseCount_);
    }
    if ((bitField0_ & 0x00002000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(15, subscribeTimes_);
    }
    if ((bitField0_ & 0x00004000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeFixed32Size(16, updateDescAt_);
    }
    if ((bitField0_ & 0x00008000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeFixed32Size(17, lastPostAt_);
    }
    // Counts the tag, the length varint and the nested message's own size. A field number above 15
    // already needs a two-byte tag, as 101 does.
    if (user != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(101, user);
    }
    if (layoutConfig != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(102, layoutConfig);
    }
    if (channelConfig != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(103, channelConfig);
    }
    if (senseConfig != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(104, senseConfig);
    }
    if (channelPermission != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(106, channelPermission);
    }
    if (sensePermission != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(107, sensePermission);
    }
    // Counts only non-null elements, exactly as writeTo skips null slots.
    if (refs != null && refs.length > 0) {
      for (int i = 0; i < refs.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ChannelDescription element = refs[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(108, element);
        }
      }
    }
    if ((bitField0_ & 0x00010000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(109, isFollow_);
    }
    if ((bitField0_ & 0x00020000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(110, isTopping_);
    }
    if ((bitField0_ & 0x00040000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(111, unreadSenseCount_);
    }
    if ((bitField0_ & 0x00080000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(112, ownSenseCount_);
    }
    if ((bitField0_ & 0x00100000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(113, todayPunchTimes_);
    }
    if ((bitField0_ & 0x00200000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(114, myAttitude_);
    }
    if (punch != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(115, punch);
    }
    if ((bitField0_ & 0x00400000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(116, nullChannelSticker_);
    }
    // Photos are summed differently from the other repeated fields: element sizes are counted
    // without tags, and the tag bytes are added once at the end.
    if (photos != null && photos.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < photos.length; i++) {
        java.lang.String element = photos[i];
        if (element != null) {
          dataCount++;
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // The field-117 tag is (117 << 3) | 2 = 938, and a varint between 128 and 16383 takes two
      // bytes, hence two bytes for each non-null element. For example, three ASCII photos of 10
      // characters each give 3 × 11 + 2 × 3 = 39.
      size += 2 * dataCount;
    }
    if (refTripActivityList != null && refTripActivityList.length > 0) {
      for (int i = 0; i < refTripActivityList.length; i++) {
        TripActivity element = refTripActivityList[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(118, element);
        }
      }
    }
    if (coverTripActivity != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(119, coverTripActivity);
    }
    if ((bitField0_ & 0x00800000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(120, refTripNotesTotal_);
    }
    if (coverTripNotes != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(121, coverTripNotes);
    }
    // This total is what the base class caches in cachedSize until clear() resets it.
    return size;
  }

  /**
   * Reads tags until end of input. Each tag is (field number << 3) | wire type, so case 10 is
   * field 1 with wire type 2 (length-delimited) and case 16 is field 2 with wire type 0 (varint).
   */
  @Override
  public Channel mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at end of input, which ends the merge normally.
        case 0:
          return this;
        default: {
          // Unknown tags go to parseUnknownField, which skips the field's bytes. When it returns
          // false, as it does for an end-group tag, parsing stops and the partly merged message is
          // returned.
          if (!com.google.protobuf.nano.WireFormatNano
              .parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // A second occurrence of the same scalar tag overwrites the earlier value, so the last
          // one wins. The bit is set even when the string read is empty.
          id_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 16: {
          category_ = input.readInt32();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          userId_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 34: {
          name_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
        case 42: {
          icon_ = input.readString();
          bitField0_ |= 0x00000010;
          break;
        }
        case 50: {
          description_ = input.readString();
          bitField0_ |= 0x00000020;
          break;
        }
        // 64 = (8 << 3) | 0, the varint tag of field 8.
        case 64: {
          isActive_ = input.readInt32();
          bitField0_ |= 0x00000040;
          break;
        }
        case 72: {
          isVerify_ = input.readInt32();
          bitField0_ |= 0x00000080;
          break;
        }
        case 80: {
          isRecommend_ = input.readInt32();
          bitField0_ |= 0x00000100;
          break;
        }
        case 88: {
          isAnonymous_ = input.readInt32();
          bitField0_ |= 0x00000200;
          break;
        }
        // 101 = (12 << 3) | 5, where wire type 5 is a fixed four-byte value, hence readFixed32.
        case 101: {
          createAt_ = input.readFixed32();
          bitField0_ |= 0x00000400;
          break;
        }
        case 109: {
          updateAt_ = input.readFixed32();
          bitField0_ |= 0x00000800;
          break;
        }
        case 112: {
          senseCount_ = input.readInt32();
          bitField0_ |= 0x00001000;
          break;
        }
        case 120: {
          subscribeTimes_ = input.readInt32();
          bitField0_ |= 0x00002000;
          break;
        }
        // 133 = (16 << 3) | 5, another fixed32 field.
        case 133: {
          updateDescAt_ = input.readFixed32();
          bitField0_ |= 0x00004000;
          break;
        }
        // 141 = (17 << 3) | 5.
        case 141: {
          lastPostAt_ = input.readFixed32();
          bitField0_ |= 0x00008000;
          break;
        }
        // 810 = (101 << 3) | 2. An existing nested message is reused, so repeated occurrences of
        // field 101 merge into one object instead of replacing it.
        case 810: {
          if (user == null) {
            user = new com.ralravel.model.protobuf.plain.nano.UserDescription();
          }
          input.readMessage(user);
          break;
        }
        case 818: {
          if (layoutConfig == null) {
            layoutConfig = new ChannelLayoutConfig();
          }
          input.readMessage(layoutConfig);
          break;
        }
        case 826: {
          if (channelConfig == null) {
            channelConfig = new ChannelConfig();
          }
          input.readMessage(channelConfig);
          break;
        }
        case 834: {
          if (senseConfig == null) {
            senseConfig = new SenseConfig();
          }
          input.readMessage(senseConfig);
          break;
        }
        case 850: {
          if (channelPermission == null) {
            channelPermission = new com.ralravel.model.protobuf.plain.nano.ChannelPermission();
          }
          input.readMessage(channelPermission);
          break;
        }
        case 858: {
          if (sensePermission == null) {
            sensePermission = new com.ralravel.model.protobuf.plain.nano.SensePermission();
          }
          input.readMessage(sensePermission);
          break;
        }
        // 866 = (108 << 3) | 2. getRepeatedFieldArrayLength counts how many field-108 entries
        // follow back to back, starting with the current one, and returns the input to its current
        // position, so the array grows only once.
        case 866: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 866);
          // New elements are appended after existing ones. With 2 refs already held and 3
          // consecutive entries, newArray has 5 slots: slots 0 and 1 are copied, and slots 2 to 4
          // are parsed.
          int i = refs == null ? 0 : refs.length;
          com.ralravel.model.protobuf.plain.nano.ChannelDescription[] newArray =
              new com.ralravel.model.protobuf.plain.nano.ChannelDescription[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(refs, 0, newArray, 0, i);
          }
          // Reads every element except the last, then consumes the following tag, which the
          // earlier count guarantees is another 866.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new com.ralravel.model.protobuf.plain.nano.ChannelDescription();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.ralravel.model.protobuf.plain.nano.ChannelDescription();
          // The tag after the last element is left for the outer loop's readTag, which dispatches
          // whatever field comes next.
          input.readMessage(newArray[i]);
          // Assigned only after every element has been read, so if a read throws, refs keeps its
          // previous array.
          refs = newArray;
          break;
        }
        case 872: {
          isFollow_ = input.readInt32();
          bitField0_ |= 0x00010000;
          break;
        }
        case 880: {
          isTopping_ = input.readInt32();
          bitField0_ |= 0x00020000;
          break;
        }
        case 890: {
          unreadSenseCount_ = input.readString();
          bitField0_ |= 0x00040000;
          break;
        }
        case 898: {
          ownSenseCount_ = input.readString();
          bitField0_ |= 0x00080000;
          break;
        }
        case 904: {
          todayPunchTimes_ = input.readInt32();
          bitField0_ |= 0x00100000;
          break;
        }
        case 912: {
          myAttitude_ = input.readInt32();
          bitField0_ |= 0x00200000;
          break;
        }
        // 922 = (115 << 3) | 2; this merges into an existing punch when one is already set.
        case 922: {
          if (punch == null) {
            punch = new Punch();
          }
          input.readMessage(punch);
          break;
        }
        case 930: {
          nullChannelSticker_ = input.readString();
          bitField0_ |= 0x00400000;
          break;
        }
        // 938 = (117 << 3) | 2. Same append-and-count pattern as refs, but each element is a
        // string read directly.
        case 938: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 938);
          int i = photos == null ? 0 : photos.length;
          java.lang.String[] newArray = new java.lang.String[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(photos, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          // photos is replaced only after all counted strings have been read.
          photos = newArray;
          break;
        }
        // 946 = (118 << 3) | 2, appended the same way as refs.
        case 946: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 946);
          int i = refTripActivityList == null ? 0 : refTripActivityList.length;
          TripActivity[] newArray =
              new TripActivity[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(refTripActivityList, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new TripActivity();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new TripActivity();
          input.readMessage(newArray[i]);
          refTripActivityList = newArray;
          break;
        }
        // 954 = (119 << 3) | 2, merged into any existing coverTripActivity.
        case 954: {
          if (coverTripActivity == null) {
            coverTripActivity = new TripActivity();
          }
          input.readMessage(coverTripActivity);
          break;
        }
        // 960 = (120 << 3) | 0, the varint tag of field 120.
        case 960: {
          refTripNotesTotal_ = input.readInt32();
          bitField0_ |= 0x00800000;
          break;
        }
        // 970 = (121 << 3) | 2, merged into any existing coverTripNotes.
        case 970: {
          if (coverTripNotes == null) {
            coverTripNotes = new TripNotes();
          }
          input.readMessage(coverTripNotes);
          break;
        }
      }
    }
  }

  /**
   * Fills a fresh Channel from the whole array. The library's MessageNano.mergeFrom reports
   * malformed input as InvalidProtocolBufferNanoException.
   */
  public static Channel parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new Channel(), data);
  }

  /**
   * Unlike the byte-array form, this reads until the stream ends or an end-group tag appears, and
   * lets IOException through unchanged.
   */
  public static Channel parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new Channel().mergeFrom(input);
  }

  /**
   * Android's Parcel machinery looks up this static CREATOR field to rebuild a Channel from a
   * Parcel; the creator is given Channel.class so it can make new instances.
   */
  public static final android.os.Parcelable.Creator<Channel> CREATOR =
      new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<Channel>(Channel.class);

}
