/*
 * Keeps a conversation's local state as a protobuf nano message that can pass through an Android
 * Parcel: drafts keyed by integer, an unread count, and a map from strings to integers named
 * readedSpeech. Only the unread count uses a presence bit. Each map counts as present when
 * non-null and is written entry by entry through the library's map helpers. mergeFrom overwrites
 * the count and adds entries to the existing maps.
 */
package com.ralravel.trip.model.protobuf.storge.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;
import java.util.Map;

public final class ConversationLocalProfile extends ParcelableMessageNano {
    private static volatile ConversationLocalProfile[] _emptyArray;
    private int bitField0_;
    public static final Parcelable.Creator<ConversationLocalProfile> CREATOR = new ParcelableMessageNanoCreator(ConversationLocalProfile.class);
    /**
     * Keys go on the wire as fixed32, so each takes four bytes regardless of value.
     */
    public Map<Integer, com.ralravel.model.protobuf.storge.nano.ConversationDraft> drafts;
    public Map<String, Integer> readedSpeech;
    private int unread_;

    public static ConversationLocalProfile[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConversationLocalProfile[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getUnread() {
        return this.unread_;
    }

    public ConversationLocalProfile setUnread(int value) {
        this.unread_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUnread() {
        return (this.bitField0_ & 1) != 0;
    }

    public ConversationLocalProfile clearUnread() {
        this.unread_ = 0;
        // -2 is ~1, so only the unread bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public ConversationLocalProfile() {
        clear();
    }

    public ConversationLocalProfile clear() {
        this.bitField0_ = 0;
        this.drafts = null;
        this.unread_ = 0;
        this.readedSpeech = null;
        // -1 forces the serialized size to be recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.drafts != null) {
            // Type codes 7 and 11 mean fixed32 keys and message values under field 1. readedSpeech
            // below uses 9 and 7, meaning string keys and fixed32 values under field 3.
            InternalNano.serializeMapField(output, this.drafts, 1, 7, 11);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.unread_);
        }
        if (this.readedSpeech != null) {
            InternalNano.serializeMapField(output, this.readedSpeech, 3, 9, 7);
        }
        super.writeTo(output);
    }

    /**
     * Adds up the same three fields in the same conditions as writeTo; a null map contributes
     * nothing.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.drafts != null) {
            size += InternalNano.computeMapFieldSize(this.drafts, 1, 7, 11);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.unread_);
        }
        if (this.readedSpeech != null) {
            return size + InternalNano.computeMapFieldSize(this.readedSpeech, 3, 9, 7);
        }
        return size;
    }

    public ConversationLocalProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory _mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // Reads the key with tag 13 (field 1, fixed32) and the value with tag 18
                    // (field 2, message) into the fresh ConversationDraft. The factory builds the
                    // map if it is null.
                    this.drafts = InternalNano.mergeMapEntry(input, this.drafts, _mapFactory, 7, 11, new com.ralravel.model.protobuf.storge.nano.ConversationDraft(), 13, 18);
                    continue;
                case 16:
                    this.unread_ = input.readInt32();
                    this.bitField0_ |= 1;
                    continue;
                case 26:
                    // The value is a primitive, so no prototype object is passed. Tag 21 is field
                    // 2 with wire type 5, which matches the fixed32 value type.
                    this.readedSpeech = InternalNano.mergeMapEntry(input, this.readedSpeech, _mapFactory, 9, 7, null, 10, 21);
                    continue;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static ConversationLocalProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ConversationLocalProfile(), data);
    }

    public static ConversationLocalProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ConversationLocalProfile().mergeFrom(input);
    }
}
