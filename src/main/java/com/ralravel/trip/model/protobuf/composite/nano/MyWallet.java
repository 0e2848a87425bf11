/*
 * Holds a wallet message made of a WalletBalance (field 1), a RedPacketRevenue (field 2), a
 * repeated list of SigninDescription records (field 3) and an optional int32 isSignin (field 4).
 * It converts the message to and from the protocol buffer wire format and an Android Parcel. Only
 * isSignin tracks presence through bitField0_; the message fields count as present when non-null,
 * and the list when it holds any non-null entry. writeTo and computeSerializedSize apply the same
 * checks, so the size matches the output. mergeFrom merges singular messages into existing
 * instances and appends list entries to the records already held.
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
import com.ralravel.trip.model.protobuf.plain.nano.RedPacketRevenue;
import com.ralravel.trip.model.protobuf.plain.nano.SigninDescription;
import com.ralravel.trip.model.protobuf.plain.nano.WalletBalance;

import java.io.IOException;

public final class MyWallet extends ParcelableMessageNano {

    /**
     * Shared zero-length array, created lazily once under the runtime lock through volatile
     * double-checked locking.
     */
    private static volatile MyWallet[] _emptyArray;

    public static MyWallet[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyWallet[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only bit 1 is used, and it marks isSignin as set.
     */
    private int bitField0_;
    public WalletBalance walletBalance;
    public RedPacketRevenue dailyRevenue;
    /**
     * Set to the shared empty array by clear; null entries are skipped in writeTo and
     * computeSerializedSize.
     */
    public SigninDescription[] signinRecords;
    private int isSignin_;

    public MyWallet() {
        clear();
    }

    /**
     * <code>optional int32 isSignin = 4;</code>
     */
    public int getIsSignin() {
        return isSignin_;
    }

    public MyWallet setIsSignin(int value) {
        isSignin_ = value;
        // Marks the field present, so writeTo emits it even when the value is 0.
        bitField0_ |= 1;
        return this;
    }

    /**
     * <code>optional int32 isSignin = 4;</code>
     */
    public boolean hasIsSignin() {
        return (bitField0_ & 1) != 0;
    }

    public MyWallet clearIsSignin() {
        // Restores the 0 default and drops field 4 from serialization.
        isSignin_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public MyWallet clear() {
        bitField0_ = 0;
        walletBalance = null;
        dailyRevenue = null;
        // Starts from SigninDescription's shared empty array, so an untouched list serializes to
        // nothing.
        signinRecords = SigninDescription.emptyArray();
        isSignin_ = 0;
        // -1 marks the cached serialized size as stale so it is recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (walletBalance != null) {
            output.writeMessage(1, walletBalance);
        }
        if (dailyRevenue != null) {
            output.writeMessage(2, dailyRevenue);
        }
        if (signinRecords != null && signinRecords.length > 0) {
            for (int i = 0; i < signinRecords.length; i++) {
                SigninDescription element = signinRecords[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(4, isSignin_);
        }
        // Appends unknown fields kept by the base class after the known ones.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (walletBalance != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, walletBalance);
        }
        if (dailyRevenue != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(2, dailyRevenue);
        }
        if (signinRecords != null && signinRecords.length > 0) {
            for (int i = 0; i < signinRecords.length; i++) {
                SigninDescription element = signinRecords[i];
                if (element != null) {
                    // Each record is sized with its own tag and length prefix, because writeTo
                    // writes every element as a separate field-3 entry.
                    size +=
                            CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, isSignin_);
        }
        return size;
    }

    @Override
    public MyWallet mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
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
                case 10: {
                    // A repeated field 1 merges into the existing WalletBalance rather than
                    // replacing it.
                    if (walletBalance == null) {
                        walletBalance = new WalletBalance();
                    }
                    input.readMessage(walletBalance);
                    break;
                }
                case 18: {
                    // A repeated field 2 merges into the existing revenue object in the same way.
                    if (dailyRevenue == null) {
                        dailyRevenue = new RedPacketRevenue();
                    }
                    input.readMessage(dailyRevenue);
                    break;
                }
                case 26: {
                    // Looks ahead and counts the run of consecutive tag-26 entries, including this
                    // one, then rewinds so they can be read below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = signinRecords == null ? 0 : signinRecords.length;
                    // Keeps earlier records and appends the new run; 1 existing and 2 incoming
                    // give 3 slots, with index 0 copied and indices 1 and 2 read.
                    SigninDescription[] newArray = new SigninDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(signinRecords, 0, newArray, 0, i);
                    }
                    // All but the last entry consume the next tag, known from the count to be 26;
                    // the last leaves the following tag to the outer loop.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new SigninDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new SigninDescription();
                    input.readMessage(newArray[i]);
                    signinRecords = newArray;
                    break;
                }
                // Tag 32 is field 4 as a varint; a later occurrence overwrites the earlier value.
                case 32: {
                    isSignin_ = input.readInt32();
                    bitField0_ |= 1;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array; malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static MyWallet parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MyWallet(), data);
    }

    public static MyWallet parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MyWallet().mergeFrom(input);
    }

    /**
     * Lets Android rebuild this message when it is read back from a Parcel.
     */
    public static final
    Parcelable.Creator<MyWallet> CREATOR = new
            ParcelableMessageNanoCreator<MyWallet>(
            MyWallet.class);
}
