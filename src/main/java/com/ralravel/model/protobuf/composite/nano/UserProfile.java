/*
 * Holds a user record of nineteen optional fields as a protobuf nano message that can also be
 * passed through an Android Parcel. Each setter stores a value and raises one bit in a shared
 * presence mask, and each clear method lowers that bit. writeTo, computeSerializedSize and
 * mergeFrom all read or update the same mask, so a field is serialized exactly when its bit is
 * set, whatever its value. Parsing goes through parseFrom, which creates a cleared instance and
 * feeds it to mergeFrom until the input ends. Only the shared empty array is created under a lock.
 */
package com.ralravel.model.protobuf.composite.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UserProfile extends ParcelableMessageNano {
  /**
   * Lazily created zero-length array shared by all callers; volatile so a thread that sees it
   * non-null also sees the finished array under the double-checked locking in emptyArray.
   */
  private static volatile UserProfile[] _emptyArray;
  /**
   * Returns the same empty array on every call after the first; the second null check inside the
   * lock stops two racing threads from each publishing their own array.
   */
  public static UserProfile[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new UserProfile[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence mask: bit 0x1 marks id, and each later field takes the next bit in declaration order
   * up to 0x40000 for followChannelCount, so 19 bits are in use. A set bit means a setter or
   * parsing assigned the field, even when the value equals the default.
   */
  private int bitField0_;
  /**
   * String fields start as "" through clear, and setters reject null, so a getter never returns
   * null.
   */
  private String id_;
  private String userName_;
  private String avatar_;
  private int isActive_;
  private int sex_;
  private int createAt_;
  private String cityCode_;
  private String timeZone_;
  private String tokenServer_;
  private String tel_;
  private String openId_;
  private int isStaff_;
  private int isAgreeOwnerNotice_;
  private int isAgreeFinancialRiskNotice_;
  private int isMyContacts_;
  private int isBizTenant_;
  private String bizTenantChannelId_;
  private int createSenseCount_;
  private int followChannelCount_;

  public String getId() {
    return id_;
  }
  public UserProfile setId(String value) {
    // Null is refused before any state changes, so a failed call leaves both the value and its
    // presence bit as they were.
    if (value == null) {
      throw new NullPointerException();
    }
    id_ = value;
    // From here hasId is true and writeTo emits field 1, even when the value is "".
    bitField0_ |= 0x1;
    return this;
  }
  /**
   * Reports the presence bit, not whether the value differs from the default: after setId("") this
   * is still true.
   */
  public boolean hasId() {
    return (bitField0_ & 0x1) != 0;
  }
  public UserProfile clearId() {
    // Resetting to "" rather than null keeps the getter's no-null guarantee.
    id_ = "";
    // Clears only bit 0x1; for example a mask of 0x3 becomes 0x2, leaving userName present.
    bitField0_ = (bitField0_ & ~0x1);
    return this;
  }

  public String getUserName() {
    return userName_;
  }
  public UserProfile setUserName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    userName_ = value;
    bitField0_ |= 0x2;
    return this;
  }
  public boolean hasUserName() {
    return (bitField0_ & 0x2) != 0;
  }
  public UserProfile clearUserName() {
    userName_ = "";
    bitField0_ = (bitField0_ & ~0x2);
    return this;
  }

  public String getAvatar() {
    return avatar_;
  }
  public UserProfile setAvatar(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    avatar_ = value;
    bitField0_ |= 0x4;
    return this;
  }
  public boolean hasAvatar() {
    return (bitField0_ & 0x4) != 0;
  }
  public UserProfile clearAvatar() {
    avatar_ = "";
    bitField0_ = (bitField0_ & ~0x4);
    return this;
  }

  public int getIsActive() {
    return isActive_;
  }
  /**
   * Int setters take any value without checks; zero and negatives are stored and marked present
   * alike.
   */
  public UserProfile setIsActive(int value) {
    isActive_ = value;
    bitField0_ |= 0x8;
    return this;
  }
  public boolean hasIsActive() {
    return (bitField0_ & 0x8) != 0;
  }
  public UserProfile clearIsActive() {
    isActive_ = 0;
    bitField0_ = (bitField0_ & ~0x8);
    return this;
  }

  public int getSex() {
    return sex_;
  }
  public UserProfile setSex(int value) {
    // Example: setSex(0) sets bit 0x10, so writeTo still emits tag 40 followed by a single zero
    // byte, two bytes in total.
    sex_ = value;
    bitField0_ |= 0x10;
    return this;
  }
  public boolean hasSex() {
    return (bitField0_ & 0x10) != 0;
  }
  public UserProfile clearSex() {
    sex_ = 0;
    bitField0_ = (bitField0_ & ~0x10);
    return this;
  }

  public int getCreateAt() {
    return createAt_;
  }
  /**
   * createAt is the one field encoded as fixed32, so it always costs four bytes plus its one-byte
   * tag, whatever the value.
   */
  public UserProfile setCreateAt(int value) {
    createAt_ = value;
    bitField0_ |= 0x20;
    return this;
  }
  public boolean hasCreateAt() {
    return (bitField0_ & 0x20) != 0;
  }
  public UserProfile clearCreateAt() {
    createAt_ = 0;
    bitField0_ = (bitField0_ & ~0x20);
    return this;
  }

  /**
   * <code>string cityCode = 7;</code>
   */
  public String getCityCode() {
    return cityCode_;
  }
  /**
   * <code>string cityCode = 7;</code>
   */
  public UserProfile setCityCode(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cityCode_ = value;
    bitField0_ |= 0x40;
    return this;
  }
  public boolean hasCityCode() {
    return (bitField0_ & 0x40) != 0;
  }
  /**
   * <code>string cityCode = 7;</code>
   */
  public UserProfile clearCityCode() {
    cityCode_ = "";
    bitField0_ = (bitField0_ & ~0x40);
    return this;
  }

  /**
   * <code>string timeZone = 8;</code>
   */
  public String getTimeZone() {
    return timeZone_;
  }
  /**
   * <code>string timeZone = 8;</code>
   */
  public UserProfile setTimeZone(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    timeZone_ = value;
    bitField0_ |= 0x80;
    return this;
  }
  public boolean hasTimeZone() {
    return (bitField0_ & 0x80) != 0;
  }
  /**
   * <code>string timeZone = 8;</code>
   */
  public UserProfile clearTimeZone() {
    timeZone_ = "";
    bitField0_ = (bitField0_ & ~0x80);
    return this;
  }

  /**
   * <pre>
   *token
   * </pre>
   *
   * <code>string tokenServer = 9;</code>
   */
  public String getTokenServer() {
    return tokenServer_;
  }
  /**
   * <pre>
   *token
   * </pre>
   *
   * <code>string tokenServer = 9;</code>
   */
  public UserProfile setTokenServer(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    tokenServer_ = value;
    bitField0_ |= 0x100;
    return this;
  }
  public boolean hasTokenServer() {
    return (bitField0_ & 0x100) != 0;
  }
  /**
   * <pre>
   *token
   * </pre>
   *
   * <code>string tokenServer = 9;</code>
   */
  public UserProfile clearTokenServer() {
    tokenServer_ = "";
    bitField0_ = (bitField0_ & ~0x100);
    return this;
  }

  /**
   * <pre>
   *电话号码
   * </pre>
   *
   * <code>string tel = 10;</code>
   */
  public String getTel() {
    return tel_;
  }
  /**
   * <pre>
   *电话号码
   * </pre>
   *
   * <code>string tel = 10;</code>
   */
  public UserProfile setTel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    tel_ = value;
    bitField0_ |= 0x200;
    return this;
  }
  public boolean hasTel() {
    return (bitField0_ & 0x200) != 0;
  }
  /**
   * <pre>
   *电话号码
   * </pre>
   *
   * <code>string tel = 10;</code>
   */
  public UserProfile clearTel() {
    tel_ = "";
    bitField0_ = (bitField0_ & ~0x200);
    return this;
  }

  /**
   * <pre>
   *openId
   * </pre>
   *
   * <code>string openId = 11;</code>
   */
  public String getOpenId() {
    return openId_;
  }
  /**
   * <pre>
   *openId
   * </pre>
   *
   * <code>string openId = 11;</code>
   */
  public UserProfile setOpenId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    openId_ = value;
    bitField0_ |= 0x400;
    return this;
  }
  public boolean hasOpenId() {
    return (bitField0_ & 0x400) != 0;
  }
  /**
   * <pre>
   *openId
   * </pre>
   *
   * <code>string openId = 11;</code>
   */
  public UserProfile clearOpenId() {
    openId_ = "";
    bitField0_ = (bitField0_ & ~0x400);
    return this;
  }

  /**
   * <pre>
   *是否为员工
   * </pre>
   *
   * <code>int32 isStaff = 12;</code>
   */
  public int getIsStaff() {
    return isStaff_;
  }
  /**
   * <pre>
   *是否为员工
   * </pre>
   *
   * <code>int32 isStaff = 12;</code>
   */
  public UserProfile setIsStaff(int value) {
    // A negative value such as -1 is accepted and, being an int32, later encodes as a ten-byte
    // varint.
    isStaff_ = value;
    bitField0_ |= 0x800;
    return this;
  }
  public boolean hasIsStaff() {
    return (bitField0_ & 0x800) != 0;
  }
  /**
   * <pre>
   *是否为员工
   * </pre>
   *
   * <code>int32 isStaff = 12;</code>
   */
  public UserProfile clearIsStaff() {
    isStaff_ = 0;
    bitField0_ = (bitField0_ & ~0x800);
    return this;
  }

  /**
   * <pre>
   *是否接受房东新规通知
   * </pre>
   *
   * <code>int32 isAgreeOwnerNotice = 13;</code>
   */
  public int getIsAgreeOwnerNotice() {
    return isAgreeOwnerNotice_;
  }
  /**
   * <pre>
   *是否接受房东新规通知
   * </pre>
   *
   * <code>int32 isAgreeOwnerNotice = 13;</code>
   */
  public UserProfile setIsAgreeOwnerNotice(int value) {
    isAgreeOwnerNotice_ = value;
    bitField0_ |= 0x1000;
    return this;
  }
  public boolean hasIsAgreeOwnerNotice() {
    return (bitField0_ & 0x1000) != 0;
  }
  /**
   * <pre>
   *是否接受房东新规通知
   * </pre>
   *
   * <code>int32 isAgreeOwnerNotice = 13;</code>
   */
  public UserProfile clearIsAgreeOwnerNotice() {
    isAgreeOwnerNotice_ = 0;
    bitField0_ = (bitField0_ & ~0x1000);
    return this;
  }

  /**
   * <code>int32 isAgreeFinancialRiskNotice = 14;</code>
   */
  public int getIsAgreeFinancialRiskNotice() {
    return isAgreeFinancialRiskNotice_;
  }
  /**
   * <code>int32 isAgreeFinancialRiskNotice = 14;</code>
   */
  public UserProfile setIsAgreeFinancialRiskNotice(int value) {
    isAgreeFinancialRiskNotice_ = value;
    bitField0_ |= 0x2000;
    return this;
  }
  public boolean hasIsAgreeFinancialRiskNotice() {
    return (bitField0_ & 0x2000) != 0;
  }
  /**
   * <code>int32 isAgreeFinancialRiskNotice = 14;</code>
   */
  public UserProfile clearIsAgreeFinancialRiskNotice() {
    isAgreeFinancialRiskNotice_ = 0;
    bitField0_ = (bitField0_ & ~0x2000);
    return this;
  }

  /**
   * <pre>
   *是否是我的联系人
   * </pre>
   *
   * <code>int32 isMyContacts = 15;</code>
   */
  public int getIsMyContacts() {
    return isMyContacts_;
  }
  /**
   * <pre>
   *是否是我的联系人
   * </pre>
   *
   * <code>int32 isMyContacts = 15;</code>
   */
  public UserProfile setIsMyContacts(int value) {
    isMyContacts_ = value;
    bitField0_ |= 0x4000;
    return this;
  }
  public boolean hasIsMyContacts() {
    return (bitField0_ & 0x4000) != 0;
  }
  /**
   * <pre>
   *是否是我的联系人
   * </pre>
   *
   * <code>int32 isMyContacts = 15;</code>
   */
  public UserProfile clearIsMyContacts() {
    isMyContacts_ = 0;
    bitField0_ = (bitField0_ & ~0x4000);
    return this;
  }

  /**
   * <code>int32 isBizTenant = 16;</code>
   */
  public int getIsBizTenant() {
    return isBizTenant_;
  }
  /**
   * <code>int32 isBizTenant = 16;</code>
   */
  public UserProfile setIsBizTenant(int value) {
    isBizTenant_ = value;
    bitField0_ |= 0x8000;
    return this;
  }
  public boolean hasIsBizTenant() {
    return (bitField0_ & 0x8000) != 0;
  }
  /**
   * <code>int32 isBizTenant = 16;</code>
   */
  public UserProfile clearIsBizTenant() {
    isBizTenant_ = 0;
    bitField0_ = (bitField0_ & ~0x8000);
    return this;
  }

  /**
   * <code>string bizTenantChannelId = 17;</code>
   */
  public String getBizTenantChannelId() {
    return bizTenantChannelId_;
  }
  /**
   * <code>string bizTenantChannelId = 17;</code>
   */
  public UserProfile setBizTenantChannelId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bizTenantChannelId_ = value;
    // This is the last string field; the two count fields after it take bits 0x20000 and 0x40000.
    bitField0_ |= 0x10000;
    return this;
  }
  public boolean hasBizTenantChannelId() {
    return (bitField0_ & 0x10000) != 0;
  }
  /**
   * <code>string bizTenantChannelId = 17;</code>
   */
  public UserProfile clearBizTenantChannelId() {
    bizTenantChannelId_ = "";
    bitField0_ = (bitField0_ & ~0x10000);
    return this;
  }

  /**
   * <pre>
   *已创建的感知数量
   * </pre>
   *
   * <code>int32 createSenseCount = 101;</code>
   */
  public int getCreateSenseCount() {
    return createSenseCount_;
  }
  /**
   * <pre>
   *已创建的感知数量
   * </pre>
   *
   * <code>int32 createSenseCount = 101;</code>
   */
  public UserProfile setCreateSenseCount(int value) {
    createSenseCount_ = value;
    // Although the field number jumps to 101, the mask bit still follows directly after 0x10000,
    // because bit positions follow declaration order and not field numbers.
    bitField0_ |= 0x20000;
    return this;
  }
  public boolean hasCreateSenseCount() {
    return (bitField0_ & 0x20000) != 0;
  }
  /**
   * <pre>
   *已创建的感知数量
   * </pre>
   *
   * <code>int32 createSenseCount = 101;</code>
   */
  public UserProfile clearCreateSenseCount() {
    createSenseCount_ = 0;
    bitField0_ = (bitField0_ & ~0x20000);
    return this;
  }

  /**
   * <pre>
   *关注的频道数量
   * </pre>
   *
   * <code>int32 followChannelCount = 102;</code>
   */
  public int getFollowChannelCount() {
    return followChannelCount_;
  }
  /**
   * <pre>
   *关注的频道数量
   * </pre>
   *
   * <code>int32 followChannelCount = 102;</code>
   */
  public UserProfile setFollowChannelCount(int value) {
    followChannelCount_ = value;
    bitField0_ |= 0x40000;
    return this;
  }
  public boolean hasFollowChannelCount() {
    return (bitField0_ & 0x40000) != 0;
  }
  /**
   * <pre>
   *关注的频道数量
   * </pre>
   *
   * <code>int32 followChannelCount = 102;</code>
   */
  public UserProfile clearFollowChannelCount() {
    followChannelCount_ = 0;
    bitField0_ = (bitField0_ & ~0x40000);
    return this;
  }

  /**
   * Clearing in the constructor sets every string to "" instead of null and marks the cached size
   * as unknown before the object is used.
   */
  public UserProfile() {
    clear();
  }

  public UserProfile clear() {
    // Zeroing the mask makes every has method false, so a cleared message serializes to zero bytes
    // of its own fields.
    bitField0_ = 0;
    id_ = "";
    userName_ = "";
    avatar_ = "";
    isActive_ = 0;
    sex_ = 0;
    createAt_ = 0;
    cityCode_ = "";
    timeZone_ = "";
    tokenServer_ = "";
    tel_ = "";
    openId_ = "";
    isStaff_ = 0;
    isAgreeOwnerNotice_ = 0;
    isAgreeFinancialRiskNotice_ = 0;
    isMyContacts_ = 0;
    isBizTenant_ = 0;
    bizTenantChannelId_ = "";
    createSenseCount_ = 0;
    followChannelCount_ = 0;
    // -1 tells the base class that no size has been computed yet, so the next size request calls
    // computeSerializedSize instead of reusing a number from before the reset.
    cachedSize = -1;
    return this;
  }

  /**
   * Emits only fields whose presence bit is set, in ascending field number, so output read back
   * through parseFrom restores the same mask and values.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if ((bitField0_ & 0x1) != 0) {
      output.writeString(1, this.id_);
    }
    if ((bitField0_ & 0x2) != 0) {
      output.writeString(2, this.userName_);
    }
    if ((bitField0_ & 0x4) != 0) {
      output.writeString(3, this.avatar_);
    }
    if ((bitField0_ & 0x8) != 0) {
      output.writeInt32(4, this.isActive_);
    }
    if ((bitField0_ & 0x10) != 0) {
      output.writeInt32(5, this.sex_);
    }
    if ((bitField0_ & 0x20) != 0) {
      // Written as fixed32 to match readFixed32 in mergeFrom and computeFixed32Size below;
      // changing one of the three alone would corrupt the output or misread the input.
      output.writeFixed32(6, this.createAt_);
    }
    if ((bitField0_ & 0x40) != 0) {
      output.writeString(7, this.cityCode_);
    }
    if ((bitField0_ & 0x80) != 0) {
      output.writeString(8, this.timeZone_);
    }
    if ((bitField0_ & 0x100) != 0) {
      output.writeString(9, this.tokenServer_);
    }
    if ((bitField0_ & 0x200) != 0) {
      output.writeString(10, this.tel_);
    }
    if ((bitField0_ & 0x400) != 0) {
      output.writeString(11, this.openId_);
    }
    if ((bitField0_ & 0x800) != 0) {
      output.writeInt32(12, this.isStaff_);
    }
    if ((bitField0_ & 0x1000) != 0) {
      output.writeInt32(13, this.isAgreeOwnerNotice_);
    }
    if ((bitField0_ & 0x2000) != 0) {
      output.writeInt32(14, this.isAgreeFinancialRiskNotice_);
    }
    if ((bitField0_ & 0x4000) != 0) {
      output.writeInt32(15, this.isMyContacts_);
    }
    if ((bitField0_ & 0x8000) != 0) {
      output.writeInt32(16, this.isBizTenant_);
    }
    if ((bitField0_ & 0x10000) != 0) {
      output.writeString(17, this.bizTenantChannelId_);
    }
    if ((bitField0_ & 0x20000) != 0) {
      // Field numbers 101 and 102 need a two-byte tag, since 101 shifted left by three is 808,
      // above the 127 that fits in one varint byte.
      output.writeInt32(101, this.createSenseCount_);
    }
    if ((bitField0_ & 0x40000) != 0) {
      output.writeInt32(102, this.followChannelCount_);
    }
    // The parent's output comes after the fields, matching computeSerializedSize, which begins
    // from the parent's size.
    super.writeTo(output);
  }

  /**
   * Must mirror writeTo field for field and encoding for encoding. The total is used to size
   * output buffers, so a mismatch would make a write overflow or leave unused bytes.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x1) != 0) {
      // A string costs its tag byte, a varint length and its UTF-8 bytes; for example an id of
      // "abc" adds 1 + 1 + 3 = 5 bytes.
      size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
    }
    if ((bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.userName_);
    }
    if ((bitField0_ & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.avatar_);
    }
    if ((bitField0_ & 0x8) != 0) {
      // int32 sizes depend on the value: 0 to 127 takes one byte after the tag, while any negative
      // value takes ten, so an isActive of -1 adds 11 bytes.
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.isActive_);
    }
    if ((bitField0_ & 0x10) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex_);
    }
    if ((bitField0_ & 0x20) != 0) {
      // Fixed size regardless of value: one tag byte plus four data bytes, five in all.
      size += CodedOutputByteBufferNano.computeFixed32Size(6, this.createAt_);
    }
    if ((bitField0_ & 0x40) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.cityCode_);
    }
    if ((bitField0_ & 0x80) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.timeZone_);
    }
    if ((bitField0_ & 0x100) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(9, this.tokenServer_);
    }
    if ((bitField0_ & 0x200) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.tel_);
    }
    if ((bitField0_ & 0x400) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(11, this.openId_);
    }
    if ((bitField0_ & 0x800) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.isStaff_);
    }
    if ((bitField0_ & 0x1000) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(13, this.isAgreeOwnerNotice_);
    }
    if ((bitField0_ & 0x2000) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, this.isAgreeFinancialRiskNotice_);
    }
    if ((bitField0_ & 0x4000) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.isMyContacts_);
    }
    if ((bitField0_ & 0x8000) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(16, this.isBizTenant_);
    }
    if ((bitField0_ & 0x10000) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(17, this.bizTenantChannelId_);
    }
    if ((bitField0_ & 0x20000) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(101, this.createSenseCount_);
    }
    if ((bitField0_ & 0x40000) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(102, this.followChannelCount_);
    }
    return size;
  }

  /**
   * Each known field in the input overwrites its value and raises its bit. Fields absent from the
   * input keep whatever this instance already held, so merging into a used object does not reset
   * it.
   */
  @Override
  public UserProfile mergeFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      // A tag packs the field number shifted left by three with the wire type in the low three
      // bits, so case 10 is field 1 with type 2 (length-delimited) and case 53 is field 6 with
      // type 5 (fixed32).
      int tag = input.readTag();
      switch (tag) {
        // readTag yields 0 at the end of the input, which finishes the merge normally.
        case 0:
          return this;
        // Any tag not listed below is skipped here, including a known field number arriving with
        // an unexpected wire type, such as field 1 as a varint (tag 8). A false result from the
        // skip ends parsing at once. The default's place ahead of the cases does not affect which
        // case matches.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // If the same field appears again, its later value replaces the earlier one, so the last
          // occurrence in the input wins.
          this.id_ = input.readString();
          bitField0_ |= 0x1;
          break;
        }
        case 18: {
          this.userName_ = input.readString();
          bitField0_ |= 0x2;
          break;
        }
        case 26: {
          this.avatar_ = input.readString();
          bitField0_ |= 0x4;
          break;
        }
        case 32: {
          this.isActive_ = input.readInt32();
          bitField0_ |= 0x8;
          break;
        }
        case 40: {
          this.sex_ = input.readInt32();
          bitField0_ |= 0x10;
          break;
        }
        // 53 is 6 << 3 | 5; readFixed32 consumes exactly four bytes, matching how writeTo emits
        // createAt.
        case 53: {
          this.createAt_ = input.readFixed32();
          bitField0_ |= 0x20;
          break;
        }
        case 58: {
          this.cityCode_ = input.readString();
          bitField0_ |= 0x40;
          break;
        }
        case 66: {
          this.timeZone_ = input.readString();
          bitField0_ |= 0x80;
          break;
        }
        case 74: {
          this.tokenServer_ = input.readString();
          bitField0_ |= 0x100;
          break;
        }
        case 82: {
          this.tel_ = input.readString();
          bitField0_ |= 0x200;
          break;
        }
        case 90: {
          this.openId_ = input.readString();
          bitField0_ |= 0x400;
          break;
        }
        case 96: {
          this.isStaff_ = input.readInt32();
          bitField0_ |= 0x800;
          break;
        }
        case 104: {
          this.isAgreeOwnerNotice_ = input.readInt32();
          bitField0_ |= 0x1000;
          break;
        }
        case 112: {
          this.isAgreeFinancialRiskNotice_ = input.readInt32();
          bitField0_ |= 0x2000;
          break;
        }
        case 120: {
          this.isMyContacts_ = input.readInt32();
          bitField0_ |= 0x4000;
          break;
        }
        // Field 16 is the first whose tag, 16 << 3 = 128, needs two varint bytes; readTag has
        // already decoded it, so the switch sees the full value.
        case 128: {
          this.isBizTenant_ = input.readInt32();
          bitField0_ |= 0x8000;
          break;
        }
        case 138: {
          this.bizTenantChannelId_ = input.readString();
          bitField0_ |= 0x10000;
          break;
        }
        // 808 is 101 << 3 with wire type 0, and 816 below is 102 << 3, the varint tags of the two
        // count fields.
        case 808: {
          this.createSenseCount_ = input.readInt32();
          bitField0_ |= 0x20000;
          break;
        }
        case 816: {
          this.followChannelCount_ = input.readInt32();
          bitField0_ |= 0x40000;
          break;
        }
      }
    }
  }

  /**
   * Lets Android rebuild instances from a Parcel; the creator is handed the class object so it can
   * produce UserProfile instances.
   */
  public static final Parcelable.Creator<UserProfile> CREATOR = new ParcelableMessageNanoCreator<>(UserProfile.class);

  public static UserProfile parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Starts from a cleared instance and merges the whole array into it; malformed bytes raise
    // InvalidProtocolBufferNanoException instead of returning a partly filled message.
    return MessageNano.mergeFrom(new UserProfile(), data);
  }

  public static UserProfile parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    // A fresh instance means no earlier state leaks into the result; reading starts at the
    // stream's current position and continues until mergeFrom returns.
    return new UserProfile().mergeFrom(input);
  }
}
