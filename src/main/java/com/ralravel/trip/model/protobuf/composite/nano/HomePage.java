/*
 * Holds a home page message: a WalletBalance, a repeated string list, two repeated TripPlan lists,
 * a single live TripPlan, an AwardPage and two int32 values. It converts the message to and from
 * the protocol buffer wire format and an Android Parcel. The two int32 fields use bitField0_ for
 * presence, while message fields count as present when non-null and repeated fields when they hold
 * non-null entries. writeTo emits fields in field-number order, and computeSerializedSize mirrors
 * the same checks, including skipping null array elements, so the size matches the bytes written.
 * mergeFrom appends repeated entries to the existing arrays rather than replacing them.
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
import com.ralravel.trip.model.protobuf.plain.nano.WalletBalance;

import java.io.IOException;

public final class HomePage extends ParcelableMessageNano {

    /**
     * Single zero-length array reused by every emptyArray call, published through volatile
     * double-checked locking.
     */
    private static volatile HomePage[] _emptyArray;

    public static HomePage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomePage[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 1 tracks isRedPacketConfirmed (field 4) and bit 2 tracks showRedPacket (field 8); the
     * bit positions do not follow the field numbers.
     */
    private int bitField0_;
    public WalletBalance walletBalance;
    /**
     * Holds an empty array rather than null after clear; null entries are skipped when writing and
     * sizing.
     */
    public String[] messages;
    public TripPlan[] tripPlans;
    private int isRedPacketConfirmed_;
    public TripPlan livePlan;
    public TripPlan[] awardPlans;
    public AwardPage awardBoard;
    private int showRedPacket_;

    public HomePage() {
        clear();
    }

    /**
     * Returns 0 when the field is unset; hasIsRedPacketConfirmed tells an unset field from an
     * explicit 0.
     */
    public int getIsRedPacketConfirmed() {
        return isRedPacketConfirmed_;
    }

    /**
     * <code>optional int32 isRedPacketConfirmed = 4;</code>
     */
    public HomePage setIsRedPacketConfirmed(int value) {
        isRedPacketConfirmed_ = value;
        // Marks the field present, so writeTo emits it even when the value is 0.
        bitField0_ |= 1;
        return this;
    }

    /**
     * <code>optional int32 isRedPacketConfirmed = 4;</code>
     */
    public boolean hasIsRedPacketConfirmed() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * <code>optional int32 isRedPacketConfirmed = 4;</code>
     */
    public HomePage clearIsRedPacketConfirmed() {
        isRedPacketConfirmed_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public int getShowRedPacket() {
        return showRedPacket_;
    }

    /**
     * <code>optional int32 showRedPacket = 8;</code>
     */
    public HomePage setShowRedPacket(int value) {
        showRedPacket_ = value;
        bitField0_ |= 2;
        return this;
    }

    /**
     * <code>optional int32 showRedPacket = 8;</code>
     */
    public boolean hasShowRedPacket() {
        return (bitField0_ & 2) != 0;
    }

    /**
     * <code>optional int32 showRedPacket = 8;</code>
     */
    public HomePage clearShowRedPacket() {
        showRedPacket_ = 0;
        bitField0_ &= ~2;
        return this;
    }

    public HomePage clear() {
        bitField0_ = 0;
        walletBalance = null;
        messages = WireFormatNano.EMPTY_STRING_ARRAY;
        // Repeated message fields start as TripPlan's shared empty array, so the loops in writeTo
        // and computeSerializedSize find nothing to emit.
        tripPlans = TripPlan.emptyArray();
        isRedPacketConfirmed_ = 0;
        livePlan = null;
        awardPlans = TripPlan.emptyArray();
        awardBoard = null;
        showRedPacket_ = 0;
        // -1 marks the cached serialized size as stale, so it is recomputed on the next query.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (walletBalance != null) {
            output.writeMessage(1, walletBalance);
        }
        // Each non-null string becomes its own field-2 entry, and the null check on the array
        // covers callers that assign null directly.
        if (messages != null && messages.length > 0) {
            for (int i = 0; i < messages.length; i++) {
                String element = messages[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (tripPlans != null && tripPlans.length > 0) {
            for (int i = 0; i < tripPlans.length; i++) {
                TripPlan element = tripPlans[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(4, isRedPacketConfirmed_);
        }
        if (livePlan != null) {
            output.writeMessage(5, livePlan);
        }
        if (awardPlans != null && awardPlans.length > 0) {
            for (int i = 0; i < awardPlans.length; i++) {
                TripPlan element = awardPlans[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        if (awardBoard != null) {
            output.writeMessage(7, awardBoard);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeInt32(8, showRedPacket_);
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
        if (messages != null && messages.length > 0) {
            // Counts only non-null strings, so the tag bytes added below match the entries writeTo
            // actually emits.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < messages.length; i++) {
                String element = messages[i];
                if (element != null) {
                    ++dataCount;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Tag 18 fits in one varint byte, so each string costs one tag byte plus its length
            // prefix and UTF-8 bytes; the strings "ab" and "c" give dataSize 3 + 2 = 5, and size
            // grows by 5 + 2 = 7.
            size += 1 * dataCount;
        }
        if (tripPlans != null && tripPlans.length > 0) {
            for (int i = 0; i < tripPlans.length; i++) {
                TripPlan element = tripPlans[i];
                if (element != null) {
                    size +=
                            CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, isRedPacketConfirmed_);
        }
        if (livePlan != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, livePlan);
        }
        if (awardPlans != null && awardPlans.length > 0) {
            for (int i = 0; i < awardPlans.length; i++) {
                TripPlan element = awardPlans[i];
                if (element != null) {
                    size +=
                            CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        if (awardBoard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, awardBoard);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, showRedPacket_);
        }
        return size;
    }

    @Override
    public HomePage mergeFrom(CodedInputByteBufferNano input)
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
                    if (walletBalance == null) {
                        walletBalance = new WalletBalance();
                    }
                    input.readMessage(walletBalance);
                    break;
                }
                case 18: {
                    // Looks ahead and counts the run of consecutive tag-18 entries, including this
                    // one, then rewinds the input so they can be read below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = messages == null ? 0 : messages.length;
                    // Appends the new run to the strings already held; 2 existing and 3 incoming
                    // give an array of 5, where indices 0 and 1 are copied and 2 to 4 are read.
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(messages, 0, newArray, 0, i);
                    }
                    // Every entry but the last consumes the following tag, which the count above
                    // shows is another tag 18; the last entry leaves the next tag to the outer
                    // loop's readTag.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    messages = newArray;
                    break;
                }
                case 26: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = tripPlans == null ? 0 : tripPlans.length;
                    // Same append pattern as field 2, building a fresh TripPlan for each entry
                    // before reading into it.
                    TripPlan[] newArray = new TripPlan[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tripPlans, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new TripPlan();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new TripPlan();
                    input.readMessage(newArray[i]);
                    tripPlans = newArray;
                    break;
                }
                // Tag 32 is field 4 as a varint; a later occurrence overwrites the earlier value.
                case 32: {
                    isRedPacketConfirmed_ = input.readInt32();
                    bitField0_ |= 1;
                    break;
                }
                case 42: {
                    // Another occurrence of field 5 merges into the existing livePlan instead of
                    // replacing it.
                    if (livePlan == null) {
                        livePlan = new TripPlan();
                    }
                    input.readMessage(livePlan);
                    break;
                }
                case 50: {
                    // Same append pattern as field 3, applied to the awardPlans list.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = awardPlans == null ? 0 : awardPlans.length;
                    TripPlan[] newArray = new TripPlan[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(awardPlans, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new TripPlan();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new TripPlan();
                    input.readMessage(newArray[i]);
                    awardPlans = newArray;
                    break;
                }
                case 58: {
                    // A repeated field 7 merges into the existing AwardPage.
                    if (awardBoard == null) {
                        awardBoard = new AwardPage();
                    }
                    input.readMessage(awardBoard);
                    break;
                }
                // Tag 64 is field 8 as a varint (8 << 3 | 0).
                case 64: {
                    showRedPacket_ = input.readInt32();
                    bitField0_ |= 2;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array; malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static HomePage parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HomePage(), data);
    }

    public static HomePage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HomePage().mergeFrom(input);
    }

    /**
     * Lets Android rebuild this message when it is read back from a Parcel.
     */
    public static final
    Parcelable.Creator<HomePage> CREATOR = new
            ParcelableMessageNanoCreator<HomePage>(
            HomePage.class);
}
