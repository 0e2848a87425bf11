/*
 * Keeps two maps and one optional count as a parcelable protobuf nano message: an int-keyed map of
 * ConversationDraft messages, a 32-bit count and a string-to-int map. Only the count uses a
 * presence bit. Each map is written when non-null and read back one entry per record, and is
 * created lazily through a factory obtained once per mergeFrom. writeTo, computeSerializedSize and
 * mergeFrom name the same field numbers and key and value types, so they must change together or
 * written data will not read back.
 */
package com.ralravel.model.protobuf.storge.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

public final class ConversationLocalProfile extends
        ParcelableMessageNano {

    private static volatile ConversationLocalProfile[] _emptyArray;

    public static ConversationLocalProfile[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConversationLocalProfile[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Keys are written as fixed32, four bytes each regardless of magnitude, so negative keys cost
     * no more than positive ones.
     */
    public java.util.Map<Integer, com.ralravel.model.protobuf.storge.nano.ConversationDraft> drafts;
    private int bitField0_;
    /**
     * The only field with a presence bit (0x01); the two maps signal presence by being non-null.
     */
    private int unread_;

    public int getUnread() {
        return unread_;
    }

    public ConversationLocalProfile setUnread(int value) {
        unread_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasUnread() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ConversationLocalProfile clearUnread() {
        unread_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    public java.util.Map<String, Integer> readedSpeech;

    public ConversationLocalProfile() {
        clear();
    }

    /**
     * Both maps reset to null, which writeTo and computeSerializedSize treat as having no entries.
     */
    public ConversationLocalProfile clear() {
        bitField0_ = 0;
        drafts = null;
        unread_ = 0;
        readedSpeech = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Each map entry becomes one field-1 record wrapping a key sub-field and a value
        // sub-field.
        if (this.drafts != null) {
            com.google.protobuf.nano.InternalNano
                    .serializeMapField(output, this.drafts,
                            1, com.google.protobuf.nano.InternalNano.TYPE_FIXED32,
                            com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
        }
        // Written as a varint; a negative int32 is sign-extended and costs ten bytes.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(2, unread_);
        }
        // Values are fixed32, so each costs four bytes, and keys are length-prefixed strings.
        if (this.readedSpeech != null) {
            com.google.protobuf.nano.InternalNano
                    .serializeMapField(output, this.readedSpeech,
                            3, com.google.protobuf.nano.InternalNano.TYPE_STRING,
                            com.google.protobuf.nano.InternalNano.TYPE_FIXED32);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Sized with the same field numbers and key and value types as writeTo, so the computed
        // size matches the bytes written.
        if (this.drafts != null) {
            size += com.google.protobuf.nano.InternalNano
                    .computeMapFieldSize(this.drafts, 1,
                            com.google.protobuf.nano.InternalNano.TYPE_FIXED32,
                            com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
        }
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, unread_);
        }
        if (this.readedSpeech != null) {
            size += com.google.protobuf.nano.InternalNano
                    .computeMapFieldSize(this.readedSpeech, 3,
                            com.google.protobuf.nano.InternalNano.TYPE_STRING,
                            com.google.protobuf.nano.InternalNano.TYPE_FIXED32);
        }
        return size;
    }

    @Override
    public ConversationLocalProfile mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Shared by both map fields during this parse.
        com.google.protobuf.nano.MapFactories.MapFactory mapFactory = com.google.protobuf.nano.MapFactories
                .getMapFactory();
        while (true) {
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
                case 10: {
                    // The entry's key tag 13 is sub-field 1 as fixed32, and value tag 18 is
                    // sub-field 2 as a message. The ConversationDraft passed in is the value
                    // template. The returned map is stored back because it is created when null,
                    // and a repeated key takes the later value.
                    this.drafts = com.google.protobuf.nano.InternalNano
                            .mergeMapEntry(input, this.drafts, mapFactory,
                                    com.google.protobuf.nano.InternalNano.TYPE_FIXED32,
                                    com.google.protobuf.nano.InternalNano.TYPE_MESSAGE,
                                    new com.ralravel.model.protobuf.storge.nano.ConversationDraft(),
                                    13, 18);
                    break;
                }
                case 16: {
                    unread_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 26: {
                    // Scalar values need no template, hence null. Tag 10 is the string key, and 21
                    // is sub-field 2 with the fixed32 wire type, matching TYPE_FIXED32.
                    this.readedSpeech = com.google.protobuf.nano.InternalNano
                            .mergeMapEntry(input, this.readedSpeech, mapFactory,
                                    com.google.protobuf.nano.InternalNano.TYPE_STRING,
                                    com.google.protobuf.nano.InternalNano.TYPE_FIXED32, null,
                                    10, 21);
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ConversationLocalProfile parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ConversationLocalProfile(), data);
    }

    public static ConversationLocalProfile parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new ConversationLocalProfile().mergeFrom(input);
    }

    /**
     * Android Parcelable creator for this message type.
     */
    public static final android.os.Parcelable.Creator<ConversationLocalProfile> CREATOR 
            = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<ConversationLocalProfile>(
                    ConversationLocalProfile.class);
}
