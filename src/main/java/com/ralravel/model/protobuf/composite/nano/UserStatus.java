/*
 * A mutable protocol-buffer message that holds a user's profile and status values and two lists of
 * channel descriptions. It can be encoded to and decoded from the protobuf wire format, and it can
 * be passed through Android parcels. Each scalar field has getter, setter, has and clear methods,
 * and each is backed by one bit in a shared int bitmask. Only fields whose bit is set are written
 * or counted. writeTo and computeSerializedSize walk the fields in the same order with the same
 * field numbers. mergeFrom reads tags until input ends, overwriting scalars and appending to the
 * channel arrays; parseFrom merges into a freshly cleared instance.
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
import com.ralravel.model.protobuf.plain.nano.ChannelDescription;

/**
 * User status
 */
public final class UserStatus extends
        ParcelableMessageNano {

    /**
     * Marked volatile so the double-checked locking in emptyArray publishes the array fully to
     * other threads. The array has zero length, so one instance can be handed to every caller
     * without any risk of one caller changing what another sees.
     */
    private static volatile UserStatus[] _emptyArray;
    public static UserStatus[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // The second null check runs under the shared nano lock. Without it, two threads
                // that both passed the first check would each allocate their own array.
                if (_emptyArray == null) {
                    _emptyArray = new UserStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits for the scalar fields, assigned in declaration order from 0x00000001 (id) up
     * to 0x00100000 (isOpenFriendship), 21 bits in all. The two channel arrays have no bit. For
     * example, after setId and setSex on a cleared message the value is 0x11. Only those two
     * fields are then serialized, while every other field keeps its default and stays off the
     * wire.
     */
    private int bitField0_;

    // message fields
    private String id_;
    /**
     * Returns "" rather than null when the field was never set or was cleared. Call hasId to tell
     * an unset field apart from one explicitly set to "".
     */
    public String getId() {
        return id_;
    }
    /**
     * Null is rejected, so every string field stays non-null. Setting the bit means the value is
     * serialized even when it is "", which is how an explicit empty string differs from an absent
     * field on the wire.
     */
    public UserStatus setId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Besides restoring "", dropping the bit removes field 1 from writeTo and from
     * computeSerializedSize. The message then encodes as if the id had never been set.
     */
    public UserStatus clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    private String userName_;
    public String getUserName() {
        return userName_;
    }
    public UserStatus setUserName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        userName_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasUserName() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public UserStatus clearUserName() {
        userName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    private String avatar_;
    public String getAvatar() {
        return avatar_;
    }
    public UserStatus setAvatar(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        avatar_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasAvatar() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public UserStatus clearAvatar() {
        avatar_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    private int isActive_;
    public int getIsActive() {
        return isActive_;
    }
    /**
     * Any int is accepted, including negatives. Once the bit is set, even 0 is written as field 4.
     * A negative value encodes as a ten-byte varint because it is sign-extended to 64 bits.
     */
    public UserStatus setIsActive(int value) {

        isActive_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasIsActive() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public UserStatus clearIsActive() {
        isActive_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * gender
     */
    private int sex_;
    public int getSex() {
        return sex_;
    }
    /**
     * Stored as a plain int with no range check. The bit 0x10 makes field 5 appear on the wire
     * even for the default 0.
     */
    public UserStatus setSex(int value) {

        sex_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasSex() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public UserStatus clearSex() {
        sex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    /**
     * create at
     */
    private int createAt_;
    public int getCreateAt() {
        return createAt_;
    }
    /**
     * Unlike the int32 fields, this value is encoded as fixed32 (field 6), so it always takes four
     * bytes after its tag whatever its magnitude.
     */
    public UserStatus setCreateAt(int value) {

        createAt_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public UserStatus clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    private String cityCode_;
    public String getCityCode() {
        return cityCode_;
    }
    public UserStatus setCityCode(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        cityCode_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }
    public boolean hasCityCode() {
        return (bitField0_ & 0x00000040) != 0;
    }
    public UserStatus clearCityCode() {
        cityCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    private String timeZone_;
    public String getTimeZone() {
        return timeZone_;
    }
    /**
     * Same pattern as the other string setters: a null check, then the value, then presence bit
     * 0x80 so field 8 is emitted.
     */
    public UserStatus setTimeZone(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        timeZone_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }
    public boolean hasTimeZone() {
        return (bitField0_ & 0x00000080) != 0;
    }
    public UserStatus clearTimeZone() {
        timeZone_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    private String tokenServer_;
    public String getTokenServer() {
        return tokenServer_;
    }
    public UserStatus setTokenServer(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        tokenServer_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }
    public boolean hasTokenServer() {
        return (bitField0_ & 0x00000100) != 0;
    }
    public UserStatus clearTokenServer() {
        tokenServer_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    private String tel_;
    public String getTel() {
        return tel_;
    }
    /**
     * Presence bit 0x200 controls whether field 10 is written. clearTel removes both the value and
     * the bit.
     */
    public UserStatus setTel(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        tel_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }
    public boolean hasTel() {
        return (bitField0_ & 0x00000200) != 0;
    }
    public UserStatus clearTel() {
        tel_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    private String openId_;
    public String getOpenId() {
        return openId_;
    }
    public UserStatus setOpenId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        openId_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }
    public boolean hasOpenId() {
        return (bitField0_ & 0x00000400) != 0;
    }
    public UserStatus clearOpenId() {
        openId_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    /**
     * is staff
     */
    private int isStaff_;
    public int getIsStaff() {
        return isStaff_;
    }
    /**
     * The value is encoded as int32 field 12 only while bit 0x800 is set. The getter returns 0
     * both when it is unset and when 0 was set explicitly.
     */
    public UserStatus setIsStaff(int value) {

        isStaff_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }
    public boolean hasIsStaff() {
        return (bitField0_ & 0x00000800) != 0;
    }
    public UserStatus clearIsStaff() {
        isStaff_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    private int isAgreeOwnerNotice_;
    public int getIsAgreeOwnerNotice() {
        return isAgreeOwnerNotice_;
    }
    public UserStatus setIsAgreeOwnerNotice(int value) {

        isAgreeOwnerNotice_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }
    public boolean hasIsAgreeOwnerNotice() {
        return (bitField0_ & 0x00001000) != 0;
    }
    public UserStatus clearIsAgreeOwnerNotice() {
        isAgreeOwnerNotice_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    /**
     * Is agree financial risk notice
     */
    private int isAgreeFinancialRiskNotice_;
    public int getIsAgreeFinancialRiskNotice() {
        return isAgreeFinancialRiskNotice_;
    }
    public UserStatus setIsAgreeFinancialRiskNotice(int value) {

        isAgreeFinancialRiskNotice_ = value;
        bitField0_ |= 0x00002000;
        return this;
    }
    public boolean hasIsAgreeFinancialRiskNotice() {
        return (bitField0_ & 0x00002000) != 0;
    }
    public UserStatus clearIsAgreeFinancialRiskNotice() {
        isAgreeFinancialRiskNotice_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
    }

    /**
     * Is your contact
     */
    private int isMyContacts_;
    public int getIsMyContacts() {
        return isMyContacts_;
    }
    /**
     * Field 15 uses bit 0x4000. Its tag, 15 << 3 = 120, still fits in one varint byte, which is
     * not true for field 16 and above.
     */
    public UserStatus setIsMyContacts(int value) {

        isMyContacts_ = value;
        bitField0_ |= 0x00004000;
        return this;
    }
    public boolean hasIsMyContacts() {
        return (bitField0_ & 0x00004000) != 0;
    }
    public UserStatus clearIsMyContacts() {
        isMyContacts_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
    }

    /**
     * Is business tenant
     */
    private int isBizTenant_;
    public int getIsBizTenant() {
        return isBizTenant_;
    }
    public UserStatus setIsBizTenant(int value) {

        isBizTenant_ = value;
        bitField0_ |= 0x00008000;
        return this;
    }
    public boolean hasIsBizTenant() {
        return (bitField0_ & 0x00008000) != 0;
    }
    public UserStatus clearIsBizTenant() {
        isBizTenant_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }

    /**
     * Business tenant channel id
     */
    private String bizTenantChannelId_;
    public String getBizTenantChannelId() {
        return bizTenantChannelId_;
    }
    /**
     * Field 17 is the last low-numbered field. Its tag 138 already needs two varint bytes, because
     * 138 is larger than 127.
     */
    public UserStatus setBizTenantChannelId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bizTenantChannelId_ = value;
        bitField0_ |= 0x00010000;
        return this;
    }
    public boolean hasBizTenantChannelId() {
        return (bitField0_ & 0x00010000) != 0;
    }
    public UserStatus clearBizTenantChannelId() {
        bizTenantChannelId_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
    }

    /**
     * latest login at
     */
    private int loginAt_;
    public int getLoginAt() {
        return loginAt_;
    }
    /**
     * Encoded as fixed32 field 101 with bit 0x20000. Its tag 813 takes two bytes, so the field
     * costs six bytes in total.
     */
    public UserStatus setLoginAt(int value) {

        loginAt_ = value;
        bitField0_ |= 0x00020000;
        return this;
    }
    public boolean hasLoginAt() {
        return (bitField0_ & 0x00020000) != 0;
    }
    public UserStatus clearLoginAt() {
        loginAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
    }

    /**
     * A public repeated field with no presence bit. Callers may replace the array or set it to
     * null. Serialization skips a null array and any null elements, and each remaining element
     * becomes its own field 102 entry.
     */
    public ChannelDescription[] joinChannels;

    /**
     * Handled exactly like joinChannels, but under field number 103. Existing elements are kept
     * and new ones appended when mergeFrom meets more entries.
     */
    public ChannelDescription[] createChannels;

    private String lastOperation_;
    public String getLastOperation() {
        return lastOperation_;
    }
    /**
     * The presence bits continue with 0x40000 after the two arrays, because the arrays take no
     * bits. This value is written as string field 104.
     */
    public UserStatus setLastOperation(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        lastOperation_ = value;
        bitField0_ |= 0x00040000;
        return this;
    }
    public boolean hasLastOperation() {
        return (bitField0_ & 0x00040000) != 0;
    }
    public UserStatus clearLastOperation() {
        lastOperation_ = "";
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
    }

    /**
     * latest modify at
     */
    private int updateAt_;
    public int getUpdateAt() {
        return updateAt_;
    }
    /**
     * Encoded as fixed32 field 105 under bit 0x80000, so updates cost a fixed six bytes: a
     * two-byte tag plus four data bytes.
     */
    public UserStatus setUpdateAt(int value) {

        updateAt_ = value;
        bitField0_ |= 0x00080000;
        return this;
    }
    public boolean hasUpdateAt() {
        return (bitField0_ & 0x00080000) != 0;
    }
    public UserStatus clearUpdateAt() {
        updateAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
    }

    /**
     * Is open friendship
     */
    private int isOpenFriendship_;
    public int getIsOpenFriendship() {
        return isOpenFriendship_;
    }
    /**
     * The last scalar field, int32 field 106 under bit 0x100000. Its tag 848 is a varint tag that
     * needs two bytes.
     */
    public UserStatus setIsOpenFriendship(int value) {

        isOpenFriendship_ = value;
        bitField0_ |= 0x00100000;
        return this;
    }
    public boolean hasIsOpenFriendship() {
        return (bitField0_ & 0x00100000) != 0;
    }
    public UserStatus clearIsOpenFriendship() {
        isOpenFriendship_ = 0;
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
    }

    /**
     * Calling clear here makes a new instance start with "" strings, zero ints, shared empty
     * arrays, no presence bits and an invalid size cache.
     */
    public UserStatus() {
        clear();
    }

    /**
     * Restores every field to its default and zeroes all presence bits, so an empty message
     * encodes to zero bytes. Both arrays point at ChannelDescription's shared empty array rather
     * than null. It returns this so calls can be chained, and it is safe to call before reusing an
     * instance for another mergeFrom.
     */
    public UserStatus clear() {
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
        loginAt_ = 0;
        joinChannels = ChannelDescription.emptyArray();
        createChannels = ChannelDescription.emptyArray();
        lastOperation_ = "";
        updateAt_ = 0;
        isOpenFriendship_ = 0;
        // -1 marks the cached serialized size as unknown, so the next size request from the base
        // class recomputes it through computeSerializedSize.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes each present field in ascending field-number order, using the same wire type that
     * mergeFrom expects for that tag. If a write method changes here, for example int32 to
     * fixed32, the matching compute call and mergeFrom case must change with it, or the encoded
     * length and the decoder go out of step.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.userName_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.avatar_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, this.isActive_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(5, this.sex_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // Fixed32 writes the int's four bytes little-endian. A value such as -1 is stored as
            // all ones rather than as a ten-byte varint.
            output.writeFixed32(6, this.createAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, this.cityCode_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(8, this.timeZone_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(9, this.tokenServer_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeString(10, this.tel_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(11, this.openId_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeInt32(12, this.isStaff_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeInt32(13, this.isAgreeOwnerNotice_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            output.writeInt32(14, this.isAgreeFinancialRiskNotice_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            output.writeInt32(15, this.isMyContacts_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeInt32(16, this.isBizTenant_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            output.writeString(17, this.bizTenantChannelId_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            output.writeFixed32(101, this.loginAt_);
        }
        // The outer null check and the per-element check let callers leave gaps or a null array.
        // Skipped elements simply do not appear, so after a round trip the decoded array is
        // shorter by the number of nulls.
        if (this.joinChannels != null) {
            if (this.joinChannels.length > 0) {
                for (int i = 0; i < this.joinChannels.length; i++) {
                    ChannelDescription element = this.joinChannels[i];
                    if (element != null) {
                        // Each element is written length-delimited: tag 818, the element's size,
                        // then its bytes. That is why the element's own size must be correct
                        // before this call.
                        output.writeMessage(102, element);
                    }
                }
            }
        }
        if (this.createChannels != null) {
            if (this.createChannels.length > 0) {
                for (int i = 0; i < this.createChannels.length; i++) {
                    ChannelDescription element = this.createChannels[i];
                    if (element != null) {
                        output.writeMessage(103, element);
                    }
                }
            }
        }
        if ((bitField0_ & 0x00040000) != 0) {
            output.writeString(104, this.lastOperation_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            output.writeFixed32(105, this.updateAt_);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            output.writeInt32(106, this.isOpenFriendship_);
        }
        // Lets the base class append its own bytes after the known fields. The matching super call
        // in computeSerializedSize keeps the two totals equal.
        super.writeTo(output);
    }

    /**
     * Must return exactly the byte count that writeTo produces, because the base class uses it to
     * size buffers and nested messages use it as their length prefix. For example, with only id =
     * "abc" set, computeStringSize(1, "abc") gives 1 tag byte + 1 length byte + 3 data bytes = 5.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.userName_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.avatar_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            // For a small value such as 1 this is 1 tag byte + 1 value byte = 2. For any negative
            // value it is 1 + 10 = 11.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, this.isActive_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, this.sex_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // Always 1 tag byte + 4 data bytes = 5 for field 6, whatever createAt holds.
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(6, this.createAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, this.cityCode_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(8, this.timeZone_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(9, this.tokenServer_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(10, this.tel_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(11, this.openId_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(12, this.isStaff_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(13, this.isAgreeOwnerNotice_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(14, this.isAgreeFinancialRiskNotice_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(15, this.isMyContacts_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(16, this.isBizTenant_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(17, this.bizTenantChannelId_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(101, this.loginAt_);
        }
        // These null checks mirror writeTo exactly. Counting a null element here, or skipping one
        // there, would make the size disagree with the bytes written.
        if (this.joinChannels != null) {
            if (this.joinChannels.length > 0) {
                for (int i = 0; i < this.joinChannels.length; i++) {
                    ChannelDescription element = this.joinChannels[i];
                    if (element != null) {
                        // Per element this adds the two-byte tag, the varint length of the
                        // element's size, and the element's size itself. For a 10-byte element
                        // that is 2 + 1 + 10 = 13.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(102, element);
                    }
                }
            }
        }
        if (this.createChannels != null) {
            if (this.createChannels.length > 0) {
                for (int i = 0; i < this.createChannels.length; i++) {
                    ChannelDescription element = this.createChannels[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(103, element);
                    }
                }
            }
        }
        if ((bitField0_ & 0x00040000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(104, this.lastOperation_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(105, this.updateAt_);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(106, this.isOpenFriendship_);
        }
        // No caching happens here; storing the result in cachedSize is left to the base class that
        // calls this method.
        return size;
    }

    /**
     * Reads tag after tag and dispatches on the full tag value, which is field number << 3 | wire
     * type. A repeated scalar tag overwrites the earlier value and sets its bit, so the last
     * occurrence wins. Channel entries are appended, so merging two encodings keeps all their
     * channels.
     */
    @Override
    public UserStatus mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends a normal parse.
                case 0:
                    return this;
                default: {
                    // Unrecognized tags are skipped by the library so newer encodings still parse.
                    // When it returns false, as for an end-group tag, parsing stops and the
                    // message built so far is returned.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 = (1 << 3) | 2, field 1 length-delimited. The string cases for fields 2, 3
                // and 7 through 11 follow the same formula.
                case 10: {
                    this.id_ = input.readString();
                    this.bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    this.userName_ = input.readString();
                    this.bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    this.avatar_ = input.readString();
                    this.bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    this.isActive_ = input.readInt32();
                    this.bitField0_ |= 0x00000008;
                    break;
                }
                case 40: {
                    this.sex_ = input.readInt32();
                    this.bitField0_ |= 0x00000010;
                    break;
                }
                // 53 = (6 << 3) | 5, field 6 with the fixed32 wire type. It must match the
                // writeFixed32 call in writeTo; a varint tag 48 for this field would fall through
                // to default and be skipped.
                case 53: {
                    this.createAt_ = input.readFixed32();
                    this.bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    this.cityCode_ = input.readString();
                    this.bitField0_ |= 0x00000040;
                    break;
                }
                case 66: {
                    this.timeZone_ = input.readString();
                    this.bitField0_ |= 0x00000080;
                    break;
                }
                case 74: {
                    this.tokenServer_ = input.readString();
                    this.bitField0_ |= 0x00000100;
                    break;
                }
                case 82: {
                    this.tel_ = input.readString();
                    this.bitField0_ |= 0x00000200;
                    break;
                }
                case 90: {
                    this.openId_ = input.readString();
                    this.bitField0_ |= 0x00000400;
                    break;
                }
                case 96: {
                    this.isStaff_ = input.readInt32();
                    this.bitField0_ |= 0x00000800;
                    break;
                }
                case 104: {
                    this.isAgreeOwnerNotice_ = input.readInt32();
                    this.bitField0_ |= 0x00001000;
                    break;
                }
                case 112: {
                    this.isAgreeFinancialRiskNotice_ = input.readInt32();
                    this.bitField0_ |= 0x00002000;
                    break;
                }
                case 120: {
                    this.isMyContacts_ = input.readInt32();
                    this.bitField0_ |= 0x00004000;
                    break;
                }
                // 128 = 16 << 3 with wire type 0 (varint), the first tag in this message that
                // needs two bytes on the wire.
                case 128: {
                    this.isBizTenant_ = input.readInt32();
                    this.bitField0_ |= 0x00008000;
                    break;
                }
                case 138: {
                    this.bizTenantChannelId_ = input.readString();
                    this.bitField0_ |= 0x00010000;
                    break;
                }
                // 813 = (101 << 3) | 5, the fixed32 loginAt field.
                case 813: {
                    this.loginAt_ = input.readFixed32();
                    this.bitField0_ |= 0x00020000;
                    break;
                }
                // 818 = (102 << 3) | 2, a length-delimited joinChannels element. Consecutive
                // entries are read in one pass here instead of one per loop iteration.
                case 818: {
                    // Counts how many entries with tag 818 follow in a row, including the one
                    // whose tag was just read, and then rewinds the input. The result is at least
                    // 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 818);
                    // Existing elements are kept and new ones appended. For example, with 2
                    // channels already present and 3 consecutive entries in the input, newArray
                    // has length 5, slots 0 and 1 are copied and slots 2 to 4 are read.
                    int i = this.joinChannels == null ? 0 : this.joinChannels.length;
                    ChannelDescription[] newArray = new ChannelDescription[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.joinChannels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelDescription();
                        input.readMessage(newArray[i]);
                        // Consumes the repeated 818 tag that sits between this element and the
                        // next one. The tag after the final element is left for the main loop's
                        // readTag.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ChannelDescription();
                    input.readMessage(newArray[i]);
                    this.joinChannels = newArray;
                    break;
                }
                // 826 = (103 << 3) | 2. The same batched, appending read as joinChannels, but into
                // createChannels.
                case 826: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 826);
                    int i = this.createChannels == null ? 0 : this.createChannels.length;
                    ChannelDescription[] newArray = new ChannelDescription[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.createChannels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ChannelDescription();
                    input.readMessage(newArray[i]);
                    this.createChannels = newArray;
                    break;
                }
                // 834 = (104 << 3) | 2, the lastOperation string.
                case 834: {
                    this.lastOperation_ = input.readString();
                    this.bitField0_ |= 0x00040000;
                    break;
                }
                // 845 = (105 << 3) | 5, the fixed32 updateAt field.
                case 845: {
                    this.updateAt_ = input.readFixed32();
                    this.bitField0_ |= 0x00080000;
                    break;
                }
                // 848 = 106 << 3 with wire type 0, the isOpenFriendship int32 varint.
                case 848: {
                    this.isOpenFriendship_ = input.readInt32();
                    this.bitField0_ |= 0x00100000;
                    break;
                }
            }
        }
    }

    /**
     * Parses the whole array into a newly cleared instance. Malformed or truncated data raises
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static UserStatus parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserStatus(),
                data);
    }

    /**
     * Reads from the stream's current position until the end of input or a stop reported by
     * parseUnknownField, merging into a fresh instance so no earlier state carries over.
     */
    public static UserStatus parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new UserStatus().mergeFrom(input);
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR. The nano creator is given
     * this class so it can build UserStatus instances when a parcel is read back.
     */
    public static final Parcelable.Creator<UserStatus> CREATOR
            = new ParcelableMessageNanoCreator<>(
            UserStatus.class);
}
