/*
 * Defines a protobuf-nano message with three optional string fields (numbers 1 to 3) and a
 * repeated DiscoveryTheme field (number 4). It converts the message to and from the wire format
 * and Android Parcels. String presence lives in bitField0_, which writeTo and
 * computeSerializedSize check before emitting each string. The themes field is instead written
 * once for each non-null element. mergeFrom reads tags until the input ends, overwrites the
 * strings and appends parsed themes to the existing array.
 */
package com.ralravel.model.protobuf.composite.nano;

import com.ralravel.model.protobuf.plain.nano.DiscoveryTheme;

/**
 * banner的描述 包含id，标题，所属栏目，主题列表
 */
public final class DiscoveryBanner extends com.google.protobuf.nano.android.ParcelableMessageNano {

    /**
     * Lets Android rebuild DiscoveryBanner instances from a Parcel through the protobuf-nano
     * Parcelable helper.
     */
    public static final android.os.Parcelable.Creator<DiscoveryBanner> CREATOR
            = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<DiscoveryBanner>(
            DiscoveryBanner.class);
    /**
     * Volatile so that the double-checked locking in emptyArray() works across threads.
     */
    private static volatile DiscoveryBanner[] _emptyArray;

    /**
     * *
     * 1. id
     */
    private String id_;
    /**
     * *
     * 2. title
     */
    private String title_;
    /**
     * *
     * 3. category
     */
    private String category_;
    /**
     * *
     * 4. themes
     */
    public com.ralravel.model.protobuf.plain.nano.DiscoveryTheme[] themes;
    /**
     * Presence bits: 0x1 for id_, 0x2 for title_ and 0x4 for category_. The themes field has no
     * bit.
     */
    private int bitField0_;

    /**
     * Runs clear() so fields start at "" and themes starts as an empty array rather than null.
     */
    public DiscoveryBanner() {
        clear();
    }

    /**
     * Creates the shared zero-length array once, under the protobuf-nano lazy-init lock, and
     * returns it on every call.
     */
    public static DiscoveryBanner[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DiscoveryBanner[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Throws InvalidProtocolBufferNanoException on input that is not valid wire data.
     */
    public static DiscoveryBanner parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new DiscoveryBanner(), data);
    }

    public static DiscoveryBanner parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new DiscoveryBanner().mergeFrom(input);
    }

    /**
     * 1. id
     */
    public String getId() {
        return id_;
    }

    /**
     * Rejects null with NullPointerException. Setting the bit makes writeTo emit field 1 even for
     * "".
     */
    public DiscoveryBanner setId(String value) {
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

    /**
     * Clears the bit, so field 1 is left out of the output until it is set again.
     */
    public DiscoveryBanner clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * *
     * 2. title
     */
    public String getTitle() {
        return title_;
    }

    public DiscoveryBanner setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public DiscoveryBanner clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * *
     * 3. category
     */
    public String getCategory() {
        return category_;
    }

    public DiscoveryBanner setCategory(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        category_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasCategory() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public DiscoveryBanner clearCategory() {
        category_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * Resets every field to its default value. Themes becomes the shared empty DiscoveryTheme
     * array.
     */
    public DiscoveryBanner clear() {
        bitField0_ = 0;
        id_ = "";
        title_ = "";
        category_ = "";
        themes = com.ralravel.model.protobuf.plain.nano.DiscoveryTheme.emptyArray();
        // A value of -1 marks the cached size as stale so it is recomputed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, title_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, category_);
        }
        // Emits one field-4 entry per non-null theme, in array order. A null array, an empty array
        // and null elements produce no output.
        if (themes != null && themes.length > 0) {
            for (int i = 0; i < themes.length; i++) {
                com.ralravel.model.protobuf.plain.nano.DiscoveryTheme element = themes[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Counts the same fields under the same conditions as writeTo, so the size matches the
        // bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, title_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, category_);
        }
        if (themes != null && themes.length > 0) {
            for (int i = 0; i < themes.length; i++) {
                com.ralravel.model.protobuf.plain.nano.DiscoveryTheme element = themes[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public DiscoveryBanner mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // One tag per pass. Tag values are (field << 3) | wire type, so 10, 18 and 26 are fields 1
        // to 3 and 34 is field 4, each length-delimited.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // An unrecognized field is skipped and not stored. A false result, as for an
                    // end-group tag, ends the merge.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // A later copy of field 1 replaces the earlier value, and the same holds for
                    // fields 2 and 3.
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    category_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    // Counts this theme and the field-4 entries directly after it, then returns to
                    // the first. For example, with two themes already held and three adjacent
                    // entries, the new array has 5 slots, and slots 2 to 4 are filled here.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 34);
                    int i = themes == null ? 0 : themes.length;
                    com.ralravel.model.protobuf.plain.nano.DiscoveryTheme[] newArray =
                            new DiscoveryTheme[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(themes, 0, newArray, 0, i);
                    }
                    // Reads each theme except the last, then uses readTag to consume the next
                    // field-4 tag, which the count already covered.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DiscoveryTheme();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new DiscoveryTheme();
                    // The last theme is read without readTag, so the outer loop reads the tag of
                    // whatever field comes next.
                    input.readMessage(newArray[i]);
                    themes = newArray;
                    break;
                }
            }
        }
    }
}
