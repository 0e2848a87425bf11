/*
 * Holds three optional values as a protocol buffer nano message that can also be carried in an
 * Android Parcel: an int32 isPass, a string auditBy and an int auditAtPB sent as fixed32. Setters
 * store a value and raise its bit in bitField0_. writeTo and computeSerializedSize include a field
 * only while its bit is set, and mergeFrom raises the bit for each field it reads. The constructor
 * relies on clear to reset every value and bit before use.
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

public final class AuditDescription extends ParcelableMessageNano {
    private static volatile AuditDescription[] _emptyArray;
    public static final Parcelable.Creator<AuditDescription> CREATOR = new ParcelableMessageNanoCreator<>(AuditDescription.class);
    private int auditAtPB_;
    private String auditBy_;
    /**
     * Presence bits: 1 isPass, 2 auditBy, 4 auditAtPB.
     */
    private int bitField0_;
    private int isPass_;

    /**
     * Lazily builds one shared empty array under the library lock, so every caller gets the same
     * instance.
     */
    public static AuditDescription[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AuditDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getIsPass() {
        return this.isPass_;
    }

    /**
     * Any int, including 0, marks the field present, so hasIsPass can be true while the value
     * equals the default.
     */
    public AuditDescription setIsPass(int value) {
        this.isPass_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsPass() {
        return (this.bitField0_ & 1) != 0;
    }

    public AuditDescription clearIsPass() {
        this.isPass_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getAuditBy() {
        return this.auditBy_;
    }

    /**
     * Null throws NullPointerException and leaves the previous value and its bit in place.
     */
    public AuditDescription setAuditBy(String value) {
        if (value != null) {
            this.auditBy_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAuditBy() {
        return (this.bitField0_ & 2) != 0;
    }

    public AuditDescription clearAuditBy() {
        this.auditBy_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getAuditAtPB() {
        return this.auditAtPB_;
    }

    /**
     * Stored as a raw 32-bit value; it is written as fixed32, so it always takes 4 payload bytes
     * whatever its sign or size.
     */
    public AuditDescription setAuditAtPB(int value) {
        this.auditAtPB_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAuditAtPB() {
        return (this.bitField0_ & 4) != 0;
    }

    public AuditDescription clearAuditAtPB() {
        this.auditAtPB_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public AuditDescription() {
        clear();
    }

    /**
     * cachedSize -1 discards any earlier size, so the next size request runs computeSerializedSize
     * again.
     */
    public AuditDescription clear() {
        this.bitField0_ = 0;
        this.isPass_ = 0;
        this.auditBy_ = "";
        this.auditAtPB_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * isPass is written as a varint, so a negative value takes 10 bytes on the wire.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.isPass_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.auditBy_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeFixed32(3, this.auditAtPB_);
        }
        super.writeTo(output);
    }

    /**
     * Example: isPass 1 costs 2 bytes (tag 8, value 1), and auditAtPB always costs 5 (1 tag byte +
     * 4 fixed bytes).
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.isPass_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.auditBy_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.computeFixed32Size(3, this.auditAtPB_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public AuditDescription mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, and 29 is field 3 with
            // wire type 5 (32-bit).
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.isPass_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.auditBy_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag != 29) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                this.auditAtPB_ = input.readFixed32();
                this.bitField0_ |= 4;
            }
        }
        return this;
    }

    /**
     * Decodes into a fresh instance and throws InvalidProtocolBufferNanoException if the bytes are
     * malformed.
     */
    public static AuditDescription parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AuditDescription(), data);
    }

    /**
     * Reads until tag 0 or an unknown field stops parsing; a repeated field keeps its last value.
     */
    public static AuditDescription parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AuditDescription().mergeFrom(input);
    }
}
