/*
 * Holds two 32-bit scalars and two nested messages, a TalkMessage and an Attachment, as a
 * parcelable protobuf nano message. The scalars track presence with bitField0_, while each nested
 * message counts as present whenever its public field is non-null. writeTo and
 * computeSerializedSize apply the same tests in field order 1 to 4. mergeFrom sets scalars
 * directly and merges nested records into existing objects, creating them only when absent.
 */
package com.ralravel.model.protobuf.storge.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

public final class ConversationDraft extends
        ParcelableMessageNano {

    private static volatile ConversationDraft[] _emptyArray;

    public static ConversationDraft[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConversationDraft[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 0x01 marks createAt and 0x02 marks isSended; the two message fields have no bits.
     */
    private int bitField0_;
    private int createAt_;
    public com.ralravel.model.protobuf.composite.nano.TalkMessage message;

    public int getCreateAt() {
        return createAt_;
    }

    /**
     * Written as fixed32, so the value always takes four bytes whatever its magnitude, negatives
     * included.
     */
    public ConversationDraft setCreateAt(int value) {
        createAt_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ConversationDraft clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    private int isSended_;

    public int getIsSended() {
        return isSended_;
    }

    public ConversationDraft setIsSended(int value) {
        isSended_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasIsSended() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ConversationDraft clearIsSended() {
        isSended_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }
    
    public Attachment attachment;

    public ConversationDraft() {
        clear();
    }

    public ConversationDraft clear() {
        bitField0_ = 0;
        createAt_ = 0;
        isSended_ = 0;
        // Nested messages reset to null rather than to empty instances, so after clear writeTo
        // omits fields 3 and 4.
        message = null;
        attachment = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            // Always 5 bytes: one tag byte and four little-endian data bytes.
            output.writeFixed32(1, createAt_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, isSended_);
        }
        // Presence means only non-null, so an empty but non-null message is still written, as a
        // zero-length field.
        if (message != null) {
            output.writeMessage(3, message);
        }
        if (attachment != null) {
            output.writeMessage(4, attachment);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeFixed32Size(1, createAt_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, isSended_);
        }
        if (message != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(3, message);
        }
        if (attachment != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(4, attachment);
        }
        return size;
    }

    @Override
    public ConversationDraft mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // Tag 13 is field 1 with the fixed32 wire type and 16 is field 2 as a varint. 26 and
            // 34 are fields 3 and 4 as length-delimited messages. A tag of 0 ends the input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 13: {
                    createAt_ = input.readFixed32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    isSended_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    // Reusing an existing object means a repeated field-3 record merges into it
                    // rather than replacing it. The same holds for field 4 below.
                    if (this.message == null) {
                        this.message = new com.ralravel.model.protobuf.composite.nano.TalkMessage();
                    }
                    input.readMessage(this.message);
                    break;
                }
                case 34: {
                    if (this.attachment == null) {
                        this.attachment = new Attachment();
                    }
                    input.readMessage(this.attachment);
                    break;
                }
            }
        }
    }

    /**
     * Fills a fresh instance from a whole byte array; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static ConversationDraft parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ConversationDraft(), data);
    }

    public static ConversationDraft parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new ConversationDraft().mergeFrom(input);
    }

    /**
     * Android Parcelable creator for rebuilding this message from a Parcel.
     */
    public static final android.os.Parcelable.Creator<ConversationDraft> CREATOR 
            = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<ConversationDraft>(
                    ConversationDraft.class);
}
