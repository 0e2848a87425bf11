/*
 * Holds a user-profile record as a protobuf-nano message that can also be passed through an
 * Android Parcel. Each of its seventeen fields has a getter, a setter that also sets a presence
 * bit in bitField0_, a has-check that reads that bit, and a clear that resets the value and drops
 * the bit. writeTo and computeSerializedSize check the same bits in the same order, so only fields
 * that were set or parsed get encoded. mergeFrom reads tags from a stream, fills the matching
 * field and sets its bit. The parseFrom helpers start from a freshly cleared instance.
 */
package com.ralravel.trip.model.protobuf.composite.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * Extending ParcelableMessageNano gives the class its Parcel write path and the cachedSize field
 * that clear resets.
 */
public final class UserProfile extends ParcelableMessageNano {

  /**
   * Lets Android rebuild a UserProfile from a Parcel. The creator is handed the class so it can
   * make new instances to parse into.
   */
  public static final android.os.Parcelable.Creator<UserProfile> CREATOR
      = new ParcelableMessageNanoCreator<UserProfile>(UserProfile.class);

  /**
   * Volatile so that a thread which sees a non-null value also sees the fully built array. Without
   * it, the unlocked first check in emptyArray could not be relied on.
   */
  private static volatile UserProfile[] _emptyArray;

