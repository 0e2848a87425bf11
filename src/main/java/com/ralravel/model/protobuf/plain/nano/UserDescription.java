/*
 * Holds a user record as a protobuf nano message that can also travel in an Android Parcel. The
 * record has seventeen optional string and int fields, and one shared bit mask records which of
 * them have been set. Each setter stores a value and turns on that field's bit. Each clear method
 * restores the default and turns the bit off. The write, size and merge methods all consult that
 * same mask, so only fields whose bit is on reach the wire. A field read back from input is marked
 * present again.
 */
package com.ralravel.model.protobuf.plain.nano;

import android.os.Parcelable;

/**
 * 用户信息
 */
public final class UserDescription extends
        com.google.protobuf.nano.android.ParcelableMessageNano {
    /**
     * Lets Android rebuild this message from a Parcel. The library creator is handed this class so
     * that it can create a fresh instance to fill.
     */
    public static final Parcelable.Creator<com.ralravel.model.protobuf.plain.nano.UserDescription> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(com.ralravel.model.protobuf.plain.nano.UserDescription.class);

    /**
     * Kept volatile so that a thread which sees a non-null reference also sees a fully built
     * array.
     */
    private static volatile com.ralravel.model.protobuf.plain.nano.UserDescription[] _emptyArray;

    /**
     * Returns one shared zero-length array, created on the first call and reused on every later
     * call, so callers never allocate a new empty array each time.
     */
    public static com.ralravel.model.protobuf.plain.nano.UserDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Locks on the library-wide lazy-init lock, so two threads racing on the first call
            // cannot each publish a different array.
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                // Checked a second time because another thread may have created the array while
                // this one waited for the lock.
                if (_emptyArray == null) {
                    _emptyArray = new com.ralravel.model.protobuf.plain.nano.UserDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence mask: field number n uses bit 1 << (n - 1). For example, field 1 (id) uses 0x1 and
     * field 17 (bizTenantChannelId) uses 0x10000, which leaves 15 spare bits in the int.
     */
    private int bitField0_;

    // 用户id
    private java.lang.String id_;

    public java.lang.String getId() {
        return id_;
    }

    /**
     * Rejects null so that writeTo and computeSerializedSize never meet a null string. Even an
     * empty string marks the field present, and writeTo will then emit it.
     */
    public com.ralravel.model.protobuf.plain.nano.UserDescription setId(java.lang.String value) {
        if (value == null) throw new NullPointerException();
        id_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * Reads the mask, not the value, so an id explicitly set to "" still reports true, while a
     * fresh or cleared message reports false.
     */
    public boolean hasId() {
        return (bitField0_ & 0x1) != 0;
    }

    /**
     * Restores the default "" and drops the presence bit, so the field is left out of the next
     * writeTo. Returns this so calls can be chained.
     */
    public com.ralravel.model.protobuf.plain.nano.UserDescription clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    // 显示昵称
    private java.lang.String userName_;

    public java.lang.String getUserName() {
        return userName_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setUserName(java.lang.String value) {
        if (value == null) throw new NullPointerException();
        userName_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasUserName() {
        return (bitField0_ & 0x2) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearUserName() {
        userName_ = "";
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    // 头像 url
    private java.lang.String avatar_;

    public java.lang.String getAvatar() {
        return avatar_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setAvatar(java.lang.String value) {
        if (value == null) throw new NullPointerException();
        avatar_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasAvatar() {
        return (bitField0_ & 0x4) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearAvatar() {
        avatar_ = "";
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    // 是否可用
    private int isActive_;

    public int getIsActive() {
        return isActive_;
    }

    /**
     * Int setters accept any value, with no null or range check. A negative value is still written
     * as a 10-byte varint by writeInt32, while 0 to 127 takes one byte.
     */
    public com.ralravel.model.protobuf.plain.nano.UserDescription setIsActive(int value) {

        isActive_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasIsActive() {
        return (bitField0_ & 0x8) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearIsActive() {
        isActive_ = 0;
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }

    // 性别
    private int sex_;

    public int getSex() {
        return sex_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setSex(int value) {

        sex_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasSex() {
        return (bitField0_ & 0x10) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearSex() {
        sex_ = 0;
        bitField0_ = (bitField0_ & ~0x10);
        return this;
    }

    // 创建时间
    private int createAt_;

    public int getCreateAt() {
        return createAt_;
    }

    /**
     * Stored as fixed32 on the wire, so it costs 4 bytes plus a 1-byte tag whatever the value. A
     * value of 0 costs the same 5 bytes as 2000000000.
     */
    public com.ralravel.model.protobuf.plain.nano.UserDescription setCreateAt(int value) {

        createAt_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasCreateAt() {
        return (bitField0_ & 0x20) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x20);
        return this;
    }

    // 所在城市代码
    private java.lang.String cityCode_;

    public java.lang.String getCityCode() {
        return cityCode_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setCityCode(java.lang.String value) {
        if (value == null) throw new NullPointerException();
        cityCode_ = value;
        bitField0_ |= 0x40;
        return this;
    }

    public boolean hasCityCode() {
        return (bitField0_ & 0x40) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearCityCode() {
        cityCode_ = "";
        bitField0_ = (bitField0_ & ~0x40);
        return this;
    }

    // 时区
    private java.lang.String timeZone_;

    public java.lang.String getTimeZone() {
        return timeZone_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setTimeZone(java.lang.String value) {
        if (value == null) throw new NullPointerException();
        timeZone_ = value;
        bitField0_ |= 0x80;
        return this;
    }

    public boolean hasTimeZone() {
        return (bitField0_ & 0x80) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearTimeZone() {
        timeZone_ = "";
        bitField0_ = (bitField0_ & ~0x80);
        return this;
    }

    // token server
    private java.lang.String tokenServer_;

    public java.lang.String getTokenServer() {
        return tokenServer_;
    }

    /**
     * Follows the same null rule as the other string setters: null throws before any state
     * changes, so a failed call leaves both the value and its bit untouched.
     */
    public com.ralravel.model.protobuf.plain.nano.UserDescription setTokenServer(
            java.lang.String value) {
        if (value == null) throw new NullPointerException();
        tokenServer_ = value;
        bitField0_ |= 0x100;
        return this;
    }

    public boolean hasTokenServer() {
        return (bitField0_ & 0x100) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearTokenServer() {
        tokenServer_ = "";
        bitField0_ = (bitField0_ & ~0x100);
        return this;
    }

    // 手机号
    private java.lang.String tel_;

    public java.lang.String getTel() {
        return tel_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setTel(java.lang.String value) {
        if (value == null) throw new NullPointerException();
        tel_ = value;
        bitField0_ |= 0x200;
        return this;
    }

    public boolean hasTel() {
        return (bitField0_ & 0x200) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearTel() {
        tel_ = "";
        bitField0_ = (bitField0_ & ~0x200);
        return this;
    }

    // openId
    private java.lang.String openId_;

    public java.lang.String getOpenId() {
        return openId_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setOpenId(java.lang.String value) {
        if (value == null) throw new NullPointerException();
        openId_ = value;
        bitField0_ |= 0x400;
        return this;
    }

    public boolean hasOpenId() {
        return (bitField0_ & 0x400) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearOpenId() {
        openId_ = "";
        bitField0_ = (bitField0_ & ~0x400);
        return this;
    }

    // 是否为员工
    private int isStaff_;

    public int getIsStaff() {
        return isStaff_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setIsStaff(int value) {

        isStaff_ = value;
        bitField0_ |= 0x800;
        return this;
    }

    public boolean hasIsStaff() {
        return (bitField0_ & 0x800) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearIsStaff() {
        isStaff_ = 0;
        bitField0_ = (bitField0_ & ~0x800);
        return this;
    }

    // 业主是否同意协议
    private int isAgreeOwnerNotice_;

    public int getIsAgreeOwnerNotice() {
        return isAgreeOwnerNotice_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setIsAgreeOwnerNotice(int value) {

        isAgreeOwnerNotice_ = value;
        bitField0_ |= 0x1000;
        return this;
    }

    public boolean hasIsAgreeOwnerNotice() {
        return (bitField0_ & 0x1000) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearIsAgreeOwnerNotice() {
        isAgreeOwnerNotice_ = 0;
        bitField0_ = (bitField0_ & ~0x1000);
        return this;
    }

    // 是否同意金融风险告知协议
    private int isAgreeFinancialRiskNotice_;

    public int getIsAgreeFinancialRiskNotice() {
        return isAgreeFinancialRiskNotice_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setIsAgreeFinancialRiskNotice(
            int value) {

        isAgreeFinancialRiskNotice_ = value;
        bitField0_ |= 0x2000;
        return this;
    }

    public boolean hasIsAgreeFinancialRiskNotice() {
        return (bitField0_ & 0x2000) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearIsAgreeFinancialRiskNotice() {
        isAgreeFinancialRiskNotice_ = 0;
        bitField0_ = (bitField0_ & ~0x2000);
        return this;
    }

    // 是否为我的好友
    private int isMyContacts_;

    public int getIsMyContacts() {
        return isMyContacts_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setIsMyContacts(int value) {

        isMyContacts_ = value;
        bitField0_ |= 0x4000;
        return this;
    }

    public boolean hasIsMyContacts() {
        return (bitField0_ & 0x4000) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearIsMyContacts() {
        isMyContacts_ = 0;
        bitField0_ = (bitField0_ & ~0x4000);
        return this;
    }

    // 是否为企业租户
    private int isBizTenant_;

    public int getIsBizTenant() {
        return isBizTenant_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setIsBizTenant(int value) {

        isBizTenant_ = value;
        // Field 16 sits at bit 15 (0x8000). Its wire tag, 128, needs two varint bytes, so this
        // field's tag costs one byte more than the tags of fields 1 to 15.
        bitField0_ |= 0x8000;
        return this;
    }

    public boolean hasIsBizTenant() {
        return (bitField0_ & 0x8000) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearIsBizTenant() {
        isBizTenant_ = 0;
        bitField0_ = (bitField0_ & ~0x8000);
        return this;
    }

    // 企业租户的 channelId
    private java.lang.String bizTenantChannelId_;

    public java.lang.String getBizTenantChannelId() {
        return bizTenantChannelId_;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription setBizTenantChannelId(
            java.lang.String value) {
        if (value == null) throw new NullPointerException();
        bizTenantChannelId_ = value;
        // This is the highest bit in use. A new field would take 0x20000 and would need the same
        // bit in clear, writeTo, computeSerializedSize and mergeFrom.
        bitField0_ |= 0x10000;
        return this;
    }

    public boolean hasBizTenantChannelId() {
        return (bitField0_ & 0x10000) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.UserDescription clearBizTenantChannelId() {
        bizTenantChannelId_ = "";
        bitField0_ = (bitField0_ & ~0x10000);
        return this;
    }

    /**
     * Starts from the cleared state: every string is "", every int is 0, and no presence bit is
     * set.
     */
    public UserDescription() {
        clear();
    }

    /**
     * Zeroes the mask first and then resets every value, leaving the object as a fresh instance
     * would be. Returns this so it can be chained or reused before another mergeFrom.
     */
    public com.ralravel.model.protobuf.plain.nano.UserDescription clear() {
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
        // Marks the cached serialized size as not yet computed, so the next size query recomputes
        // it instead of reusing a figure from before the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields are written in ascending field number, each only when its bit is set. A message
        // with only id and tel set therefore emits exactly two entries.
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
            // Pairs with computeFixed32Size below. Both sides must agree on fixed32 for field 6,
            // or the precomputed size will not match the bytes written.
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
        // Appends whatever the base class contributes after this message's own fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must mirror writeTo field by field, with the same bits, field numbers and encodings,
        // because the sum is the byte count the writer is expected to produce. For example, with
        // only createAt set the result is the base size plus 5.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, this.userName_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, this.avatar_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(4, this.isActive_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(5, this.sex_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeFixed32Size(6, this.createAt_);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(7, this.cityCode_);
        }
        if ((bitField0_ & 0x80) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(8, this.timeZone_);
        }
        if ((bitField0_ & 0x100) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(9, this.tokenServer_);
        }
        if ((bitField0_ & 0x200) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(10, this.tel_);
        }
        if ((bitField0_ & 0x400) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(11, this.openId_);
        }
        if ((bitField0_ & 0x800) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(12, this.isStaff_);
        }
        if ((bitField0_ & 0x1000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(13, this.isAgreeOwnerNotice_);
        }
        if ((bitField0_ & 0x2000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(14, this.isAgreeFinancialRiskNotice_);
        }
        if ((bitField0_ & 0x4000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(15, this.isMyContacts_);
        }
        if ((bitField0_ & 0x8000) != 0) {
            // Field 16's size includes its two-byte tag. Setting isBizTenant to 1 adds 3 bytes: 2
            // for the tag and 1 for the value.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(16, this.isBizTenant_);
        }
        if ((bitField0_ & 0x10000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(17, this.bizTenantChannelId_);
        }
        return size;
    }

    @Override
    public com.ralravel.model.protobuf.plain.nano.UserDescription mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Reads tags until input ends or an unrecognised stop condition occurs. Values already in
        // this object are kept unless the input carries the same field, so merging into a
        // populated message overlays rather than replaces it.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted, so parsing finishes and returns this
                // object.
                case 0:
                    return this;
                default: {
                    // Skips fields this class does not know. A false result from the library (such
                    // as an end-group tag) ends parsing. The default label's position in the
                    // switch does not matter, because Java matches case labels by value.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is (field number << 3) | wire type. For example, 10 is (1 << 3) | 2,
                // meaning field 1, length-delimited.
                case 10: {
                    // If the same field appears twice in the input, the later value overwrites the
                    // earlier one.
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
                // 53 is (6 << 3) | 5, meaning field 6 with a fixed 4-byte wire type, which matches
                // writeFixed32 in writeTo.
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
                // 128 is (16 << 3) | 0, meaning field 16 as a varint. It is the first tag here
                // that cannot fit in a single byte.
                case 128: {
                    this.isBizTenant_ = input.readInt32();
                    bitField0_ |= 0x8000;
                    break;
                }
                // 138 is (17 << 3) | 2, meaning field 17, length-delimited.
                case 138: {
                    this.bizTenantChannelId_ = input.readString();
                    bitField0_ |= 0x10000;
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new, cleared instance. Malformed bytes surface as
     * InvalidProtocolBufferNanoException instead of a partially filled object.
     */
    public static com.ralravel.model.protobuf.plain.nano.UserDescription parseFrom(final byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.ralravel.model.protobuf.plain.nano.UserDescription(), data);
    }

    /**
     * Creates a new instance and merges the stream into it, so fields missing from the input keep
     * their cleared defaults.
     */
    public static com.ralravel.model.protobuf.plain.nano.UserDescription parseFrom(
            final com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.ralravel.model.protobuf.plain.nano.UserDescription().mergeFrom(input);
    }
}
