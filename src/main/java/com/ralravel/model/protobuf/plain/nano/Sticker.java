/*
 * Holds a sticker's id, url, meaning and liked value as a protobuf nano message, with wire-format
 * reading and writing and Android Parcel support. Each field has a getter, a setter that records
 * presence in bitField0_, a has-check and a clear. Only present fields are written or counted in
 * the size. mergeFrom overwrites fields as their tags arrive and skips unknown ones.
 */
package com.ralravel.model.protobuf.plain.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class Sticker extends
        ParcelableMessageNano {

    /**
     * Shared zero-length array, created lazily under the library-wide lock. It is volatile so
     * other threads see it fully built.
     */
    private static volatile Sticker[] _emptyArray;
    /**
     * Parcelable requires this static creator to rebuild Sticker instances from a Parcel.
     */
    public static final Parcelable.Creator<Sticker> CREATOR =
            new ParcelableMessageNanoCreator<Sticker>(Sticker.class);
    /**
     * The second null check inside the lock keeps two racing threads from each creating an array.
     */
    public static Sticker[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Sticker[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <code>string id = 1;</code>
     */
    private String id_;
    public String getId() {
        return id_;
    }
    /**
     * Each string setter rejects null, so id_, url_ and meaning_ are never null. Setting a value
     * marks presence even for an empty string.
     */
    public Sticker setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public Sticker clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * <code>string url = 2;</code>
     */
    private String url_;
    public String getUrl() {
        return url_;
    }
    public Sticker setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        url_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasUrl() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public Sticker clearUrl() {
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * <code>string meaning = 3;</code>
     */
    private String meaning_;
    public String getMeaning() {
        return meaning_;
    }
    public Sticker setMeaning(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        meaning_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasMeaning() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public Sticker clearMeaning() {
        meaning_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * <code>int32 is_liked = 4;</code>
     */
    private int isLiked_;
    public int getIsLiked() {
        return isLiked_;
    }
    /**
     * Any int is accepted. Bit 0x08 makes writeTo emit field 4 even when the value is 0.
     */
    public Sticker setIsLiked(int value) {
        isLiked_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasIsLiked() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public Sticker clearIsLiked() {
        isLiked_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * Presence bits: 0x01 id, 0x02 url, 0x04 meaning and 0x08 isLiked.
     */
    private int bitField0_;

    public Sticker() {
        clear();
    }

    /**
     * Sets all fields to their defaults with no presence bits. A cachedSize of -1 forces the
     * serialized size to be recomputed.
     */
    public Sticker clear() {
        bitField0_ = 0;
        id_ = "";
        url_ = "";
        meaning_ = "";
        isLiked_ = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Writes the present fields in field-number order, then whatever the base class adds.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, url_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, meaning_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, isLiked_);
        }
        super.writeTo(output);
    }

    /**
     * Sums the same fields that writeTo emits. A negative isLiked costs 10 bytes plus its tag as
     * an int32 varint.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, url_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, meaning_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, isLiked_);
        }
        return size;
    }

    /**
     * Tags are the field number times 8 plus the wire type. 10, 18 and 26 are the three strings
     * (wire type 2), and 32 is isLiked as a varint. Tag 0 marks the end of input, and a field seen
     * twice keeps its last value.
     */
    @Override
    public Sticker mergeFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    url_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    meaning_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    isLiked_ = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                // Skips unknown tags. False from parseUnknownField means an end-group tag, which
                // ends this message.
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Invalid bytes make MessageNano.mergeFrom throw InvalidProtocolBufferNanoException.
     */
    public static Sticker parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new Sticker(), data);
    }

    public static Sticker parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Sticker().mergeFrom(input);
    }
}
