/*
 * Holds a small five-field settings record, one int and four strings, as a protobuf nano message
 * that can also be passed through Android Parcels. Each field's setter sets one bit in bitField0_,
 * and the has and clear methods read or drop that bit. writeTo and computeSerializedSize emit or
 * measure only fields whose bit is set, in field-number order. mergeFrom sets the same bits as it
 * decodes tags, so presence survives a round trip. The constructor calls clear(), so strings start
 * as "" and no bits are set.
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

public final class PunchConfig extends
        ParcelableMessageNano {

    /**
     * Zero-length array shared by all callers and built once. It is volatile so the double-checked
     * locking below hands other threads a fully built array.
     */
    private static volatile PunchConfig[] _emptyArray;
    public static com.ralravel.model.protobuf.plain.nano.PunchConfig[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check under the shared lock stops two threads that raced past the
            // first check from each building an array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.ralravel.model.protobuf.plain.nano.PunchConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional int32 limit_times = 1;
    private int limitTimes_;
    /**
     * <code>optional int32 limit_times = 1;</code>
     */
    public int getLimitTimes() {
        return limitTimes_;
    }
    /**
     * <code>optional int32 limit_times = 1;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.PunchConfig setLimitTimes(int value) {
        // Any int is accepted, including 0. Setting bit 0x1 makes even 0 appear in the output,
        // while clearLimitTimes removes it.
        limitTimes_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * <code>optional int32 limit_times = 1;</code>
     */
    public boolean hasLimitTimes() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * <code>optional int32 limit_times = 1;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.PunchConfig clearLimitTimes() {
        limitTimes_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string window = 2;
    private String window_;
    /**
     * <code>optional string window = 2;</code>
     */
    public String getWindow() {
        return window_;
    }
    /**
     * <code>optional string window = 2;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.PunchConfig setWindow(String value) {
        // Null is rejected so that getWindow never returns null. An empty string is allowed, and
        // it is still written once the bit is set.
        if (value == null) {
            throw new NullPointerException();
        }
        window_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    /**
     * <code>optional string window = 2;</code>
     */
    public boolean hasWindow() {
        return (bitField0_ & 0x00000002) != 0;
    }
    /**
     * <code>optional string window = 2;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.PunchConfig clearWindow() {
        // Restores the constructor default and drops bit 0x2, so the field is left out of writeTo
        // and computeSerializedSize.
        window_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string emoji = 3;
    private String emoji_;
    /**
     * <code>optional string emoji = 3;</code>
     */
    public String getEmoji() {
        return emoji_;
    }
    /**
     * <code>optional string emoji = 3;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.PunchConfig setEmoji(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        emoji_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    /**
     * <code>optional string emoji = 3;</code>
     */
    public boolean hasEmoji() {
        return (bitField0_ & 0x00000004) != 0;
    }
    /**
     * <code>optional string emoji = 3;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.PunchConfig clearEmoji() {
        emoji_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional string attr = 4;
    private String attr_;
    /**
     * <code>optional string attr = 4;</code>
     */
    public String getAttr() {
        return attr_;
    }
    /**
     * <code>optional string attr = 4;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.PunchConfig setAttr(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        attr_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    /**
     * <code>optional string attr = 4;</code>
     */
    public boolean hasAttr() {
        return (bitField0_ & 0x00000008) != 0;
    }
    /**
     * <code>optional string attr = 4;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.PunchConfig clearAttr() {
        attr_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional string unit = 5;
    private String unit_;
    /**
     * <code>optional string unit = 5;</code>
     */
    public String getUnit() {
        return unit_;
    }
    /**
     * <code>optional string unit = 5;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.PunchConfig setUnit(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        unit_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    /**
     * <code>optional string unit = 5;</code>
     */
    public boolean hasUnit() {
        return (bitField0_ & 0x00000010) != 0;
    }
    /**
     * <code>optional string unit = 5;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.PunchConfig clearUnit() {
        unit_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    /**
     * Android rebuilds parcelled instances through this public static CREATOR field. The library
     * creator is given the class so it builds PunchConfig instances.
     */
    public static final Parcelable.Creator<PunchConfig> CREATOR = new ParcelableMessageNanoCreator<>(
            com.ralravel.model.protobuf.plain.nano.PunchConfig.class);

    /**
     * Presence bits for the five fields, 0x1 through 0x10, with field n at 1 << (n - 1).
     */
    private int bitField0_;

    public PunchConfig() {
        // Starting from clear() means the four string fields hold "" instead of null, and no field
        // is marked present.
        clear();
    }

    public PunchConfig clear() {
        bitField0_ = 0;
        limitTimes_ = 0;
        window_ = "";
        emoji_ = "";
        attr_ = "";
        unit_ = "";
        // -1 marks the cached serialized size as stale, so the next size query recomputes it
        // instead of reusing a value from earlier contents.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, each one only when its presence bit
        // is set.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, limitTimes_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, window_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, emoji_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, attr_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, unit_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's contribution and adds tag plus payload per present field.
        // For example, limitTimes 300 adds 1 tag byte and 2 varint bytes, which is 3 bytes. window
        // "ab" adds 1 tag, 1 length and 2 data bytes, which is 4 bytes. The bits tested must match
        // writeTo.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, limitTimes_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, window_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, emoji_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, attr_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, unit_);
        }
        return size;
    }

    @Override
    public com.ralravel.model.protobuf.plain.nano.PunchConfig mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Loops one tag at a time until the input ends. Fields present in the input overwrite
        // current values, and absent ones are kept, so merging into an existing message combines
        // the two.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unmatched tags, including a known field number with a different wire type,
                    // are skipped. A false result, such as for an end-group tag, stops parsing and
                    // returns what has been read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 8 = 1 << 3 | 0, a varint holding limit_times.
                case 8: {
                    limitTimes_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // 18 = 2 << 3 | 2, a length-delimited string for window. The string fields that
                // follow use 26, 34 and 42.
                case 18: {
                    window_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    emoji_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    attr_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    unit_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static com.ralravel.model.protobuf.plain.nano.PunchConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new com.ralravel.model.protobuf.plain.nano.PunchConfig(), data);
    }

    /**
     * Reads from a stream already positioned at this message's data until tag 0 or an end-group
     * stop.
     */
    public static com.ralravel.model.protobuf.plain.nano.PunchConfig parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new com.ralravel.model.protobuf.plain.nano.PunchConfig().mergeFrom(input);
    }

}
