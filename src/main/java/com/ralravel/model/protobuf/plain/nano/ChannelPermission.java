/*
 * Holds four int32 channel permission values, post, subscribe, share and manage, as a protobuf
 * nano message that can also cross Android Parcels. Presence bits 0x1 through 0x8 in bitField0_
 * record which of them were set or parsed; setters raise a bit, clearX methods and clear() drop
 * it, and only fields with a raised bit are written or counted in the size. The parseFrom methods
 * create a cleared instance and fill it through mergeFrom, whose tags 8, 16, 24 and 32 are the
 * field numbers shifted left three bits with varint wire type 0.
 */
package com.ralravel.model.protobuf.plain.nano;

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

public final class ChannelPermission extends
        ParcelableMessageNano {

    public static final android.os.Parcelable.Creator<ChannelPermission> CREATOR
            = new ParcelableMessageNanoCreator<>(
            ChannelPermission.class);
    /**
     * Shared zero-length array created on first use of emptyArray() under the library's lazy-init
     * lock.
     */
    private static volatile com.ralravel.model.protobuf.plain.nano.ChannelPermission[] _emptyArray;
    /**
     * Presence mask: 0x1 post, 0x2 subscribe, 0x4 share, 0x8 manage.
     */
    private int bitField0_;
    // int32 post = 1;
    private int post_;
    // int32 subscribe = 2;
    private int subscribe_;
    // int32 share = 3;
    private int share_;
    // int32 manage = 4;
    private int manage_;

    /**
     * Calling clear() sets cachedSize to -1 and all bits to zero, so a new instance serializes to
     * only the base class contribution.
     */
    public ChannelPermission() {
        clear();
    }

    public static ChannelPermission[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.ralravel.model.protobuf.plain.nano.ChannelPermission[0];
                }
            }
        }
        return _emptyArray;
    }

    // parse from byte array
    public static ChannelPermission parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChannelPermission(), data);
    }

    // parse from coded input
    public static ChannelPermission parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ChannelPermission().mergeFrom(input);
    }

    // getter/setter/has/clear
    public int getPost() {
        return post_;
    }

    /**
     * Setting 0 still raises the bit, so writeTo emits field 1 as the two bytes 8 and 0, whereas
     * an unset post emits nothing.
     */
    public ChannelPermission setPost(int value) {
        post_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPost() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * After this call getPost() still returns 0 but hasPost() is false, so the field is left out
     * of the output.
     */
    public ChannelPermission clearPost() {
        post_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public int getSubscribe() {
        return subscribe_;
    }

    public ChannelPermission setSubscribe(
            int value) {
        subscribe_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasSubscribe() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ChannelPermission clearSubscribe() {
        subscribe_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public int getShare() {
        return share_;
    }

    public ChannelPermission setShare(int value) {
        share_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasShare() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public ChannelPermission clearShare() {
        share_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public int getManage() {
        return manage_;
    }

    public ChannelPermission setManage(int value) {
        manage_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasManage() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public ChannelPermission clearManage() {
        manage_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public ChannelPermission clear() {
        bitField0_ = 0;
        post_ = 0;
        subscribe_ = 0;
        share_ = 0;
        manage_ = 0;
        // Marks the cached size as stale so the next size query recomputes it from the now-empty
        // fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields go out in ascending number, each only if its bit is set; a negative value costs
        // 10 bytes as an int32 varint.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, post_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, subscribe_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(3, share_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, manage_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Adds one term per set bit, mirroring writeTo; with all four set to small values from 0
        // to 127 the total is 4 × 2 = 8 bytes plus the base size.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    1, post_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    2, subscribe_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    3, share_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    4, manage_);
        }
        return size;
    }

    @Override
    public ChannelPermission mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Loops until a zero tag marks the end of input or an unknown field cannot be skipped.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags, including a known field number sent with a non-varint wire
                    // type, are skipped without touching any field or bit.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 = 1<<3 | 0; a repeated occurrence overwrites post_ and leaves the bit set.
                case 8: {
                    post_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    subscribe_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    share_ = input.readInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                // Tag 32 = 4<<3 | 0 for manage, the last field this message reads.
                case 32: {
                    manage_ = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }
}
