/*
 * Holds one user record as a nano protocol buffer message that can also be passed through an
 * Android Parcel. Each scalar field has a getter, a setter that turns on a presence bit in
 * bitField0_, a has-check and a clear method. The two channel lists are plain public arrays with
 * no presence bit. writeTo and computeSerializedSize walk the same fields in the same order and
 * emit only those whose bit is set, so the two must stay in step. mergeFrom reads tags until end
 * of input, overwriting scalars and appending to the arrays. The parseFrom helpers run it on a
 * fresh, cleared instance.
 */
package com.ralravel.trip.model.protobuf.composite.nano;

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

import java.io.IOException;

/**
 * Extends ParcelableMessageNano so instances can be written to an Android Parcel and rebuilt
 * through CREATOR.
 */
public final class UserStatus extends ParcelableMessageNano {
    /**
     * Android needs this public static field to rebuild a UserStatus from a Parcel. The creator is
     * given the class so it can make new instances to fill.
     */
    public static final Parcelable.Creator<UserStatus> CREATOR = new ParcelableMessageNanoCreator<UserStatus>(UserStatus.class);
    /**
     * Shared zero-length array, made on first use. It is volatile so that a thread reading it
     * outside the lock in emptyArray sees a fully built array.
     */
    private static volatile UserStatus[] _emptyArray;

    /**
     * Returns the same empty array on every call after the first. The null check is repeated
     * inside the lock on InternalNano.LAZY_INIT_LOCK so that two threads that both saw null do not
     * both assign. The outer check skips locking once the array is set.
     */
    public static UserStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Scalar field values. Their defaults, an empty string or zero, come from clear, and the
     * getters return them even when the matching presence bit is off. Use the has methods to tell
     * an unset field from one set to its default.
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
    private int loginAt_;
    /**
     * Repeated fields with no presence bit; an empty array means there are none. They are public
     * and may be replaced directly. writeTo and computeSerializedSize tolerate a null array here
     * and skip null entries.
     */
    public ChannelDescription[] joinChannels;
    public ChannelDescription[] createChannels;
    private String lastOperation_;
    private int updateAt_;
    private int isOpenFriendship_;
    /**
     * One presence bit per scalar field. The bits run from 0x00000001 for id_ up to 0x00040000 for
     * isOpenFriendship_, in the declaration order of the scalars, 19 bits in all. A set bit is
     * what makes writeTo emit the field.
     */
    private int bitField0_;

    public String getId() {
        return id_;
    }

