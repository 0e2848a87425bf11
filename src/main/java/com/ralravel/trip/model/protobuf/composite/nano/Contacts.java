/*
 * Holds one contact record as a mutable protocol buffer message in the nano runtime, and the same
 * object can also travel through an Android Parcel. Each of the twenty-four optional fields pairs
 * a private value with one bit in bitField0_. Setters store the value and raise the bit, per-field
 * clear methods restore the default and drop the bit, and has methods test it. writeTo and
 * computeSerializedSize walk the same bits in field-number order, writing or measuring only fields
 * whose bit is up, while mergeFrom reads wire tags and sets value and bit together.
 */
package com.ralravel.trip.model.protobuf.composite.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

public final class Contacts extends
        ParcelableMessageNano {

    /**
     * Shared zero-length array handed out by emptyArray(); volatile so that a thread which sees a
     * non-null reference also sees a fully built array under the double-checked locking below.
     */
    private static volatile Contacts[] _emptyArray;
    /**
     * Returns the same zero-length array on every call after the first, so callers can use it as a
     * default for Contacts arrays without allocating each time. The outer check skips the lock
     * once the array exists.
     */
    public static Contacts[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // The second check, made while holding the lock shared with other nano messages,
                // stops two threads that both passed the outer check from each publishing their
                // own array.
                if (_emptyArray == null) {
                    _emptyArray = new Contacts[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits, one per field in declaration order: 0x1 for id up to 0x800000 for isMyCvs, 24
     * bits in all, so the top 8 bits stay unused. Setters and mergeFrom OR a bit in, clear methods
     * AND it out, and writeTo and computeSerializedSize read it to decide what goes on the wire.
     */
    private int bitField0_;

    // optional string id = 1;
    private java.lang.String id_;
    /**
     * Returns the stored value whether or not the presence bit is set; after clear() or clearId()
     * that is the empty string, so use hasId() to tell an unset field from one explicitly set to
     * the empty string.
     */
    public java.lang.String getId() {
        return id_;
    }
    /**
     * Rejects null with a NullPointerException before touching any state, so a failed call leaves
     * both id_ and its bit unchanged. Every string setter below follows the same rule, which keeps
     * setters from storing null in fields that writeString later encodes.
     */
    public Contacts setId(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        // Raising bit 0x1 marks id as present, so writeTo will emit it as field 1 even when value
        // is the empty string.
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Restores the default and drops bit 0x1, so id is left out of writeTo and
     * computeSerializedSize; the empty string written here is what getId returns afterwards.
     */
    public Contacts clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string userName = 2;
    private java.lang.String userName_;
    public java.lang.String getUserName() {
        return userName_;
    }
    public Contacts setUserName(java.lang.String value) {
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
    public Contacts clearUserName() {
        userName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string avatar = 3;
    private java.lang.String avatar_;
    public java.lang.String getAvatar() {
        return avatar_;
    }
    public Contacts setAvatar(java.lang.String value) {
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
     * Numeric setters take any int without checks; storing 0 still raises bit 0x8, so an explicit
     * zero is serialized while a cleared field is not.
     */
    public Contacts setIsActive(int value) {
        isActive_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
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
    /**
     * For example, on a fresh message setSex(0) turns bitField0_ from 0 into 0x10, hasSex()
     * becomes true, and writeTo emits field 5 as the one-byte tag 40 followed by a one-byte varint
     * 0.
     */
    public Contacts setSex(int value) {
        sex_ = value;
        bitField0_ |= 0x00000010;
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
     * createAt is declared fixed32, so the int is written as exactly four little-endian bytes
     * whatever its value; a negative int here has the same bit pattern as an unsigned value at or
     * above 2^31.
     */
    public Contacts setCreateAt(int value) {
        createAt_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public Contacts clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // optional string cityCode = 7;
    private java.lang.String cityCode_;
    public java.lang.String getCityCode() {
        return cityCode_;
    }
    public Contacts setCityCode(java.lang.String value) {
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
    public Contacts clearCityCode() {
        cityCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    // optional string timeZone = 8;
    private java.lang.String timeZone_;
    public java.lang.String getTimeZone() {
        return timeZone_;
    }
    public Contacts setTimeZone(java.lang.String value) {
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
    public Contacts clearTimeZone() {
        timeZone_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    // optional string tokenServer = 9;
    private java.lang.String tokenServer_;
    public java.lang.String getTokenServer() {
        return tokenServer_;
    }
    public Contacts setTokenServer(java.lang.String value) {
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
    public Contacts clearTokenServer() {
        tokenServer_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    // optional string tel = 10;
    private java.lang.String tel_;
    public java.lang.String getTel() {
        return tel_;
    }
    public Contacts setTel(java.lang.String value) {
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
    public Contacts clearTel() {
        tel_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    // optional string openId = 11;
    private java.lang.String openId_;
    public java.lang.String getOpenId() {
        return openId_;
    }
    public Contacts setOpenId(java.lang.String value) {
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
        isStaff_ = value;
        bitField0_ |= 0x00000800;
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
        isAgreeOwnerNotice_ = value;
        bitField0_ |= 0x00001000;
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
        isAgreeFinancialRiskNotice_ = value;
        bitField0_ |= 0x00002000;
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
    /**
     * Bit 0x4000 belongs to field 15, the last of the field numbers 1 to 15, whose tags each fit
     * in a single byte.
     */
    public Contacts setIsMyContacts(int value) {
        isMyContacts_ = value;
        bitField0_ |= 0x00004000;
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

    // optional string cvsId = 101;
    private java.lang.String cvsId_;
    public java.lang.String getCvsId() {
        return cvsId_;
    }
    /**
     * cvsId jumps to field number 101 but still takes the next presence bit, 0x8000; bit positions
     * follow declaration order, not field numbers.
     */
    public Contacts setCvsId(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        cvsId_ = value;
        bitField0_ |= 0x00008000;
        return this;
    }
    public boolean hasCvsId() {
        return (bitField0_ & 0x00008000) != 0;
    }
    public Contacts clearCvsId() {
        cvsId_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }

    // optional string identity = 102;
    private java.lang.String identity_;
    public java.lang.String getIdentity() {
        return identity_;
    }
    public Contacts setIdentity(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        identity_ = value;
        bitField0_ |= 0x00010000;
        return this;
    }
    public boolean hasIdentity() {
        return (bitField0_ & 0x00010000) != 0;
    }
    public Contacts clearIdentity() {
        identity_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
    }

    // optional string bgColor = 103;
    private java.lang.String bgColor_;
    public java.lang.String getBgColor() {
        return bgColor_;
    }
    public Contacts setBgColor(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bgColor_ = value;
        bitField0_ |= 0x00020000;
        return this;
    }
    public boolean hasBgColor() {
        return (bitField0_ & 0x00020000) != 0;
    }
    public Contacts clearBgColor() {
        bgColor_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
    }

    // optional int32 isTalker = 104;
    private int isTalker_;
    public int getIsTalker() {
        return isTalker_;
    }
    public Contacts setIsTalker(int value) {
        isTalker_ = value;
        bitField0_ |= 0x00040000;
        return this;
    }
    public boolean hasIsTalker() {
        return (bitField0_ & 0x00040000) != 0;
    }
    public Contacts clearIsTalker() {
        isTalker_ = 0;
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
    }

    // optional int32 isBroadcast = 105;
    private int isBroadcast_;
    public int getIsBroadcast() {
        return isBroadcast_;
    }
    public Contacts setIsBroadcast(int value) {
        isBroadcast_ = value;
        bitField0_ |= 0x00080000;
        return this;
    }
    public boolean hasIsBroadcast() {
        return (bitField0_ & 0x00080000) != 0;
    }
    public Contacts clearIsBroadcast() {
        isBroadcast_ = 0;
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
    }

    // optional int32 isTopping = 106;
    private int isTopping_;
    public int getIsTopping() {
        return isTopping_;
    }
    public Contacts setIsTopping(int value) {
        isTopping_ = value;
        bitField0_ |= 0x00100000;
        return this;
    }
    public boolean hasIsTopping() {
        return (bitField0_ & 0x00100000) != 0;
    }
    public Contacts clearIsTopping() {
        isTopping_ = 0;
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
    }

    // optional fixed32 toppingAt = 107;
    private int toppingAt_;
    public int getToppingAt() {
        return toppingAt_;
    }
    /**
     * Like createAt, toppingAt is fixed32 and always costs four value bytes plus its two-byte tag
     * 861 once its bit is set.
     */
    public Contacts setToppingAt(int value) {
        toppingAt_ = value;
        bitField0_ |= 0x00200000;
        return this;
    }
    public boolean hasToppingAt() {
        return (bitField0_ & 0x00200000) != 0;
    }
    public Contacts clearToppingAt() {
        toppingAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
    }

    // optional string pinyin = 108;
    private java.lang.String pinyin_;
    public java.lang.String getPinyin() {
        return pinyin_;
    }
    public Contacts setPinyin(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        pinyin_ = value;
        bitField0_ |= 0x00400000;
        return this;
    }
    public boolean hasPinyin() {
        return (bitField0_ & 0x00400000) != 0;
    }
    public Contacts clearPinyin() {
        pinyin_ = "";
        bitField0_ = (bitField0_ & ~0x00400000);
        return this;
    }

    // optional int32 isMyCvs = 109;
    private int isMyCvs_;
    public int getIsMyCvs() {
        return isMyCvs_;
    }
    /**
     * 0x800000 is the highest bit in use; a further field would need its own bit plus matching
     * branches in clear, writeTo, computeSerializedSize and mergeFrom.
     */
    public Contacts setIsMyCvs(int value) {
        isMyCvs_ = value;
        bitField0_ |= 0x00800000;
        return this;
    }
    public boolean hasIsMyCvs() {
        return (bitField0_ & 0x00800000) != 0;
    }
    public Contacts clearIsMyCvs() {
        isMyCvs_ = 0;
        bitField0_ = (bitField0_ & ~0x00800000);
        return this;
    }

    /**
     * Runs clear() so every string starts as the empty string rather than null, every number at 0,
     * no presence bit is set and the cached size is marked unknown.
     */
    public Contacts() {
        clear();
    }

    /**
     * Resets the message in place and returns it for chaining; unlike the per-field clear methods
     * it zeroes the whole of bitField0_ in one step.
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
        cvsId_ = "";
        identity_ = "";
        bgColor_ = "";
        isTalker_ = 0;
        isBroadcast_ = 0;
        isTopping_ = 0;
        toppingAt_ = 0;
        pinyin_ = "";
        isMyCvs_ = 0;
        // -1 marks the size cached by the base class as stale, so the next size query recomputes
        // through computeSerializedSize instead of reusing a figure taken before the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes each present field as a tag plus a value, in ascending field number from 1 to 109,
     * and skips fields whose bit is clear; a message with no bits set writes nothing of its own.
     * The branches must stay in step with computeSerializedSize, because the output buffer is
     * sized from that method before this one runs.
     */
    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, userName_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, avatar_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, isActive_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(5, sex_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // writeFixed32 here and at field 107 matches the readFixed32 calls in mergeFrom;
            // switching either side to writeInt32 would change the wire type, and with it the tag
            // the reader expects.
            output.writeFixed32(6, createAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, cityCode_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(8, timeZone_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(9, tokenServer_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeString(10, tel_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(11, openId_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeInt32(12, isStaff_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeInt32(13, isAgreeOwnerNotice_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            output.writeInt32(14, isAgreeFinancialRiskNotice_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            output.writeInt32(15, isMyContacts_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            // From field 101 on, each tag needs two bytes as a varint: field 101 with wire type 2
            // gives tag 810, which is above 127.
            output.writeString(101, cvsId_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            output.writeString(102, identity_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            output.writeString(103, bgColor_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            output.writeInt32(104, isTalker_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            output.writeInt32(105, isBroadcast_);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            output.writeInt32(106, isTopping_);
        }
        if ((bitField0_ & 0x00200000) != 0) {
            output.writeFixed32(107, toppingAt_);
        }
        if ((bitField0_ & 0x00400000) != 0) {
            output.writeString(108, pinyin_);
        }
        if ((bitField0_ & 0x00800000) != 0) {
            output.writeInt32(109, isMyCvs_);
        }
        // Hands off to the base class after the known fields so it can append whatever it adds;
        // computeSerializedSize counts that same part first through super.
        super.writeTo(output);
    }

    /**
     * Adds up the encoded length of each present field, tag bytes included, starting from what the
     * base class reports; the base class caches the total in cachedSize, which clear() resets.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // computeStringSize counts the tag, a varint length prefix and the UTF-8 bytes; for
            // example id set to "abc" costs 1 + 1 + 3 = 5 bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, userName_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, avatar_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            // computeInt32Size uses the varint length of the value, so 0 to 127 take one byte,
            // while any negative value is sign-extended to ten bytes; isActive = 1 costs 2 bytes
            // in all, isActive = -1 costs 11.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(4, isActive_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(5, sex_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // A fixed32 field always costs its tag plus four bytes, here 1 + 4 = 5, no matter the
            // value.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeFixed32Size(6, createAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(7, cityCode_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(8, timeZone_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(9, tokenServer_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(10, tel_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(11, openId_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(12, isStaff_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(13, isAgreeOwnerNotice_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(14, isAgreeFinancialRiskNotice_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(15, isMyContacts_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            // Tags for fields 101 and up take two bytes, so cvsId set to "abc" costs 2 + 1 + 3 = 6
            // bytes.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(101, cvsId_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(102, identity_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(103, bgColor_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(104, isTalker_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(105, isBroadcast_);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(106, isTopping_);
        }
        if ((bitField0_ & 0x00200000) != 0) {
            // toppingAt costs 2 + 4 = 6 bytes whenever its bit is set, whatever its value.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeFixed32Size(107, toppingAt_);
        }
        if ((bitField0_ & 0x00400000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(108, pinyin_);
        }
        if ((bitField0_ & 0x00800000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(109, isMyCvs_);
        }
        return size;
    }

    /**
     * Reads tags until the input ends and overlays what it finds onto this message. Fields absent
     * from the input keep their current value and bit, and a field that appears twice ends with
     * its last value. Returns this so a fresh instance can be parsed in one expression, as
     * parseFrom does.
     */
    @Override
    public Contacts mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // Each tag packs the field number and wire type as (number << 3) | type; readTag
            // returns 0 at the end of the input, which is the normal way out of the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags not listed here go to parseUnknownField, which skips over that field's
                // data; when it returns false, as for an end-group tag, parsing stops and the
                // message is returned as read so far.
                default: {
                    if (!com.google.protobuf.nano.
                            WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited), that is (1 << 3) | 2; the
                // other string cases follow the same rule, such as 18 for field 2.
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
                // Tag 32 is field 4 with wire type 0 (varint): (4 << 3) | 0. A field sent with an
                // unexpected wire type produces a different tag and falls to the default branch
                // instead.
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
                // Tag 53 is field 6 with wire type 5 (fixed32): 48 + 5.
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
                case 120: {
                    isMyContacts_ = input.readInt32();
                    bitField0_ |= 0x00004000;
                    break;
                }
                // Tag 810 is field 101 as length-delimited: 808 + 2.
                case 810: {
                    cvsId_ = input.readString();
                    bitField0_ |= 0x00008000;
                    break;
                }
                case 818: {
                    identity_ = input.readString();
                    bitField0_ |= 0x00010000;
                    break;
                }
                case 826: {
                    bgColor_ = input.readString();
                    bitField0_ |= 0x00020000;
                    break;
                }
                case 832: {
                    isTalker_ = input.readInt32();
                    bitField0_ |= 0x00040000;
                    break;
                }
                case 840: {
                    isBroadcast_ = input.readInt32();
                    bitField0_ |= 0x00080000;
                    break;
                }
                case 848: {
                    isTopping_ = input.readInt32();
                    bitField0_ |= 0x00100000;
                    break;
                }
                // Tag 861 is field 107 as fixed32: 856 + 5.
                case 861: {
                    toppingAt_ = input.readFixed32();
                    bitField0_ |= 0x00200000;
                    break;
                }
                case 866: {
                    pinyin_ = input.readString();
                    bitField0_ |= 0x00400000;
                    break;
                }
                // Tag 872 is field 109 as varint, whose type part is zero: 109 × 8 = 872.
                case 872: {
                    isMyCvs_ = input.readInt32();
                    bitField0_ |= 0x00800000;
                    break;
                }
            }
        }
    }

    /**
     * Builds a new message from a complete byte array; MessageNano.mergeFrom wraps the bytes in a
     * reader, runs mergeFrom above and reports malformed input as
     * InvalidProtocolBufferNanoException.
     */
    public static Contacts parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new Contacts(), data);
    }

    /**
     * Parses from an already positioned reader into a fresh instance, so no earlier state is
     * merged in; reading goes on until readTag returns 0 or an unknown field stops it.
     */
    public static Contacts parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new Contacts().mergeFrom(input);
    }

    /**
     * Android requires a public static CREATOR on each Parcelable class; this creator is given
     * Contacts.class so it can build new instances of this type when a parcel is read back.
     */
    public static final android.os.Parcelable.Creator<Contacts>
            CREATOR = new com.google.protobuf.nano.android.
            ParcelableMessageNanoCreator<
            Contacts>(Contacts.class);
}
