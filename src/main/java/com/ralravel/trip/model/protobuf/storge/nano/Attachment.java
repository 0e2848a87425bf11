/*
 * Holds one attachment's path, size, id, uploaded byte count and upload flag as a protobuf nano
 * message that can also travel through an Android Parcel. Each field has a presence bit in
 * bitField0_. The setters set that bit, the clear methods reset it, and mergeFrom sets it while
 * reading. writeTo and computeSerializedSize test the same bits, so only present fields reach the
 * wire. parseFrom builds a cleared instance and merges the encoded bytes into it.
 */
package com.ralravel.trip.model.protobuf.storge.nano;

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

public final class Attachment extends ParcelableMessageNano {
    /**
     * Shared zero-length array, built once under the library's lazy-init lock. It is volatile so
     * that the unlocked first check in emptyArray sees a fully built array.
     */
    private static volatile Attachment[] _emptyArray;
    public static final Parcelable.Creator<Attachment> CREATOR = new ParcelableMessageNanoCreator(Attachment.class);
    /**
     * Presence bits are 1 path, 2 size, 4 id, 8 uploadedSize and 16 isUploaded. A field is
     * serialized only when its bit is set, even when its value equals the default.
     */
    private int bitField0_;
    private String id_;
    private int isUploaded_;
    private String path_;
    private long size_;
    private long uploadedSize_;

    public static Attachment[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Attachment[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getPath() {
        return this.path_;
    }

    public Attachment setPath(String value) {
        // Null is rejected here, so writeTo and computeSerializedSize never meet a null string.
        if (value == null) {
            throw new NullPointerException();
        }
        this.path_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPath() {
        return (this.bitField0_ & 1) != 0;
    }

    public Attachment clearPath() {
        this.path_ = "";
        // -2 is ~1 in two's complement, so this clears only the path bit; for example 0b10011
        // becomes 0b10010. The other clear methods do the same with -3, -5, -9 and -17.
        this.bitField0_ &= -2;
        return this;
    }

    public long getSize() {
        return this.size_;
    }

    public Attachment setSize(long value) {
        this.size_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSize() {
        return (this.bitField0_ & 2) != 0;
    }

    public Attachment clearSize() {
        this.size_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getId() {
        return this.id_;
    }

    public Attachment setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.id_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasId() {
        return (this.bitField0_ & 4) != 0;
    }

    public Attachment clearId() {
        this.id_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public long getUploadedSize() {
        return this.uploadedSize_;
    }

    public Attachment setUploadedSize(long value) {
        this.uploadedSize_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasUploadedSize() {
        return (this.bitField0_ & 8) != 0;
    }

    public Attachment clearUploadedSize() {
        this.uploadedSize_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getIsUploaded() {
        return this.isUploaded_;
    }

    public Attachment setIsUploaded(int value) {
        this.isUploaded_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasIsUploaded() {
        return (this.bitField0_ & 16) != 0;
    }

    public Attachment clearIsUploaded() {
        this.isUploaded_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public Attachment() {
        clear();
    }

    public Attachment clear() {
        this.bitField0_ = 0;
        this.path_ = "";
        this.size_ = 0;
        this.id_ = "";
        this.uploadedSize_ = 0;
        this.isUploaded_ = 0;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.path_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // int64 is written as a varint, so a negative size takes ten bytes.
            output.writeInt64(2, this.size_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.id_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.uploadedSize_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.isUploaded_);
        }
        super.writeTo(output);
    }

    /**
     * Must count exactly the fields writeTo writes, because the library sizes buffers and
     * nested-message length prefixes from this result.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.path_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.size_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.id_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.uploadedSize_);
        }
        if ((this.bitField0_ & 16) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(5, this.isUploaded_);
        }
        return size;
    }

    /**
     * Reads tags until end of input and overwrites each field it meets, setting its bit. Fields
     * that are already set but absent from the input keep their values. A tag is the field number
     * shifted left three bits plus the wire type; for example 26 = 3<<3 | 2 is id as a
     * length-delimited string, and 40 = 5<<3 | 0 is isUploaded as a varint.
     */
    public Attachment mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted; the break leaves the switch and reaches the
                // return.
                case 0:
                    break;
                case 10:
                    this.path_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 16:
                    this.size_ = input.readInt64();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    this.id_ = input.readString();
                    this.bitField0_ |= 4;
                    continue;
                case 32:
                    this.uploadedSize_ = input.readInt64();
                    this.bitField0_ |= 8;
                    continue;
                case 40:
                    this.isUploaded_ = input.readInt32();
                    this.bitField0_ |= 16;
                    continue;
                default:
                    // Unknown fields are skipped. parseUnknownField returns false on an end-group
                    // tag, which also ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static Attachment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Starting from a cleared instance means the result holds only what the bytes contain.
        // Malformed data raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new Attachment(), data);
    }

    public static Attachment parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Attachment().mergeFrom(input);
    }
}