  /**
   * Hands out one shared zero-length array, so callers that need an empty UserProfile[] do not
   * allocate a new one each time.
   */
  public static UserProfile[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // Locks on the library-wide lazy-init lock instead of a lock of its own.
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // Checked a second time under the lock because another thread may have created the array
        // between the first check and taking the lock.
        if (_emptyArray == null) {
          _emptyArray = new UserProfile[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * 用户心境ID
   *
   * <pre>
   *用户心境ID
   * </pre>
   *
   * <code>optional string id = 1;</code>
   */
  private String id_;
  /**
   * 用户昵称
   *
   * <pre>
   *用户昵称
   * </pre>
   *
   * <code>optional string user_name = 2;</code>
   */
  private String userName_;
  /**
   * 用户头像
   *
   * <pre>
   *用户头像
   * </pre>
   *
   * <code>optional string avatar = 3;</code>
   */
  private String avatar_;
  /**
   * 用户启用
   *
   * <pre>
   *用户启用
   * </pre>
   *
   * <code>optional int32 is_active = 4;</code>
   */
  private int isActive_;
  /**
   * 用户性别
   *
   * <pre>
   *用户性别
   * </pre>
   *
   * <code>optional int32 sex = 5;</code>
   */
  private int sex_;
  /**
   * 用户创建时间
   *
   * <pre>
   *用户创建时间
   * </pre>
   *
   * <code>optional fixed32 create_at = 6;</code>
   */
  private int createAt_;
  /**
   * 用户所在地
   *
   * <pre>
   *用户所在地
   * </pre>
   *
   * <code>optional string city_code = 7;</code>
   */
  private String cityCode_;

  /**
   * Field 8, a string. From here on the field numbers appear only in writeTo,
   * computeSerializedSize and mergeFrom: 8 through 15, then 101 and 102.
   */
  private String timeZone_;

   private String tokenServer_;

   private String tel_;

   private String openId_;

   private int isStaff_;

   private int isAgreeOwnerNotice_;

   private int isAgreeFinancialRiskNotice_;

   private int isMyContacts_;

   /**
    * Field 101. Its presence bit is 0x8000, so bit positions follow declaration order, not field
    * numbers.
    */
   private int createSenseCount_;

   private int followChannelCount_;

  /**
   * Presence bits, one per field, from 0x1 for id up to 0x10000 for followChannelCount. Seventeen
   * bits are used, so one int is enough.
   */
  private int bitField0_;

  /**
   * 用户心境ID
   *
   * <pre>
   *用户心境ID
   * </pre>
   *
   * <code>optional string id = 1;</code>
   */
  public String getId() {
    return id_;
  }

  /**
   * 用户心境ID
   *
   * <pre>
   *用户心境ID
   * </pre>
   *
   * <code>optional string id = 1;</code>
   */
  public UserProfile setId(String value) {
    // String setters reject null outright, so a string field is never null. Clear and the
    // constructor store "" instead.
    if (value == null) {
      throw new NullPointerException();
    }
    // Setting the bit is what makes writeTo emit the field. setId("") still sets it, so an empty
    // id is written, while a cleared id is not.
    bitField0_ |= 0x00000001;
    id_ = value;
    return this;
  }

  /**
   * 用户心境ID
   *
   * <pre>
   *用户心境ID
   * </pre>
   *
   * <code>optional string id = 1;</code>
   */
  public boolean hasId() {
    return (bitField0_ & 0x00000001) != 0;
  }

  /**
   * 用户心境ID
   *
   * <pre>
   *用户心境ID
   * </pre>
   *
   * <code>optional string id = 1;</code>
   */
  public UserProfile clearId() {
    // Resets to "" rather than null, so getId stays non-null after a clear.
    id_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  /**
   * 用户昵称
   *
   * <pre>
   *用户昵称
   * </pre>
   *
   * <code>optional string user_name = 2;</code>
   */
  public String getUserName() {
    return userName_;
  }

  /**
   * 用户昵称
   *
   * <pre>
   *用户昵称
   * </pre>
   *
   * <code>optional string user_name = 2;</code>
   */
  public UserProfile setUserName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
    userName_ = value;
    return this;
  }

  /**
   * 用户昵称
   *
   * <pre>
   *用户昵称
   * </pre>
   *
   * <code>optional string user_name = 2;</code>
   */
  public boolean hasUserName() {
    return (bitField0_ & 0x00000002) != 0;
  }

  /**
   * 用户昵称
   *
   * <pre>
   *用户昵称
   * </pre>
   *
   * <code>optional string user_name = 2;</code>
   */
  public UserProfile clearUserName() {
    userName_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  /**
   * 用户头像
   *
   * <pre>
   *用户头像
   * </pre>
   *
   * <code>optional string avatar = 3;</code>
   */
  public String getAvatar() {
    return avatar_;
  }

  /**
   * 用户头像
   *
   * <pre>
   *用户头像
   * </pre>
   *
   * <code>optional string avatar = 3;</code>
   */
  public UserProfile setAvatar(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000004;
    avatar_ = value;
    return this;
  }

  /**
   * 用户头像
   *
   * <pre>
   *用户头像
   * </pre>
   *
   * <code>optional string avatar = 3;</code>
   */
  public boolean hasAvatar() {
    return (bitField0_ & 0x00000004) != 0;
  }

  /**
   * 用户头像
   *
   * <pre>
   *用户头像
   * </pre>
   *
   * <code>optional string avatar = 3;</code>
   */
  public UserProfile clearAvatar() {
    avatar_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  /**
   * 用户启用
   *
   * <pre>
   *用户启用
   * </pre>
   *
   * <code>optional int32 is_active = 4;</code>
   */
  public int getIsActive() {
    return isActive_;
  }

  /**
   * 用户启用
   *
   * <pre>
   *用户启用
   * </pre>
   *
   * <code>optional int32 is_active = 4;</code>
   */
  public UserProfile setIsActive(int value) {
    // Int setters accept any value, including 0. For example, setIsActive(0) sets bit 0x8, and
    // writeTo then emits field 4 with value 0, whereas a fresh object emits nothing for it.
    bitField0_ |= 0x00000008;
    isActive_ = value;
    return this;
  }

  /**
   * 用户启用
   *
   * <pre>
   *用户启用
   * </pre>
   *
   * <code>optional int32 is_active = 4;</code>
   */
  public boolean hasIsActive() {
    return (bitField0_ & 0x00000008) != 0;
  }

  /**
   * 用户启用
   *
   * <pre>
   *用户启用
   * </pre>
   *
   * <code>optional int32 is_active = 4;</code>
   */
  public UserProfile clearIsActive() {
    isActive_ = 0;
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  /**
   * 用户性别
   *
   * <pre>
   *用户性别
   * </pre>
   *
   * <code>optional int32 sex = 5;</code>
   */
  public int getSex() {
    return sex_;
  }

  /**
   * 用户性别
   *
   * <pre>
   *用户性别
   * </pre>
   *
   * <code>optional int32 sex = 5;</code>
   */
  public UserProfile setSex(int value) {
    bitField0_ |= 0x00000010;
    sex_ = value;
    return this;
  }

  /**
   * 用户性别
   *
   * <pre>
   *用户性别
   * </pre>
   *
   * <code>optional int32 sex = 5;</code>
   */
  public boolean hasSex() {
    return (bitField0_ & 0x00000010) != 0;
  }

  /**
   * 用户性别
   *
   * <pre>
   *用户性别
   * </pre>
   *
   * <code>optional int32 sex = 5;</code>
   */
  public UserProfile clearSex() {
    sex_ = 0;
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  /**
   * 用户创建时间
   *
   * <pre>
   *用户创建时间
   * </pre>
   *
   * <code>optional fixed32 create_at = 6;</code>
   */
  public int getCreateAt() {
    return createAt_;
  }

  /**
   * 用户创建时间
   *
   * <pre>
   *用户创建时间
   * </pre>
   *
   * <code>optional fixed32 create_at = 6;</code>
   */
  public UserProfile setCreateAt(int value) {
    // Any int is accepted, negatives included. Because the field is fixed32, the value is always
    // written as exactly four bytes plus its tag.
    bitField0_ |= 0x00000020;
    createAt_ = value;
    return this;
  }

  /**
   * 用户创建时间
   *
   * <pre>
   *用户创建时间
   * </pre>
   *
   * <code>optional fixed32 create_at = 6;</code>
   */
  public boolean hasCreateAt() {
    return (bitField0_ & 0x00000020) != 0;
  }

  /**
   * 用户创建时间
   *
   * <pre>
   *用户创建时间
   * </pre>
   *
   * <code>optional fixed32 create_at = 6;</code>
   */
  public UserProfile clearCreateAt() {
    createAt_ = 0;
    bitField0_ = (bitField0_ & ~0x00000020);
    return this;
  }

  /**
   * 用户所在地
   *
   * <pre>
   *用户所在地
   * </pre>
   *
   * <code>optional string city_code = 7;</code>
   */
  public String getCityCode() {
    return cityCode_;
  }

  /**
   * 用户所在地
   *
   * <pre>
   *用户所在地
   * </pre>
   *
   * <code>optional string city_code = 7;</code>
   */
  public UserProfile setCityCode(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000040;
    cityCode_ = value;
    return this;
  }

  /**
   * 用户所在地
   *
   * <pre>
   *用户所在地
   * </pre>
   *
   * <code>optional string city_code = 7;</code>
   */
  public boolean hasCityCode() {
    return (bitField0_ & 0x00000040) != 0;
  }

  /**
   * 用户所在地
   *
   * <pre>
   *用户所在地
   * </pre>
   *
   * <code>optional string city_code = 7;</code>
   */
  public UserProfile clearCityCode() {
    cityCode_ = "";
    bitField0_ = (bitField0_ & ~0x00000040);
    return this;
  }

  public String getTimeZone() {
    return timeZone_;
  }

  /**
   * Field 8, bit 0x80. Works like the other string setters: null throws and the presence bit is
   * set.
   */
  public UserProfile setTimeZone(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000080;
    timeZone_ = value;
    return this;
  }

  public boolean hasTimeZone() {
    return (bitField0_ & 0x00000080) != 0;
  }

  public UserProfile clearTimeZone() {
    timeZone_ = "";
    bitField0_ = (bitField0_ & ~0x00000080);
    return this;
  }

  public String getTokenServer() {
    return tokenServer_;
  }

  public UserProfile setTokenServer(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000100;
    tokenServer_ = value;
    return this;
  }

  public boolean hasTokenServer() {
    return (bitField0_ & 0x00000100) != 0;
  }

  public UserProfile clearTokenServer() {
    tokenServer_ = "";
    bitField0_ = (bitField0_ & ~0x00000100);
    return this;
  }

  public String getTel() {
    return tel_;
  }

  public UserProfile setTel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000200;
    tel_ = value;
    return this;
  }

  public boolean hasTel() {
    return (bitField0_ & 0x00000200) != 0;
  }

  public UserProfile clearTel() {
    tel_ = "";
    bitField0_ = (bitField0_ & ~0x00000200);
    return this;
  }

  public String getOpenId() {
    return openId_;
  }

  public UserProfile setOpenId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000400;
    openId_ = value;
    return this;
  }

  public boolean hasOpenId() {
    return (bitField0_ & 0x00000400) != 0;
  }

  public UserProfile clearOpenId() {
    openId_ = "";
    bitField0_ = (bitField0_ & ~0x00000400);
    return this;
  }

  public int getIsStaff() {
    return isStaff_;
  }

  /**
   * Field 12, bit 0x800. The value is stored and written as a plain int32.
   */
  public UserProfile setIsStaff(int value) {
    bitField0_ |= 0x00000800;
    isStaff_ = value;
    return this;
  }

  public boolean hasIsStaff() {
    return (bitField0_ & 0x00000800) != 0;
  }

  public UserProfile clearIsStaff() {
    isStaff_ = 0;
    bitField0_ = (bitField0_ & ~0x00000800);
    return this;
  }

  public int getIsAgreeOwnerNotice() {
    return isAgreeOwnerNotice_;
  }

  public UserProfile setIsAgreeOwnerNotice(int value) {
    bitField0_ |= 0x00001000;
    isAgreeOwnerNotice_ = value;
    return this;
  }

  public boolean hasIsAgreeOwnerNotice() {
    return (bitField0_ & 0x00001000) != 0;
  }

  public UserProfile clearIsAgreeOwnerNotice() {
    isAgreeOwnerNotice_ = 0;
    bitField0_ = (bitField0_ & ~0x00001000);
    return this;
  }

  public int getIsAgreeFinancialRiskNotice() {
    return isAgreeFinancialRiskNotice_;
  }

  public UserProfile setIsAgreeFinancialRiskNotice(int value) {
    bitField0_ |= 0x00002000;
    isAgreeFinancialRiskNotice_ = value;
    return this;
  }

  public boolean hasIsAgreeFinancialRiskNotice() {
    return (bitField0_ & 0x00002000) != 0;
  }

  public UserProfile clearIsAgreeFinancialRiskNotice() {
    isAgreeFinancialRiskNotice_ = 0;
    bitField0_ = (bitField0_ & ~0x00002000);
    return this;
  }

  public int getIsMyContacts() {
    return isMyContacts_;
  }

  public UserProfile setIsMyContacts(int value) {
    bitField0_ |= 0x00004000;
    isMyContacts_ = value;
    return this;
  }

  public boolean hasIsMyContacts() {
    return (bitField0_ & 0x00004000) != 0;
  }

  public UserProfile clearIsMyContacts() {
    isMyContacts_ = 0;
    bitField0_ = (bitField0_ & ~0x00004000);
    return this;
  }

  public int getCreateSenseCount() {
    return createSenseCount_;
  }

  /**
   * Field 101, bit 0x8000. Its tag needs two bytes on the wire because the field number is above
   * 15.
   */
  public UserProfile setCreateSenseCount(int value) {
    bitField0_ |= 0x00008000;
    createSenseCount_ = value;
    return this;
  }

  public boolean hasCreateSenseCount() {
    return (bitField0_ & 0x00008000) != 0;
  }

  public UserProfile clearCreateSenseCount() {
    createSenseCount_ = 0;
    bitField0_ = (bitField0_ & ~0x00008000);
    return this;
  }

  public int getFollowChannelCount() {
    return followChannelCount_;
  }

  public UserProfile setFollowChannelCount(int value) {
    bitField0_ |= 0x00010000;
    followChannelCount_ = value;
    return this;
  }

  public boolean hasFollowChannelCount() {
    return (bitField0_ & 0x00010000) != 0;
  }

  public UserProfile clearFollowChannelCount() {
    followChannelCount_ = 0;
    bitField0_ = (bitField0_ & ~0x00010000);
    return this;
  }

  /**
   * Runs clear so that every string starts as "", every int starts as 0 and no presence bits are
   * set.
   */
  public UserProfile() {
    clear();
  }

  public UserProfile clear() {
    // Zeroing the bits first means that after clear, writeTo emits nothing even before the values
    // are reset.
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
    createSenseCount_ = 0;
    followChannelCount_ = 0;
    // -1 marks the cached encoded size as stale, so the next size query recomputes it instead of
    // reusing a size from before the clear.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Fields are written in ascending field-number order, each only if its presence bit is set. An
    // object with no bits set writes zero bytes of its own.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, this.getId());
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, this.getUserName());
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, this.getAvatar());
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeInt32(4, this.getIsActive());
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeInt32(5, this.getSex());
    }
    if ((bitField0_ & 0x00000020) != 0) {
      // writeFixed32 always uses four value bytes, for example 1 tag byte plus 4 bytes for field
      // 6, whatever the value.
      output.writeFixed32(6, this.getCreateAt());
    }
    if ((bitField0_ & 0x00000040) != 0) {
      output.writeString(7, this.getCityCode());
    }
    if ((bitField0_ & 0x00000080) != 0) {
      output.writeString(8, this.getTimeZone());
    }
    if((bitField0_ & 0x00000100) !=0){
      output.writeString(9, this.getTokenServer());
    }
    if((bitField0_ & 0x00000200) !=0){
      output.writeString(10, this.getTel());
    }
    if((bitField0_ & 0x00000400) !=0){
      output.writeString(11, this.getOpenId());
    }
    if((bitField0_ & 0x00000800) !=0){
      output.writeInt32(12, this.getIsStaff());
    }
    if((bitField0_ & 0x00001000) !=0){
      output.writeInt32(13, this.getIsAgreeOwnerNotice());
    }
    if((bitField0_ & 0x00002000) !=0){
      output.writeInt32(14, this.getIsAgreeFinancialRiskNotice());
    }
    if((bitField0_& 0x00004000) !=0){
      output.writeInt32(15, this.getIsMyContacts());
    }
    // Fields 101 and 102 follow field 15, so the numbering order on the wire is kept. Their tags,
    // 808 and 816, take two varint bytes each.
    if((bitField0_& 0x00008000) != 0){
      output.writeInt32(101, this.getCreateSenseCount());
    }
    if((bitField0_& 0x00010000) != 0){
      output.writeInt32(102, this.getFollowChannelCount());
    }
    // Runs after all of this class's own fields, so anything the base class writes comes last.
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Starts from the base class size and adds one term per present field. This must match writeTo
    // field for field, or the encoded length will disagree with the bytes written.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.getId());
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.getUserName());
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.getAvatar());
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.getIsActive());
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.getSex());
    }
    if ((bitField0_ & 0x00000020) != 0) {
      // Fixed32 always costs 5 bytes here: 1 for tag 53 and 4 for the value.
      size += CodedOutputByteBufferNano.computeFixed32Size(6, this.getCreateAt());
    }
    if ((bitField0_ & 0x00000040) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.getCityCode());
    }
    if ((bitField0_ & 0x00000080) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.getTimeZone());
    }
    if((bitField0_ & 0x00000100) !=0){
      size += CodedOutputByteBufferNano.computeStringSize(9, this.getTokenServer());
    }
    if((bitField0_ & 0x00000200) !=0){
      size += CodedOutputByteBufferNano.computeStringSize(10, this.getTel());
    }
    if((bitField0_ & 0x00000400) !=0){
      size += CodedOutputByteBufferNano.computeStringSize(11,this.getOpenId());
    }
    if((bitField0_ & 0x00000800) !=0){
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.getIsStaff());
    }
    if((bitField0_ & 0x00001000) !=0){
      size += CodedOutputByteBufferNano.computeInt32Size(13, this.getIsAgreeOwnerNotice());
    }
    if((bitField0_ & 0x00002000) !=0){
      size += CodedOutputByteBufferNano.computeInt32Size(14, this.getIsAgreeFinancialRiskNotice());
    }
    if((bitField0_& 0x00004000) !=0){
      size += CodedOutputByteBufferNano.computeInt32Size(15, this.getIsMyContacts());
    }
    if((bitField0_& 0x00008000) != 0){
      // Varint int32 cost depends on the value. For example, 1 at field 101 takes 2 tag bytes plus
      // 1 value byte, which is 3. A negative value takes 10 value bytes, which is 12.
      size += CodedOutputByteBufferNano.computeInt32Size(101, this.getCreateSenseCount());
    }
    if((bitField0_& 0x00010000) != 0){
      size += CodedOutputByteBufferNano.computeInt32Size(102, this.getFollowChannelCount());
    }
    return size;
  }

  @Override
  public UserProfile mergeFrom(
      CodedInputByteBufferNano input) throws java.io.IOException {
    // Loops until the input is exhausted or an unreadable unknown field is met. A field that
    // appears more than once keeps its last value, and fields absent from the input keep what they
    // held before.
    while (true) {
      // Each tag is (field number << 3) | wire type, so the case labels below encode both the
      // field and how its value is laid out.
      int tag = input.readTag();
      switch (tag) {
        // readTag yields 0 at the end of input, which ends a normal parse.
        case 0:
          return this;
        default: {
          // Unknown tags are skipped and not kept, so re-encoding the object drops them. A false
          // result stops parsing and returns what has been read so far.
          if (WireFormatNano.parseUnknownField(input, tag)) {
            break;
          }
          else {
            return this;
          }
        }
        // 10 is field 1 with wire type 2, which is length-delimited. Tags 18 through 90 follow the
        // same pattern for the other string fields.
        case 10: {
          id_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          userName_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          avatar_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 32: {
          isActive_ = input.readInt32();
          bitField0_ |= 0x00000008;
          break;
        }
        case 40: {
          sex_ = input.readInt32();
          bitField0_ |= 0x00000010;
          break;
        }
        // 53 is field 6 with wire type 5, the 32-bit fixed type, matching the writeFixed32 used in
        // writeTo.
        case 53: {
          createAt_ = input.readFixed32();
          bitField0_ |= 0x00000020;
          break;
        }
        case 58: {
          cityCode_ = input.readString();
          bitField0_ |= 0x00000040;
          break;
        }
        case 66: {
          timeZone_ = input.readString();
          bitField0_ |= 0x00000080;
          break;
        }
        case 74: {
          tokenServer_ = input.readString();
          bitField0_ |= 0x00000100;
          break;
        }
        case 82: {
          tel_ = input.readString();
          bitField0_ |= 0x00000200;
          break;
        }
        case 90: {
          openId_ = input.readString();
          bitField0_ |= 0x00000400;
          break;
        }
        case 96: {
          isStaff_ = input.readInt32();
          bitField0_ |= 0x00000800;
          break;
        }
        case 104: {
          isAgreeOwnerNotice_ = input.readInt32();
          bitField0_ |= 0x00001000;
          break;
        }
        case 112: {
          isAgreeFinancialRiskNotice_ = input.readInt32();
          bitField0_ |= 0x00002000;
          break;
        }
        case 120:{
          isMyContacts_ = input.readInt32();
          bitField0_ |= 0x00004000;
          break;
        }
        // 808 is field 101 with wire type 0, a varint. 816 is field 102 the same way.
        case 808:{
          createSenseCount_ = input.readInt32();
          bitField0_ |= 0x00008000;
          break;
        }
        case 816:{
          followChannelCount_ = input.readInt32();
          bitField0_ |= 0x00010000;
          break;
        }

      }
    }
  }

  public static UserProfile parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Parses into a new, cleared instance. The library helper also requires that parsing ended at
    // the true end of the data and reports malformed bytes as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new UserProfile(), data);
  }

  public static UserProfile parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Reads until end of stream into a new instance. Unlike the byte-array form, it does not check
    // how parsing ended.
    return new UserProfile().mergeFrom(input);
  }
}
