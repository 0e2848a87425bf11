/*
 * Holds a message of three string fields and one int field, converts it to and from the protocol
 * buffer wire format, and can travel through Android Parcels via the base class. Setters store a
 * value and set a bit in bitField0_. writeTo and computeSerializedSize include only the fields
 * with their bit set, in field-number order, and mergeFrom sets the same bits as it reads.
 * Instances from the constructor or parseFrom start cleared, so every getter returns "" or 0 until
 * a value is set or parsed.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

public final class Sticker extends com.google.protobuf.nano.android.ParcelableMessageNano {

    private volatile static com.ralravel.trip.model.protobuf.plain.nano.Sticker[] _emptyArray;

    /**
     * Lazily builds one shared zero-length array. The second null check under the library lock,
     * together with the volatile field, keeps racing first calls from publishing two arrays.
     */
    public static com.ralravel.trip.model.protobuf.plain.nano.Sticker[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.ralravel.trip.model.protobuf.plain.nano.Sticker[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 is id_, 0x2 url_, 0x4 meaning_ and 0x8 isLiked_.
     */
    private int bitField0_;
    private java.lang.String id_ = "";
    public java.lang.String getId() {
        return id_;
    }

    /**
     * Null is rejected, so id_ is never null and the write and size code need no null test. The
     * same holds for url_ and meaning_.
     */
    public com.ralravel.trip.model.protobuf.plain.nano.Sticker setId(java.lang.String value) {
        if (value == null) {
            throw new java.lang.NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasId() {
        return (bitField0_ & 0x1) != 0;
    }

    /**
     * Puts back the empty default and drops bit 0x1, so hasId returns false and field 1 is
     * omitted. setId("") instead keeps the bit and writes 2 bytes: the tag plus a zero length.
     */
    public com.ralravel.trip.model.protobuf.plain.nano.Sticker clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    private java.lang.String url_ = "";
    public java.lang.String getUrl() {
        return url_;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.Sticker setUrl(java.lang.String value) {
        if (value == null) {
            throw new java.lang.NullPointerException();
        }
        url_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasUrl() {
        return (bitField0_ & 0x2) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.Sticker clearUrl() {
        url_ = "";
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    private java.lang.String meaning_ = "";
    public java.lang.String getMeaning() {
        return meaning_;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.Sticker setMeaning(java.lang.String value) {
        if (value == null) {
            throw new java.lang.NullPointerException();
        }
        meaning_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasMeaning() {
        return (bitField0_ & 0x4) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.Sticker clearMeaning() {
        meaning_ = "";
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    private int isLiked_ = 0;
    public int getIsLiked() {
        return isLiked_;
    }

    /**
     * Any int is stored as given; nothing limits it to 0 or 1. A negative value serializes as a
     * 10-byte varint plus the tag.
     */
    public com.ralravel.trip.model.protobuf.plain.nano.Sticker setIsLiked(int value) {
        isLiked_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasIsLiked() {
        return (bitField0_ & 0x8) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.Sticker clearIsLiked() {
        isLiked_ = 0;
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }

    public Sticker() {
        clear();
    }

    /**
     * Resets all four fields and every presence bit at once. cachedSize -1 keeps a size cached
     * before the reset from being reused.
     */
    public com.ralravel.trip.model.protobuf.plain.nano.Sticker clear() {
        bitField0_ = 0;
        id_ = "";
        url_ = "";
        meaning_ = "";
        isLiked_ = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Android Parcelable creator. It is given this class so that unparcelling builds Sticker
     * instances.
     */
    public static final android.os.Parcelable.Creator<com.ralravel.trip.model.protobuf.plain.nano.Sticker> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<com.ralravel.trip.model.protobuf.plain.nano.Sticker>(com.ralravel.trip.model.protobuf.plain.nano.Sticker.class);

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Only fields with their presence bit set are written, in field-number order, before the
        // base class writes its part.
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, url_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, meaning_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(4, isLiked_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Uses the same presence tests as writeTo. With only id_ = "ab" set, the size is 1 tag
        // byte + 1 length byte + 2 bytes = 4.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, url_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, meaning_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(4, isLiked_);
        }
        return size;
    }

    @Override
    public com.ralravel.trip.model.protobuf.plain.nano.Sticker mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Tags 10, 18 and 26 are fields 1 to 3 as length-delimited strings, and 32 is field 4 as a
        // varint. A field seen twice keeps the later value. Reading stops at tag 0, or when
        // parseUnknownField returns false for an unknown tag.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    id_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    url_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    meaning_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 32: {
                    isLiked_ = input.readInt32();
                    bitField0_ |= 0x8;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static com.ralravel.trip.model.protobuf.plain.nano.Sticker parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.ralravel.trip.model.protobuf.plain.nano.Sticker(), data);
    }

    /**
     * Reads from an input that is already open into a new instance; I/O errors reach the caller.
     */
    public static com.ralravel.trip.model.protobuf.plain.nano.Sticker parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.ralravel.trip.model.protobuf.plain.nano.Sticker().mergeFrom(input);
    }
}
