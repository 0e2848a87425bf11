/*
 * Holds the description of one audio recording as a protobuf nano message and converts it to and
 * from the protobuf wire format. Each scalar field has a getter, a setter that marks it present in
 * bitField0_, a has-check and a clear. The samples array is public and has no presence bit, so it
 * counts as present whenever it is non-empty. writeTo and computeSerializedSize handle only
 * present fields, in field-number order. mergeFrom reads tags until the input ends, overwriting
 * scalars and appending to samples, and CREATOR lets instances travel through Android Parcels.
 */
package com.ralravel.model.protobuf.plain.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class SoundDescription extends
        ParcelableMessageNano {

    /**
     * Shared zero-length array. It is volatile so that a thread which sees it non-null also sees
     * the fully built array.
     */
    private static volatile SoundDescription[] _emptyArray;
    /**
     * Parcelable requires this static creator to rebuild instances from a Parcel. The nano creator
     * is given the class so it can make new SoundDescription objects.
     */
    public static final Parcelable.Creator<SoundDescription> CREATOR =
            new ParcelableMessageNanoCreator<SoundDescription>(SoundDescription.class);
    /**
     * Returns one shared empty array. The second null check inside the lock stops two threads that
     * both passed the first check from each creating an array.
     */
    public static SoundDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SoundDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <code>string src = 1;</code>
     */
    private String src_;
    public String getSrc() {
        return src_;
    }
    /**
     * Null is rejected, so src_ is never null. Setting bit 0x01 makes writeTo emit field 1 even
     * when the value is an empty string.
     */
    public SoundDescription setSrc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        src_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasSrc() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Resets to the empty default and drops bit 0x01, so writeTo and computeSerializedSize skip
     * field 1.
     */
    public SoundDescription clearSrc() {
        src_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * <code>int32 sample_count = 3;</code>
     */
    private int sampleCount_;
    public int getSampleCount() {
        return sampleCount_;
    }
    /**
     * Each int setter marks its own bit, so a value of 0 that was set is still written, unlike a
     * cleared one.
     */
    public SoundDescription setSampleCount(int value) {
        sampleCount_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasSampleCount() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public SoundDescription clearSampleCount() {
        sampleCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * <code>string sample_rate = 4;</code>
     */
    private String sampleRate_;
    public String getSampleRate() {
        return sampleRate_;
    }
    public SoundDescription setSampleRate(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sampleRate_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasSampleRate() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public SoundDescription clearSampleRate() {
        sampleRate_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * <code>int32 duration = 5;</code>
     */
    private int duration_;
    public int getDuration() {
        return duration_;
    }
    public SoundDescription setDuration(int value) {
        duration_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasDuration() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public SoundDescription clearDuration() {
        duration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * <code>fixed32 record_at = 6;</code>
     */
    private int recordAt_;
    public int getRecordAt() {
        return recordAt_;
    }
    /**
     * record_at is written as fixed32, which always takes four bytes plus its tag, so large or
     * negative values cost no more than small ones.
     */
    public SoundDescription setRecordAt(int value) {
        recordAt_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasRecordAt() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public SoundDescription clearRecordAt() {
        recordAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    /**
     * <code>int32 current_sample_count = 7;</code>
     */
    private int currentSampleCount_;
    public int getCurrentSampleCount() {
        return currentSampleCount_;
    }
    public SoundDescription setCurrentSampleCount(int value) {
        currentSampleCount_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasCurrentSampleCount() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public SoundDescription clearCurrentSampleCount() {
        currentSampleCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    /**
     * <code>repeated int32 samples = 2;</code>
     */
    public int[] samples;

    /**
     * Presence bits, one per scalar field: 0x01 src, 0x02 sampleCount, 0x04 sampleRate, 0x08
     * duration, 0x10 recordAt and 0x20 currentSampleCount.
     */
    private int bitField0_;

    public SoundDescription() {
        clear();
    }

    /**
     * Restores every field to its default, empties samples and clears all presence bits. A
     * cachedSize of -1 marks the stored serialized size as not yet computed, so it is recomputed
     * the next time it is requested.
     */
    public SoundDescription clear() {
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

    /**
     * Samples are written unpacked, as one tag 16 and one varint per element. A null or empty
     * array writes nothing for field 2.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, src_);
        }
        if (samples != null && samples.length > 0) {
            for (int i = 0; i < samples.length; i++) {
                output.writeInt32(2, samples[i]);
            }
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(3, sampleCount_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(4, sampleRate_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(5, duration_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeFixed32(6, recordAt_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeInt32(7, currentSampleCount_);
        }
        // Adds whatever the base class writes after the known fields.
        super.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo emits, field by field, because the result becomes the
     * message's serialized size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, src_);
        }
        if (samples != null && samples.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < samples.length; i++) {
                int element = samples[i];
                dataSize += CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
            }
            size += dataSize;
            // Each unpacked element carries its own tag 16, which fits in one byte. For samples
            // {1, 300}, varints of 1 and 2 bytes give a dataSize of 3, plus 2 tag bytes, for 5 in
            // total. A negative element takes 10 bytes as an int32 varint.
            size += 1 * samples.length;
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, sampleCount_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, sampleRate_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, duration_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(6, recordAt_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(7, currentSampleCount_);
        }
        return size;
    }

    /**
     * Reads one tag at a time until tag 0 marks the end of input. Each tag is the field number
     * times 8 plus the wire type, so 53 is field 6 with the fixed32 wire type 5. Repeated calls
     * overwrite scalar fields and append to samples.
     */
    @Override
    public SoundDescription mergeFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    src_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Handles unpacked samples. getRepeatedFieldArrayLength counts how many
                // consecutive tag 16 entries follow, starting with this one, and the array grows
                // by that count after the existing elements.
                case 16: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 16);
                    int i = samples == null ? 0 : samples.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(samples, 0, newArray, 0, i);
                    }
                    // Stops one element short so that the final value is read without consuming a
                    // tag, which leaves the following tag for the readTag at the top of the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readInt32();
                    samples = newArray;
                    break;
                }
                // Handles packed samples: a length prefix, then varints. pushLimit bounds reading
                // to that length, a first pass counts the varints, and rewindToPosition goes back
                // to the start so a second pass can fill the enlarged array.
                case 18: {
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    // First pass to compute array length.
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
                        java.lang.System.arraycopy(samples, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    samples = newArray;
                    // Restores the enclosing limit so that reading continues after the packed
                    // block.
                    input.popLimit(limit);
                    break;
                }
                case 24: {
                    sampleCount_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 34: {
                    sampleRate_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 40: {
                    duration_ = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 53: {
                    recordAt_ = input.readFixed32();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 56: {
                    currentSampleCount_ = input.readInt32();
                    bitField0_ |= 0x00000020;
                    break;
                }
                // Skips unknown fields. parseUnknownField returns false on an end-group tag, which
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
     * Parses a whole byte array. MessageNano.mergeFrom throws InvalidProtocolBufferNanoException
     * when the bytes are not a valid encoding.
     */
    public static SoundDescription parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new SoundDescription(), data);
    }

    /**
     * Reads from an existing stream until its end or an end-group tag.
     */
    public static SoundDescription parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SoundDescription().mergeFrom(input);
    }
}
