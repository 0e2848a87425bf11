/*
 * Carries four optional int32 permission values as a protocol buffer nano message that can be
 * sized, written, parsed and parceled. Each field has a presence bit in bitField0_: 1 for post, 2
 * for subscribe, 4 for share and 8 for manage. Setters and mergeFrom set the bit, and the clear
 * methods unset it. writeTo and computeSerializedSize include only fields whose bit is set, in
 * field order. The constructor calls clear(), so every field starts at 0 and absent.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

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

    /**
     * Android uses this CREATOR to rebuild a ChannelPermission from the serialized bytes stored in
     * a Parcel.
     */
    public static final Parcelable.Creator<ChannelPermission> CREATOR = new ParcelableMessageNanoCreator<ChannelPermission>(
            ChannelPermission.class);

    private static volatile ChannelPermission[] _emptyArray;

    private int bitField0_;

    /**
     * Returns one shared zero-length array, created once under double-checked locking on the
     * library's lazy-init lock; the volatile field makes the unlocked first check see a fully
     * built array.
     */
    public static ChannelPermission[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelPermission[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional int32 post = 1;
    private int post_;

    /**
     * Returns 0 when unset; hasPost tells an unset value from an explicit 0.
     */
    public int getPost() {
        return post_;
    }

    /**
     * Sets the bit even for 0, so an explicit 0 is still written; a negative value costs ten
     * varint bytes.
     */
    public ChannelPermission setPost(int value) {
        post_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasPost() {
        return (bitField0_ & 1) != 0;
    }

    public ChannelPermission clearPost() {
        post_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    // optional int32 subscribe = 2;
    private int subscribe_;

    public int getSubscribe() {
        return subscribe_;
    }

    public ChannelPermission setSubscribe(int value) {
        subscribe_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasSubscribe() {
        return (bitField0_ & 2) != 0;
    }

    public ChannelPermission clearSubscribe() {
        subscribe_ = 0;
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    // optional int32 share = 3;
    private int share_;

    public int getShare() {
        return share_;
    }

    public ChannelPermission setShare(int value) {
        share_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasShare() {
        return (bitField0_ & 4) != 0;
    }

    public ChannelPermission clearShare() {
        share_ = 0;
        bitField0_ = (bitField0_ & ~4);
        return this;
    }

    // optional int32 manage = 4;
    private int manage_;

    public int getManage() {
        return manage_;
    }

    public ChannelPermission setManage(int value) {
        manage_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasManage() {
        return (bitField0_ & 8) != 0;
    }

    public ChannelPermission clearManage() {
        manage_ = 0;
        bitField0_ = (bitField0_ & ~8);
        return this;
    }

    public ChannelPermission() {
        clear();
    }

    /**
     * Zeroes all four values and presence bits and sets cachedSize to -1 so a later size lookup
     * recomputes rather than reusing one from previous contents.
     */
    public ChannelPermission clear() {
        bitField0_ = 0;
        post_ = 0;
        subscribe_ = 0;
        share_ = 0;
        manage_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, post_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeInt32(2, subscribe_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeInt32(3, share_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeInt32(4, manage_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each present field counts 1 tag byte plus its varint; for example post = 5 alone gives 2
        // bytes, and post = -1 alone gives 11.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, post_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, subscribe_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, share_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, manage_);
        }
        return size;
    }

    @Override
    public ChannelPermission mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads tags until readTag returns 0 or an unknown end-group tag stops it; later values
        // overwrite earlier ones, and fields absent from the input keep their prior values.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                // Tags are the field number shifted left 3 with wire type 0 (varint): 8, 16, 24
                // and 32 for fields 1 to 4.
                case 8:
                    post_ = input.readInt32();
                    bitField0_ |= 1;
                    break;
                case 16:
                    subscribe_ = input.readInt32();
                    bitField0_ |= 2;
                    break;
                case 24:
                    share_ = input.readInt32();
                    bitField0_ |= 4;
                    break;
                case 32:
                    manage_ = input.readInt32();
                    bitField0_ |= 8;
                    break;
            }
        }
    }

    public static ChannelPermission parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a full byte array into a new instance, throwing
        // InvalidProtocolBufferNanoException on malformed data.
        return MessageNano.mergeFrom(new ChannelPermission(), data);
    }

    public static ChannelPermission parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Parses from the stream's current position into a new instance, so no earlier state mixes
        // in.
        return new ChannelPermission().mergeFrom(input);
    }
}
