/*
 * Stores a channel's list of strings named indictedSenses and a string-keyed map of SenseDraft
 * messages as a protobuf nano message that can pass through an Android Parcel. The list is field
 * 2, written one tagged string per element. The map is field 3, written one key/value entry at a
 * time through the library's map helpers. Neither field has a presence bit: an empty array or a
 * null map writes nothing. mergeFrom appends to the list and adds map entries rather than
 * replacing either.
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

public final class ChannelLocalProfile extends ParcelableMessageNano {
    private static volatile ChannelLocalProfile[] _emptyArray;
    public static final Parcelable.Creator<ChannelLocalProfile> CREATOR = new ParcelableMessageNanoCreator(ChannelLocalProfile.class);
    /**
     * Null until set, or until mergeFrom reads the first entry.
     */
    public Map<String, com.ralravel.model.protobuf.storge.nano.SenseDraft> drafts;
    public String[] indictedSenses;

    public static ChannelLocalProfile[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelLocalProfile[0];
                }
            }
        }
        return _emptyArray;
    }

    public ChannelLocalProfile() {
        clear();
    }

    public ChannelLocalProfile clear() {
        // The shared empty array stands for an empty list, so the length checks in writeTo and
        // computeSerializedSize skip it.
        this.indictedSenses = WireFormatNano.EMPTY_STRING_ARRAY;
        this.drafts = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!(this.indictedSenses == null || this.indictedSenses.length <= 0)) {
            for (int i = 0; i < this.indictedSenses.length; i++) {
                String element = this.indictedSenses[i];
                // Null elements are skipped here and in the size count alike.
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (this.drafts != null) {
            // 9 and 11 are the library's string and message type codes for the key and the value.
            InternalNano.serializeMapField(output, this.drafts, 3, 9, 11);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.indictedSenses != null && this.indictedSenses.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.indictedSenses.length; i++) {
                String element = this.indictedSenses[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Each non-null element costs its length-prefixed bytes plus one tag byte, since tag
            // 18 fits in a single varint byte. For example, strings "ab" and "c" give (1+2) +
            // (1+1) + 2 = 7.
            size = (size + dataSize) + (dataCount * 1);
        }
        if (this.drafts != null) {
            return size + InternalNano.computeMapFieldSize(this.drafts, 3, 9, 11);
        }
        return size;
    }

    public ChannelLocalProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
        String[] newArray;
        MapFactories.MapFactory _mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 18:
                    // Counts how many tag-18 fields follow in a row without consuming them, so the
                    // array grows only once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // i starts at the old length, so new strings are appended after the existing
                    // ones.
                    int i = this.indictedSenses == null ? 0 : this.indictedSenses.length;
                    newArray = new String[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.indictedSenses, 0, newArray, 0, i);
                    }
                    // Reads every string but the last, consuming the tag between them. For
                    // example, with 2 old and 3 new entries it fills slots 2 and 3, and the next
                    // line fills slot 4 without reading further. That leaves the following tag for
                    // the outer readTag.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.indictedSenses = newArray;
                    continue;
                case 26:
                    // Reads one entry: the key with tag 10 as a string and the value with tag 18
                    // as a message parsed into the fresh SenseDraft. The factory creates the map
                    // if it is still null, and a repeated key takes the later value.
                    this.drafts = InternalNano.mergeMapEntry(input, this.drafts, _mapFactory, 9, 11, new com.ralravel.model.protobuf.storge.nano.SenseDraft(), 10, 18);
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

    public static ChannelLocalProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChannelLocalProfile(), data);
    }

    public static ChannelLocalProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChannelLocalProfile().mergeFrom(input);
    }
}
