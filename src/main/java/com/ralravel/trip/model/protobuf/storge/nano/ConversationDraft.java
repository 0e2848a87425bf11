/*
 * Holds a conversation draft as a protobuf nano message that can pass through an Android Parcel: a
 * creation value, a sent flag, an optional message and an optional attachment. The two ints carry
 * presence bits in bitField0_. The two sub-messages count as present when they are non-null.
 * writeTo, computeSerializedSize and mergeFrom all apply those same tests. Nested messages are
 * written length-delimited, so their own computed sizes feed into this message's size.
 */
package com.ralravel.trip.model.protobuf.storge.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;
import com.ralravel.model.protobuf.composite.nano.TalkMessage;

import java.io.IOException;

public final class ConversationDraft extends ParcelableMessageNano {
    private static volatile ConversationDraft[] _emptyArray;
    /**
     * Type named by its full package path; null means absent, and then nothing is written for
     * field 4.
     */
    public com.ralravel.model.protobuf.storge.nano.Attachment attachment;
    /**
     * Bit 1 marks createAt and bit 2 marks isSended.
     */
    private int bitField0_;
    private int createAt_;
    public static final Parcelable.Creator<ConversationDraft> CREATOR = new ParcelableMessageNanoCreator(ConversationDraft.class);
    private int isSended_;
    public TalkMessage message;

    public static ConversationDraft[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConversationDraft[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCreateAt() {
        return this.createAt_;
    }

    public ConversationDraft setCreateAt(int value) {
        this.createAt_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCreateAt() {
        return (this.bitField0_ & 1) != 0;
    }

    public ConversationDraft clearCreateAt() {
        this.createAt_ = 0;
        // -2 is ~1, so only the createAt bit is cleared and isSended's bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public int getIsSended() {
        return this.isSended_;
    }

    public ConversationDraft setIsSended(int value) {
        this.isSended_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasIsSended() {
        return (this.bitField0_ & 2) != 0;
    }

    public ConversationDraft clearIsSended() {
        this.isSended_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public ConversationDraft() {
        clear();
    }

    public ConversationDraft clear() {
        this.bitField0_ = 0;
        this.createAt_ = 0;
        this.isSended_ = 0;
        this.message = null;
        this.attachment = null;
        // -1 marks the cached size as stale so that it is recomputed before the next write.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Fixed32 always takes four bytes after the one-byte tag, whatever the value.
            output.writeFixed32(1, this.createAt_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // int32 is a varint, so a negative isSended is written in ten bytes.
            output.writeInt32(2, this.isSended_);
        }
        if (this.message != null) {
            output.writeMessage(3, this.message);
        }
        if (this.attachment != null) {
            output.writeMessage(4, this.attachment);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(1, this.createAt_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.isSended_);
        }
        if (this.message != null) {
            // The message size includes the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.message);
        }
        if (this.attachment != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(4, this.attachment);
        }
        return size;
    }

    public ConversationDraft mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // 13 is field 1 with wire type 5, the four-byte fixed32 form that writeTo uses for
                // createAt.
                case 13:
                    this.createAt_ = input.readFixed32();
                    this.bitField0_ |= 1;
                    continue;
                case 16:
                    this.isSended_ = input.readInt32();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    // An existing message is kept and merged into, so repeated field-3 entries
                    // combine rather than replace. A new one is created only when the field is
                    // null.
                    if (this.message == null) {
                        this.message = new TalkMessage();
                    }
                    input.readMessage(this.message);
                    continue;
                case 34:
                    // Same merge rule as the message above, for field 4 with tag 34.
                    if (this.attachment == null) {
                        this.attachment = new com.ralravel.model.protobuf.storge.nano.Attachment();
                    }
                    input.readMessage(this.attachment);
                    continue;
                default:
                    // Skips fields it does not know; an end-group tag makes it return false and
                    // ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static ConversationDraft parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a cleared instance, so absent fields read as defaults and null sub-messages.
        return MessageNano.mergeFrom(new ConversationDraft(), data);
    }

    public static ConversationDraft parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ConversationDraft().mergeFrom(input);
    }
}
