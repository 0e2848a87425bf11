/*
 * Holds a protobuf nano message with four optional strings, four optional ints and a repeated list
 * of ChannelDescription messages, and converts it to and from the protobuf wire format. Setters
 * record presence in bitField0_, and writeTo() and computeSerializedSize() check the same bits and
 * skip the same null list elements, so the size matches the written bytes. mergeFrom() reads tags
 * until the input ends, overwriting scalar fields and appending to refs, and parseFrom() runs it
 * on a new instance. clear(), called by the constructor, resets every field to its default, and
 * the CREATOR lets the message pass through an Android Parcel.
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
import com.ralravel.model.protobuf.plain.nano.ChannelDescription;

import java.io.IOException;

public final class ChannelOption  extends ParcelableMessageNano {
    private static volatile ChannelOption[] _emptyArray;
    public static final Parcelable.Creator<ChannelOption> CREATOR = new ParcelableMessageNanoCreator<>(ChannelOption.class);
    /**
     * Presence bits by field: 1 id_, 2 category_, 4 icon_, 8 description_, 16 isReceiveEvent_, 32
     * isOpenFriendship_, 64 sexInFriendship_. refs has no bit; an empty array is its absent state.
     */
    private int bitField0_;
    private String id_;
    private int category_;
    private String icon_;
    private String description_;
    /**
     * Public and unguarded, so callers may put null elements in it. writeTo and
     * computeSerializedSize both skip those.
     */
    public ChannelDescription[] refs;
    private int isReceiveEvent_;
    private int isOpenFriendship_;
    private int sexInFriendship_;

    /**
     * Lazily creates one shared zero-length array; the second null check inside the lock stops
     * racing threads from each creating one.
     */
    public static ChannelOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getId() {
        return this.id_;
    }

    /**
     * The string setters reject null, which keeps id_, icon_ and description_ non-null; cleared or
     * unset, they read as the empty string.
     */
    public ChannelOption setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.id_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ChannelOption clearId() {
        this.id_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getCategory() {
        return this.category_;
    }

    public ChannelOption setCategory(int value) {
        this.category_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCategory() {
        return (this.bitField0_ & 2) != 0;
    }

    public ChannelOption clearCategory() {
        this.category_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getIcon() {
        return this.icon_;
    }

    public ChannelOption setIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.icon_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasIcon() {
        return (this.bitField0_ & 4) != 0;
    }

    public ChannelOption clearIcon() {
        this.icon_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getDescription() {
        return this.description_;
    }

    public ChannelOption setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.description_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasDescription() {
        return (this.bitField0_ & 8) != 0;
    }

    public ChannelOption clearDescription() {
        this.description_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getIsReceiveEvent() {
        return this.isReceiveEvent_;
    }

    public ChannelOption setIsReceiveEvent(int value) {
        this.isReceiveEvent_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasIsReceiveEvent() {
        return (this.bitField0_ & 16) != 0;
    }

    /**
     * Each clear mask is the complement of its bit: -17 is ~16, so only isReceiveEvent_'s flag
     * drops; e.g. 31 becomes 15.
     */
    public ChannelOption clearIsReceiveEvent() {
        this.isReceiveEvent_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getIsOpenFriendship() {
        return this.isOpenFriendship_;
    }

    public ChannelOption setIsOpenFriendship(int value) {
        this.isOpenFriendship_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasIsOpenFriendship() {
        return (this.bitField0_ & 32) != 0;
    }

    public ChannelOption clearIsOpenFriendship() {
        this.isOpenFriendship_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public int getSexInFriendship() {
        return this.sexInFriendship_;
    }

    public ChannelOption setSexInFriendship(int value) {
        this.sexInFriendship_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasSexInFriendship() {
        return (this.bitField0_ & 64) != 0;
    }

    public ChannelOption clearSexInFriendship() {
        this.sexInFriendship_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public ChannelOption() {
        this.clear();
    }

    public ChannelOption clear() {
        this.bitField0_ = 0;
        this.id_ = "";
        this.category_ = 0;
        this.icon_ = "";
        this.description_ = "";
        this.refs = ChannelDescription.emptyArray();
        this.isReceiveEvent_ = 0;
        this.isOpenFriendship_ = 0;
        this.sexInFriendship_ = 0;
        // -1 marks the cached size stale so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.id_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.category_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.icon_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.description_);
        }

        // Each non-null description is written as its own field 6 entry with a length prefix. All
        // writes follow field-number order.
        if (this.refs != null && this.refs.length > 0) {
            for(int i = 0; i < this.refs.length; ++i) {
                ChannelDescription element = this.refs[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }

        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(7, this.isReceiveEvent_);
        }

        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(8, this.isOpenFriendship_);
        }

        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(9, this.sexInFriendship_);
        }

        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
        }

        if ((this.bitField0_ & 2) != 0) {
            // Counts the tag byte plus the varint. A negative category_ is sign-extended to 10
            // bytes, so -1 costs 11 bytes while 5 costs 2.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.category_);
        }

        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.icon_);
        }

        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.description_);
        }

        // Each nested message's size covers its tag, length prefix and body, and null elements add
        // nothing.
        if (this.refs != null && this.refs.length > 0) {
            for(int i = 0; i < this.refs.length; ++i) {
                ChannelDescription element = this.refs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }

        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.isReceiveEvent_);
        }

        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.isOpenFriendship_);
        }

        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.sexInFriendship_);
        }

        return size;
    }

    public ChannelOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            while(true) {
                // Tag 0 signals end of input. The continue statements go straight back to reading
                // the next tag; only tags not listed in the switch fall through to the
                // unknown-field handling below.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    // A tag is field number × 8 + wire type: 10, 26 and 34 are length-delimited
                    // fields 1, 3 and 4, and 16, 56, 64 and 72 are varint fields 2, 7, 8 and 9. A
                    // repeated scalar overwrites the earlier value.
                    case 10:
                        this.id_ = input.readString();
                        this.bitField0_ |= 1;
                        continue;
                    case 16:
                        this.category_ = input.readInt32();
                        this.bitField0_ |= 2;
                        continue;
                    case 26:
                        this.icon_ = input.readString();
                        this.bitField0_ |= 4;
                        continue;
                    case 34:
                        this.description_ = input.readString();
                        this.bitField0_ |= 8;
                        continue;
                    // Tag 50 is field 6. getRepeatedFieldArrayLength counts the run of consecutive
                    // field 6 entries, so the array is reallocated once per run with the new
                    // entries appended after the existing ones; e.g. 1 held plus a run of 2 gives
                    // 3 slots.
                    case 50:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i;
                        if (this.refs == null) {
                            i = 0;
                        } else {
                            i = this.refs.length;
                        }

                        ChannelDescription[] newArray = new ChannelDescription[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.refs, 0, newArray, 0, i);
                        }

                        int i1;
                        // All but the last element consume the following tag, which the count
                        // guarantees is another field 6 tag. The last leaves it to the loop head.
                        for(i1 = i; i1 < newArray.length - 1; ++i1) {
                            newArray[i1] = new ChannelDescription();
                            input.readMessage(newArray[i1]);
                            input.readTag();
                        }

                        // Each element is a fresh ChannelDescription filled by readMessage from
                        // its length-prefixed bytes.
                        newArray[i1] = new ChannelDescription();
                        input.readMessage(newArray[i1]);
                        this.refs = newArray;
                        continue;
                    case 56:
                        this.isReceiveEvent_ = input.readInt32();
                        this.bitField0_ |= 16;
                        continue;
                    case 64:
                        this.isOpenFriendship_ = input.readInt32();
                        this.bitField0_ |= 32;
                        continue;
                    case 72:
                        this.sexInFriendship_ = input.readInt32();
                        this.bitField0_ |= 64;
                        continue;
                }

                // Unrecognised fields are skipped without being kept. A false result, from an
                // end-group tag, stops parsing and returns what has been read.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Byte-array entry point; malformed input is reported as InvalidProtocolBufferNanoException.
     */
    public static ChannelOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChannelOption(), data);
    }

    /**
     * Reads until the input ends, so on a shared stream it consumes all remaining bytes.
     */
    public static ChannelOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new ChannelOption()).mergeFrom(input);
    }

}
