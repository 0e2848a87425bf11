/*
 * Holds one response message in protobuf nano binary form: a status code, three strings, a fixed64
 * value, a countdown integer and optional nested payload messages, some of them repeated. Each
 * scalar setter stores its value and sets a bit in bitField0_. writeTo and computeSerializedSize
 * emit exactly those scalars whose bit is set, every non-null message and every non-null array
 * element, in ascending field-number order. mergeFrom decodes tags back into the same fields and
 * bits. The constructor runs clear(), so a new instance starts with empty strings, null messages,
 * shared empty arrays and an invalidated size cache.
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
import com.ralravel.trip.model.protobuf.composite.nano.AwardPage;
import com.ralravel.trip.model.protobuf.composite.nano.ChatConfig;
import com.ralravel.trip.model.protobuf.composite.nano.HomePage;
import com.ralravel.trip.model.protobuf.composite.nano.MyOilcard;
import com.ralravel.trip.model.protobuf.composite.nano.MyWallet;
import com.ralravel.trip.model.protobuf.composite.nano.RedPacket;
import com.ralravel.trip.model.protobuf.composite.nano.Reply;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.trip.model.protobuf.plain.nano.WalletTrx;

import java.io.IOException;

public final class TripResponse extends ParcelableMessageNano {

    /**
     * Zero-length array shared by every caller; volatile so the instance created inside the lock
     * is fully visible to threads that read it without locking.
     */
    private static volatile TripResponse[] _emptyArray;

    /**
     * Uses double-checked locking on the library-wide lazy-init lock, so the array is allocated at
     * most once and later calls skip the lock.
     */
    public static TripResponse[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again inside the lock because another thread may have created the array
                // after the first null test.
                if (_emptyArray == null) {
                    _emptyArray = new TripResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits for the scalar fields: 0x01 code, 0x02 next, 0x04 duration, 0x08 error, 0x10
     * requestAt, 0x20 countDownInSeconds; the nested message and array fields use null or length
     * instead.
     */
    private int bitField0_;

    // protobuf: code = 1
    private int code_;
    public int getCode() {
        return code_;
    }
    /**
     * Setting the bit means writeTo emits the field even for 0, which is how an explicit zero
     * differs from an unset code.
     */
    public TripResponse setCode(int value) {
        code_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasCode() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Clearing both the value and the bit drops field 1 from the next serialization.
     */
    public TripResponse clearCode() {
        code_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // protobuf: next = 2
    private java.lang.String next_;
    public java.lang.String getNext() {
        return next_;
    }
    public TripResponse setNext(java.lang.String value) {
        // Null is rejected with NullPointerException; clearNext is the way to unset the field.
        if (value == null) throw new NullPointerException();
        
        next_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasNext() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public TripResponse clearNext() {
        // Reset to an empty string rather than null, so getNext returns "" when the field is
        // absent and hasNext is the only way to tell "" sent from not sent.
        next_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // protobuf: duration = 3
    private java.lang.String duration_;
    public java.lang.String getDuration() {
        return duration_;
    }
    public TripResponse setDuration(java.lang.String value) {
        // Same null rule as setNext: an unset duration is expressed by clearDuration, not by a
        // null value.
        if (value == null) throw new NullPointerException();
        
        duration_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasDuration() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public TripResponse clearDuration() {
        duration_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // protobuf: error = 4
    private java.lang.String error_;
    public java.lang.String getError() {
        return error_;
    }
    public TripResponse setError(java.lang.String value) {
        // Same null rule as the other string setters; an unset error reads back as "".
        if (value == null) throw new NullPointerException();
        
        error_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasError() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public TripResponse clearError() {
        error_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // protobuf: request_at = 5
    // fixed64
    private long requestAt_;
    public long getRequestAt() {
        return requestAt_;
    }
    /**
     * As a fixed64 field the value always takes 8 bytes plus a one-byte tag on the wire, whatever
     * its size, even 0 when the bit is set.
     */
    public TripResponse setRequestAt(long value) {
        requestAt_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasRequestAt() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public TripResponse clearRequestAt() {
        requestAt_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // protobuf: my_wallet = 101
    public MyWallet myWallet;

    // protobuf: trip_plan = 102
    public TripPlan tripPlan;

    // protobuf: trip_plans = 103
    public TripPlan[] tripPlans;

    // protobuf: home_page = 104
    public HomePage homePage;

    // protobuf: reply = 105
    public Reply reply;

    // protobuf: replies = 106
    public Reply[] replies;

    // protobuf: bills = 107
    public WalletTrx[] bills;

    // protobuf: red_packet = 108
    public RedPacket redPacket;

    // protobuf: my_oilcard = 109
    public MyOilcard myOilcard;

    // protobuf: award_page = 110
    public AwardPage awardPage;

    // protobuf: chat_config = 111
    public ChatConfig chatConfig;

    // protobuf: countDownInSeconds = 112
    private int countDownInSeconds_;
    public int getCountDownInSeconds() {
        return countDownInSeconds_;
    }
    /**
     * Field number 112 needs a two-byte tag, so this field costs at least three bytes when
     * present.
     */
    public TripResponse setCountDownInSeconds(int value) {
        countDownInSeconds_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasCountDownInSeconds() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public TripResponse clearCountDownInSeconds() {
        countDownInSeconds_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    /**
     * clear() sets every default and the size cache; without it the strings would start as null
     * and the arrays as null.
     */
    public TripResponse() {
        clear();
    }

    /**
     * Returns this so a reused instance can be reset and merged in one chain; repeated fields go
     * back to shared empty arrays, not null, so loops over them need no null check.
     */
    public TripResponse clear() {
        code_ = 0;
        bitField0_ &= ~0x00000001;
        next_ = "";
        bitField0_ &= ~0x00000002;
        duration_ = "";
        bitField0_ &= ~0x00000004;
        error_ = "";
        bitField0_ &= ~0x00000008;
        requestAt_ = 0L;
        bitField0_ &= ~0x00000010;
        myWallet = null;
        tripPlan = null;
        tripPlans = com.ralravel.trip.model.protobuf.composite.nano.TripPlan.emptyArray();
        homePage = null;
        reply = null;
        replies = com.ralravel.trip.model.protobuf.composite.nano.Reply.emptyArray();
        bills = com.ralravel.trip.model.protobuf.plain.nano.WalletTrx.emptyArray();
        redPacket = null;
        myOilcard = null;
        awardPage = null;
        chatConfig = null;
        countDownInSeconds_ = 0;
        bitField0_ &= ~0x00000020;
        // -1 tells the base class that any earlier cached size is stale and must be recomputed
        // before the next serialization.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Scalars are written only when their presence bit is set, regardless of value.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, code_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, next_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, duration_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, error_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeFixed64(5, requestAt_);
        }
        // Message fields use null as absence; a non-null but empty message is still written, as a
        // zero-length entry.
        if (myWallet != null) {
            output.writeMessage(101, myWallet);
        }
        if (tripPlan != null) {
            output.writeMessage(102, tripPlan);
        }
        // An empty array writes nothing, and null slots inside a non-empty array are skipped, so
        // the decoded array can come back shorter than the one written.
        if (tripPlans != null && tripPlans.length > 0) {
            for (int i = 0; i < tripPlans.length; i++) {
                TripPlan element = tripPlans[i];
                if (element != null) {
                    output.writeMessage(103, element);
                }
            }
        }
        if (homePage != null) {
            output.writeMessage(104, homePage);
        }
        if (reply != null) {
            output.writeMessage(105, reply);
        }
        if (replies != null && replies.length > 0) {
            for (int i = 0; i < replies.length; i++) {
                Reply element = replies[i];
                if (element != null) {
                    output.writeMessage(106, element);
                }
            }
        }
        if (bills != null && bills.length > 0) {
            for (int i = 0; i < bills.length; i++) {
                WalletTrx element = bills[i];
                if (element != null) {
                    output.writeMessage(107, element);
                }
            }
        }
        if (redPacket != null) {
            output.writeMessage(108, redPacket);
        }
        if (myOilcard != null) {
            output.writeMessage(109, myOilcard);
        }
        if (awardPage != null) {
            output.writeMessage(110, awardPage);
        }
        if (chatConfig != null) {
            output.writeMessage(111, chatConfig);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeInt32(112, countDownInSeconds_);
        }
        // Runs after the numbered fields, so anything the base class writes follows field 112.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Every condition below must match writeTo exactly; a mismatch would make the length
        // prefix computed for this message disagree with the bytes actually written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, code_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, next_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, duration_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, error_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            // For example a set requestAt adds 9 bytes: 1 for tag 41 and 8 for the fixed64 value.
            size += CodedOutputByteBufferNano
                    .computeFixed64Size(5, requestAt_);
        }
        if (myWallet != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(101, myWallet);
        }
        if (tripPlan != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(102, tripPlan);
        }
        if (tripPlans != null && tripPlans.length > 0) {
            for (int i = 0; i < tripPlans.length; i++) {
                TripPlan element = tripPlans[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(103, element);
                }
            }
        }
        if (homePage != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(104, homePage);
        }
        if (reply != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(105, reply);
        }
        if (replies != null && replies.length > 0) {
            for (int i = 0; i < replies.length; i++) {
                Reply element = replies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(106, element);
                }
            }
        }
        if (bills != null && bills.length > 0) {
            for (int i = 0; i < bills.length; i++) {
                WalletTrx element = bills[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(107, element);
                }
            }
        }
        if (redPacket != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(108, redPacket);
        }
        if (myOilcard != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(109, myOilcard);
        }
        if (awardPage != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(110, awardPage);
        }
        if (chatConfig != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(111, chatConfig);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // For example countDownInSeconds 5 adds 3 bytes: 2 for tag 896 and 1 for the varint 5.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(112, countDownInSeconds_);
        }
        return size;
    }

    @Override
    public TripResponse mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Merges into the current state: scalars are overwritten, single messages merge into any
        // existing instance, and repeated fields append to what is already there.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the merge normally.
                case 0:
                    return this;
                default: {
                    // Unrecognized fields are skipped and not stored in this class; a false
                    // result, as for an end-group tag, ends the merge at that point.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint and 18,
                // 26 and 34 are fields 2 to 4 as length-delimited strings.
                case 8: {
                    code_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    next_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    duration_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    error_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                // 41 is (5 << 3) | 1, the fixed64 wire type.
                case 41: {
                    requestAt_ = input.readFixed64();
                    bitField0_ |= 0x00000010;
                    break;
                }
                // 810 is (101 << 3) | 2; an existing wallet is merged into rather than replaced,
                // so fields absent from this occurrence keep their earlier values.
                case 810: {
                    if (myWallet == null) {
                        myWallet = new MyWallet();
                    }
                    input.readMessage(myWallet);
                    break;
                }
                case 818: {
                    if (tripPlan == null) {
                        tripPlan = new TripPlan();
                    }
                    input.readMessage(tripPlan);
                    break;
                }
                case 826: {
                    // Counts how many consecutive entries with tag 826 start here, so the array is
                    // grown once per run instead of once per element.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 826);
                    // Earlier elements are kept and the new ones appended after them.
                    int i = tripPlans == null ? 0 : tripPlans.length;
                    TripPlan[] newArray = new TripPlan[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tripPlans, 0, newArray, 0, i);
                    }
                    // After each element readTag consumes the tag of the next element in the run;
                    // the count above guarantees that tag is 826.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TripPlan();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new TripPlan();
                    // The last element is read without readTag so the loop's own readTag picks up
                    // the following field. For example with 2 existing plans and a run of 3,
                    // newArray has 5 slots, indices 2 and 3 read a tag afterwards and index 4 does
                    // not.
                    input.readMessage(newArray[i]);
                    tripPlans = newArray;
                    break;
                }
                case 834: {
                    if (homePage == null) {
                        homePage = new HomePage();
                    }
                    input.readMessage(homePage);
                    break;
                }
                case 842: {
                    if (reply == null) {
                        reply = new Reply();
                    }
                    input.readMessage(reply);
                    break;
                }
                case 850: {
                    // Same counted-run append as trip_plans, for tag 850 (field 106).
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 850);
                    int i = replies == null ? 0 : replies.length;
                    Reply[] newArray = new Reply[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(replies, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Reply();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Reply();
                    input.readMessage(newArray[i]);
                    replies = newArray;
                    break;
                }
                case 858: {
                    // Same counted-run append as trip_plans, for tag 858 (field 107).
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 858);
                    int i = bills == null ? 0 : bills.length;
                    WalletTrx[] newArray = new WalletTrx[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(bills, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WalletTrx();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new WalletTrx();
                    input.readMessage(newArray[i]);
                    bills = newArray;
                    break;
                }
                case 866: {
                    if (redPacket == null) {
                        redPacket = new RedPacket();
                    }
                    input.readMessage(redPacket);
                    break;
                }
                case 874: {
                    if (myOilcard == null) {
                        myOilcard = new MyOilcard();
                    }
                    input.readMessage(myOilcard);
                    break;
                }
                case 882: {
                    if (awardPage == null) {
                        awardPage = new AwardPage();
                    }
                    input.readMessage(awardPage);
                    break;
                }
                case 890: {
                    if (chatConfig == null) {
                        chatConfig = new ChatConfig();
                    }
                    input.readMessage(chatConfig);
                    break;
                }
                // 896 is (112 << 3) | 0, a varint.
                case 896: {
                    countDownInSeconds_ = input.readInt32();
                    bitField0_ |= 0x00000020;
                    break;
                }
            }
        }
    }

    /**
     * Decodes a whole byte array into a fresh instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static TripResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TripResponse(), data);
    }

    /**
     * Reads from the stream's current position until end of input or an end-group tag.
     */
    public static TripResponse parseFrom(
                CodedInputByteBufferNano input)
            throws IOException {
        return new TripResponse().mergeFrom(input);
    }

    /**
     * Required by Android's Parcelable contract so a Parcel can rebuild a TripResponse; the
     * creator is given the class to create instances of.
     */
    public static final Parcelable.Creator<TripResponse> CREATOR
            = new ParcelableMessageNanoCreator<TripResponse>(
                    TripResponse.class);
}
