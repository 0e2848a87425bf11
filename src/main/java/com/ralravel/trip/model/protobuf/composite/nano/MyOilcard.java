/*
 * Holds two optional int32 values, availableAmount (field 1) and hasPhoneNum (field 2), and
 * converts them to and from the protocol buffer wire format and an Android Parcel. Each field has
 * a presence bit in bitField0_ (1 and 2): its setter sets the bit, its clear method unsets it, and
 * mergeFrom sets it on read. writeTo and computeSerializedSize emit only fields whose bit is set,
 * so an unset field adds nothing to the output even though its getter returns 0.
 */
package com.ralravel.trip.model.protobuf.composite.nano;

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

public final class MyOilcard extends ParcelableMessageNano {

    /**
     * Shared zero-length array, created lazily once under the runtime lock through volatile
     * double-checked locking.
     */
    private static volatile MyOilcard[] _emptyArray;

    public static MyOilcard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyOilcard[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence flags kept apart from the values, since 0 is both the default and a value that can
     * be set.
     */
    private int bitField0_;
    private int availableAmount_;
    private int hasPhoneNum_;

    public MyOilcard() {
        clear();
    }

    /**
     * <code>optional int32 availableAmount = 1;</code>
     */
    public int getAvailableAmount() {
        return availableAmount_;
    }

    public MyOilcard setAvailableAmount(int value) {
        availableAmount_ = value;
        // Marking presence means an explicit 0 is still written.
        bitField0_ |= 1;
        return this;
    }

    /**
     * <code>optional int32 availableAmount = 1;</code>
     */
    public boolean hasAvailableAmount() {
        return (bitField0_ & 1) != 0;
    }

    public MyOilcard clearAvailableAmount() {
        // Clearing restores the 0 default and drops the field from serialization.
        availableAmount_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    /**
     * <code>optional int32 hasPhoneNum = 2;</code>
     */
    public int getHasPhoneNum() {
        return hasPhoneNum_;
    }

    public MyOilcard setHasPhoneNum(int value) {
        hasPhoneNum_ = value;
        bitField0_ |= 2;
        return this;
    }

    /**
     * <code>optional int32 hasPhoneNum = 2;</code>
     */
    public boolean hasHasPhoneNum() {
        return (bitField0_ & 2) != 0;
    }

    public MyOilcard clearHasPhoneNum() {
        hasPhoneNum_ = 0;
        bitField0_ &= ~2;
        return this;
    }

    public MyOilcard clear() {
        bitField0_ = 0;
        availableAmount_ = 0;
        hasPhoneNum_ = 0;
        // -1 marks the cached serialized size as stale so it is recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, availableAmount_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeInt32(2, hasPhoneNum_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            // computeInt32Size counts ten bytes for a negative value because int32 negatives are
            // sign-extended to 64 bits; -1 in field 1 costs 1 tag byte plus 10, while 5 costs 1 +
            // 1 = 2.
            size +=
                    CodedOutputByteBufferNano.computeInt32Size(1, availableAmount_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, hasPhoneNum_);
        }
        return size;
    }

    @Override
    public MyOilcard mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips an unknown field; a false result, such as an end-group tag, ends
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 as a varint; tag 16 below is field 2 as a varint (2 << 3 | 0),
                // and later occurrences overwrite earlier values.
                case 8: {
                    availableAmount_ = input.readInt32();
                    bitField0_ |= 1;
                    break;
                }
                case 16: {
                    hasPhoneNum_ = input.readInt32();
                    bitField0_ |= 2;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array; malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static MyOilcard parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MyOilcard(), data);
    }

    public static MyOilcard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MyOilcard().mergeFrom(input);
    }

    /**
     * Lets Android rebuild this message when it is read back from a Parcel.
     */
    public static final Parcelable.Creator<MyOilcard> CREATOR = new
            ParcelableMessageNanoCreator<>(MyOilcard.class);
}
