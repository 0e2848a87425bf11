/*
 * Holds a vote-style message as a protocol buffer nano message that can also be carried in an
 * Android Parcel. Its five optional strings are style, url, txt, img and choice, and it has a
 * nested UserDescription. The string fields track presence in bitField0_, while the nested user
 * counts as present whenever it is non-null. writeTo and computeSerializedSize walk the fields in
 * the same field-number order, and mergeFrom fills them back from the wire. The constructor relies
 * on clear to reset everything before any field is set or read.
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
import com.ralravel.model.protobuf.plain.nano.UserDescription;

import java.io.IOException;

public final class VoteMessage extends ParcelableMessageNano {

    private static volatile VoteMessage[] _emptyArray;
    public static final Parcelable.Creator<VoteMessage> CREATOR = new ParcelableMessageNanoCreator<>(VoteMessage.class);
    /**
     * Presence bits: 1 style, 2 url, 4 txt, 8 img, 16 choice; user has no bit here.
     */
    private int bitField0_;
    private String choice_;
    private String img_;
    private String style_;
    private String txt_;
    private String url_;
    /**
     * Public and nullable; a non-null value is encoded as field 5 even if the nested message has
     * no fields set.
     */
    public UserDescription user;

    /**
     * Double-checked locking on the library lock returns one shared zero-length array to all
     * callers.
     */
    public static VoteMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VoteMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getStyle() {
        return this.style_;
    }

    /**
     * A null value throws NullPointerException without touching the field or its bit; the other
     * string setters behave the same.
     */
    public VoteMessage setStyle(String value) {
        if (value != null) {
            this.style_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Needed because getStyle returns "" both when unset and when set to an empty string.
     */
    public boolean hasStyle() {
        return (this.bitField0_ & 1) != 0;
    }

    public VoteMessage clearStyle() {
        this.style_ = "";
        // -2 equals ~1, clearing only the style bit; the later clear methods use -3, -5, -9 and
        // -17 to drop bits 2, 4, 8 and 16.
        this.bitField0_ &= -2;
        return this;
    }

    public String getUrl() {
        return this.url_;
    }

    public VoteMessage setUrl(String value) {
        if (value != null) {
            this.url_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public VoteMessage clearUrl() {
        this.url_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTxt() {
        return this.txt_;
    }

    public VoteMessage setTxt(String value) {
        if (value != null) {
            this.txt_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTxt() {
        return (this.bitField0_ & 4) != 0;
    }

    public VoteMessage clearTxt() {
        this.txt_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getImg() {
        return this.img_;
    }

    public VoteMessage setImg(String value) {
        if (value != null) {
            this.img_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasImg() {
        return (this.bitField0_ & 8) != 0;
    }

    public VoteMessage clearImg() {
        this.img_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getChoice() {
        return this.choice_;
    }

    public VoteMessage setChoice(String value) {
        if (value != null) {
            this.choice_ = value;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasChoice() {
        return (this.bitField0_ & 16) != 0;
    }

    public VoteMessage clearChoice() {
        this.choice_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public VoteMessage() {
        clear();
    }

    /**
     * Dropping user to null removes field 5 from the output, and cachedSize -1 forces the size to
     * be recomputed.
     */
    public VoteMessage clear() {
        this.bitField0_ = 0;
        this.style_ = "";
        this.url_ = "";
        this.txt_ = "";
        this.img_ = "";
        this.user = null;
        this.choice_ = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Order follows field numbers 1 to 6, so user is written between img and choice.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.style_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.url_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.txt_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.img_);
        }
        // An empty but non-null user still adds a tag byte and a zero length byte, 2 bytes in all.
        if (this.user != null) {
            output.writeMessage(5, this.user);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(6, this.choice_);
        }
        super.writeTo(output);
    }

    /**
     * Example: style "ab" alone gives 1 tag byte + 1 length byte + 2 = 4 bytes; each set string
     * adds its own tag, length and bytes the same way.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.style_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.url_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.txt_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.img_);
        }
        if (this.user != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.user);
        }
        if ((this.bitField0_ & 16) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(6, this.choice_);
        }
        return size;
    }

    public VoteMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Every known tag here is (field << 3) | 2, length-delimited: 10, 18, 26, 34, 42 and
            // 50 map to fields 1 to 6.
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                this.style_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.url_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.txt_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                this.img_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag == 42) {
                // An existing user is reused, so a second field-5 occurrence merges into it rather
                // than replacing it.
                if (this.user == null) {
                    this.user = new UserDescription();
                }
                input.readMessage(this.user);
            } else if (tag == 50) {
                this.choice_ = input.readString();
                this.bitField0_ |= 16;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    /**
     * Decodes into a fresh instance; malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static VoteMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VoteMessage(), data);
    }

    public static VoteMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VoteMessage().mergeFrom(input);
    }
}
