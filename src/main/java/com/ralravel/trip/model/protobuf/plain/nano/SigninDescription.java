/*
 * Holds a message of two int fields and one string field, converts it to and from the protocol
 * buffer wire format, and can travel through Android Parcels via the ParcelableMessageNano base.
 * Each setter stores a value and sets one bit in bitField0_. writeTo and computeSerializedSize
 * emit only the fields whose bit is set, and mergeFrom sets the same bits as it reads. Both
 * parseFrom methods start from a fresh instance, whose constructor calls clear, so every field
 * begins at its default and marked unset.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

public final class SigninDescription extends com.google.protobuf.nano.android.ParcelableMessageNano {

    private volatile static com.ralravel.trip.model.protobuf.plain.nano.SigninDescription[] _emptyArray;

    /**
     * Returns one shared zero-length array, built lazily. The volatile field and the second null
     * check under the library-wide lock mean only one array is created and published, even when
     * threads race on the first call.
     */
    public static com.ralravel.trip.model.protobuf.plain.nano.SigninDescription[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.ralravel.trip.model.protobuf.plain.nano.SigninDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 is isSignin_, 0x2 is label_ and 0x4 is isToday_. A set bit means the
     * field is written even when its value equals the default, so setIsSignin(0) still emits field
     * 1 while a cleared field is omitted.
     */
    private int bitField0_;
    private int isSignin_ = 0;
    public int getIsSignin() {
        return isSignin_;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SigninDescription setIsSignin(int value) {
        isSignin_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasIsSignin() {
        return (bitField0_ & 0x1) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SigninDescription clearIsSignin() {
        isSignin_ = 0;
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    private java.lang.String label_ = "";
    public java.lang.String getLabel() {
        return label_;
    }

    /**
     * Null is rejected, so label_ is never null and the write and size code can use it without a
     * test.
     */
    public com.ralravel.trip.model.protobuf.plain.nano.SigninDescription setLabel(java.lang.String value) {
        if (value == null) {
            throw new java.lang.NullPointerException();
        }
        label_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasLabel() {
        return (bitField0_ & 0x2) != 0;
    }

    /**
     * Puts back the empty default and drops bit 0x2, so getLabel returns "" and hasLabel returns
     * false. Unlike setLabel(""), the field then stays out of the next serialization.
     */
    public com.ralravel.trip.model.protobuf.plain.nano.SigninDescription clearLabel() {
        label_ = "";
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    private int isToday_ = 0;
    public int getIsToday() {
        return isToday_;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SigninDescription setIsToday(int value) {
        isToday_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasIsToday() {
        return (bitField0_ & 0x4) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SigninDescription clearIsToday() {
        isToday_ = 0;
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    public SigninDescription() {
        clear();
    }

    /**
     * Resets every field and presence bit together. Setting cachedSize to -1 keeps a size cached
     * before the reset from being reused.
     */
    public com.ralravel.trip.model.protobuf.plain.nano.SigninDescription clear() {
        bitField0_ = 0;
        isSignin_ = 0;
        label_ = "";
        isToday_ = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Android Parcelable creator. It is given this class so that unparcelling can build
     * SigninDescription instances.
     */
    public static final android.os.Parcelable.Creator<com.ralravel.trip.model.protobuf.plain.nano.SigninDescription> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<com.ralravel.trip.model.protobuf.plain.nano.SigninDescription>(com.ralravel.trip.model.protobuf.plain.nano.SigninDescription.class);

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields go out in field-number order, each guarded by its presence bit; the base class
        // then writes its own part.
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, isSignin_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, label_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, isToday_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must count exactly the bytes writeTo emits, using the same presence tests. With only
        // isSignin_ = 1 set, the size is 1 tag byte plus 1 varint byte = 2.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, isSignin_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, label_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, isToday_);
        }
        return size;
    }

    @Override
    public com.ralravel.trip.model.protobuf.plain.nano.SigninDescription mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Reads tags until readTag returns 0 at end of input. A tag is the field number shifted
        // left 3 plus the wire type: 8 is field 1 varint, 18 is field 2 length-delimited and 24 is
        // field 3 varint. A field seen twice keeps the later value. Unknown tags are skipped, and
        // if parseUnknownField returns false the message read so far is returned.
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
                case 8: {
                    isSignin_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    label_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    isToday_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static com.ralravel.trip.model.protobuf.plain.nano.SigninDescription parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.ralravel.trip.model.protobuf.plain.nano.SigninDescription(), data);
    }

    /**
     * Reads from an input that is already open into a new instance and passes I/O errors on to the
     * caller.
     */
    public static com.ralravel.trip.model.protobuf.plain.nano.SigninDescription parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.ralravel.trip.model.protobuf.plain.nano.SigninDescription().mergeFrom(input);
    }
}
