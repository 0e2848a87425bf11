/*
 * Holds a protobuf-nano message with one string, two 32-bit integers and two floats, and converts
 * it to and from the protobuf wire format and Android Parcels. Each setter stores a value and sets
 * that field's bit in bitField0_, and each clear method resets the value and drops the bit.
 * writeTo, computeSerializedSize and mergeFrom all test or set those same bits, so only fields
 * marked present are written. Parsing starts from a fresh instance, whose constructor calls
 * clear(), and then merges tags from the input until the data ends.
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

/**
 * 刷卡记录
 */
public final class PunchRecord extends ParcelableMessageNano
{

    /**
     * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it
     * non-null also sees the fully built array.
     */
    private static volatile PunchRecord[] _emptyArray;

    public static PunchRecord[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the lock keeps two racing threads from both allocating;
            // once the field is set, later calls skip the lock entirely.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PunchRecord[0];
                }
            }
        }
        return _emptyArray;
    }
    /**
     * Lets Android rebuild PunchRecord instances from a Parcel through the nano library's generic
     * creator.
     */
    public static final Parcelable.Creator<PunchRecord> CREATOR = new ParcelableMessageNanoCreator<PunchRecord>(
            PunchRecord.class);

    /**
     * One presence bit per field: 0x1 senseId_, 0x2 times_, 0x4 createAtPB_, 0x8 value1_, 0x10
     * value2_; a field is serialized only while its bit is set.
     */
    private int bitField0_;
    /**
     * 序列号
     */
    private String senseId_;

    public String getSenseId()
    {
        return senseId_;
    }

    public PunchRecord setSenseId(String value)
    {
        // Rejecting null here means writeTo and computeSerializedSize never meet a null string
        // while bit 0x1 is set.
        if (value == null)
        {
            throw new NullPointerException();
        }
        senseId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasSenseId()
    {
        return ((bitField0_ & 0x1) != 0);
    }

    public PunchRecord clearSenseId()
    {
        senseId_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    /**
     * 刷卡次数
     */
    private int times_;

    public int getTimes()
    {
        return times_;
    }

    public PunchRecord setTimes(int value)
    {
        // A value equal to the default still marks presence: setTimes(0) makes hasTimes() true,
        // and writeTo then emits tag 16 followed by a single 0 byte.
        times_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTimes()
    {
        return ((bitField0_ & 0x2) != 0);
    }

    public PunchRecord clearTimes()
    {
        times_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    /**
     * 刷卡时间
     */
    private int createAtPB_;

    public int getCreateAtPB()
    {
        return createAtPB_;
    }

    public PunchRecord setCreateAtPB(int value)
    {
        createAtPB_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasCreateAtPB()
    {
        return ((bitField0_ & 0x4) != 0);
    }

    public PunchRecord clearCreateAtPB()
    {
        createAtPB_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    private float value1_;

    public float getValue1()
    {
        return value1_;
    }

    public PunchRecord setValue1(float value)
    {
        value1_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasValue1()
    {
        return ((bitField0_ & 0x8) != 0);
    }

    public PunchRecord clearValue1()
    {
        value1_ = 0F;
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }

    private float value2_;

    public float getValue2()
    {
        return value2_;
    }

    public PunchRecord setValue2(float value)
    {
        value2_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasValue2()
    {
        return ((bitField0_ & 0x10) != 0);
    }

    public PunchRecord clearValue2()
    {
        value2_ = 0F;
        bitField0_ = (bitField0_ & ~0x10);
        return this;
    }

    public PunchRecord()
    {
        clear();
    }

    public PunchRecord clear()
    {
        bitField0_ = 0;
        senseId_ = "";
        times_ = 0;
        createAtPB_ = 0;
        value1_ = 0F;
        value2_ = 0F;
        // -1 marks the cached serialized size as not yet computed, so after a reset the next size
        // query recomputes it instead of reusing a stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        // Fields go out in field-number order and only when their presence bit is set; unset
        // fields cost no bytes.
        if ((bitField0_ & 0x1) != 0)
        {
            output.writeString(1, senseId_);
        }
        if ((bitField0_ & 0x2) != 0)
        {
            output.writeInt32(2, times_);
        }
        if ((bitField0_ & 0x4) != 0)
        {
            // Fixed32 always takes four bytes whatever the value, unlike the varint used for
            // times_.
            output.writeFixed32(3, createAtPB_);
        }
        if ((bitField0_ & 0x8) != 0)
        {
            output.writeFloat(4, value1_);
        }
        if ((bitField0_ & 0x10) != 0)
        {
            output.writeFloat(5, value2_);
        }
        // Lets the base class append whatever it serializes after the known fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize()
    {
        // Must test the same bits as writeTo so that the computed size matches the bytes actually
        // written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0)
        {
            size += CodedOutputByteBufferNano.computeStringSize(1, senseId_);
        }
        if ((bitField0_ & 0x2) != 0)
        {
            // Varint size depends on the value: times_ = 1 gives 1 tag byte plus 1 value byte, 2
            // in all, while a negative times_ is sign-extended to ten value bytes, 11 in all.
            size += CodedOutputByteBufferNano.computeInt32Size(2, times_);
        }
        if ((bitField0_ & 0x4) != 0)
        {
            // Always 1 tag byte plus 4 value bytes, 5 in all, for field 3.
            size += CodedOutputByteBufferNano.computeFixed32Size(3, createAtPB_);
        }
        if ((bitField0_ & 0x8) != 0)
        {
            size += CodedOutputByteBufferNano.computeFloatSize(4, value1_);
        }
        if ((bitField0_ & 0x10) != 0)
        {
            size += CodedOutputByteBufferNano.computeFloatSize(5, value2_);
        }
        return size;
    }

    @Override
    public PunchRecord mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        // Fields already set on this instance keep their values unless the input carries them, and
        // a repeated tag overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the data, which ends the merge.
                case 0:
                    return this;
                // Each case label is (field number << 3) | wire type: field 1 is length-delimited
                // (type 2), giving 1<<3|2 = 10.
                case 10: {
                    senseId_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    times_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                // Field 3 uses fixed32 wire type 5, giving 3<<3|5 = 29; fields 4 and 5, as floats
                // with the same wire type, give 37 and 45.
                case 29: {
                    createAtPB_ = input.readFixed32();
                    bitField0_ |= 0x4;
                    break;
                }
                case 37: {
                    value1_ = input.readFloat();
                    bitField0_ |= 0x8;
                    break;
                }
                case 45: {
                    value2_ = input.readFloat();
                    bitField0_ |= 0x10;
                    break;
                }
                default: {
                    // Input with extra field numbers still parses because their contents are
                    // skipped; parseUnknownField returns false only on an end-group tag, which
                    // stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static PunchRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        // Throws InvalidProtocolBufferNanoException when the bytes are malformed.
        return MessageNano.mergeFrom(new PunchRecord(), data);
    }

    public static PunchRecord parseFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        // Starts from a cleared instance, so the result holds only the fields found in the input.
        return new PunchRecord().mergeFrom(input);
    }
}
