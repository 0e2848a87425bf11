/*
 * Holds three optional text values as a protobuf nano message and moves them to and from the
 * protobuf wire format and Android Parcels. Each value has a presence bit in bitField0_: setters
 * turn it on, clear methods turn it off and reset the value to "", and writeTo and
 * computeSerializedSize handle only values whose bit is on. So a value explicitly set to "" is
 * still written, while an unset one is not. mergeFrom reads tags in a loop and overwrites only the
 * fields it meets, and the static parseFrom methods run it on a fresh, cleared instance.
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

public final class SensePush extends ParcelableMessageNano {
    /**
     * Lets Android rebuild a SensePush from a Parcel through the ParcelableMessageNano machinery,
     * which carries the message as serialized protobuf bytes.
     */
    public static final Parcelable.Creator<SensePush> CREATOR =
            new ParcelableMessageNanoCreator<SensePush>(SensePush.class);

    /**
     * Volatile, so a thread that sees the non-null array after the unlocked check in emptyArray
     * also sees it fully built.
     */
    private static volatile SensePush[] _emptyArray;

    /**
     * Presence bits: 0x1 for likeByUser_, 0x2 for replyByUser_, 0x4 for replyToByUser_; they
     * decide what gets serialized.
     */
    private int bitField0_;

    /**
     * Returns one shared zero-length array, created once under the library-wide lazy-init lock
     * with a second null check so two racing threads cannot each create one.
     */
    public static SensePush[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SensePush[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string like_by_user = 1;
    private String likeByUser_;

    public String getLikeByUser() {
        return likeByUser_;
    }

    /**
     * Null is rejected because presence is tracked by the bit rather than by null, and writeTo
     * would otherwise try to encode a null string.
     */
    public SensePush setLikeByUser(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        likeByUser_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasLikeByUser() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Resets to "" rather than null so the getter stays non-null, and clears bit 0x1 so writeTo
     * skips the field.
     */
    public SensePush clearLikeByUser() {
        likeByUser_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string reply_by_user = 2;
    private String replyByUser_;

    public String getReplyByUser() {
        return replyByUser_;
    }

    public SensePush setReplyByUser(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        replyByUser_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasReplyByUser() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public SensePush clearReplyByUser() {
        replyByUser_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string reply_to_by_user = 3;
    private String replyToByUser_;

    public String getReplyToByUser() {
        return replyToByUser_;
    }

    public SensePush setReplyToByUser(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        replyToByUser_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasReplyToByUser() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public SensePush clearReplyToByUser() {
        replyToByUser_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public SensePush() {
        clear();
    }

    public SensePush clear() {
        bitField0_ = 0;
        likeByUser_ = "";
        replyByUser_ = "";
        replyToByUser_ = "";
        // -1 marks the cached size as unknown, so the next cached-size query recomputes it instead
        // of reusing a stale count.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending field-number order, each as tag, length and UTF-8 bytes; the base
     * call adds whatever the superclass writes.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, likeByUser_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, replyByUser_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, replyToByUser_);
        }
        super.writeTo(output);
    }

    /**
     * Must test the same bits as writeTo so the predicted size matches the bytes written; for
     * example, likeByUser_ = "abc" adds 1 tag byte + 1 length byte + 3 = 5.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, likeByUser_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, replyByUser_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, replyToByUser_);
        }
        return size;
    }

    /**
     * Reads until readTag returns 0 at the end of input; a field seen twice keeps its last value,
     * and fields absent from the input keep their current values.
     */
    public SensePush mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognized tags are skipped and dropped; a false result, such as an
                    // end-group tag, stops parsing and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2; likewise 18 for
                // field 2 and 26 for field 3.
                case 10: {
                    likeByUser_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    replyByUser_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    replyToByUser_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException from MessageNano.mergeFrom
     * rather than as a partly filled message.
     */
    public static SensePush parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SensePush(), data);
    }

    public static SensePush parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SensePush().mergeFrom(input);
    }
}
