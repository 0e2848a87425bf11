/*
 * Wraps a single optional int32 setting and converts it to and from the protobuf binary format and
 * Android parcels. The setter and mergeFrom set presence bit 0x1, and writeTo and
 * computeSerializedSize emit field 1 only while that bit is on.
 */
package com.ralravel.model.protobuf.response.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class UserConfig extends
        ParcelableMessageNano {

    private static volatile UserConfig[] _emptyArray;

    /**
     * Returns one shared zero-length array. The volatile field plus the locked second check
     * prevents duplicate arrays when first calls race.
     */
    public static UserConfig[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     * 是否允许主动加好友.0:否(默认值);1:是
     * </pre>
     *
     * <code>optional int32 isOpenFriendship = 1;</code>
     */
    private int isOpenFriendship_;

    public int getIsOpenFriendship() {
        return isOpenFriendship_;
    }

    /**
     * Any int is stored without a range check and the bit is set, so an explicit 0 is still
     * written. clearIsOpenFriendship is the way to make the field absent.
     */
    public UserConfig setIsOpenFriendship(
            int value) {
        isOpenFriendship_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasIsOpenFriendship() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public UserConfig clearIsOpenFriendship() {
        isOpenFriendship_ = 0;
        bitField0_ =
                (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * Only bit 0x1 is used; it records whether isOpenFriendship_ was set or read.
     */
    private int bitField0_;

    public UserConfig() {
        clear();
    }

    /**
     * Drops the presence bit and the value. cachedSize -1 makes the next size query recompute it.
     */
    public UserConfig clear() {
        bitField0_ = 0;
        isOpenFriendship_ = 0;
        cachedSize = -1;
        return this;
    }

    @java.lang.Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, this.isOpenFriendship_);
        }
        super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeInt32Size counts the one-byte tag plus the varint. For example, 1 takes 2 bytes
        // in total, while a negative value is sign-extended and takes 11.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.isOpenFriendship_);
        }
        return size;
    }

    @java.lang.Override
    public UserConfig mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 (1 * 8) with wire type 0, a varint. Other tags fall to the
                // default branch and are skipped.
                case 8: {
                    isOpenFriendship_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    public static UserConfig parseFrom(
            byte[] data) throws
            InvalidProtocolBufferNanoException {
        // Decodes a whole byte array into a fresh, cleared instance, reporting bad input as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new UserConfig(), data);
    }

    public static UserConfig parseFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return new UserConfig().mergeFrom(input);
    }

    /**
     * Lets Android recreate a UserConfig from a Parcel through the ParcelableMessageNano base
     * class.
     */
    public static final Parcelable.Creator<UserConfig> CREATOR
            = new ParcelableMessageNanoCreator<UserConfig>(
            UserConfig.class);
}
