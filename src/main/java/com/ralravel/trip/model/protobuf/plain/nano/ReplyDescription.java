/*
 * Holds one reply record as a protobuf-nano message that can also travel through Android Parcels:
 * an id, a fixed32 creation value and twelve more string fields. Each field has get, set, has and
 * clear methods, and each setter records presence in its own bit of bitField0_. writeTo and
 * computeSerializedSize emit only fields whose bit is set, and both must check the same bits.
 * mergeFrom reads tags until the end of input, overwriting values and setting bits as it goes; the
 * parseFrom methods run it on a new object. clear resets every value and bit and marks the cached
 * size stale.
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

public final class ReplyDescription extends ParcelableMessageNano {

    /**
     * A single shared zero-length array, created on first use. It is volatile so that a thread
     * seeing the non-null reference also sees the finished array.
     */
    private static volatile ReplyDescription[] _emptyArray;

    /**
     * Uses double-checked locking. The unlocked check skips the lock once the array exists, and
     * the second check inside the lock stops two racing threads from each assigning a new array.
     * It locks on InternalNano.LAZY_INIT_LOCK, the lock the nano runtime provides for lazy setup.
     * Every caller gets the same instance, which can be shared because it holds no elements.
     */
    public static ReplyDescription[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReplyDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Never null: the constructor's clear() sets it to "" and setId rejects null. getId therefore
     * returns "" when the field is unset; use hasId to tell unset apart from an explicitly set
     * empty string.
     */
    private String id_;
    public String getId() {
        return id_;
    }

    /**
     * Setting marks bit 1 as present even when the value is "", so field 1 is then written.
     * Returns this so calls can be chained.
     */
    public ReplyDescription setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        id_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasId() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Resets the value and also drops bit 1, so writeTo leaves field 1 out afterwards.
     */
    public ReplyDescription clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    /**
     * Written with the fixed32 wire type, so any int, including a negative one, takes exactly four
     * data bytes.
     */
    private int createAt_;
    public int getCreateAt() {
        return createAt_;
    }

    public ReplyDescription setCreateAt(int value) {
        createAt_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasCreateAt() {
        return (bitField0_ & 2) != 0;
    }

    /**
     * Drops bit 2 as well as zeroing the value. setCreateAt(0) would instead keep the bit and
     * still write four zero bytes.
     */
    public ReplyDescription clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    private String targetType_;
    public String getTargetType() {
        return targetType_;
    }

    /**
     * Follows the same pattern as setId: null throws NullPointerException, and the value is marked
     * by bit 4 and written as field 3.
     */
    public ReplyDescription setTargetType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        targetType_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasTargetType() {
        return (bitField0_ & 4) != 0;
    }

    public ReplyDescription clearTargetType() {
        targetType_ = "";
        bitField0_ = (bitField0_ & ~4);
        return this;
    }

    private String content_;
    public String getContent() {
        return content_;
    }

    public ReplyDescription setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        content_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasContent() {
        return (bitField0_ & 8) != 0;
    }

    public ReplyDescription clearContent() {
        content_ = "";
        bitField0_ = (bitField0_ & ~8);
        return this;
    }

    private String userId_;
    public String getUserId() {
        return userId_;
    }

    /**
     * Marked by bit 16 and written as field 5; null is rejected the same way.
     */
    public ReplyDescription setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        userId_ = value;
        bitField0_ |= 16;
        return this;
    }

    public boolean hasUserId() {
        return (bitField0_ & 16) != 0;
    }

    public ReplyDescription clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~16);
        return this;
    }

    private String replyToId_;
    public String getReplyToId() {
        return replyToId_;
    }

    public ReplyDescription setReplyToId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        replyToId_ = value;
        bitField0_ |= 32;
        return this;
    }

    public boolean hasReplyToId() {
        return (bitField0_ & 32) != 0;
    }

    public ReplyDescription clearReplyToId() {
        replyToId_ = "";
        bitField0_ = (bitField0_ & ~32);
        return this;
    }

    private String replyToUserId_;
    public String getReplyToUserId() {
        return replyToUserId_;
    }

    public ReplyDescription setReplyToUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        replyToUserId_ = value;
        bitField0_ |= 64;
        return this;
    }

    public boolean hasReplyToUserId() {
        return (bitField0_ & 64) != 0;
    }

    public ReplyDescription clearReplyToUserId() {
        replyToUserId_ = "";
        bitField0_ = (bitField0_ & ~64);
        return this;
    }

    private String targetId_;
    public String getTargetId() {
        return targetId_;
    }

    /**
     * Marked by bit 128 and written as field 8.
     */
    public ReplyDescription setTargetId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        targetId_ = value;
        bitField0_ |= 128;
        return this;
    }

    public boolean hasTargetId() {
        return (bitField0_ & 128) != 0;
    }

    public ReplyDescription clearTargetId() {
        targetId_ = "";
        bitField0_ = (bitField0_ & ~128);
        return this;
    }

    private String targetUserId_;
    public String getTargetUserId() {
        return targetUserId_;
    }

    public ReplyDescription setTargetUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        targetUserId_ = value;
        bitField0_ |= 256;
        return this;
    }

    public boolean hasTargetUserId() {
        return (bitField0_ & 256) != 0;
    }

    public ReplyDescription clearTargetUserId() {
        targetUserId_ = "";
        bitField0_ = (bitField0_ & ~256);
        return this;
    }

    private String targetParentId_;
    public String getTargetParentId() {
        return targetParentId_;
    }

    public ReplyDescription setTargetParentId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        targetParentId_ = value;
        bitField0_ |= 512;
        return this;
    }

    public boolean hasTargetParentId() {
        return (bitField0_ & 512) != 0;
    }

    public ReplyDescription clearTargetParentId() {
        targetParentId_ = "";
        bitField0_ = (bitField0_ & ~512);
        return this;
    }

    private String targetParentUserId_;
    public String getTargetParentUserId() {
        return targetParentUserId_;
    }

    /**
     * Marked by bit 1024 and written as field 11.
     */
    public ReplyDescription setTargetParentUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        targetParentUserId_ = value;
        bitField0_ |= 1024;
        return this;
    }

    public boolean hasTargetParentUserId() {
        return (bitField0_ & 1024) != 0;
    }

    public ReplyDescription clearTargetParentUserId() {
        targetParentUserId_ = "";
        bitField0_ = (bitField0_ & ~1024);
        return this;
    }

    private String contentType_;
    public String getContentType() {
        return contentType_;
    }

    public ReplyDescription setContentType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        contentType_ = value;
        bitField0_ |= 2048;
        return this;
    }

    public boolean hasContentType() {
        return (bitField0_ & 2048) != 0;
    }

    public ReplyDescription clearContentType() {
        contentType_ = "";
        bitField0_ = (bitField0_ & ~2048);
        return this;
    }

    private String contentLength_;
    public String getContentLength() {
        return contentLength_;
    }

    public ReplyDescription setContentLength(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        contentLength_ = value;
        bitField0_ |= 4096;
        return this;
    }

    public boolean hasContentLength() {
        return (bitField0_ & 4096) != 0;
    }

    public ReplyDescription clearContentLength() {
        contentLength_ = "";
        bitField0_ = (bitField0_ & ~4096);
        return this;
    }

    private String totalPraises_;
    public String getTotalPraises() {
        return totalPraises_;
    }

    /**
     * Marked by bit 8192, the highest bit used, and written as field 14. With fourteen fields, one
     * int holds every presence flag.
     */
    public ReplyDescription setTotalPraises(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        totalPraises_ = value;
        bitField0_ |= 8192;
        return this;
    }

    public boolean hasTotalPraises() {
        return (bitField0_ & 8192) != 0;
    }

    public ReplyDescription clearTotalPraises() {
        totalPraises_ = "";
        bitField0_ = (bitField0_ & ~8192);
        return this;
    }

    /**
     * Presence flags, one per field. Field number n uses bit value 2^(n-1), from 1 for id up to
     * 8192 for totalPraises. For example, after setId and setContent on a fresh object the value
     * is 1 | 8 = 9, so only fields 1 and 4 are serialized.
     */
    private int bitField0_;

    /**
     * Running clear() here starts every string at "", createAt at 0 and every presence bit off.
     */
    public ReplyDescription() {
        clear();
    }

    /**
     * Resets all presence bits and all values to their defaults. Setting cachedSize to -1 marks
     * any size computed earlier as stale, so the next size request recomputes it. Returns this,
     * which lets the same object be reset and then refilled by mergeFrom.
     */
    public ReplyDescription clear() {
        bitField0_ = 0;
        id_ = "";
        createAt_ = 0;
        targetType_ = "";
        content_ = "";
        userId_ = "";
        replyToId_ = "";
        replyToUserId_ = "";
        targetId_ = "";
        targetUserId_ = "";
        targetParentId_ = "";
        targetParentUserId_ = "";
        contentType_ = "";
        contentLength_ = "";
        totalPraises_ = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending field-number order, each one only when its presence bit is set,
     * so unset fields cost no bytes. The conditions must match computeSerializedSize:
     * MessageNano.toByteArray sizes its buffer from that result, so a field written here but not
     * counted there would not fit.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, this.id_);
        }
        if ((bitField0_ & 2) != 0) {
            // Field 2 is the only fixed32 field. This must match readFixed32 and tag 21 in
            // mergeFrom, or the value would not be read back.
            output.writeFixed32(2, this.createAt_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(3, this.targetType_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeString(4, this.content_);
        }
        if ((bitField0_ & 16) != 0) {
            output.writeString(5, this.userId_);
        }
        if ((bitField0_ & 32) != 0) {
            output.writeString(6, this.replyToId_);
        }
        if ((bitField0_ & 64) != 0) {
            output.writeString(7, this.replyToUserId_);
        }
        if ((bitField0_ & 128) != 0) {
            output.writeString(8, this.targetId_);
        }
        if ((bitField0_ & 256) != 0) {
            output.writeString(9, this.targetUserId_);
        }
        if ((bitField0_ & 512) != 0) {
            output.writeString(10, this.targetParentId_);
        }
        if ((bitField0_ & 1024) != 0) {
            output.writeString(11, this.targetParentUserId_);
        }
        if ((bitField0_ & 2048) != 0) {
            output.writeString(12, this.contentType_);
        }
        if ((bitField0_ & 4096) != 0) {
            output.writeString(13, this.contentLength_);
        }
        if ((bitField0_ & 8192) != 0) {
            output.writeString(14, this.totalPraises_);
        }
        // The base class's part is written after this message's own fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's count, then adds each present field. For example, id "ab"
        // alone adds computeStringSize(1, "ab") = 1 tag byte + 1 length byte + 2 bytes = 4.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
        }
        if ((bitField0_ & 2) != 0) {
            // Always 5 bytes when present: 1 tag byte for field 2 plus 4 data bytes, whatever the
            // value.
            size += CodedOutputByteBufferNano.computeFixed32Size(2, this.createAt_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.targetType_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.content_);
        }
        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.userId_);
        }
        if ((bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.replyToId_);
        }
        if ((bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.replyToUserId_);
        }
        if ((bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.targetId_);
        }
        if ((bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.targetUserId_);
        }
        if ((bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.targetParentId_);
        }
        if ((bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.targetParentUserId_);
        }
        if ((bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.contentType_);
        }
        if ((bitField0_ & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.contentLength_);
        }
        if ((bitField0_ & 8192) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.totalPraises_);
        }
        return size;
    }

    /**
     * Reads tag by tag until readTag returns 0 at the end of input. Fields missing from the input
     * keep their current values, so merging into an object that was not cleared combines old and
     * new data. If a tag appears twice, the later value wins. Each tag equals (fieldNumber << 3) |
     * wireType, and only the exact pairs listed are accepted.
     */
    @Override
    public ReplyDescription mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 = (1 << 3) | 2, which is field 1 with the length-delimited wire type used for
                // strings.
                case 10:
                    this.id_ = input.readString();
                    bitField0_ |= 1;
                    break;
                // 21 = (2 << 3) | 5, which is field 2 as fixed32. A field 2 sent as a varint (tag
                // 16) matches no case and is skipped rather than read.
                case 21:
                    this.createAt_ = input.readFixed32();
                    bitField0_ |= 2;
                    break;
                // Each remaining string case follows the same rule: 26 = (3 << 3) | 2 for field 3,
                // rising by 8 per field number.
                case 26:
                    this.targetType_ = input.readString();
                    bitField0_ |= 4;
                    break;
                case 34:
                    this.content_ = input.readString();
                    bitField0_ |= 8;
                    break;
                case 42:
                    this.userId_ = input.readString();
                    bitField0_ |= 16;
                    break;
                case 50:
                    this.replyToId_ = input.readString();
                    bitField0_ |= 32;
                    break;
                case 58:
                    this.replyToUserId_ = input.readString();
                    bitField0_ |= 64;
                    break;
                case 66:
                    this.targetId_ = input.readString();
                    bitField0_ |= 128;
                    break;
                case 74:
                    this.targetUserId_ = input.readString();
                    bitField0_ |= 256;
                    break;
                case 82:
                    this.targetParentId_ = input.readString();
                    bitField0_ |= 512;
                    break;
                case 90:
                    this.targetParentUserId_ = input.readString();
                    bitField0_ |= 1024;
                    break;
                case 98:
                    this.contentType_ = input.readString();
                    bitField0_ |= 2048;
                    break;
                case 106:
                    this.contentLength_ = input.readString();
                    bitField0_ |= 4096;
                    break;
                // 114 = (14 << 3) | 2, the last known field.
                case 114:
                    this.totalPraises_ = input.readString();
                    bitField0_ |= 8192;
                    break;
                // Unrecognised tags, including known field numbers sent with an unexpected wire
                // type, are passed to parseUnknownField to be skipped. When it returns false,
                // reading stops and the fields read so far are kept.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new object, so no earlier values carry over. Malformed
     * input surfaces as InvalidProtocolBufferNanoException rather than a partly filled message.
     */
    public static ReplyDescription parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReplyDescription(), data);
    }

    /**
     * Reads from the stream's current position until readTag returns 0 or the default case stops
     * reading. Starting from a new object means only fields present in the stream are set.
     */
    public static ReplyDescription parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReplyDescription().mergeFrom(input);
    }

    /**
     * Android looks up this public static CREATOR field when rebuilding objects from a Parcel. The
     * creator is given the class so it can create new ReplyDescription instances.
     */
    public static final Parcelable.Creator<ReplyDescription> CREATOR = new ParcelableMessageNanoCreator<>(ReplyDescription.class);
}
