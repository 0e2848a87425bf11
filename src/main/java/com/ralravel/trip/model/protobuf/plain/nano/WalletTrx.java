/*
 * Holds one protobuf-nano message with a trxType string, an int deltaAmount and an int createAtPB,
 * each marked present by its own bit in bitField0_. Setters and clear methods keep the value and
 * its bit in step. writeTo and computeSerializedSize emit only fields whose bit is set, and
 * mergeFrom sets values and bits as it reads tags. Fields 1 and 2 use the string and varint
 * encodings. Field 3 is stored as fixed32, so it always takes four bytes.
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

public final class WalletTrx extends ParcelableMessageNano {
    public static final Parcelable.Creator<WalletTrx> CREATOR = new ParcelableMessageNanoCreator<>(WalletTrx.class);
    private static volatile WalletTrx[] _emptyArray;
    /**
     * Bit 1 is trxType, 2 is deltaAmount and 4 is createAtPB.
     */
    private int bitField0_;
    private int createAtPB_;
    private int deltaAmount_;
    private String trxType_;

    public static WalletTrx[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WalletTrx[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTrxType() {
        return this.trxType_;
    }

    public WalletTrx setTrxType(String value) {
        if (value != null) {
            this.trxType_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        // A null is rejected, so trxType_ is always either "" or a string that was set or parsed.
        throw new NullPointerException();
    }

    public boolean hasTrxType() {
        return (this.bitField0_ & 1) != 0;
    }

    public WalletTrx clearTrxType() {
        this.trxType_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getDeltaAmount() {
        return this.deltaAmount_;
    }

    public WalletTrx setDeltaAmount(int value) {
        this.deltaAmount_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasDeltaAmount() {
        return (this.bitField0_ & 2) != 0;
    }

    public WalletTrx clearDeltaAmount() {
        this.deltaAmount_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getCreateAtPB() {
        return this.createAtPB_;
    }

    public WalletTrx setCreateAtPB(int value) {
        this.createAtPB_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCreateAtPB() {
        return (this.bitField0_ & 4) != 0;
    }

    public WalletTrx clearCreateAtPB() {
        this.createAtPB_ = 0;
        // -5 is ~4, clearing only the createAtPB bit.
        this.bitField0_ &= -5;
        return this;
    }

    public WalletTrx() {
        clear();
    }

    public WalletTrx clear() {
        this.bitField0_ = 0;
        this.trxType_ = "";
        this.deltaAmount_ = 0;
        this.createAtPB_ = 0;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.trxType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.deltaAmount_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // writeFixed32 emits exactly four little-endian bytes whatever the value, unlike the
            // varint used for deltaAmount.
            output.writeFixed32(3, this.createAtPB_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.trxType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.deltaAmount_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Fixed width makes this field cost 1 tag byte plus 4 value bytes, 5 in all, for any
            // value.
            return size + CodedOutputByteBufferNano.computeFixed32Size(3, this.createAtPB_);
        }
        return size;
    }

    /**
     * Merges into this message rather than replacing it: fields missing from the input keep their
     * current values and bits, and a repeated field number leaves the last value read.
     */
    public WalletTrx mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.trxType_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.deltaAmount_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (tag == 29) {
                this.createAtPB_ = input.readFixed32();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static WalletTrx parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // MessageNano.mergeFrom wraps the bytes and checks that parsing ended at the end of the
        // data, throwing InvalidProtocolBufferNanoException otherwise.
        return MessageNano.mergeFrom(new WalletTrx(), data);
    }

    public static WalletTrx parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WalletTrx().mergeFrom(input);
    }
}
