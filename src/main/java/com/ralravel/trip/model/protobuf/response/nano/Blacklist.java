/*
 * Holds a protobuf nano message with two repeated string lists, a repeated UserDescription list
 * and two optional int fields, and converts it to and from the protobuf wire format. The
 * constructor calls clear() to set the defaults. writeTo() and computeSerializedSize() walk the
 * fields in the same order and skip the same absent values, so the computed size matches the bytes
 * written. mergeFrom() reads tags until the input ends, overwriting the int fields and appending
 * to the arrays, and parseFrom() runs it on a fresh instance. The CREATOR lets the message pass
 * through an Android Parcel.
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
import com.ralravel.model.protobuf.plain.nano.UserDescription;

import java.io.IOException;

public final class Blacklist  extends ParcelableMessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(); it is volatile so the double-checked
     * lazy creation below publishes a fully built array to other threads.
     */
    private static volatile Blacklist[] _emptyArray;
    public static final Parcelable.Creator<Blacklist> CREATOR = new ParcelableMessageNanoCreator<>(Blacklist.class);
    /**
     * Presence bits for the optional ints: bit 1 for isMute_ and bit 2 for muteEndAt_. Only set
     * bits are written, so a field explicitly set to 0 is still sent while a cleared one is not.
     */
    private int bitField0_;
    public String[] hateUserIds;
    public String[] beHatedUserIds;
    private int isMute_;
    private int muteEndAt_;
    public UserDescription[] hateUsers;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an array.
     */
    public static Blacklist[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Blacklist[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getIsMute() {
        return this.isMute_;
    }

    public Blacklist setIsMute(int value) {
        this.isMute_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsMute() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is the mask with every bit but 1 set, so only isMute_'s flag drops; e.g. bitField0_ 3
     * becomes 2 and muteEndAt_ stays marked present.
     */
    public Blacklist clearIsMute() {
        this.isMute_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getMuteEndAt() {
        return this.muteEndAt_;
    }

    public Blacklist setMuteEndAt(int value) {
        this.muteEndAt_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasMuteEndAt() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 masks off bit 2 alone; e.g. bitField0_ 3 becomes 1, keeping isMute_ present.
     */
    public Blacklist clearMuteEndAt() {
        this.muteEndAt_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public Blacklist() {
        this.clear();
    }

    public Blacklist clear() {
        this.bitField0_ = 0;
        this.hateUserIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.beHatedUserIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.isMute_ = 0;
        this.muteEndAt_ = 0;
        this.hateUsers = UserDescription.emptyArray();
        // -1 marks the cached size as stale, so the next size query recomputes it instead of
        // reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i;
        // Each non-null id is written as its own field 1 entry. Null elements are skipped here and
        // in computeSerializedSize, so the two agree.
        if (this.hateUserIds != null && this.hateUserIds.length > 0) {
            for(i = 0; i < this.hateUserIds.length; ++i) {
                String element = this.hateUserIds[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }

        if (this.beHatedUserIds != null && this.beHatedUserIds.length > 0) {
            for(i = 0; i < this.beHatedUserIds.length; ++i) {
                String element = this.beHatedUserIds[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }

        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(3, this.isMute_);
        }

        if ((this.bitField0_ & 2) != 0) {
            // Fixed32 always takes four data bytes whatever the value, so this field costs 5 bytes
            // with its tag.
            output.writeFixed32(4, this.muteEndAt_);
        }

        if (this.hateUsers != null && this.hateUsers.length > 0) {
            for(i = 0; i < this.hateUsers.length; ++i) {
                UserDescription element = this.hateUsers[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }

        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int i;
        int outersize;
        if (this.hateUserIds != null && this.hateUserIds.length > 0) {
            i = 0;
            outersize = 0;

            for(int i1 = 0; i1 < this.hateUserIds.length; ++i1) {
                String element = this.hateUserIds[i1];
                if (element != null) {
                    ++outersize;
                    i += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }

            // The tags for fields 1 and 2 fit in one varint byte, so each written element adds one
            // tag byte on top of its length prefix and UTF-8 bytes; e.g. ids "ab" and "c" give
            // (1+2)+(1+1)+2 = 7.
            size += i;
            size += outersize * 1;
        }

        if (this.beHatedUserIds != null && this.beHatedUserIds.length > 0) {
            i = 0;
            outersize = 0;

            for(int i1 = 0; i1 < this.beHatedUserIds.length; ++i1) {
                String element = this.beHatedUserIds[i1];
                if (element != null) {
                    ++outersize;
                    i += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }

            size += i;
            size += outersize * 1;
        }

        if ((this.bitField0_ & 1) != 0) {
            // computeInt32Size includes the tag byte. A negative isMute_ is sign-extended to a
            // 10-byte varint, so -1 costs 11 bytes while 1 costs 2.
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.isMute_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(4, this.muteEndAt_);
        }

        if (this.hateUsers != null && this.hateUsers.length > 0) {
            for(i = 0; i < this.hateUsers.length; ++i) {
                UserDescription element = this.hateUsers[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }

        return size;
    }

    public Blacklist mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                // Tag 0 means the input is exhausted, which ends the message.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited).
                // getRepeatedFieldArrayLength counts how many field 1 entries follow back to back,
                // so the array grows once for the whole run.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i;
                    if (this.hateUserIds == null) {
                        i = 0;
                    } else {
                        i = this.hateUserIds.length;
                    }

                    // New values are appended after the existing ones, so merging twice
                    // accumulates ids; e.g. 2 ids already held plus a run of 3 gives a 5-slot
                    // array.
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.hateUserIds, 0, newArray, 0, i);
                    }

                    // Each element but the last consumes the next tag, which the count guarantees
                    // is another field 1 tag. The last element leaves tag reading to the loop
                    // head.
                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }

                    newArray[i] = input.readString();
                    this.hateUserIds = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i;
                    if (this.beHatedUserIds == null) {
                        i = 0;
                    } else {
                        i = this.beHatedUserIds.length;
                    }

                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.beHatedUserIds, 0, newArray, 0, i);
                    }

                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }

                    newArray[i] = input.readString();
                    this.beHatedUserIds = newArray;
                    break;
                }
                // Tag 24 is field 3 as a varint; a later occurrence overwrites the earlier value.
                case 24:
                    this.isMute_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                // Tag 37 is field 4 with wire type 5, matching the fixed32 encoding that writeTo
                // uses.
                case 37:
                    this.muteEndAt_ = input.readFixed32();
                    this.bitField0_ |= 2;
                    break;
                // Tag 42 is field 5. Each element gets a fresh UserDescription, which readMessage
                // fills from the length-prefixed nested bytes, and the run is appended the same
                // way as the string lists.
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i;
                    if (this.hateUsers == null) {
                        i = 0;
                    } else {
                        i = this.hateUsers.length;
                    }

                    UserDescription[] newArray = new UserDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.hateUsers, 0, newArray, 0, i);
                    }

                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = new UserDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }

                    newArray[i] = new UserDescription();
                    input.readMessage(newArray[i]);
                    this.hateUsers = newArray;
                    break;
                }
                default:
                    // Unrecognised fields are skipped and dropped, not kept. A false result, from
                    // an end-group tag, stops parsing and returns what has been read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Byte-array entry point; malformed bytes are reported as InvalidProtocolBufferNanoException.
     */
    public static Blacklist parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Blacklist(), data);
    }

    public static Blacklist parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new Blacklist()).mergeFrom(input);
    }

}
