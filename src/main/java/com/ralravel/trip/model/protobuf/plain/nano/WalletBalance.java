/*
 * Holds one protobuf-nano message of four int fields, redPacketBalance, cashWalletBalance,
 * oilcardBalance and pendingOilcard, numbered 1 to 4 and carried as varints. Each field's presence
 * bit in bitField0_ is raised by its setter, dropped by its clear method, and tested by writeTo
 * and computeSerializedSize to decide what goes on the wire. mergeFrom reads fields back, raising
 * the same bits. Instances can be built with parseFrom or the constructor and passed through a
 * Parcel using CREATOR.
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

public final class WalletBalance extends ParcelableMessageNano {
    public static final Parcelable.Creator<WalletBalance> CREATOR = new ParcelableMessageNanoCreator<>(WalletBalance.class);
    /**
     * Shared zero-length array created lazily; volatile plus the second null test under
     * InternalNano.LAZY_INIT_LOCK means every caller gets the same fully built instance.
     */
    private static volatile WalletBalance[] _emptyArray;
    /**
     * Bits 1, 2, 4 and 8 mark fields 1 to 4 as present.
     */
    private int bitField0_;
    private int cashWalletBalance_;
    private int oilcardBalance_;
    private int pendingOilcard_;
    private int redPacketBalance_;

    public static WalletBalance[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WalletBalance[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getRedPacketBalance() {
        return this.redPacketBalance_;
    }

    public WalletBalance setRedPacketBalance(int value) {
        this.redPacketBalance_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRedPacketBalance() {
        return (this.bitField0_ & 1) != 0;
    }

    public WalletBalance clearRedPacketBalance() {
        this.redPacketBalance_ = 0;
        // -2 is ~1, so only bit 1 is cleared and the other three presence bits are untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCashWalletBalance() {
        return this.cashWalletBalance_;
    }

    public WalletBalance setCashWalletBalance(int value) {
        this.cashWalletBalance_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCashWalletBalance() {
        return (this.bitField0_ & 2) != 0;
    }

    public WalletBalance clearCashWalletBalance() {
        this.cashWalletBalance_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getOilcardBalance() {
        return this.oilcardBalance_;
    }

    public WalletBalance setOilcardBalance(int value) {
        this.oilcardBalance_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOilcardBalance() {
        return (this.bitField0_ & 4) != 0;
    }

    public WalletBalance clearOilcardBalance() {
        this.oilcardBalance_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getPendingOilcard() {
        return this.pendingOilcard_;
    }

    public WalletBalance setPendingOilcard(int value) {
        this.pendingOilcard_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasPendingOilcard() {
        return (this.bitField0_ & 8) != 0;
    }

    public WalletBalance clearPendingOilcard() {
        this.pendingOilcard_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public WalletBalance() {
        // Starting from clear means a fresh message has no fields present and serializes to zero
        // bytes.
        clear();
    }

    public WalletBalance clear() {
        this.bitField0_ = 0;
        this.redPacketBalance_ = 0;
        this.cashWalletBalance_ = 0;
        this.oilcardBalance_ = 0;
        this.pendingOilcard_ = 0;
        // -1 marks the cached size as unknown, so the next size request recomputes it instead of
        // reusing one from before the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields go out in field-number order and only when their bit is set; the bytes written must
     * add up to what computeSerializedSize reports for the same bits.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.redPacketBalance_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.cashWalletBalance_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.oilcardBalance_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.pendingOilcard_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Varint cost depends on the value: 100 takes 1 byte after the 1-byte tag, 300 takes
            // 2, and any negative value is sign-extended to 10.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.redPacketBalance_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.cashWalletBalance_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.oilcardBalance_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(4, this.pendingOilcard_);
        }
        return size;
    }

    public WalletBalance mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 once the input is used up, which ends the merge normally.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0 (varint), since tag = field
            // << 3 | type.
            if (tag == 8) {
                this.redPacketBalance_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.cashWalletBalance_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.oilcardBalance_ = input.readInt32();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.pendingOilcard_ = input.readInt32();
                this.bitField0_ |= 8;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static WalletBalance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WalletBalance(), data);
    }

    public static WalletBalance parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Unlike the byte-array form, no end-of-input check is made here; the caller owns the
        // stream's position.
        return new WalletBalance().mergeFrom(input);
    }
}
