/*
 * Holds one trip plan record as a protobuf nano message that can also travel through Android
 * parcels. Each scalar and string field lives in a private slot, and one bit in bitField0_ or
 * bitField1_ records whether it is present; the set, clear and has methods keep slot and bit in
 * step. Nested messages and the praiseUsers array are public fields, and their presence is simply
 * non-null or non-empty. writeTo and computeSerializedSize walk the same presence checks in the
 * same order, one to emit the wire bytes and one to measure them. mergeFrom reads tags back into
 * the same slots and bits, and the constructor calls clear, so a fresh instance starts with every
 * bit off, strings empty and messages null.
 */
package com.ralravel.trip.model.protobuf.composite.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;
import com.ralravel.trip.model.protobuf.plain.nano.PlaceDescription;
import com.ralravel.trip.model.protobuf.plain.nano.TripPlanTags;
import com.ralravel.trip.model.protobuf.plain.nano.UserDescription;

/**
 * Setters change the instance in place and return this, so calls chain, as in new
 * TripPlan().setId(a).setTitle(b); nothing here copies or locks on write.
 */
public final class TripPlan extends
    ParcelableMessageNano {

  /**
   * Shared zero-length array, created once on first request; volatile makes the reference
   * published under the lock visible to threads that read it without taking the lock.
   */
  private static volatile TripPlan[] _emptyArray;
  /**
   * The outer null test skips the lock on every call after the first, and the inner test under the
   * lock stops two threads that both saw null from each creating an array. Every caller gets the
   * same instance, which is harmless because a zero-length array has no elements to change.
   */
  public static TripPlan[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // The lock comes from InternalNano rather than from this class, so this can also wait on
      // lazy setup done by other message classes that use it.
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new TripPlan[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Nested messages carry no presence bit: null means absent, and writeTo, computeSerializedSize
   * and mergeFrom all test for null instead. mergeFrom reuses an existing instance and merges into
   * it rather than replacing it.
   */
  public PlaceDescription fromPlace;
  public PlaceDescription destPlace;
  /**
   * TripCertification is referenced without an import, so it resolves within this package, unlike
   * the other nested types.
   */
  public TripCertification certification;
  public UserDescription owner;
  /**
   * Repeated field 115. clear sets it to UserDescription's shared empty array. writeTo and
   * computeSerializedSize also accept null here and skip null elements, so neither an empty array
   * nor null writes anything.
   */
  public UserDescription[] praiseUsers;
  /**
   * Android's Parcel machinery looks up a public static field named CREATOR to rebuild TripPlan
   * instances from a parcel; this one is built from the class object.
   */
  public static final android.os.Parcelable.Creator<TripPlan> CREATOR =
      new ParcelableMessageNanoCreator<TripPlan>(
          TripPlan.class);

  /**
   * Presence bits for the first 32 optional scalar and string fields, one bit each in declaration
   * order, from 0x00000001 for id_ up to 0x80000000 for popupMessage_. A field whose bit is off is
   * left out of the output even if its slot holds a value.
   */
  private int bitField0_;
  /**
   * Presence bits for the four fields after popupMessage_, isShared_ through viewTotal_, using 0x1
   * to 0x8; no higher bits are used.
   */
  private int bitField1_;

  /**
   * Field 1. Every string slot follows this shape: clear and clearId store "", setId rejects null,
   * and mergeFrom assigns what readString returns, so getId's result can be dereferenced without a
   * null check.
   */
  private String id_;
  /**
   * Returns the slot unchanged. After clear it returns "" whether or not the field was ever
   * received, so only hasId tells an unset field apart from one set to an empty string.
   */
  public String getId() {
        return id_;
      }
  /**
   * Rejects null up front so writeTo and computeSerializedSize never meet a null string. Bit
   * 0x00000001 is set even for an empty string, and a present empty string is still written as
   * field 1 with zero length.
   */
  public TripPlan setId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
  /**
   * True only after setId, or after mergeFrom has read tag 10; clear and clearId turn it off
   * again.
   */
  public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
      }
  /**
   * Resets both the value and its bit. Dropping only the bit would leave the old text readable
   * through getId while it was no longer serialized.
   */
  public TripPlan clearId() {
        id_ = "";
        bitField0_ &= ~0x00000001;
        return this;
      }

  private String title_;
  public String getTitle() {
        return title_;
      }
  public TripPlan setTitle(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }
  public boolean hasTitle() {
        return (bitField0_ & 0x00000002) != 0;
      }
  public TripPlan clearTitle() {
        title_ = "";
        bitField0_ &= ~0x00000002;
        return this;
      }

  private String photo_;
  public String getPhoto() {
        return photo_;
      }
  public TripPlan setPhoto(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        photo_ = value;
        bitField0_ |= 0x00000004;
        return this;
      }
  public boolean hasPhoto() {
        return (bitField0_ & 0x00000004) != 0;
      }
  public TripPlan clearPhoto() {
        photo_ = "";
        bitField0_ &= ~0x00000004;
        return this;
      }

  private String desc_;
  public String getDesc() {
        return desc_;
      }
  public TripPlan setDesc(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        desc_ = value;
        bitField0_ |= 0x00000008;
        return this;
      }
  public boolean hasDesc() {
        return (bitField0_ & 0x00000008) != 0;
      }
  public TripPlan clearDesc() {
        desc_ = "";
        bitField0_ &= ~0x00000008;
        return this;
      }

  private String plateNo_;
  public String getPlateNo() {
        return plateNo_;
      }
  public TripPlan setPlateNo(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        plateNo_ = value;
        bitField0_ |= 0x00000010;
        return this;
      }
  public boolean hasPlateNo() {
        return (bitField0_ & 0x00000010) != 0;
      }
  public TripPlan clearPlateNo() {
        plateNo_ = "";
        bitField0_ &= ~0x00000010;
        return this;
      }

  private String mobile_;
  public String getMobile() {
        return mobile_;
      }
  public TripPlan setMobile(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        mobile_ = value;
        bitField0_ |= 0x00000020;
        return this;
      }
  public boolean hasMobile() {
        return (bitField0_ & 0x00000020) != 0;
      }
  public TripPlan clearMobile() {
        mobile_ = "";
        bitField0_ &= ~0x00000020;
        return this;
      }

  private String userId_;
  public String getUserId() {
        return userId_;
      }
  public TripPlan setUserId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        userId_ = value;
        bitField0_ |= 0x00000040;
        return this;
      }
  public boolean hasUserId() {
        return (bitField0_ & 0x00000040) != 0;
      }
  public TripPlan clearUserId() {
        userId_ = "";
        bitField0_ &= ~0x00000040;
        return this;
      }

  /**
   * Field 8, stored in fixed32 form, so writeTo spends four value bytes plus a one-byte tag on it
   * whatever the value.
   */
  private int beginAtPB_;
  public int getBeginAtPB() {
        return beginAtPB_;
      }
  /**
   * Primitive setters need no null check and accept any int. Setting 0 still marks the field
   * present, so it is written out as 0 rather than omitted.
   */
  public TripPlan setBeginAtPB(int value) {
        beginAtPB_ = value;
        bitField0_ |= 0x00000080;
        return this;
      }
  public boolean hasBeginAtPB() {
        return (bitField0_ & 0x00000080) != 0;
      }
  public TripPlan clearBeginAtPB() {
        beginAtPB_ = 0;
        bitField0_ &= ~0x00000080;
        return this;
      }

  private int endAtPB_;
  public int getEndAtPB() {
        return endAtPB_;
      }
  public TripPlan setEndAtPB(int value) {
        endAtPB_ = value;
        bitField0_ |= 0x00000100;
        return this;
      }
  public boolean hasEndAtPB() {
        return (bitField0_ & 0x00000100) != 0;
      }
  public TripPlan clearEndAtPB() {
        endAtPB_ = 0;
        bitField0_ &= ~0x00000100;
        return this;
      }

  private int createAtPB_;
  public int getCreateAtPB() {
        return createAtPB_;
      }
  public TripPlan setCreateAtPB(int value) {
        createAtPB_ = value;
        bitField0_ |= 0x00000200;
        return this;
      }
  public boolean hasCreateAtPB() {
        return (bitField0_ & 0x00000200) != 0;
      }
  public TripPlan clearCreateAtPB() {
        createAtPB_ = 0;
        bitField0_ &= ~0x00000200;
        return this;
      }

  private int updateAtPB_;
  public int getUpdateAtPB() {
        return updateAtPB_;
      }
  public TripPlan setUpdateAtPB(int value) {
        updateAtPB_ = value;
        bitField0_ |= 0x00000400;
        return this;
      }
  public boolean hasUpdateAtPB() {
        return (bitField0_ & 0x00000400) != 0;
      }
  public TripPlan clearUpdateAtPB() {
        updateAtPB_ = 0;
        bitField0_ &= ~0x00000400;
        return this;
      }

  /**
   * Field 12, sent as a varint int32. Small non-negative values are short: state_ = 5 costs one
   * tag byte and one value byte. A negative value is sign-extended and takes ten value bytes.
   */
  private int state_;
  public int getState() {
        return state_;
      }
  public TripPlan setState(int value) {
        state_ = value;
        bitField0_ |= 0x00000800;
        return this;
      }
  public boolean hasState() {
        return (bitField0_ & 0x00000800) != 0;
      }
  public TripPlan clearState() {
        state_ = 0;
        bitField0_ &= ~0x00000800;
        return this;
      }

  /**
   * 预估总里程
   */
  private int estimatedDistance_;
  public int getEstimatedDistance() {
        return estimatedDistance_;
      }
  public TripPlan setEstimatedDistance(int value) {
        estimatedDistance_ = value;
        bitField0_ |= 0x00001000;
        return this;
      }
  public boolean hasEstimatedDistance() {
        return (bitField0_ & 0x00001000) != 0;
      }
  public TripPlan clearEstimatedDistance() {
        estimatedDistance_ = 0;
        bitField0_ &= ~0x00001000;
        return this;
      }

  /**
   * 预估可拿到的里程金
   */
  private int estimatedOilReward_;
  public int getEstimatedOilReward() {
        return estimatedOilReward_;
      }
  public TripPlan setEstimatedOilReward(int value) {
        estimatedOilReward_ = value;
        bitField0_ |= 0x00002000;
        return this;
      }
  public boolean hasEstimatedOilReward() {
        return (bitField0_ & 0x00002000) != 0;
      }
  public TripPlan clearEstimatedOilReward() {
        estimatedOilReward_ = 0;
        bitField0_ &= ~0x00002000;
        return this;
      }

  /**
   * 已经核准的现金奖励总额
   */
  private int approvedCashReward_;
  public int getApprovedCashReward() {
        return approvedCashReward_;
      }
  public TripPlan setApprovedCashReward(int value) {
        approvedCashReward_ = value;
        bitField0_ |= 0x00004000;
        return this;
      }
  public boolean hasApprovedCashReward() {
        return (bitField0_ & 0x00004000) != 0;
      }
  public TripPlan clearApprovedCashReward() {
        approvedCashReward_ = 0;
        bitField0_ &= ~0x00004000;
        return this;
      }

  /**
   * 已经核准的里程金总额
   */
  private int approvedOilReward_;
  public int getApprovedOilReward() {
        return approvedOilReward_;
      }
  public TripPlan setApprovedOilReward(int value) {
        approvedOilReward_ = value;
        bitField0_ |= 0x00008000;
        return this;
      }
  public boolean hasApprovedOilReward() {
        return (bitField0_ & 0x00008000) != 0;
      }
  public TripPlan clearApprovedOilReward() {
        approvedOilReward_ = 0;
        bitField0_ &= ~0x00008000;
        return this;
      }

  /**
   * 是否已经领取现金奖励
   */
  private int isCashRewardAccept_;
  /**
   * Held as an int rather than a boolean; setIsCashRewardAccept accepts any int, and writeTo emits
   * it as a varint under field 17.
   */
  public int getIsCashRewardAccept() {
        return isCashRewardAccept_;
      }
  public TripPlan setIsCashRewardAccept(int value) {
        isCashRewardAccept_ = value;
        bitField0_ |= 0x00010000;
        return this;
      }
  public boolean hasIsCashRewardAccept() {
        return (bitField0_ & 0x00010000) != 0;
      }
  public TripPlan clearIsCashRewardAccept() {
        isCashRewardAccept_ = 0;
        bitField0_ &= ~0x00010000;
        return this;
      }

  /**
   * 是否已经领取里程金奖励
   */
  private int isOilRewardAccept_;
  public int getIsOilRewardAccept() {
        return isOilRewardAccept_;
      }
  public TripPlan setIsOilRewardAccept(int value) {
        isOilRewardAccept_ = value;
        bitField0_ |= 0x00020000;
        return this;
      }
  public boolean hasIsOilRewardAccept() {
        return (bitField0_ & 0x00020000) != 0;
      }
  public TripPlan clearIsOilRewardAccept() {
        isOilRewardAccept_ = 0;
        bitField0_ &= ~0x00020000;
        return this;
      }

  /**
   * 所属活动序号
   */
  private int roundSequence_;
  public int getRoundSequence() {
        return roundSequence_;
      }
  public TripPlan setRoundSequence(int value) {
        roundSequence_ = value;
        bitField0_ |= 0x00040000;
        return this;
      }
  public boolean hasRoundSequence() {
        return (bitField0_ & 0x00040000) != 0;
      }
  public TripPlan clearRoundSequence() {
        roundSequence_ = 0;
        bitField0_ &= ~0x00040000;
        return this;
      }

  /**
   * 所属活动ID
   */
  private int roundId_;
  public int getRoundId() {
        return roundId_;
      }
  public TripPlan setRoundId(int value) {
        roundId_ = value;
        bitField0_ |= 0x00080000;
        return this;
      }
  public boolean hasRoundId() {
        return (bitField0_ & 0x00080000) != 0;
      }
  public TripPlan clearRoundId() {
        roundId_ = 0;
        bitField0_ &= ~0x00080000;
        return this;
      }

  /**
   * Field 21, a string in the middle of the int32 run. Its bit 0x00100000 directly follows
   * roundId_'s bit, because bits follow declaration order, not wire type.
   */
  private String redPacketId_;
  public String getRedPacketId() {
        return redPacketId_;
      }
  public TripPlan setRedPacketId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        redPacketId_ = value;
        bitField0_ |= 0x00100000;
        return this;
      }
  public boolean hasRedPacketId() {
        return (bitField0_ & 0x00100000) != 0;
      }
  public TripPlan clearRedPacketId() {
        redPacketId_ = "";
        bitField0_ &= ~0x00100000;
        return this;
      }

  private int rank_;
  public int getRank() {
        return rank_;
      }
  public TripPlan setRank(int value) {
        rank_ = value;
        bitField0_ |= 0x00200000;
        return this;
      }
  public boolean hasRank() {
        return (bitField0_ & 0x00200000) != 0;
      }
  public TripPlan clearRank() {
        rank_ = 0;
        bitField0_ &= ~0x00200000;
        return this;
      }

  /**
   * 点赞数
   */
  private int praiseTotal_;
  public int getPraiseTotal() {
        return praiseTotal_;
      }
  public TripPlan setPraiseTotal(int value) {
        praiseTotal_ = value;
        bitField0_ |= 0x00400000;
        return this;
      }
  public boolean hasPraiseTotal() {
        return (bitField0_ & 0x00400000) != 0;
      }
  public TripPlan clearPraiseTotal() {
        praiseTotal_ = 0;
        bitField0_ &= ~0x00400000;
        return this;
      }

  /**
   * 评论数
   */
  private int replyTotal_;
  public int getReplyTotal() {
        return replyTotal_;
      }
  public TripPlan setReplyTotal(int value) {
        replyTotal_ = value;
        bitField0_ |= 0x00800000;
        return this;
      }
  public boolean hasReplyTotal() {
        return (bitField0_ & 0x00800000) != 0;
      }
  public TripPlan clearReplyTotal() {
        replyTotal_ = 0;
        bitField0_ &= ~0x00800000;
        return this;
      }

  /**
   * 现金奖励是否已经确认
   */
  private int isCashRewardConfirm_;
  public int getIsCashRewardConfirm() {
        return isCashRewardConfirm_;
      }
  public TripPlan setIsCashRewardConfirm(int value) {
        isCashRewardConfirm_ = value;
        bitField0_ |= 0x01000000;
        return this;
      }
  public boolean hasIsCashRewardConfirm() {
        return (bitField0_ & 0x01000000) != 0;
      }
  public TripPlan clearIsCashRewardConfirm() {
        isCashRewardConfirm_ = 0;
        bitField0_ &= ~0x01000000;
        return this;
      }

  /**
   * 里程金奖励是否已经确认
   */
  private int isOilRewardConfirm_;
  public int getIsOilRewardConfirm() {
        return isOilRewardConfirm_;
      }
  public TripPlan setIsOilRewardConfirm(int value) {
        isOilRewardConfirm_ = value;
        bitField0_ |= 0x02000000;
        return this;
      }
  public boolean hasIsOilRewardConfirm() {
        return (bitField0_ & 0x02000000) != 0;
      }
  public TripPlan clearIsOilRewardConfirm() {
        isOilRewardConfirm_ = 0;
        bitField0_ &= ~0x02000000;
        return this;
      }

  private String coverPic_;
  public String getCoverPic() {
        return coverPic_;
      }
  public TripPlan setCoverPic(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        coverPic_ = value;
        bitField0_ |= 0x04000000;
        return this;
      }
  public boolean hasCoverPic() {
        return (bitField0_ & 0x04000000) != 0;
      }
  public TripPlan clearCoverPic() {
        coverPic_ = "";
        bitField0_ &= ~0x04000000;
        return this;
      }

  /**
   * Field 104 on the wire. Field numbers jump from 27 to 101 before fromPlace, but the bit
   * sequence carries on from coverPic_'s 0x04000000 without a gap, so a field's bit can't be
   * worked out from its number.
   */
  private int isPraised_;
  public int getIsPraised() {
        return isPraised_;
      }
  public TripPlan setIsPraised(int value) {
        isPraised_ = value;
        bitField0_ |= 0x08000000;
        return this;
      }
  public boolean hasIsPraised() {
        return (bitField0_ & 0x08000000) != 0;
      }
  public TripPlan clearIsPraised() {
        isPraised_ = 0;
        bitField0_ &= ~0x08000000;
        return this;
      }

  private int isOwner_;
  public int getIsOwner() {
        return isOwner_;
      }
  public TripPlan setIsOwner(int value) {
        isOwner_ = value;
        bitField0_ |= 0x10000000;
        return this;
      }
  public boolean hasIsOwner() {
        return (bitField0_ & 0x10000000) != 0;
      }
  public TripPlan clearIsOwner() {
        isOwner_ = 0;
        bitField0_ &= ~0x10000000;
        return this;
      }

  private String auditComment_;
  public String getAuditComment() {
        return auditComment_;
      }
  public TripPlan setAuditComment(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        auditComment_ = value;
        bitField0_ |= 0x20000000;
        return this;
      }
  public boolean hasAuditComment() {
        return (bitField0_ & 0x20000000) != 0;
      }
  public TripPlan clearAuditComment() {
        auditComment_ = "";
        bitField0_ &= ~0x20000000;
        return this;
      }

  private int awardType_;
  public int getAwardType() {
        return awardType_;
      }
  public TripPlan setAwardType(int value) {
        awardType_ = value;
        bitField0_ |= 0x40000000;
        return this;
      }
  public boolean hasAwardType() {
        return (bitField0_ & 0x40000000) != 0;
      }
  public TripPlan clearAwardType() {
        awardType_ = 0;
        bitField0_ &= ~0x40000000;
        return this;
      }

  /**
   * Field 109, which owns the last free bit of bitField0_.
   */
  private String popupMessage_;
  public String getPopupMessage() {
        return popupMessage_;
      }
  public TripPlan setPopupMessage(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        popupMessage_ = value;
        // 0x80000000 is the sign bit, so bitField0_ turns negative once this is set.
        // hasPopupMessage, writeTo and computeSerializedSize still work because they compare the
        // masked value with != 0, not > 0.
        bitField0_ |= 0x80000000;
        return this;
      }
  public boolean hasPopupMessage() {
        return (bitField0_ & 0x80000000) != 0;
      }
  public TripPlan clearPopupMessage() {
        popupMessage_ = "";
        bitField0_ &= ~0x80000000;
        return this;
      }

  /**
   * 是否已经分享
   */
  private int isShared_;
  /**
   * First slot tracked in bitField1_, since popupMessage_ took the last bit of bitField0_.
   */
  public int getIsShared() {
        return isShared_;
      }
  public TripPlan setIsShared(int value) {
        isShared_ = value;
        bitField1_ |= 0x00000001;
        return this;
      }
  public boolean hasIsShared() {
        return (bitField1_ & 0x00000001) != 0;
      }
  public TripPlan clearIsShared() {
        isShared_ = 0;
        bitField1_ &= ~0x00000001;
        return this;
      }

  /**
   * 今日点赞数
   */
  private int praiseTotalToday_;
  public int getPraiseTotalToday() {
        return praiseTotalToday_;
      }
  public TripPlan setPraiseTotalToday(int value) {
        praiseTotalToday_ = value;
        bitField1_ |= 0x00000002;
        return this;
      }
  public boolean hasPraiseTotalToday() {
        return (bitField1_ & 0x00000002) != 0;
      }
  public TripPlan clearPraiseTotalToday() {
        praiseTotalToday_ = 0;
        bitField1_ &= ~0x00000002;
        return this;
      }

  /**
   * 点赞里程
   */
  private int praiseDistance_;
  public int getPraiseDistance() {
        return praiseDistance_;
      }
  public TripPlan setPraiseDistance(int value) {
        praiseDistance_ = value;
        bitField1_ |= 0x00000004;
        return this;
      }
  public boolean hasPraiseDistance() {
        return (bitField1_ & 0x00000004) != 0;
      }
  public TripPlan clearPraiseDistance() {
        praiseDistance_ = 0;
        bitField1_ &= ~0x00000004;
        return this;
      }

  /**
   * 浏览总数
   */
  private int viewTotal_;
  public int getViewTotal() {
        return viewTotal_;
      }
  public TripPlan setViewTotal(int value) {
        viewTotal_ = value;
        bitField1_ |= 0x00000008;
        return this;
      }
  public boolean hasViewTotal() {
        return (bitField1_ & 0x00000008) != 0;
      }
  public TripPlan clearViewTotal() {
        viewTotal_ = 0;
        bitField1_ &= ~0x00000008;
        return this;
      }

  /**
   * Field 114. Like the other nested messages, it is present exactly when it is non-null.
   */
  public TripPlanTags tags;
  /**
   * Runs clear so every slot starts at its default and every bit is off; both parseFrom methods
   * rely on this to start from an empty message.
   */
  public TripPlan() {
    clear();
  }

  /**
   * Resets the whole message in place and returns it for chaining. Nested messages are dropped
   * rather than cleared, so an object taken earlier from fromPlace or owner keeps its contents.
   * cachedSize is set to -1, which the base class treats as not yet measured, so the next size
   * query runs computeSerializedSize again.
   */
  public TripPlan clear() {
    bitField0_ = 0;
    bitField1_ = 0;
    id_ = "";
    title_ = "";
    photo_ = "";
    desc_ = "";
    plateNo_ = "";
    mobile_ = "";
    userId_ = "";
    beginAtPB_ = 0;
    endAtPB_ = 0;
    createAtPB_ = 0;
    updateAtPB_ = 0;
    state_ = 0;
    estimatedDistance_ = 0;
    estimatedOilReward_ = 0;
    approvedCashReward_ = 0;
    approvedOilReward_ = 0;
    isCashRewardAccept_ = 0;
    isOilRewardAccept_ = 0;
    roundSequence_ = 0;
    roundId_ = 0;
    redPacketId_ = "";
    rank_ = 0;
    praiseTotal_ = 0;
    replyTotal_ = 0;
    isCashRewardConfirm_ = 0;
    isOilRewardConfirm_ = 0;
    coverPic_ = "";
    fromPlace = null;
    destPlace = null;
    certification = null;
    isPraised_ = 0;
    isOwner_ = 0;
    owner = null;
    auditComment_ = "";
    awardType_ = 0;
    popupMessage_ = "";
    isShared_ = 0;
    praiseTotalToday_ = 0;
    praiseDistance_ = 0;
    viewTotal_ = 0;
    tags = null;
    // Reuses the shared empty array instead of allocating one per clear. mergeFrom replaces the
    // array rather than writing into it, so the shared instance is not modified by this class.
    praiseUsers = UserDescription.emptyArray();
    cachedSize = -1;
    return this;
  }

  /**
   * Writes each present field as a tag followed by its value, in ascending field-number order from
   * 1 to 115. Strings and scalars are gated by their presence bit, nested messages by non-null,
   * and praiseUsers by a non-empty array. These checks must match computeSerializedSize one for
   * one, because the bytes written have to agree with the size that was measured.
   */
  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, id_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, title_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, photo_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, desc_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(5, plateNo_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.writeString(6, mobile_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      output.writeString(7, userId_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      // writeFixed32 emits the four raw bytes of the int, so a negative value costs the same as a
      // positive one.
      output.writeFixed32(8, beginAtPB_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      output.writeFixed32(9, endAtPB_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      output.writeFixed32(10, createAtPB_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      output.writeFixed32(11, updateAtPB_);
    }
    if ((bitField0_ & 0x00000800) != 0) {
      output.writeInt32(12, state_);
    }
    if ((bitField0_ & 0x00001000) != 0) {
      output.writeInt32(13, estimatedDistance_);
    }
    if ((bitField0_ & 0x00002000) != 0) {
      output.writeInt32(14, estimatedOilReward_);
    }
    if ((bitField0_ & 0x00004000) != 0) {
      output.writeInt32(15, approvedCashReward_);
    }
    if ((bitField0_ & 0x00008000) != 0) {
      output.writeInt32(16, approvedOilReward_);
    }
    if ((bitField0_ & 0x00010000) != 0) {
      output.writeInt32(17, isCashRewardAccept_);
    }
    if ((bitField0_ & 0x00020000) != 0) {
      output.writeInt32(18, isOilRewardAccept_);
    }
    if ((bitField0_ & 0x00040000) != 0) {
      output.writeInt32(19, roundSequence_);
    }
    if ((bitField0_ & 0x00080000) != 0) {
      output.writeInt32(20, roundId_);
    }
    if ((bitField0_ & 0x00100000) != 0) {
      output.writeString(21, redPacketId_);
    }
    if ((bitField0_ & 0x00200000) != 0) {
      output.writeInt32(22, rank_);
    }
    if ((bitField0_ & 0x00400000) != 0) {
      output.writeInt32(23, praiseTotal_);
    }
    if ((bitField0_ & 0x00800000) != 0) {
      output.writeInt32(24, replyTotal_);
    }
    if ((bitField0_ & 0x01000000) != 0) {
      output.writeInt32(25, isCashRewardConfirm_);
    }
    if ((bitField0_ & 0x02000000) != 0) {
      output.writeInt32(26, isOilRewardConfirm_);
    }
    if ((bitField0_ & 0x04000000) != 0) {
      output.writeString(27, coverPic_);
    }
    // writeMessage emits tag 101, then a length prefix, then the nested bytes, which is what lets
    // mergeFrom read the nested message back with readMessage.
    if (fromPlace != null) {
      output.writeMessage(101, fromPlace);
    }
    if (destPlace != null) {
      output.writeMessage(102, destPlace);
    }
    if (certification != null) {
      output.writeMessage(103, certification);
    }
    if ((bitField0_ & 0x08000000) != 0) {
      output.writeInt32(104, isPraised_);
    }
    if ((bitField0_ & 0x10000000) != 0) {
      output.writeInt32(105, isOwner_);
    }
    if (owner != null) {
      output.writeMessage(106, owner);
    }
    if ((bitField0_ & 0x20000000) != 0) {
      output.writeString(107, auditComment_);
    }
    if ((bitField0_ & 0x40000000) != 0) {
      output.writeInt32(108, awardType_);
    }
    if ((bitField0_ & 0x80000000) != 0) {
      output.writeString(109, popupMessage_);
    }
    if ((bitField1_ & 0x00000001) != 0) {
      output.writeInt32(110, isShared_);
    }
    if ((bitField1_ & 0x00000002) != 0) {
      output.writeInt32(111, praiseTotalToday_);
    }
    if ((bitField1_ & 0x00000004) != 0) {
      output.writeInt32(112, praiseDistance_);
    }
    if ((bitField1_ & 0x00000008) != 0) {
      output.writeInt32(113, viewTotal_);
    }
    if (tags != null) {
      output.writeMessage(114, tags);
    }
    // Null elements are skipped rather than causing a failure. An array of [a, null, b] writes two
    // tag-115 entries and reads back as a two-element array.
    if (praiseUsers != null && praiseUsers.length > 0) {
      for (int i = 0; i < praiseUsers.length; i++) {
        UserDescription element = praiseUsers[i];
        if (element != null) {
          output.writeMessage(115, element);
        }
      }
    }
    // Lets the base class append whatever it writes after the declared fields.
    super.writeTo(output);
  }

  /**
   * Sums the bytes writeTo will produce, using the same presence checks. Each compute call counts
   * the tag and the value: field 1 with id_ "abc" costs one tag byte, one length byte and three
   * data bytes, five in all.
   */
  @Override
  protected int computeSerializedSize() {
    // Starts from the base class's count, matching the call to super at the end of writeTo.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, id_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, title_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, photo_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, desc_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, plateNo_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, mobile_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, userId_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeFixed32Size(8, beginAtPB_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeFixed32Size(9, endAtPB_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeFixed32Size(10, createAtPB_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeFixed32Size(11, updateAtPB_);
    }
    if ((bitField0_ & 0x00000800) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(12, state_);
    }
    if ((bitField0_ & 0x00001000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(13, estimatedDistance_);
    }
    if ((bitField0_ & 0x00002000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(14, estimatedOilReward_);
    }
    if ((bitField0_ & 0x00004000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(15, approvedCashReward_);
    }
    if ((bitField0_ & 0x00008000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(16, approvedOilReward_);
    }
    if ((bitField0_ & 0x00010000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(17, isCashRewardAccept_);
    }
    if ((bitField0_ & 0x00020000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(18, isOilRewardAccept_);
    }
    if ((bitField0_ & 0x00040000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(19, roundSequence_);
    }
    if ((bitField0_ & 0x00080000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(20, roundId_);
    }
    if ((bitField0_ & 0x00100000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(21, redPacketId_);
    }
    if ((bitField0_ & 0x00200000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(22, rank_);
    }
    if ((bitField0_ & 0x00400000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(23, praiseTotal_);
    }
    if ((bitField0_ & 0x00800000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(24, replyTotal_);
    }
    if ((bitField0_ & 0x01000000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(25, isCashRewardConfirm_);
    }
    if ((bitField0_ & 0x02000000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(26, isOilRewardConfirm_);
    }
    if ((bitField0_ & 0x04000000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(27, coverPic_);
    }
    // computeMessageSize counts the tag, the length prefix and the nested message's own size. For
    // field 101 the tag alone needs two bytes, since 101 << 3 | 2 = 810 is above 127.
    if (fromPlace != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(101, fromPlace);
    }
    if (destPlace != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(102, destPlace);
    }
    if (certification != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(103, certification);
    }
    if ((bitField0_ & 0x08000000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(104, isPraised_);
    }
    if ((bitField0_ & 0x10000000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(105, isOwner_);
    }
    if (owner != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(106, owner);
    }
    if ((bitField0_ & 0x20000000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(107, auditComment_);
    }
    if ((bitField0_ & 0x40000000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(108, awardType_);
    }
    if ((bitField0_ & 0x80000000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(109, popupMessage_);
    }
    if ((bitField1_ & 0x00000001) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(110, isShared_);
    }
    if ((bitField1_ & 0x00000002) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(111, praiseTotalToday_);
    }
    if ((bitField1_ & 0x00000004) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(112, praiseDistance_);
    }
    if ((bitField1_ & 0x00000008) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(113, viewTotal_);
    }
    if (tags != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(114, tags);
    }
    // Counts one entry per non-null element, mirroring the skip in writeTo; counting null entries
    // would make the size larger than the bytes actually written.
    if (praiseUsers != null && praiseUsers.length > 0) {
      for (int i = 0; i < praiseUsers.length; i++) {
        UserDescription element = praiseUsers[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(115, element);
        }
      }
    }
    return size;
  }

  /**
   * Reads tags until the input ends and fills the matching slots, leaving fields absent from the
   * input untouched, so calling it on a populated message merges rather than replaces. Each case
   * value is a wire tag: the field number shifted left three bits with the wire type in the low
   * bits. 10 is field 1, length-delimited (1 << 3 | 2); 69 is field 8, fixed32 (8 << 3 | 5); 96 is
   * field 12, varint (12 << 3 | 0).
   */
  @Override
  public TripPlan mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of input, which ends the loop normally.
        case 0:
          return this;
        case 10: {
          // If a string or scalar field appears more than once, each occurrence overwrites the
          // last, so the final one wins; the bit is set either way.
          id_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          title_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          photo_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 34: {
          desc_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
        case 42: {
          plateNo_ = input.readString();
          bitField0_ |= 0x00000010;
          break;
        }
        case 50: {
          mobile_ = input.readString();
          bitField0_ |= 0x00000020;
          break;
        }
        case 58: {
          userId_ = input.readString();
          bitField0_ |= 0x00000040;
          break;
        }
        // readFixed32 consumes exactly four bytes, matching what writeFixed32 emits in writeTo.
        case 69: {
          beginAtPB_ = input.readFixed32();
          bitField0_ |= 0x00000080;
          break;
        }
        case 77: {
          endAtPB_ = input.readFixed32();
          bitField0_ |= 0x00000100;
          break;
        }
        case 85: {
          createAtPB_ = input.readFixed32();
          bitField0_ |= 0x00000200;
          break;
        }
        case 93: {
          updateAtPB_ = input.readFixed32();
          bitField0_ |= 0x00000400;
          break;
        }
        case 96: {
          state_ = input.readInt32();
          bitField0_ |= 0x00000800;
          break;
        }
        case 104: {
          estimatedDistance_ = input.readInt32();
          bitField0_ |= 0x00001000;
          break;
        }
        case 112: {
          estimatedOilReward_ = input.readInt32();
          bitField0_ |= 0x00002000;
          break;
        }
        case 120: {
          approvedCashReward_ = input.readInt32();
          bitField0_ |= 0x00004000;
          break;
        }
        // From field 16 onward the tag needs two bytes on the wire, but the case value is still
        // the decoded int, 16 << 3 | 0 = 128.
        case 128: {
          approvedOilReward_ = input.readInt32();
          bitField0_ |= 0x00008000;
          break;
        }
        case 136: {
          isCashRewardAccept_ = input.readInt32();
          bitField0_ |= 0x00010000;
          break;
        }
        case 144: {
          isOilRewardAccept_ = input.readInt32();
          bitField0_ |= 0x00020000;
          break;
        }
        case 152: {
          roundSequence_ = input.readInt32();
          bitField0_ |= 0x00040000;
          break;
        }
        case 160: {
          roundId_ = input.readInt32();
          bitField0_ |= 0x00080000;
          break;
        }
        case 170: {
          redPacketId_ = input.readString();
          bitField0_ |= 0x00100000;
          break;
        }
        case 176: {
          rank_ = input.readInt32();
          bitField0_ |= 0x00200000;
          break;
        }
        case 184: {
          praiseTotal_ = input.readInt32();
          bitField0_ |= 0x00400000;
          break;
        }
        case 192: {
          replyTotal_ = input.readInt32();
          bitField0_ |= 0x00800000;
          break;
        }
        case 200: {
          isCashRewardConfirm_ = input.readInt32();
          bitField0_ |= 0x01000000;
          break;
        }
        case 208: {
          isOilRewardConfirm_ = input.readInt32();
          bitField0_ |= 0x02000000;
          break;
        }
        case 218: {
          coverPic_ = input.readString();
          bitField0_ |= 0x04000000;
          break;
        }
        case 810: {
          // Creates the nested message only the first time tag 810 is seen, then merges into it.
          // Two tag-810 entries therefore combine their fields instead of the second replacing the
          // first.
          if (fromPlace == null) {
            fromPlace = new PlaceDescription();
          }
          input.readMessage(fromPlace);
          break;
        }
        case 818: {
          if (destPlace == null) {
            destPlace = new PlaceDescription();
          }
          input.readMessage(destPlace);
          break;
        }
        // Same create-then-merge pattern as fromPlace, so a certification already attached before
        // parsing gains the parsed fields rather than being swapped out.
        case 826: {
          if (certification == null) {
            certification = new TripCertification();
          }
          input.readMessage(certification);
          break;
        }
        case 832: {
          isPraised_ = input.readInt32();
          bitField0_ |= 0x08000000;
          break;
        }
        case 840: {
          isOwner_ = input.readInt32();
          bitField0_ |= 0x10000000;
          break;
        }
        case 850: {
          if (owner == null) {
            owner = new UserDescription();
          }
          input.readMessage(owner);
          break;
        }
        case 858: {
          auditComment_ = input.readString();
          bitField0_ |= 0x20000000;
          break;
        }
        case 864: {
          awardType_ = input.readInt32();
          bitField0_ |= 0x40000000;
          break;
        }
        case 874: {
          popupMessage_ = input.readString();
          bitField0_ |= 0x80000000;
          break;
        }
        case 880: {
          isShared_ = input.readInt32();
          bitField1_ |= 0x00000001;
          break;
        }
        case 888: {
          praiseTotalToday_ = input.readInt32();
          bitField1_ |= 0x00000002;
          break;
        }
        case 896: {
          praiseDistance_ = input.readInt32();
          bitField1_ |= 0x00000004;
          break;
        }
        case 904: {
          viewTotal_ = input.readInt32();
          bitField1_ |= 0x00000008;
          break;
        }
        // Tag 914 is field 114, length-delimited (114 << 3 | 2); tags is merged into like the
        // other nested messages.
        case 914: {
          if (tags == null) {
            tags = new TripPlanTags();
          }
          input.readMessage(tags);
          break;
        }
        case 922: {
          // Tag 922 is field 115, length-delimited (115 << 3 | 2). The helper counts how many
          // entries with this tag follow one another from here, then returns to the current
          // position, so the array can be sized once for the whole run.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 922);
          // New entries are appended after any already present. With two existing users and three
          // consecutive incoming entries, the new array has five slots, and the old two are copied
          // to the front.
          int i = praiseUsers == null ? 0 : praiseUsers.length;
          UserDescription[] newArray = new UserDescription[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(praiseUsers, 0, newArray, 0, i);
          }
          // Every entry except the last reads its message and then consumes the following tag,
          // which the earlier count showed is 922 again.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new UserDescription();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new UserDescription();
          input.readMessage(newArray[i]);
          // The field now points to a new array, so a caller still holding the old array does not
          // see the added users.
          praiseUsers = newArray;
          break;
        }
        default: {
          // Any other tag is skipped by the helper, including a known field number arriving with
          // an unexpected wire type, such as field 8 sent as a varint under tag 64. A false result
          // means an end-group tag was reached, and parsing stops with what has been read so far.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Builds a fresh message and parses the whole array into it; malformed bytes raise
   * InvalidProtocolBufferNanoException instead of returning a partial message.
   */
  public static TripPlan parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new TripPlan(), data);
  }

  /**
   * Parses from the stream's current position into a fresh message and stops at a 0 tag or an
   * end-group tag, so the stream's end or limit decides how much is read.
   */
  public static TripPlan parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new TripPlan().mergeFrom(input);
  }
}
