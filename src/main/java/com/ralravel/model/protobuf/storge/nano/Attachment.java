/*
 * Holds five optional values as a protobuf nano message that can also be passed as an Android
 * Parcelable: a path and an id string, two 64-bit counts and a 32-bit int. Each setter stores its
 * value and raises one bit in bitField0_. writeTo, computeSerializedSize and mergeFrom all key off
 * those same bits, so only fields that were set or parsed are written and sized. clear resets
 * values, bits and the cached size together.
 */
package com.ralravel.model.protobuf.storge.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

public final class Attachment extends ParcelableMessageNano {

    private static volatile Attachment[] _emptyArray;

    public static Attachment[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the shared lock stops two racing callers from each
            // creating an array. The volatile field lets the first, unlocked check see a finished
            // array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Attachment[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits are 0x01 path, 0x02 size, 0x04 id, 0x08 uploadedSize and 0x10 isUploaded. A
     * value is serialized only while its bit is set.
     */
    private int bitField0_;
    private String path_;
    private long size_;
    private String id_;
    private long uploadedSize_;
    private int isUploaded_;

    public String getPath() {
        return path_;
    }

    /**
     * Rejects null, so path_ is never null; it holds "" after construction or clear.
     */
    public Attachment setPath(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        path_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPath() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Drops the bit as well as the value, so hasPath() turns false and writeTo skips field 1,
     * while getPath() returns "".
     */
    public Attachment clearPath() {
        path_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public long getSize() {
        return size_;
    }

    /**
     * Any long is accepted, but a negative value costs ten bytes on the wire because int64 is
     * written as a varint.
     */
    public Attachment setSize(long value) {
        size_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasSize() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public Attachment clearSize() {
        size_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getId() {
        return id_;
    }

    public Attachment setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public Attachment clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public long getUploadedSize() {
        return uploadedSize_;
    }

    public Attachment setUploadedSize(long value) {
        uploadedSize_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasUploadedSize() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public Attachment clearUploadedSize() {
        uploadedSize_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public int getIsUploaded() {
        return isUploaded_;
    }

    public Attachment setIsUploaded(int value) {
        isUploaded_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasIsUploaded() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public Attachment clearIsUploaded() {
        isUploaded_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public Attachment() {
        clear();
    }

    /**
     * The constructor relies on this to start strings at "" rather than null. A cachedSize of -1
     * makes the next size query recompute instead of reusing a stale count.
     */
    public Attachment clear() {
        bitField0_ = 0;
        path_ = "";
        size_ = 0L;
        id_ = "";
        uploadedSize_ = 0L;
        isUploaded_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields go out in number order 1 to 5, each behind the same bit test that
        // computeSerializedSize uses, so the written bytes match the computed size.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, path_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt64(2, size_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, id_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt64(4, uploadedSize_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(5, isUploaded_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Adds tag plus payload for each present field to the superclass count. For example, a
        // 3-byte path adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, path_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(2, size_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, id_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(4, uploadedSize_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(5, isUploaded_);
        }
        return size;
    }

    @Override
    public Attachment mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // A tag is field number times 8 plus wire type. So 10 is field 1 length-delimited, 16
            // is field 2 varint, 26 is field 3, 32 is field 4 and 40 is field 5. A tag of 0 means
            // the input is used up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unrecognized tags are skipped, so data with extra fields still parses. If the
                // skip reports false, parsing stops and returns what has been read.
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // A repeated occurrence overwrites the earlier value, and the bit is set even
                    // when the parsed value equals the default.
                    path_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    size_ = input.readInt64();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    uploadedSize_ = input.readInt64();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 40: {
                    isUploaded_ = input.readInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
            }
        }
    }

    /**
     * Fills a fresh instance from a whole byte array; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static Attachment parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new Attachment(), data);
    }

    public static Attachment parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new Attachment().mergeFrom(input);
    }

    /**
     * Lets Android rebuild an instance from a Parcel; the class object tells the creator which
     * type to construct.
     */
    public static final android.os.Parcelable.Creator<Attachment> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<Attachment>(
            Attachment.class);
}
