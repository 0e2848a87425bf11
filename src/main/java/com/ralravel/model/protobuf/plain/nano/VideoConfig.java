/*
 * Holds a video capture and selection configuration of five optional int fields as a protobuf nano
 * message that can also be passed in an Android Parcel. Setters store a value and turn on a
 * per-field bit in one shared mask, and clear methods undo both. writeTo, computeSerializedSize
 * and mergeFrom all read or set that mask, so only set fields are written, and the size
 * computation must match the writer exactly. Fields 1 to 3 use varint encoding, while fields 4 and
 * 5 use fixed 4-byte encoding.
 */
package com.ralravel.model.protobuf.plain.nano;

import android.os.Parcelable;

/**
 * 视频录制和拍摄配置
 */
public final class VideoConfig extends
        com.google.protobuf.nano.android.ParcelableMessageNano {
    /**
     * Lets Android recreate this message from a Parcel, by giving the library creator this class
     * to instantiate.
     */
    public static final Parcelable.Creator<com.ralravel.model.protobuf.plain.nano.VideoConfig> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(com.ralravel.model.protobuf.plain.nano.VideoConfig.class);

    private static volatile com.ralravel.model.protobuf.plain.nano.VideoConfig[] _emptyArray;

    /**
     * Returns one lazily created zero-length array, shared by every caller, using double-checked
     * locking on the library lock with a volatile field.
     */
    public static com.ralravel.model.protobuf.plain.nano.VideoConfig[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.ralravel.model.protobuf.plain.nano.VideoConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence mask: field n uses bit 1 << (n - 1), from 0x1 for minDuration to 0x10 for
     * maxLengthInGallery.
     */
    private int bitField0_;

    // 视频最小时长
    private int minDuration_;

    public int getMinDuration() {
        return minDuration_;
    }

    /**
     * Accepts any int. Nothing in this class compares minDuration with maxDuration, so any
     * ordering between them is left to whoever reads the config.
     */
    public com.ralravel.model.protobuf.plain.nano.VideoConfig setMinDuration(int value) {

        minDuration_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasMinDuration() {
        return (bitField0_ & 0x1) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.VideoConfig clearMinDuration() {
        minDuration_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    // 视频最大时长
    private int maxDuration_;

    public int getMaxDuration() {
        return maxDuration_;
    }

    public com.ralravel.model.protobuf.plain.nano.VideoConfig setMaxDuration(int value) {

        maxDuration_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasMaxDuration() {
        return (bitField0_ & 0x2) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.VideoConfig clearMaxDuration() {
        maxDuration_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    // 是否允许从相册中获取视频
    private int isAllowGallery_;

    public int getIsAllowGallery() {
        return isAllowGallery_;
    }

    public com.ralravel.model.protobuf.plain.nano.VideoConfig setIsAllowGallery(int value) {

        isAllowGallery_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasIsAllowGallery() {
        return (bitField0_ & 0x4) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.VideoConfig clearIsAllowGallery() {
        isAllowGallery_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    // 允许直接拍摄的视频长度
    private int maxLengthInRecord_;

    public int getMaxLengthInRecord() {
        return maxLengthInRecord_;
    }

    /**
     * Written as fixed32, so it always costs 5 bytes on the wire (a 1-byte tag plus 4 bytes)
     * whether the value is 0 or 100000.
     */
    public com.ralravel.model.protobuf.plain.nano.VideoConfig setMaxLengthInRecord(int value) {

        maxLengthInRecord_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasMaxLengthInRecord() {
        return (bitField0_ & 0x8) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.VideoConfig clearMaxLengthInRecord() {
        maxLengthInRecord_ = 0;
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }

    // 相册中允许使用的视频长度
    private int maxLengthInGallery_;

    public int getMaxLengthInGallery() {
        return maxLengthInGallery_;
    }

    public com.ralravel.model.protobuf.plain.nano.VideoConfig setMaxLengthInGallery(int value) {

        maxLengthInGallery_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasMaxLengthInGallery() {
        return (bitField0_ & 0x10) != 0;
    }

    public com.ralravel.model.protobuf.plain.nano.VideoConfig clearMaxLengthInGallery() {
        maxLengthInGallery_ = 0;
        bitField0_ = (bitField0_ & ~0x10);
        return this;
    }

    /**
     * Starts cleared: all values are 0 and no field is marked present.
     */
    public VideoConfig() {
        clear();
    }

    /**
     * Resets the mask and every value, and marks the cached size as stale so the next size query
     * recomputes it.
     */
    public com.ralravel.model.protobuf.plain.nano.VideoConfig clear() {
        bitField0_ = 0;
        minDuration_ = 0;
        maxDuration_ = 0;
        isAllowGallery_ = 0;
        maxLengthInRecord_ = 0;
        maxLengthInGallery_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Writes set fields in field-number order. A field explicitly set to 0 is still emitted,
        // because only its bit is tested.
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, this.minDuration_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, this.maxDuration_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, this.isAllowGallery_);
        }
        if ((bitField0_ & 0x8) != 0) {
            // The encoding here must stay fixed32 to match computeFixed32Size and the fixed32 read
            // of tag 37 in mergeFrom.
            output.writeFixed32(4, this.maxLengthInRecord_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeFixed32(5, this.maxLengthInGallery_);
        }
        // Adds the base class's output after this message's own fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Sums the same fields writeTo emits. For example, with minDuration = 5 and
        // maxLengthInRecord set, the result is the base size + 2 + 5.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, this.minDuration_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, this.maxDuration_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, this.isAllowGallery_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeFixed32Size(4, this.maxLengthInRecord_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeFixed32Size(5, this.maxLengthInGallery_);
        }
        return size;
    }

    @Override
    public com.ralravel.model.protobuf.plain.nano.VideoConfig mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Loops over tags and overlays each known field onto the current values. It stops at tag
        // 0, or when the library declines to skip an unknown tag.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped, so input carrying extra field numbers still
                    // parses. The default label's position is irrelevant to matching.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 is (1 << 3) | 0, meaning field 1 as a varint. Likewise 16 and 24 are fields 2
                // and 3.
                case 8: {
                    this.minDuration_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    this.maxDuration_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    this.isAllowGallery_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
                // 37 is (4 << 3) | 5, meaning field 4 as fixed 4 bytes, and 45 is field 5 in the
                // same way.
                case 37: {
                    this.maxLengthInRecord_ = input.readFixed32();
                    bitField0_ |= 0x8;
                    break;
                }
                case 45: {
                    this.maxLengthInGallery_ = input.readFixed32();
                    bitField0_ |= 0x10;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance. Malformed input is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static com.ralravel.model.protobuf.plain.nano.VideoConfig parseFrom(final byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.ralravel.model.protobuf.plain.nano.VideoConfig(), data);
    }

    /**
     * Merges a stream into a new instance, so absent fields keep their zero defaults and report
     * has* as false.
     */
    public static com.ralravel.model.protobuf.plain.nano.VideoConfig parseFrom(
            final com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.ralravel.model.protobuf.plain.nano.VideoConfig().mergeFrom(input);
    }
}
