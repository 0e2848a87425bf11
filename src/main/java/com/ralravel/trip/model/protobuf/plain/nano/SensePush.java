/*
 * Holds three optional text fields and converts them to and from the protobuf wire format, and to
 * and from Android Parcels through CREATOR. Each setter stores a value and raises one bit in
 * bitField0_. writeTo and computeSerializedSize emit only the fields whose bit is set, and
 * mergeFrom raises the same bits as it reads. Clearing drops both the value and the bit, so
 * presence, not content, decides what is serialized.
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

public final class SensePush extends ParcelableMessageNano {
    /**
     * Lets Android write this message into a Parcel and restore it from one.
     */
    public static final Parcelable.Creator<SensePush> CREATOR = new ParcelableMessageNanoCreator<SensePush>(SensePush.class);
    private static volatile SensePush[] _emptyArray;
    /**
     * Presence flags: 1 is likeByUser_ (wire field 1), 2 is replyByUser_ (field 2) and 4 is
     * replyToByUser_ (field 3), so the field declaration order above differs from the wire order.
     */
    private int bitField0_ = 0;
    private String replyByUser_ = "";
    private String replyToByUser_ = "";
    private String likeByUser_ = "";

    /**
     * Lazily builds one shared zero-length array. The volatile field and the second null check
     * under the library-wide lock keep two threads from publishing different instances.
     */
    public static SensePush[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SensePush[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getLikeByUser() {
        return this.likeByUser_;
    }

    public SensePush setLikeByUser(String value) {
        // Null is rejected so the stored value never becomes null. An empty string is accepted and
        // still marks the field present, so it will be written.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.likeByUser_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasLikeByUser() {
        return (this.bitField0_ & 1) != 0;
    }

    public SensePush clearLikeByUser() {
        this.likeByUser_ = "";
        // -2 is every bit except the lowest, so only flag 1 is cleared; clearReplyByUser and
        // clearReplyToByUser use -3 and -5 the same way for flags 2 and 4.
        this.bitField0_ &= -2;
        return this;
    }

    public String getReplyByUser() {
        return this.replyByUser_;
    }

    public SensePush setReplyByUser(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.replyByUser_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasReplyByUser() {
        return (this.bitField0_ & 2) != 0;
    }

    public SensePush clearReplyByUser() {
        this.replyByUser_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getReplyToByUser() {
        return this.replyToByUser_;
    }

    public SensePush setReplyToByUser(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.replyToByUser_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasReplyToByUser() {
        return (this.bitField0_ & 4) != 0;
    }

    public SensePush clearReplyToByUser() {
        this.replyToByUser_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public SensePush() {
        this.clear();
    }

    public SensePush clear() {
        this.bitField0_ = 0;
        this.likeByUser_ = "";
        this.replyByUser_ = "";
        this.replyToByUser_ = "";
        // -1 tells the base class that no size has been computed yet, so the next size request
        // calls computeSerializedSize afresh.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes the present fields in field-number order, each as a tag, then a length, then UTF-8
     * bytes.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.likeByUser_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.replyByUser_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.replyToByUser_);
        }

        super.writeTo(output);
    }

    /**
     * Must apply exactly the same presence tests as writeTo, because output buffers are sized from
     * the byte count returned here.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.likeByUser_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.replyByUser_);
        }

        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.replyToByUser_);
        }

        return size;
    }

    public SensePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus wire type 2 for strings: field 1 is 10, field
            // 2 is 18 and field 3 is 26. A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.likeByUser_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.replyByUser_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.replyToByUser_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown tags are skipped, not kept, and a false result ends the loop with
                    // whatever was read so far. A known field that repeats overwrites its earlier
                    // value.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public static SensePush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Starts from a fresh instance, so fields absent from data keep their empty defaults.
        return MessageNano.mergeFrom(new SensePush(), data);
    }

    public static SensePush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new SensePush()).mergeFrom(input);
    }
}
