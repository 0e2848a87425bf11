/*
 * Stores a list of strings and a string-keyed map of SenseDraft messages as a protobuf nano
 * message that Android can also parcel. Presence is judged by content rather than bits. writeTo
 * and computeSerializedSize skip a null or empty array, null elements and a null map. mergeFrom
 * appends parsed strings to any existing array and adds map entries one at a time, so repeated
 * merges accumulate data instead of replacing it.
 */
package com.ralravel.model.protobuf.storge.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

public final class ChannelLocalProfile extends
        ParcelableMessageNano {

    private static volatile ChannelLocalProfile[] _emptyArray;

    public static ChannelLocalProfile[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Double-checked under the shared lock so only one empty array is ever published
            // through the volatile field.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelLocalProfile[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Public and directly assignable. It may hold null elements, which are dropped when writing
     * and left out of the size.
     */
    public String[] indictedSenses;
    public java.util.Map<String, com.ralravel.model.protobuf.storge.nano.SenseDraft> drafts;

    public ChannelLocalProfile() {
        clear();
    }

    public ChannelLocalProfile clear() {
        indictedSenses = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        // A null map stands for no entries and is written as nothing; mergeFrom creates it on the
        // first entry.
        drafts = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.indictedSenses != null && this.indictedSenses.length > 0) {
            for (int i = 0; i < this.indictedSenses.length; i++) {
                String element = this.indictedSenses[i];
                if (element != null) {
                    // Each element is written as its own field-2 record with tag 18, one record
                    // per string.
                    output.writeString(2, element);
                }
            }
        }
        if (this.drafts != null) {
            com.google.protobuf.nano.InternalNano
                    .serializeMapField(output, this.drafts,
                            3, com.google.protobuf.nano.InternalNano.TYPE_STRING,
                            com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.indictedSenses != null && this.indictedSenses.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.indictedSenses.length; i++) {
                String element = this.indictedSenses[i];
                if (element != null) {
                    dataCount++;
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Each present element costs one tag byte because tag 18 fits in a single varint byte.
            // For example, "ab" and "c" give (1+2)+(1+1) payload bytes plus 2 tag bytes, 7 in all.
            size += 1 * dataCount;
        }
        if (this.drafts != null) {
            size += com.google.protobuf.nano.InternalNano
                    .computeMapFieldSize(this.drafts, 3,
                            com.google.protobuf.nano.InternalNano.TYPE_STRING,
                            com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
        }
        return size;
    }

    @Override
    public ChannelLocalProfile mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Fetched once, so every map entry in this parse is built with the same factory.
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
                case 18: {
                    // Counts how many field-2 records follow back to back without consuming them,
                    // so the array is grown only once per run.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = this.indictedSenses == null ? 0 : this.indictedSenses.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.indictedSenses, 0, newArray, 0, i);
                    }
                    // Reads a string and then the next tag for every record but the last. The
                    // final read below leaves the tag after the run to the outer loop. For
                    // example, with 2 existing and 3 incoming strings, newArray has 5 slots and
                    // slots 2 to 4 are filled.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.indictedSenses = newArray;
                    break;
                }
                case 26: {
                    // Each field-3 record is one entry whose key is tagged 10 and value 18, with
                    // the SenseDraft serving as the value template. The map is created via
                    // mapFactory when null and returned, hence the reassignment. A key already
                    // present gets the new value.
                    this.drafts = com.google.protobuf.nano.InternalNano
                            .mergeMapEntry(input, this.drafts, mapFactory,
                                    com.google.protobuf.nano.InternalNano.TYPE_STRING,
                                    com.google.protobuf.nano.InternalNano.TYPE_MESSAGE,
                                    new com.ralravel.model.protobuf.storge.nano.SenseDraft(),
                                    10, 18);
                    break;
                }
            }
        }
    }

    public static ChannelLocalProfile parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelLocalProfile(), data);
    }

    public static ChannelLocalProfile parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new ChannelLocalProfile().mergeFrom(input);
    }

    /**
     * Android Parcelable creator that rebuilds this message type from a Parcel.
     */
    public static final android.os.Parcelable.Creator<ChannelLocalProfile> CREATOR 
            = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<ChannelLocalProfile>(
                    ChannelLocalProfile.class);
}
