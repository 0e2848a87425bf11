/*
 * Holds a protocol buffer message of one string, two 32-bit integers and two floats, each with a
 * presence bit in bitField0_. Setters raise a bit and clear methods drop it. writeTo and
 * computeSerializedSize check the same bits, so only set fields are encoded, and mergeFrom raises
 * the bits again while reading. createAtPB_ uses fixed-width 32-bit encoding while times_ uses a
 * varint, so the two int fields differ on the wire. parseFrom wraps mergeFrom on a new instance,
 * and CREATOR carries the message through an Android Parcel.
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

public final class PunchRecord extends ParcelableMessageNano {
    /**
     * Shared zero-length array, built lazily under the library lock. It is volatile so the
     * unlocked first check in emptyArray is sound.
     */
    private static volatile PunchRecord[] _emptyArray;

    /**
     * Presence bits are 1 senseId_, 2 times_, 4 createAtPB_, 8 value1_ and 16 value2_. writeTo,
     * computeSerializedSize and mergeFrom must all use the same mapping.
     */
    private int bitField0_;
    private String senseId_;
    private int times_;
    private int createAtPB_;
    private float value1_;
    private float value2_;

    /**
     * The inner null check stops two racing threads from each creating an array; after the first
     * creation, every call returns that one instance.
     */
    public static PunchRecord[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PunchRecord[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSenseId() {
        return senseId_;
    }

    public PunchRecord setSenseId(String value) {
        // Rejecting null keeps senseId_ non-null, so the getter and the string encoding never see
        // null.
        if (value == null) {
            throw new NullPointerException();
        }
        senseId_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasSenseId() {
        return (bitField0_ & 1) != 0;
    }

    public PunchRecord clearSenseId() {
        senseId_ = "";
        bitField0_ &= ~1;
        return this;
    }

    public int getTimes() {
        return times_;
    }

    public PunchRecord setTimes(int value) {
        times_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasTimes() {
        return (bitField0_ & 2) != 0;
    }

    public PunchRecord clearTimes() {
        times_ = 0;
        bitField0_ &= ~2;
        return this;
    }

    public int getCreateAtPB() {
        return createAtPB_;
    }

    /**
     * Stored as a plain int but written with writeFixed32, so it always costs 4 value bytes
     * whatever its magnitude. A wire value above Integer.MAX_VALUE reads back here as a negative
     * int.
     */
    public PunchRecord setCreateAtPB(int value) {
        createAtPB_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasCreateAtPB() {
        return (bitField0_ & 4) != 0;
    }

    public PunchRecord clearCreateAtPB() {
        createAtPB_ = 0;
        bitField0_ &= ~4;
        return this;
    }

    public float getValue1() {
        return value1_;
    }

    /**
     * Setting 0.0F still raises bit 8, so the float is written; the value is stored exactly as
     * given, NaN included.
     */
    public PunchRecord setValue1(float value) {
        value1_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasValue1() {
        return (bitField0_ & 8) != 0;
    }

    public PunchRecord clearValue1() {
        value1_ = 0.0F;
        bitField0_ &= ~8;
        return this;
    }

    public float getValue2() {
        return value2_;
    }

    public PunchRecord setValue2(float value) {
        value2_ = value;
        bitField0_ |= 16;
        return this;
    }

    public boolean hasValue2() {
        return (bitField0_ & 16) != 0;
    }

    /**
     * Restores the 0.0F default and removes only bit 16, so value2_ is left out of the next
     * encoding.
     */
    public PunchRecord clearValue2() {
        value2_ = 0.0F;
        bitField0_ &= ~16;
        return this;
    }

    public PunchRecord() {
        clear();
    }

    public PunchRecord clear() {
        bitField0_ = 0;
        senseId_ = "";
        times_ = 0;
        createAtPB_ = 0;
        value1_ = 0.0F;
        value2_ = 0.0F;
        // -1 marks the cached size as stale so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, senseId_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeInt32(2, times_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeFixed32(3, createAtPB_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeFloat(4, value1_);
        }
        if ((bitField0_ & 16) != 0) {
            output.writeFloat(5, value2_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // For example, times_ = 300 adds 1 tag byte and 2 varint bytes. createAtPB_ adds 1 + 4 = 5
        // whatever its value, and each float adds 1 + 4 = 5.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, senseId_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, times_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(3, createAtPB_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(4, value1_);
        }
        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(5, value2_);
        }
        return size;
    }

    @Override
    public PunchRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Unrecognized tags are skipped and dropped, and an end-group tag makes
                // parseUnknownField return false, which stops parsing.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    senseId_ = input.readString();
                    bitField0_ |= 1;
                    break;
                }
                case 16: {
                    times_ = input.readInt32();
                    bitField0_ |= 2;
                    break;
                }
                // 29 is field 3 with wire type 5 (32-bit), as are 37 and 45 for fields 4 and 5. A
                // field 3 sent as a varint would carry tag 24, miss this label and be skipped.
                case 29: {
                    createAtPB_ = input.readFixed32();
                    bitField0_ |= 4;
                    break;
                }
                case 37: {
                    value1_ = input.readFloat();
                    bitField0_ |= 8;
                    break;
                }
                case 45: {
                    value2_ = input.readFloat();
                    bitField0_ |= 16;
                    break;
                }
            }
        }
    }

    /**
     * Parses into a fresh cleared instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static PunchRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PunchRecord(), data);
    }

    public static PunchRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PunchRecord().mergeFrom(input);
    }

    /**
     * The Parcelable CREATOR Android looks up to rebuild this message from a Parcel.
     */
    public static final Parcelable.Creator<PunchRecord> CREATOR = new ParcelableMessageNanoCreator<>(PunchRecord.class);
}
