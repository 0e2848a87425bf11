/*
 * Holds one protobuf-nano message with a title string, an int vote count and an img string. Each
 * field has a presence bit in bitField0_. Setters store a value and raise its bit, and clear
 * methods reset the value and drop the bit. writeTo, computeSerializedSize and mergeFrom all test
 * or set those same bits, so only fields marked present reach the wire. CREATOR makes the message
 * Parcelable by rebuilding it from its serialized bytes.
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

public final class VoteChoice extends ParcelableMessageNano {
    public static final Parcelable.Creator<VoteChoice> CREATOR = new ParcelableMessageNanoCreator<>(VoteChoice.class);
    private static volatile VoteChoice[] _emptyArray;
    /**
     * Bit 1 is title, 2 is votes and 4 is img; a set bit means the field is serialized even when
     * it holds its default, such as votes 0.
     */
    private int bitField0_;
    private String img_;
    private String title_;
    private int votes_;

    public static VoteChoice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VoteChoice[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public VoteChoice setTitle(String value) {
        if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        // Null is refused rather than stored, so getTitle yields "" or a real string and
        // writeString is never handed null.
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public VoteChoice clearTitle() {
        this.title_ = "";
        // -2 is ~1, so only the title bit is dropped while the votes and img bits stay as they
        // were.
        this.bitField0_ &= -2;
        return this;
    }

    public int getVotes() {
        return this.votes_;
    }

    public VoteChoice setVotes(int value) {
        this.votes_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasVotes() {
        return (this.bitField0_ & 2) != 0;
    }

    public VoteChoice clearVotes() {
        this.votes_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getImg() {
        return this.img_;
    }

    public VoteChoice setImg(String value) {
        if (value != null) {
            this.img_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasImg() {
        return (this.bitField0_ & 4) != 0;
    }

    public VoteChoice clearImg() {
        this.img_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public VoteChoice() {
        clear();
    }

    public VoteChoice clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.votes_ = 0;
        this.img_ = "";
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.votes_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.img_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // A length-delimited field costs a tag byte, a length varint and the UTF-8 bytes, so
            // title "abc" adds 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.votes_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.img_);
        }
        return size;
    }

    /**
     * Tags found in the input overwrite the current value and raise its bit, while fields absent
     * from the input keep what this message already held; a field number that appears twice leaves
     * the last value read.
     */
    public VoteChoice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left by 3 plus the wire type: 10 is field 1
            // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited.
            if (tag == 10) {
                this.title_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.votes_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.img_ = input.readString();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static VoteChoice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // MessageNano.mergeFrom also checks that parsing stopped at the end of the data, so a
        // stray end-group tag throws instead of returning a partial message.
        return MessageNano.mergeFrom(new VoteChoice(), data);
    }

    public static VoteChoice parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VoteChoice().mergeFrom(input);
    }
}
