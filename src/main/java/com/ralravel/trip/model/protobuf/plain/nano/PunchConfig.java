/*
 * Holds a protocol buffer message with one int32 field and four string fields, each paired with a
 * presence bit in bitField0_. Setters store a value and raise its bit, and clear methods reset the
 * value and drop the bit. writeTo and computeSerializedSize emit or count only the fields whose
 * bit is set, so the two must stay in step. mergeFrom reads tagged fields back and raises the same
 * bits, parseFrom runs it on a fresh instance, and CREATOR lets the message travel through an
 * Android Parcel.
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

public final class PunchConfig extends ParcelableMessageNano {
    /**
     * Shared zero-length array, created once under the library's lazy-init lock. It is volatile so
     * the double-checked read in emptyArray sees a fully built array.
     */
    private static volatile PunchConfig[] _emptyArray;

    /**
     * Presence bits are 1 limitTimes_, 2 window_, 4 emoji_, 8 attr_ and 16 unit_. A field is
     * serialized only when its bit is set, so a 0 or "" that was set explicitly is still written,
     * while a cleared field is not.
     */
    private int bitField0_;
    private int limitTimes_;
    private String window_;
    private String emoji_;
    private String attr_;
    private String unit_;

    /**
     * Once created, the same empty array is returned on each call, so callers can use it as a
     * default without allocating. The second null check inside the lock stops two threads from
     * each creating one.
     */
    public static PunchConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PunchConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getLimitTimes() {
        return limitTimes_;
    }

    /**
     * The bit is raised even for zero: setLimitTimes(0) makes hasLimitTimes true, and writeTo then
     * emits two bytes, tag 8 and the varint 0.
     */
    public PunchConfig setLimitTimes(int value) {
        limitTimes_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasLimitTimes() {
        return (bitField0_ & 1) != 0;
    }

    public PunchConfig clearLimitTimes() {
        limitTimes_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public String getWindow() {
        return window_;
    }

    public PunchConfig setWindow(String value) {
        // Rejecting null keeps every string field non-null, which writeTo and
        // computeSerializedSize rely on when they encode the value.
        if (value == null) {
            throw new NullPointerException();
        }
        window_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasWindow() {
        return (bitField0_ & 2) != 0;
    }

    /**
     * Resets to the empty string rather than null, and the inverted mask drops only bit 2, leaving
     * the other presence bits intact.
     */
    public PunchConfig clearWindow() {
        window_ = "";
        bitField0_ &= ~2;
        return this;
    }

    public String getEmoji() {
        return emoji_;
    }

    public PunchConfig setEmoji(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        emoji_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasEmoji() {
        return (bitField0_ & 4) != 0;
    }

    public PunchConfig clearEmoji() {
        emoji_ = "";
        bitField0_ &= ~4;
        return this;
    }

    public String getAttr() {
        return attr_;
    }

    public PunchConfig setAttr(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        attr_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasAttr() {
        return (bitField0_ & 8) != 0;
    }

    public PunchConfig clearAttr() {
        attr_ = "";
        bitField0_ &= ~8;
        return this;
    }

    public String getUnit() {
        return unit_;
    }

    public PunchConfig setUnit(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        unit_ = value;
        bitField0_ |= 16;
        return this;
    }

    public boolean hasUnit() {
        return (bitField0_ & 16) != 0;
    }

    public PunchConfig clearUnit() {
        unit_ = "";
        bitField0_ &= ~16;
        return this;
    }

    /**
     * Starting from clear() gives every string field "" and no presence bits, so a new message
     * encodes none of its own fields.
     */
    public PunchConfig() {
        clear();
    }

    public PunchConfig clear() {
        bitField0_ = 0;
        limitTimes_ = 0;
        window_ = "";
        emoji_ = "";
        attr_ = "";
        unit_ = "";
        // -1 marks the cached serialized size as unknown, so it is recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, limitTimes_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(2, window_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(3, emoji_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeString(4, attr_);
        }
        if ((bitField0_ & 16) != 0) {
            output.writeString(5, unit_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each term covers the tag byte plus the encoded value. For example, a set window_ of
        // "abc" adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all. The conditions must
        // mirror writeTo exactly, because the buffer is sized from this count.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, limitTimes_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, window_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, emoji_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, attr_);
        }
        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, unit_);
        }
        return size;
    }

    @Override
    public PunchConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the loop normally.
                case 0:
                    return this;
                // Unknown tags are skipped, not stored, so they are lost if the message is
                // serialized again. parseUnknownField returns false on an end-group tag, which
                // also ends parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each label is the field number shifted left three bits plus the wire type. 8 is
                // field 1 as a varint, and 18, 26, 34 and 42 are fields 2 to 5, length-delimited.
                case 8: {
                    limitTimes_ = input.readInt32();
                    bitField0_ |= 1;
                    break;
                }
                case 18: {
                    window_ = input.readString();
                    bitField0_ |= 2;
                    break;
                }
                case 26: {
                    emoji_ = input.readString();
                    bitField0_ |= 4;
                    break;
                }
                case 34: {
                    attr_ = input.readString();
                    bitField0_ |= 8;
                    break;
                }
                case 42: {
                    unit_ = input.readString();
                    bitField0_ |= 16;
                    break;
                }
            }
        }
    }

    /**
     * Starts from a new cleared instance, so the result holds only what the bytes contain.
     * Malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static PunchConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PunchConfig(), data);
    }

    public static PunchConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PunchConfig().mergeFrom(input);
    }

    /**
     * Android requires a public static CREATOR for Parcelable types; this one rebuilds instances
     * of this class when unparceling.
     */
    public static final Parcelable.Creator<PunchConfig> CREATOR = new ParcelableMessageNanoCreator<>(PunchConfig.class);
}
