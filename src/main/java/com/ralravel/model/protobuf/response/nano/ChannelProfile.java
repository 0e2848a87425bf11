/*
 * Holds three integer channel settings as a protobuf-nano message that can be passed through
 * Android Parcels. Each field has a getter, setter, has-check and clear method, and each records
 * its presence in a shared bitField0_ mask. writeTo and computeSerializedSize emit only fields
 * whose bit is set, while mergeFrom reads tags until the input ends and sets the matching bits.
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

import java.io.IOException;

public final class ChannelProfile extends ParcelableMessageNano {

    public static final Parcelable.Creator<ChannelProfile> CREATOR = 
        new ParcelableMessageNanoCreator<ChannelProfile>(ChannelProfile.class);
    private static volatile ChannelProfile[] _emptyArray;

    public static ChannelProfile[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelProfile[0];
                }
            }
        }
        return _emptyArray;
    }
    
    /**
     * Presence mask: 0x1 isReceiveEvent (field 1), 0x2 isOpenFriendship (field 2), 0x4
     * sexInFriendship (field 3). These bits differ from the ones the same-named fields use in
     * ChannelOption.
     */
    private int bitField0_;
    private int isReceiveEvent_;
    private int isOpenFriendship_;
    private int sexInFriendship_;
    
    public ChannelProfile() {
        clear();
    }
    
    public int getIsReceiveEvent() {
        return isReceiveEvent_;
    }

    /**
     * Setting any value, including 0, marks the field present so that writeTo emits it. Only
     * clearIsReceiveEvent removes it.
     */
    public ChannelProfile setIsReceiveEvent(int value) {
        isReceiveEvent_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasIsReceiveEvent() {
        return (bitField0_ & 0x1) != 0;
    }

    public ChannelProfile clearIsReceiveEvent() {
        isReceiveEvent_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }
    
    public int getIsOpenFriendship() {
        return isOpenFriendship_;
    }

    public ChannelProfile setIsOpenFriendship(int value) {
        isOpenFriendship_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasIsOpenFriendship() {
        return (bitField0_ & 0x2) != 0;
    }

    public ChannelProfile clearIsOpenFriendship() {
        isOpenFriendship_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }
    
    public int getSexInFriendship() {
        return sexInFriendship_;
    }

    public ChannelProfile setSexInFriendship(int value) {
        sexInFriendship_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasSexInFriendship() {
        return (bitField0_ & 0x4) != 0;
    }

    public ChannelProfile clearSexInFriendship() {
        sexInFriendship_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }
    
    /**
     * Zeroes all three values and the mask, and sets the cached size to -1 so the serialized
     * length is recomputed on the next request.
     */
    public ChannelProfile clear() {
        bitField0_ = 0;
        isReceiveEvent_ = 0;
        isOpenFriendship_ = 0;
        sexInFriendship_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Checks the same bits as computeSerializedSize so that the written bytes match the
        // computed length.
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, isReceiveEvent_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, isOpenFriendship_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, sexInFriendship_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, isReceiveEvent_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, isOpenFriendship_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, sexInFriendship_);
        }
        return size;
    }
    
    @Override
    public ChannelProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each tag is the field number shifted left by three, with wire type 0 for a
                // varint: 8 = 1 << 3, 16 = 2 << 3, 24 = 3 << 3. A repeated tag overwrites the
                // earlier value.
                case 8:
                    isReceiveEvent_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                case 16:
                    isOpenFriendship_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                case 24:
                    sexInFriendship_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                // Unknown tags are skipped. Parsing stops if the skip reports false, for example
                // on an end-group tag.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Creates a new instance and fills it from the whole byte array, throwing
     * InvalidProtocolBufferNanoException on malformed input.
     */
    public static ChannelProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChannelProfile(), data);
    }

    public static ChannelProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChannelProfile().mergeFrom(input);
    }
}
