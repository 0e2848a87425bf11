/*
 * Holds a single optional integer setting in protobuf nano binary form and can be carried in an
 * Android Parcel. The setter sets a presence bit that writeTo and computeSerializedSize check, and
 * mergeFrom sets the same bit when it decodes tag 8, so a value of 0 is still written once it has
 * been set.
 */
package com.ralravel.trip.model.protobuf.response.nano;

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

public final class UserConfig extends ParcelableMessageNano {

    /**
     * Shared zero-length array, created once under double-checked locking; volatile makes it
     * safely visible to threads that skip the lock.
     */
    private static volatile UserConfig[] _emptyArray;

    public static UserConfig[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only bit 0x01 is used, marking isOpenFriendship as present.
     */
    private int bitField0_;

    // protobuf: is_open_friendship = 1
    private int isOpenFriendship_;
    public int getIsOpenFriendship() {
        return isOpenFriendship_;
    }
    /**
     * Sets the presence bit, so even 0 is serialized afterwards.
     */
    public UserConfig setIsOpenFriendship(int value) {
        isOpenFriendship_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasIsOpenFriendship() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public UserConfig clearIsOpenFriendship() {
        isOpenFriendship_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public UserConfig() {
        clear();
    }

    /**
     * Resets the value and bit and marks the cached size stale; the constructor relies on this for
     * its defaults.
     */
    public UserConfig clear() {
        isOpenFriendship_ = 0;
        bitField0_ &= ~0x00000001;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, isOpenFriendship_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must match the condition in writeTo so the computed size equals the bytes written.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, isOpenFriendship_);
        }
        return size;
    }

    @Override
    public UserConfig mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped and not kept; an end-group tag stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with varint wire type; a repeated occurrence overwrites the
                // earlier value.
                case 8: {
                    isOpenFriendship_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    public static UserConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserConfig(), data);
    }

    public static UserConfig parseFrom(
                CodedInputByteBufferNano input)
            throws IOException {
        return new UserConfig().mergeFrom(input);
    }

    /**
     * Lets Android rebuild a UserConfig from a Parcel.
     */
    public static final Parcelable.Creator<UserConfig> CREATOR
            = new ParcelableMessageNanoCreator<UserConfig>(
                    UserConfig.class);
}