    /**
     * Rejects null with NullPointerException before touching any state, so a failed call leaves
     * both the value and bit 0x00000001 unchanged. Setting an empty string still marks the field
     * present, so it is written.
     */
    public UserStatus setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * True after setId or after mergeFrom has read tag 10. False after clearId or clear.
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores the default and drops the bit, so writeTo leaves field 1 out.
     */
    public UserStatus clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }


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

    public String getAvatar() {
        return avatar_;
    }

    /**
     * The same null rule as setId applies. The value goes out as field 3.
     */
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

    public int getIsActive() {
        return isActive_;
    }

    /**
     * No range check is made: any int is stored and turns on bit 0x00000008. A value of 0 set here
     * is still written, unlike after clearIsActive.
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

    public int getSex() {
        return sex_;
    }

    /**
     * Stored as-is and written as a varint int32 under field 5. A negative value costs 10 bytes on
     * the wire.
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

    public int getCreateAt() {
        return createAt_;
    }

    /**
     * createAt_ goes out as fixed32 under field 6, so it always takes 4 value bytes. A negative
     * int makes the round trip through readFixed32 unchanged.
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

    public String getTimeZone() {
        return timeZone_;
    }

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

    public String getTokenServer() {
        return tokenServer_;
    }

    /**
     * The same null rule as the other string setters applies. The value goes out as field 9.
     */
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

    public String getTel() {
        return tel_;
    }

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

    public int getIsStaff() {
        return isStaff_;
    }

    /**
     * Any int is accepted and written as a varint int32 under field 12.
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

    public int getIsMyContacts() {
        return isMyContacts_;
    }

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

    public int getLoginAt() {
        return loginAt_;
    }

    /**
     * Field 101 as fixed32. Its tag, 813, needs two varint bytes, so a set loginAt_ adds 6 bytes
     * to the serialized size.
     */
    public UserStatus setLoginAt(int value) {
        loginAt_ = value;
        bitField0_ |= 0x00008000;
        return this;
    }

    public boolean hasLoginAt() {
        return (bitField0_ & 0x00008000) != 0;
    }

    public UserStatus clearLoginAt() {
        loginAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }

    public String getLastOperation() {
        return lastOperation_;
    }

    /**
     * Field 104. As with the other string setters, null throws and leaves bit 0x00010000
     * untouched.
     */
    public UserStatus setLastOperation(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        lastOperation_ = value;
        bitField0_ |= 0x00010000;
        return this;
    }

    public boolean hasLastOperation() {
        return (bitField0_ & 0x00010000) != 0;
    }

    public UserStatus clearLastOperation() {
        lastOperation_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
    }

    public int getUpdateAt() {
        return updateAt_;
    }

    public UserStatus setUpdateAt(int value) {
        updateAt_ = value;
        bitField0_ |= 0x00020000;
        return this;
    }

    public boolean hasUpdateAt() {
        return (bitField0_ & 0x00020000) != 0;
    }

    public UserStatus clearUpdateAt() {
        updateAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
    }

    public int getIsOpenFriendship() {
        return isOpenFriendship_;
    }

    /**
     * Field 106, written as a varint int32. Its tag, 848, takes two bytes.
     */
    public UserStatus setIsOpenFriendship(int value) {
        isOpenFriendship_ = value;
        bitField0_ |= 0x00040000;
        return this;
    }

    public boolean hasIsOpenFriendship() {
        return (bitField0_ & 0x00040000) != 0;
    }

    public UserStatus clearIsOpenFriendship() {
        isOpenFriendship_ = 0;
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
    }

    /**
     * Calls clear so that every string starts as an empty string rather than null, both arrays
     * start empty and no presence bit is set.
     */
    public UserStatus() {
        clear();
    }

    /**
     * Resets every field and all presence bits, and returns this for chaining. A cachedSize of -1
     * marks the serialized size as not yet computed, so the next size query recomputes it instead
     * of reusing a stale value.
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
        loginAt_ = 0;
        // Both arrays share the single array from ChannelDescription.emptyArray. mergeFrom only
        // replaces these arrays with new ones and never writes into them.
        joinChannels = ChannelDescription.emptyArray();
        createChannels = ChannelDescription.emptyArray();
        lastOperation_ = "";
        updateAt_ = 0;
        isOpenFriendship_ = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Writes only fields whose presence bit is set, in ascending field-number order: 1 to 15, then
     * 101 to 106. The repeated fields follow the same order.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
            output.writeFixed32(101, loginAt_);
        }
        // Each non-null element becomes a separate field-102 record, and null entries are skipped.
        // For example, [a, null, b] writes two records and parses back as an array of length 2.
        if (joinChannels != null && joinChannels.length > 0) {
            for (int i = 0; i < joinChannels.length; i++) {
                ChannelDescription element = joinChannels[i];
                if (element != null) {
                    output.writeMessage(102, element);
                }
            }
        }
        // Same handling as joinChannels, under field 103.
        if (createChannels != null && createChannels.length > 0) {
            for (int i = 0; i < createChannels.length; i++) {
                ChannelDescription element = createChannels[i];
                if (element != null) {
                    output.writeMessage(103, element);
                }
            }
        }
        if ((bitField0_ & 0x00010000) != 0) {
            output.writeString(104, lastOperation_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            output.writeFixed32(105, updateAt_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            output.writeInt32(106, isOpenFriendship_);
        }
        super.writeTo(output);
    }

    /**
     * Must check exactly the same bits and elements as writeTo. MessageNano caches this total and
     * sizes the output buffer by it, so a mismatch breaks serialization.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, userName_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, avatar_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            // computeInt32Size is varint based: 1 to 5 bytes for a non-negative value or 10 for a
            // negative one, plus a one-byte tag for fields up to 15.
            size += CodedOutputByteBufferNano.computeInt32Size(4, isActive_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, sex_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // Example: with createAt_ set, tag 53 fits in one byte and the value takes 4 fixed
            // bytes, adding 5 whatever the value is.
            size += CodedOutputByteBufferNano.computeFixed32Size(6, createAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, cityCode_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, timeZone_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, tokenServer_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, tel_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, openId_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, isStaff_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, isAgreeOwnerNotice_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, isAgreeFinancialRiskNotice_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, isMyContacts_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(101, loginAt_);
        }
        if (joinChannels != null && joinChannels.length > 0) {
            for (int i = 0; i < joinChannels.length; i++) {
                ChannelDescription element = joinChannels[i];
                if (element != null) {
                    // For each non-null element, adds the tag, a length prefix and the nested
                    // message's own size, matching the records writeTo emits.
                    size += CodedOutputByteBufferNano.computeMessageSize(102, element);
                }
            }
        }
        if (createChannels != null && createChannels.length > 0) {
            for (int i = 0; i < createChannels.length; i++) {
                ChannelDescription element = createChannels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(103, element);
                }
            }
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(104, lastOperation_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(105, updateAt_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(106, isOpenFriendship_);
        }
        return size;
    }

    /**
     * Reads tags until readTag returns 0 at end of input, filling fields into this instance.
     * Scalars already set are overwritten, the last value read wins, and channel arrays are
     * extended, so merging twice concatenates the lists. Each tag is the field number times 8 plus
     * the wire type. For example, 10 is field 1 length-delimited (1*8+2), 32 is field 4 varint
     * (4*8+0) and 53 is field 6 fixed32 (6*8+5).
     */
    public UserStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Written first, but Java still reaches it only for tags that no other case
                // matches.
                default: {
                    // Unrecognised fields are skipped. parseUnknownField returns false on an
                    // end-group tag, which ends this message's parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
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
                // 813 = 101*8+5: field 101, fixed32.
                case 813: {
                    loginAt_ = input.readFixed32();
                    bitField0_ |= 0x00008000;
                    break;
                }
                // 818 = 102*8+2. getRepeatedFieldArrayLength counts how many field-102 records
                // follow in a row, this one included, then rewinds to this record. The whole run
                // is then read in one pass and appended after any existing elements.
                case 818: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                            818);
                    int i = joinChannels == null ? 0 : joinChannels.length;
                    ChannelDescription[] newArray = new ChannelDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(joinChannels, 0, newArray, 0, i);
                    }
                    // Every record but the last is followed by another 818 tag, which readTag
                    // consumes. The last is read without reading a tag, which leaves the next tag
                    // for the outer loop. Example: 2 existing elements and a run of 3 give a
                    // 5-slot array, with slots 2 and 3 filled in the loop and slot 4 after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChannelDescription();
                    input.readMessage(newArray[i]);
                    joinChannels = newArray;
                    break;
                }
                // 826 = 103*8+2. Reads the same way as field 102, but into createChannels.
                case 826: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                            826);
                    int i = createChannels == null ? 0 : createChannels.length;
                    ChannelDescription[] newArray = new ChannelDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(createChannels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChannelDescription();
                    input.readMessage(newArray[i]);
                    createChannels = newArray;
                    break;
                }
                // 834 = 104*8+2, a string. Cases 845 (105*8+5, fixed32) and 848 (106*8+0, varint)
                // follow the same pattern.
                case 834: {
                    lastOperation_ = input.readString();
                    bitField0_ |= 0x00010000;
                    break;
                }
                case 845: {
                    updateAt_ = input.readFixed32();
                    bitField0_ |= 0x00020000;
                    break;
                }
                case 848: {
                    isOpenFriendship_ = input.readInt32();
                    bitField0_ |= 0x00040000;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance. MessageNano.mergeFrom turns malformed input
     * into InvalidProtocolBufferNanoException.
     */
    public static UserStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserStatus(), data);
    }

    /**
     * Reads from the stream's current position until readTag returns 0, so the input should hold
     * only this message.
     */
    public static UserStatus parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new UserStatus().mergeFrom(input);
    }
}
