/*
 * Holds one contact record as a protocol buffer message with twenty-six optional fields, and
 * converts it to and from the protobuf wire format and Android parcels. Each field has a getter, a
 * setter (string setters reject null), a has-check and a clear method. Every setter and clear
 * method flips one bit of bitField0_, which is the only record of which fields are present.
 * writeTo and computeSerializedSize test those same bits in field-number order, so only present
 * fields are written and counted, and the two methods must stay in step. mergeFrom reads tagged
 * values from an input buffer into the fields and sets the matching bits, and the static parseFrom
 * methods build a fresh instance and merge into it.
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

/**
 * Extends ParcelableMessageNano so the same message can be placed in an Android Parcel as well as
 * serialized to raw protobuf bytes.
 */
public final class Contacts extends ParcelableMessageNano {

    /**
     * Android's Parcelable contract looks up a public static CREATOR field to rebuild instances
     * from a Parcel; this creator is bound to Contacts.class so it produces Contacts objects.
     */
    public static final Parcelable.Creator<Contacts> CREATOR = new ParcelableMessageNanoCreator<Contacts>(Contacts.class);

    /**
     * Declared volatile so that a thread which reads a non-null value also sees the fully
     * constructed array, which the double-checked locking in emptyArray depends on.
     */
    private static volatile Contacts[] _emptyArray;
    /**
     * Returns the same zero-length array on every call after the first, so callers can use it
     * without allocating; a zero-length array has no elements, so sharing one instance cannot leak
     * changes between callers.
     */
    public static Contacts[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The lock object is shared through InternalNano rather than owned by this class. The
            // second null check inside the block stops two threads that both saw null from each
            // creating and publishing an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Contacts[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string id = 1;
    private String id_;
    /**
     * Returns an empty string, not null, when the field was never set or has been cleared, so only
     * hasId can tell an absent id from an explicitly empty one.
     */
    public String getId() {
        return id_;
    }
    /**
     * The null check runs before any state changes, so a rejected call leaves both the value and
     * the presence bit untouched. Passing an empty string is accepted and still marks the field
     * present, so writeTo emits field 1 with zero length.
     */
    public Contacts setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Each field owns one presence bit, assigned in declaration order from 0x00000001 for id
        // up to 0x02000000 for isMyCvs; writeTo, computeSerializedSize and mergeFrom must use the
        // same bit for a field as its setter does.
        bitField0_ |= 0x00000001;
        id_ = value;
        return this;
    }
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Resets the value as well as the bit; clearing only the bit would stop the field being
     * written but getId would still return the old string.
     */
    public Contacts clearId() {
        id_ = "";
        // Masking with the complement clears just this bit: for example, 0x00000007 & ~0x00000001
        // gives 0x00000006, keeping userName and avatar marked present.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string userName = 2;
    private String userName_;
    public String getUserName() {
        return userName_;
    }
    public Contacts setUserName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        userName_ = value;
        return this;
    }
    public boolean hasUserName() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public Contacts clearUserName() {
        userName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string avatar = 3;
    private String avatar_;
    public String getAvatar() {
        return avatar_;
    }
    public Contacts setAvatar(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        avatar_ = value;
        return this;
    }
    public boolean hasAvatar() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public Contacts clearAvatar() {
        avatar_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional int32 isActive = 4;
    private int isActive_;
    public int getIsActive() {
        return isActive_;
    }
    /**
     * Integer setters need no null check. Any int, including zero or a negative number, marks the
     * field present; under protobuf int32 rules a negative value is written as a ten-byte varint.
     */
    public Contacts setIsActive(int value) {
        bitField0_ |= 0x00000008;
        isActive_ = value;
        return this;
    }
    /**
     * The only way to tell an explicit zero from an unset field, since getIsActive returns 0 in
     * both cases.
     */
    public boolean hasIsActive() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public Contacts clearIsActive() {
        isActive_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional int32 sex = 5;
    private int sex_;
    public int getSex() {
        return sex_;
    }
    public Contacts setSex(int value) {
        bitField0_ |= 0x00000010;
        sex_ = value;
        return this;
    }
    public boolean hasSex() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public Contacts clearSex() {
        sex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional fixed32 createAt = 6;
    private int createAt_;
    public int getCreateAt() {
        return createAt_;
    }
    /**
     * createAt is a fixed32 field, so it always takes four bytes on the wire whatever its value.
     * It is held in a signed Java int, so a stored value above 2147483647 reads back as negative.
     */
    public Contacts setCreateAt(int value) {
        bitField0_ |= 0x00000020;
        createAt_ = value;
        return this;
    }
    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000020) != 0;
    }
    /**
     * Like every clear method, this returns the message itself so calls can be chained, for
     * example clearCreateAt().clearSex().
     */
    public Contacts clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // optional string cityCode = 7;
    private String cityCode_;
    public String getCityCode() {
        return cityCode_;
    }
    public Contacts setCityCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        cityCode_ = value;
        return this;
    }
    public boolean hasCityCode() {
        return (bitField0_ & 0x00000040) != 0;
    }
    public Contacts clearCityCode() {
        cityCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    // optional string timeZone = 8;
    private String timeZone_;
    public String getTimeZone() {
        return timeZone_;
    }
    public Contacts setTimeZone(String value) {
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
    public Contacts clearTimeZone() {
        timeZone_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    // optional string tokenServer = 9;
    private String tokenServer_;
    public String getTokenServer() {
        return tokenServer_;
    }
    public Contacts setTokenServer(String value) {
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
    public Contacts clearTokenServer() {
        tokenServer_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    // optional string tel = 10;
    private String tel_;
    public String getTel() {
        return tel_;
    }
    public Contacts setTel(String value) {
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
    public Contacts clearTel() {
        tel_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    // optional string openId = 11;
    private String openId_;
    public String getOpenId() {
        return openId_;
    }
    public Contacts setOpenId(String value) {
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
    public Contacts clearOpenId() {
        openId_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    // optional int32 isStaff = 12;
    private int isStaff_;
    public int getIsStaff() {
        return isStaff_;
    }
    public Contacts setIsStaff(int value) {
        bitField0_ |= 0x00000800;
        isStaff_ = value;
        return this;
    }
    public boolean hasIsStaff() {
        return (bitField0_ & 0x00000800) != 0;
    }
    public Contacts clearIsStaff() {
        isStaff_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    // optional int32 isAgreeOwnerNotice = 13;
    private int isAgreeOwnerNotice_;
    public int getIsAgreeOwnerNotice() {
        return isAgreeOwnerNotice_;
    }
    public Contacts setIsAgreeOwnerNotice(int value) {
        bitField0_ |= 0x00001000;
        isAgreeOwnerNotice_ = value;
        return this;
    }
    public boolean hasIsAgreeOwnerNotice() {
        return (bitField0_ & 0x00001000) != 0;
    }
    public Contacts clearIsAgreeOwnerNotice() {
        isAgreeOwnerNotice_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    // optional int32 isAgreeFinancialRiskNotice = 14;
    private int isAgreeFinancialRiskNotice_;
    public int getIsAgreeFinancialRiskNotice() {
        return isAgreeFinancialRiskNotice_;
    }
    public Contacts setIsAgreeFinancialRiskNotice(int value) {
        bitField0_ |= 0x00002000;
        isAgreeFinancialRiskNotice_ = value;
        return this;
    }
    public boolean hasIsAgreeFinancialRiskNotice() {
        return (bitField0_ & 0x00002000) != 0;
    }
    public Contacts clearIsAgreeFinancialRiskNotice() {
        isAgreeFinancialRiskNotice_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
    }

    // optional int32 isMyContacts = 15;
    private int isMyContacts_;
    public int getIsMyContacts() {
        return isMyContacts_;
    }
    public Contacts setIsMyContacts(int value) {
        bitField0_ |= 0x00004000;
        isMyContacts_ = value;
        return this;
    }
    public boolean hasIsMyContacts() {
        return (bitField0_ & 0x00004000) != 0;
    }
    public Contacts clearIsMyContacts() {
        isMyContacts_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
    }

    // optional int32 isBizTenant = 16;
    private int isBizTenant_;
    public int getIsBizTenant() {
        return isBizTenant_;
    }
    /**
     * Field 16 is the first whose tag no longer fits in one varint byte: 16 shifted left by 3 is
     * 128, which needs two bytes, so each present isBizTenant costs at least three bytes.
     */
    public Contacts setIsBizTenant(int value) {
        bitField0_ |= 0x00008000;
        isBizTenant_ = value;
        return this;
    }
    public boolean hasIsBizTenant() {
        return (bitField0_ & 0x00008000) != 0;
    }
    public Contacts clearIsBizTenant() {
        isBizTenant_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }

    // optional string bizTenantChannelId = 17;
    private String bizTenantChannelId_;
    public String getBizTenantChannelId() {
        return bizTenantChannelId_;
    }
    public Contacts setBizTenantChannelId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00010000;
        bizTenantChannelId_ = value;
        return this;
    }
    public boolean hasBizTenantChannelId() {
        return (bitField0_ & 0x00010000) != 0;
    }
    public Contacts clearBizTenantChannelId() {
        bizTenantChannelId_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
    }

    // optional string cvsId = 101;
    private String cvsId_;
    public String getCvsId() {
        return cvsId_;
    }
    /**
     * Field numbers jump from 17 to 101 here, but the presence bits stay contiguous (0x00010000
     * then 0x00020000), so the bit order follows declaration order, not field numbers.
     */
    public Contacts setCvsId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00020000;
        cvsId_ = value;
        return this;
    }
    public boolean hasCvsId() {
        return (bitField0_ & 0x00020000) != 0;
    }
    public Contacts clearCvsId() {
        cvsId_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
    }

    // optional string identity = 102;
    private String identity_;
    public String getIdentity() {
        return identity_;
    }
    public Contacts setIdentity(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00040000;
        identity_ = value;
        return this;
    }
    public boolean hasIdentity() {
        return (bitField0_ & 0x00040000) != 0;
    }
    public Contacts clearIdentity() {
        identity_ = "";
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
    }

    // optional string bgColor = 103;
    private String bgColor_;
    public String getBgColor() {
        return bgColor_;
    }
    public Contacts setBgColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00080000;
        bgColor_ = value;
        return this;
    }
    public boolean hasBgColor() {
        return (bitField0_ & 0x00080000) != 0;
    }
    public Contacts clearBgColor() {
        bgColor_ = "";
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
    }

    // optional int32 isTalker = 104;
    private int isTalker_;
    public int getIsTalker() {
        return isTalker_;
    }
    public Contacts setIsTalker(int value) {
        bitField0_ |= 0x00100000;
        isTalker_ = value;
        return this;
    }
    public boolean hasIsTalker() {
        return (bitField0_ & 0x00100000) != 0;
    }
    public Contacts clearIsTalker() {
        isTalker_ = 0;
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
    }

    // optional int32 isBroadcast = 105;
    private int isBroadcast_;
    public int getIsBroadcast() {
        return isBroadcast_;
    }
    public Contacts setIsBroadcast(int value) {
        bitField0_ |= 0x00200000;
        isBroadcast_ = value;
        return this;
    }
    public boolean hasIsBroadcast() {
        return (bitField0_ & 0x00200000) != 0;
    }
    public Contacts clearIsBroadcast() {
        isBroadcast_ = 0;
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
    }

    // optional int32 isTopping = 106;
    private int isTopping_;
    public int getIsTopping() {
        return isTopping_;
    }
    public Contacts setIsTopping(int value) {
        bitField0_ |= 0x00400000;
        isTopping_ = value;
        return this;
    }
    public boolean hasIsTopping() {
        return (bitField0_ & 0x00400000) != 0;
    }
    public Contacts clearIsTopping() {
        isTopping_ = 0;
        bitField0_ = (bitField0_ & ~0x00400000);
        return this;
    }

    // optional fixed32 toppingAt = 107;
    private int toppingAt_;
    public int getToppingAt() {
        return toppingAt_;
    }
    /**
     * Another fixed32 field like createAt: always four value bytes, and with field number 107 its
     * tag takes two bytes.
     */
    public Contacts setToppingAt(int value) {
        bitField0_ |= 0x00800000;
        toppingAt_ = value;
        return this;
    }
    public boolean hasToppingAt() {
        return (bitField0_ & 0x00800000) != 0;
    }
    public Contacts clearToppingAt() {
        toppingAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00800000);
        return this;
    }

    // optional string pinyin = 108;
    private String pinyin_;
    public String getPinyin() {
        return pinyin_;
    }
    public Contacts setPinyin(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x01000000;
        pinyin_ = value;
        return this;
    }
    public boolean hasPinyin() {
        return (bitField0_ & 0x01000000) != 0;
    }
    public Contacts clearPinyin() {
        pinyin_ = "";
        bitField0_ = (bitField0_ & ~0x01000000);
        return this;
    }

    // optional int32 isMyCvs = 109;
    private int isMyCvs_;
    public int getIsMyCvs() {
        return isMyCvs_;
    }
    public Contacts setIsMyCvs(int value) {
        bitField0_ |= 0x02000000;
        isMyCvs_ = value;
        return this;
    }
    /**
     * 0x02000000 is bit 25, the highest one in use, which leaves bits 26 to 31 of bitField0_ free.
     */
    public boolean hasIsMyCvs() {
        return (bitField0_ & 0x02000000) != 0;
    }
    public Contacts clearIsMyCvs() {
        isMyCvs_ = 0;
        bitField0_ = (bitField0_ & ~0x02000000);
        return this;
    }

    /**
     * Presence mask shared by every accessor and by the serialization methods. It starts at zero
     * under Java field defaults, so a new instance reports every field absent.
     */
    private int bitField0_;

    /**
     * Sets each string field to an empty string so no getter returns null on a new instance. It
     * leaves bitField0_ at zero, so nothing is written until a setter or mergeFrom marks a field.
     */
    public Contacts() {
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
        cvsId_ = "";
        identity_ = "";
        bgColor_ = "";
        isTalker_ = 0;
        isBroadcast_ = 0;
        isTopping_ = 0;
        toppingAt_ = 0;
        pinyin_ = "";
        isMyCvs_ = 0;
    }

    /**
     * Returns the message to its freshly constructed state by zeroing the presence mask and every
     * value, so it can be reused for another mergeFrom without old fields leaking through.
     */
    public Contacts clear() {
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
        cvsId_ = "";
        identity_ = "";
        bgColor_ = "";
        isTalker_ = 0;
        isBroadcast_ = 0;
        isTopping_ = 0;
        toppingAt_ = 0;
        pinyin_ = "";
        isMyCvs_ = 0;
        // -1 marks the cached serialized size as stale, so the next size request recomputes it
        // through computeSerializedSize instead of returning a size measured before the clear.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            // For example, an id of "ab" is written as the tag byte 10, the length 2 and then the
            // two characters, four bytes in total.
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
            // Writes tag 53 followed by exactly four bytes, unlike the varint fields around it.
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
            // Field 101 with wire type 2 gives tag 810, which is written as a two-byte varint
            // before the length and the characters.
            output.writeString(101, this.cvsId_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            output.writeString(102, this.identity_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            output.writeString(103, this.bgColor_);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            output.writeInt32(104, this.isTalker_);
        }
        if ((bitField0_ & 0x00200000) != 0) {
            output.writeInt32(105, this.isBroadcast_);
        }
        if ((bitField0_ & 0x00400000) != 0) {
            output.writeInt32(106, this.isTopping_);
        }
        if ((bitField0_ & 0x00800000) != 0) {
            output.writeFixed32(107, this.toppingAt_);
        }
        if ((bitField0_ & 0x01000000) != 0) {
            output.writeString(108, this.pinyin_);
        }
        if ((bitField0_ & 0x02000000) != 0) {
            output.writeInt32(109, this.isMyCvs_);
        }
        // Runs after all the known fields, and computeSerializedSize starts from the size reported
        // by super, so the bytes written and the size computed cover the same content.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // Each string size counts the tag, the length varint and the UTF-8 bytes; for an id of
            // "ab" that is 1 + 1 + 2 = 4 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userName_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.avatar_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            // computeInt32Size follows the writeInt32 encoding, so a value of 1 counts 2 bytes
            // (tag plus one byte) and any negative value counts 11 (tag plus ten bytes).
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.isActive_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.sex_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // A fixed32 field with a one-byte tag always adds 1 + 4 = 5 bytes, however large or
            // small createAt is.
            size += CodedOutputByteBufferNano.computeFixed32Size(6, this.createAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.cityCode_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.timeZone_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.tokenServer_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.tel_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.openId_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.isStaff_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.isAgreeOwnerNotice_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.isAgreeFinancialRiskNotice_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.isMyContacts_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, this.isBizTenant_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.bizTenantChannelId_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(101, this.cvsId_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(102, this.identity_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(103, this.bgColor_);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(104, this.isTalker_);
        }
        if ((bitField0_ & 0x00200000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(105, this.isBroadcast_);
        }
        if ((bitField0_ & 0x00400000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(106, this.isTopping_);
        }
        if ((bitField0_ & 0x00800000) != 0) {
            // Field 107 needs a two-byte tag, so toppingAt always adds 2 + 4 = 6 bytes when
            // present.
            size += CodedOutputByteBufferNano.computeFixed32Size(107, this.toppingAt_);
        }
        if ((bitField0_ & 0x01000000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(108, this.pinyin_);
        }
        if ((bitField0_ & 0x02000000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(109, this.isMyCvs_);
        }
        return size;
    }

    @Override
    public Contacts mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by three, OR the wire type; for id, field
            // 1 with wire type 2 (length-delimited) gives 1 << 3 | 2 = 10.
            int tag = input.readTag();
            switch (tag) {
                // Any tag not matched below goes here, including a known field number sent with a
                // different wire type. parseUnknownField skips the field's bytes and returns false
                // only for an end-group tag, which ends the merge. Skipped fields are not stored,
                // so writing this message out again drops them.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // readTag returns 0 when the input is exhausted, so this is the normal way out of
                // the loop.
                case 0:
                    return this;
                case 10: {
                    this.id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    this.userName_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    this.avatar_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    this.isActive_ = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 40: {
                    this.sex_ = input.readInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
                // 53 = 6 << 3 | 5, and wire type 5 is fixed32, so readFixed32 consumes exactly
                // four bytes here.
                case 53: {
                    this.createAt_ = input.readFixed32();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    this.cityCode_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 66: {
                    this.timeZone_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 74: {
                    this.tokenServer_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 82: {
                    this.tel_ = input.readString();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 90: {
                    this.openId_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                }
                case 96: {
                    this.isStaff_ = input.readInt32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 104: {
                    this.isAgreeOwnerNotice_ = input.readInt32();
                    bitField0_ |= 0x00001000;
                    break;
                }
                case 112: {
                    this.isAgreeFinancialRiskNotice_ = input.readInt32();
                    bitField0_ |= 0x00002000;
                    break;
                }
                case 120: {
                    this.isMyContacts_ = input.readInt32();
                    bitField0_ |= 0x00004000;
                    break;
                }
                // 128 = 16 << 3 | 0, a varint field whose tag already takes two bytes in the
                // input.
                case 128: {
                    this.isBizTenant_ = input.readInt32();
                    bitField0_ |= 0x00008000;
                    break;
                }
                case 138: {
                    this.bizTenantChannelId_ = input.readString();
                    bitField0_ |= 0x00010000;
                    break;
                }
                // 810 = 101 << 3 | 2; the fields numbered from 101 upward all have tags in the
                // 800s.
                case 810: {
                    this.cvsId_ = input.readString();
                    bitField0_ |= 0x00020000;
                    break;
                }
                case 818: {
                    this.identity_ = input.readString();
                    bitField0_ |= 0x00040000;
                    break;
                }
                case 826: {
                    this.bgColor_ = input.readString();
                    bitField0_ |= 0x00080000;
                    break;
                }
                case 832: {
                    this.isTalker_ = input.readInt32();
                    bitField0_ |= 0x00100000;
                    break;
                }
                case 840: {
                    this.isBroadcast_ = input.readInt32();
                    bitField0_ |= 0x00200000;
                    break;
                }
                case 848: {
                    this.isTopping_ = input.readInt32();
                    bitField0_ |= 0x00400000;
                    break;
                }
                // 861 = 107 << 3 | 5, the second fixed32 field besides createAt.
                case 861: {
                    this.toppingAt_ = input.readFixed32();
                    bitField0_ |= 0x00800000;
                    break;
                }
                case 866: {
                    this.pinyin_ = input.readString();
                    bitField0_ |= 0x01000000;
                    break;
                }
                case 872: {
                    this.isMyCvs_ = input.readInt32();
                    bitField0_ |= 0x02000000;
                    break;
                }
            }
        }
    }

    /**
     * Starts from a new instance so no earlier state can mix into the result. Malformed or
     * truncated bytes raise InvalidProtocolBufferNanoException instead of returning a partly
     * filled message.
     */
    public static Contacts parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Contacts(), data);
    }

    /**
     * Reads until readTag returns 0 or an end-group tag arrives. Every field is optional, so an
     * empty input yields a message with all presence bits clear.
     */
    public static Contacts parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Contacts().mergeFrom(input);
    }
}
