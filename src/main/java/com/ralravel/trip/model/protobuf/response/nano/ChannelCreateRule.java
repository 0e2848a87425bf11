/*
 * Holds a protobuf nano message with an optional string rule (field 1) and an optional int
 * isPassed (field 2), and converts it to and from the protobuf wire format. Each setter records
 * presence in bitField0_, which writeTo() and computeSerializedSize() both consult, so only set
 * fields are written or counted. mergeFrom() reads tags until the input ends, and parseFrom() runs
 * it on a new instance.
 */
package com.ralravel.trip.model.protobuf.response.nano;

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

public final class ChannelCreateRule  extends ParcelableMessageNano {
    private static volatile ChannelCreateRule[] _emptyArray;
    public static final Parcelable.Creator<ChannelCreateRule> CREATOR = new ParcelableMessageNanoCreator<>(ChannelCreateRule.class);
    /**
     * Bit 1 marks rule_ as present and bit 2 marks isPassed_.
     */
    private int bitField0_;
    private String rule_;
    private int isPassed_;

    public static ChannelCreateRule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelCreateRule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getRule() {
        return this.rule_;
    }

    /**
     * Null is rejected so rule_ is never null and writeString can always encode it; when unset,
     * the rule reads as the empty string.
     */
    public ChannelCreateRule setRule(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.rule_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRule() {
        return (this.bitField0_ & 1) != 0;
    }

    public ChannelCreateRule clearRule() {
        this.rule_ = "";
        // -2 clears only bit 1 and leaves isPassed_'s presence; e.g. bitField0_ 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public int getIsPassed() {
        return this.isPassed_;
    }

    public ChannelCreateRule setIsPassed(int value) {
        this.isPassed_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasIsPassed() {
        return (this.bitField0_ & 2) != 0;
    }

    public ChannelCreateRule clearIsPassed() {
        this.isPassed_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public ChannelCreateRule() {
        this.clear();
    }

    public ChannelCreateRule clear() {
        this.bitField0_ = 0;
        this.rule_ = "";
        this.isPassed_ = 0;
        // Marks the cached size stale so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.rule_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.isPassed_);
        }

        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Counts the tag byte, the length varint and the UTF-8 bytes; e.g. rule "abc" costs
            // 1+1+3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rule_);
        }

        if ((this.bitField0_ & 2) != 0) {
            // A negative isPassed_ is sign-extended to a 10-byte varint, so -1 costs 11 bytes
            // while 1 costs 2.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.isPassed_);
        }

        return size;
    }

    public ChannelCreateRule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited, and tag 16 is field 2 as a varint. A
                // repeated occurrence overwrites the earlier value.
                case 10:
                    this.rule_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.isPassed_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                // Other fields are skipped without being kept. Parsing stops early only when the
                // skip reports an end-group tag.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static ChannelCreateRule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChannelCreateRule(), data);
    }

    /**
     * Reads until the input ends, so on a shared stream it consumes all remaining bytes.
     */
    public static ChannelCreateRule parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new ChannelCreateRule()).mergeFrom(input);
    }

}
