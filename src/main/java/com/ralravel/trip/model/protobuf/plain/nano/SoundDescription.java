/*
 * Holds a message with two string fields, four int32 fields, one fixed32 field and a repeated int
 * array samples, and converts it to and from the protocol buffer wire format, with Android Parcel
 * support through the base class. Scalar and string fields track presence in bitField0_. samples
 * has no presence bit and is written whenever it is non-empty. writeTo emits samples unpacked, one
 * tag per element, but mergeFrom accepts both the unpacked and the packed form and appends to what
 * samples already holds. computeSerializedSize has to mirror writeTo byte for byte.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

public final class SoundDescription extends com.google.protobuf.nano.android.ParcelableMessageNano {

    private volatile static com.ralravel.trip.model.protobuf.plain.nano.SoundDescription[] _emptyArray;

    /**
     * Lazily builds one shared zero-length array under the library lock, with double-checked
     * locking on the volatile field.
     */
    public static com.ralravel.trip.model.protobuf.plain.nano.SoundDescription[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.ralravel.trip.model.protobuf.plain.nano.SoundDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 is src_, 0x2 sampleCount_, 0x4 sampleRate_, 0x8 duration_, 0x10 recordAt_
     * and 0x20 currentSampleCount_. samples has no bit.
     */
    private int bitField0_;
    private java.lang.String src_ = "";
    public java.lang.String getSrc() {
        return src_;
    }

    /**
     * Null is rejected, so src_ is never null when writeTo and computeStringSize read it.
     */
    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription setSrc(java.lang.String value) {
        if (value == null) {
            throw new java.lang.NullPointerException();
        }
        src_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasSrc() {
        return (bitField0_ & 0x1) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription clearSrc() {
        src_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    /**
     * Public and mutable. clear sets it to the library's shared empty int array, and writeTo and
     * computeSerializedSize write nothing for null or empty. mergeFrom replaces it with a larger
     * copy rather than growing it in place.
     */
    public int[] samples;

    private int sampleCount_ = 0;
    public int getSampleCount() {
        return sampleCount_;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription setSampleCount(int value) {
        sampleCount_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasSampleCount() {
        return (bitField0_ & 0x2) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription clearSampleCount() {
        sampleCount_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    private java.lang.String sampleRate_ = "";
    public java.lang.String getSampleRate() {
        return sampleRate_;
    }

    /**
     * Null is rejected here too; the rate is kept as a string, not a number.
     */
    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription setSampleRate(java.lang.String value) {
        if (value == null) {
            throw new java.lang.NullPointerException();
        }
        sampleRate_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasSampleRate() {
        return (bitField0_ & 0x4) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription clearSampleRate() {
        sampleRate_ = "";
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    private int duration_ = 0;
    public int getDuration() {
        return duration_;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription setDuration(int value) {
        duration_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasDuration() {
        return (bitField0_ & 0x8) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription clearDuration() {
        duration_ = 0;
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }

    /**
     * Serialized as fixed32, so it always takes 4 value bytes plus 1 tag byte whatever its value,
     * unlike the varint int fields.
     */
    private int recordAt_ = 0;
    public int getRecordAt() {
        return recordAt_;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription setRecordAt(int value) {
        recordAt_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasRecordAt() {
        return (bitField0_ & 0x10) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription clearRecordAt() {
        recordAt_ = 0;
        bitField0_ = (bitField0_ & ~0x10);
        return this;
    }

    private int currentSampleCount_ = 0;
    public int getCurrentSampleCount() {
        return currentSampleCount_;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription setCurrentSampleCount(int value) {
        currentSampleCount_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasCurrentSampleCount() {
        return (bitField0_ & 0x20) != 0;
    }

    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription clearCurrentSampleCount() {
        currentSampleCount_ = 0;
        bitField0_ = (bitField0_ & ~0x20);
        return this;
    }

    public SoundDescription() {
        clear();
    }

    /**
     * Resets samples to the shared empty array instead of null, along with every scalar, string
     * and presence bit. cachedSize -1 keeps an older cached size from being reused.
     */
    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription clear() {
        bitField0_ = 0;
        src_ = "";
        samples = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
        sampleCount_ = 0;
        sampleRate_ = "";
        duration_ = 0;
        recordAt_ = 0;
        currentSampleCount_ = 0;
        cachedSize = -1;
        return this;
    }

    public static final android.os.Parcelable.Creator<com.ralravel.trip.model.protobuf.plain.nano.SoundDescription> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<com.ralravel.trip.model.protobuf.plain.nano.SoundDescription>(com.ralravel.trip.model.protobuf.plain.nano.SoundDescription.class);

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, src_);
        }
        // Unpacked encoding writes tag 16 (field 2, varint) before every element. For {1, 300}
        // that is tag, 1, tag, then 300 as two varint bytes: five bytes in all.
        if (samples != null && samples.length > 0) {
            for (int i = 0; i < samples.length; i++) {
                output.writeInt32(2, samples[i]);
            }
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(3, sampleCount_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(4, sampleRate_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(5, duration_);
        }
        if ((bitField0_ & 0x10) != 0) {
            // Fixed32 here must match readFixed32 under tag 53 and computeFixed32Size below, or
            // parsing would misread the following bytes.
            output.writeFixed32(6, recordAt_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeInt32(7, currentSampleCount_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, src_);
        }
        // Each element costs its varint size plus one byte for tag 16, which fits in a single
        // byte. {1, 300} gives 1 + 2 data bytes + 2 tag bytes = 5. A negative element takes 10
        // data bytes because int32 varints sign-extend to 64 bits.
        if (samples != null && samples.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < samples.length; i++) {
                int element = samples[i];
                dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
            }
            size += dataSize;
            size += 1 * samples.length;
        }
        if ((bitField0_ & 0x2) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, sampleCount_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, sampleRate_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(5, duration_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeFixed32Size(6, recordAt_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(7, currentSampleCount_);
        }
        return size;
    }

    @Override
    public com.ralravel.trip.model.protobuf.plain.nano.SoundDescription mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Tags: 10 is field 1 string, 16 is field 2 unpacked, 18 is field 2 packed, 24, 34 and 40
        // are fields 3 to 5, 53 is field 6 fixed32 and 56 is field 7. Reading stops when readTag
        // returns 0 or an unknown field cannot be skipped. Scalars keep the last value seen, while
        // samples accumulates.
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
                    src_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    // Counts how many consecutive tag-16 entries start here, including the one
                    // whose tag was just read, and leaves the position at the first value.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = samples == null ? 0 : samples.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(samples, 0, newArray, 0, i);
                    }
                    // Reads a value and then the next tag for every entry but the last, because
                    // the tag after the last value belongs to the outer loop. With 2 samples held
                    // and 3 entries arriving, newArray has 5 slots: 0 and 1 are copied, 2 and 3
                    // are read here, and 4 is read below.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }

                    newArray[i] = input.readInt32();
                    samples = newArray;
                    break;
                }
                case 18: {
                    // Packed form is a byte length followed by varints back to back. pushLimit
                    // confines reading to that length. A first pass only counts the values, then
                    // the input is rewound to read them into the grown array. A 3-byte payload
                    // holding 1 and 300 counts 2.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);

                    int i = samples == null ? 0 : samples.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(samples, 0, newArray, 0, i);
                    }

                    while (i < newArray.length) {
                        newArray[i] = input.readInt32();
                        ++i;
                    }
                    samples = newArray;
                    // Restores the outer limit; otherwise later fields would be read as if still
                    // inside the packed payload.
                    input.popLimit(limit);
                    break;
                }
                case 24: {
                    sampleCount_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 34: {
                    sampleRate_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 40: {
                    duration_ = input.readInt32();
                    bitField0_ |= 0x8;
                    break;
                }
                case 53: {
                    recordAt_ = input.readFixed32();
                    bitField0_ |= 0x10;
                    break;
                }
                case 56: {
                    currentSampleCount_ = input.readInt32();
                    bitField0_ |= 0x20;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static com.ralravel.trip.model.protobuf.plain.nano.SoundDescription parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.ralravel.trip.model.protobuf.plain.nano.SoundDescription(), data);
    }

    /**
     * Reads from an input that is already open into a new instance; I/O errors reach the caller.
     */
    public static com.ralravel.trip.model.protobuf.plain.nano.SoundDescription parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new com.ralravel.trip.model.protobuf.plain.nano.SoundDescription().mergeFrom(input);
    }
}
