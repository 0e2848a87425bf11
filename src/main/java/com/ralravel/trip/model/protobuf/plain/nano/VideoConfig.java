/*
 * Holds five optional integer video limits as a protobuf message that also works as an Android
 * Parcelable. Each setter stores the number and sets a presence bit in bitField0_. Serialization
 * and size computation include only fields whose bit is set, and parsing sets the bit for every
 * field it reads. Three fields use varint int32 encoding and two use fixed 4-byte encoding, and
 * the tags in mergeFrom must match those wire types. clear(), run by the constructor, zeroes every
 * value and bit.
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

public final class VideoConfig extends ParcelableMessageNano {

    /**
     * Single shared zero-length array made on first use; volatile publishes it safely to other
     * threads.
     */
    private static volatile VideoConfig[] _emptyArray;
    public static VideoConfig[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Double-checked under the library's shared lock so only one array is ever created.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bits are 0x1 minDuration, 0x2 maxDuration, 0x4 isAllowGallery, 0x8 maxLengthInRecord and
     * 0x10 maxLengthInGallery. Presence is separate from value: setMinDuration(0) sets the bit,
     * and the 0 is then encoded.
     */
    private int bitField0_;
    private int minDuration_;
    public int getMinDuration() {
        return minDuration_;
    }
    /**
     * No range check: any int, including a negative one, is stored and marked present.
     */
    public VideoConfig setMinDuration(int value) {
        minDuration_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasMinDuration() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Returns the value to 0 with the bit cleared, so the field is left out of encoding and
     * hasMinDuration() returns false.
     */
    public VideoConfig clearMinDuration() {
        minDuration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    private int maxDuration_;
    public int getMaxDuration() {
        return maxDuration_;
    }
    public VideoConfig setMaxDuration(int value) {
        maxDuration_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasMaxDuration() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public VideoConfig clearMaxDuration() {
        maxDuration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    private int isAllowGallery_;
    public int getIsAllowGallery() {
        return isAllowGallery_;
    }
    public VideoConfig setIsAllowGallery(int value) {
        isAllowGallery_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasIsAllowGallery() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public VideoConfig clearIsAllowGallery() {
        isAllowGallery_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    private int maxLengthInRecord_;
    public int getMaxLengthInRecord() {
        return maxLengthInRecord_;
    }
    public VideoConfig setMaxLengthInRecord(int value) {
        maxLengthInRecord_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasMaxLengthInRecord() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public VideoConfig clearMaxLengthInRecord() {
        maxLengthInRecord_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    private int maxLengthInGallery_;
    public int getMaxLengthInGallery() {
        return maxLengthInGallery_;
    }
    public VideoConfig setMaxLengthInGallery(int value) {
        maxLengthInGallery_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasMaxLengthInGallery() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public VideoConfig clearMaxLengthInGallery() {
        maxLengthInGallery_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public VideoConfig() {
        clear();
    }

    public VideoConfig clear() {
        bitField0_ = 0;
        minDuration_ = 0;
        maxDuration_ = 0;
        isAllowGallery_ = 0;
        maxLengthInRecord_ = 0;
        maxLengthInGallery_ = 0;
        // -1 forces the cached size to be recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            // int32 goes out as a varint, so small values are short but a negative one takes 10
            // bytes.
            output.writeInt32(1, this.minDuration_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, this.maxDuration_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(3, this.isAllowGallery_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            // Fields 4 and 5 use fixed32, written as exactly 4 little-endian bytes whatever the
            // value.
            output.writeFixed32(4, this.maxLengthInRecord_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeFixed32(5, this.maxLengthInGallery_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Sums the same fields that writeTo writes; e.g. maxDuration_ = 300 costs 1 tag byte + 2
        // varint bytes = 3, and maxLengthInRecord_ costs 1 + 4 = 5 for any value.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.minDuration_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.maxDuration_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.isAllowGallery_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(4, this.maxLengthInRecord_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(5, this.maxLengthInGallery_);
        }
        return size;
    }

    @Override
    public VideoConfig mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Runs until the end of input (tag 0) or until parseUnknownField reports a stop; a
        // repeated field keeps its last value.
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
                // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0 (varint), e.g. 1<<3|0 = 8.
                case 8: {
                    this.minDuration_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    this.maxDuration_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    this.isAllowGallery_ = input.readInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                // 37 = 4<<3|5 and 45 = 5<<3|5, wire type 5 being fixed32; a field 4 sent as a
                // varint carries tag 32 instead, so it falls to default and is skipped.
                case 37: {
                    this.maxLengthInRecord_ = input.readFixed32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 45: {
                    this.maxLengthInGallery_ = input.readFixed32();
                    bitField0_ |= 0x00000010;
                    break;
                }
            }
        }
    }

    public static VideoConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Builds a new instance from a full byte array; bad input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new VideoConfig(), data);
    }

    public static VideoConfig parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Fills a fresh instance from an open stream, stopping at its end or at an unknown-field
        // stop.
        return new VideoConfig().mergeFrom(input);
    }

    /**
     * Creator that Android uses to restore a VideoConfig from a Parcel.
     */
    public static final Parcelable.Creator<VideoConfig> CREATOR
            = new ParcelableMessageNanoCreator<VideoConfig>(
                    VideoConfig.class);
}
