/*
 * Holds an optional string, an optional 32-bit int and a string-keyed map of UserDescription
 * messages, as a parcelable protobuf nano message. The scalars use presence bits 0x01 and 0x02,
 * which gate writeTo and computeSerializedSize, while the map is written whenever it is non-null.
 * mergeFrom overwrites scalars as their tags appear and adds map entries one record at a time,
 * creating the map on the first entry. clear resets everything and invalidates the cached size.
 */
package com.ralravel.model.protobuf.storge.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

public final class LocalProfile extends
        ParcelableMessageNano {

    private static volatile LocalProfile[] _emptyArray;

    public static LocalProfile[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalProfile[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 0x01 marks userId and 0x02 marks version; the users map has no bit.
     */
    private int bitField0_;
    private String userId_;

    public String getUserId() {
        return userId_;
    }

    /**
     * Rejects null, so userId_ is "" or a real string but never null.
     */
    public LocalProfile setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userId_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasUserId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Drops the bit too, so field 1 is no longer written although getUserId() returns "".
     */
    public LocalProfile clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    private int version_;

    public int getVersion() {
        return version_;
    }

    /**
     * Written as an int32 varint: for example 5 costs 2 bytes with its tag, but a negative value
     * costs eleven.
     */
    public LocalProfile setVersion(int value) {
        version_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasVersion() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public LocalProfile clearVersion() {
        version_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }
    public java.util.Map<String, com.ralravel.model.protobuf.plain.nano.UserDescription> users;

    public LocalProfile() {
        clear();
    }

    public LocalProfile clear() {
        bitField0_ = 0;
        userId_ = "";
        version_ = 0;
        // Null means no users; the map is created when mergeFrom reads the first entry or when a
        // caller assigns it.
        users = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields go out in number order, behind the same tests that computeSerializedSize applies.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, userId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, version_);
        }
        if (this.users != null) {
            com.google.protobuf.nano.InternalNano
                    .serializeMapField(output, this.users,
                            3, com.google.protobuf.nano.InternalNano.TYPE_STRING,
                            com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For example, a userId of "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in
        // all.
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, userId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, version_);
        }
        if (this.users != null) {
            size += com.google.protobuf.nano.InternalNano
                    .computeMapFieldSize(this.users, 3,
                            com.google.protobuf.nano.InternalNano.TYPE_STRING,
                            com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
        }
        return size;
    }

    @Override
    public LocalProfile mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Obtained once, so the users map is built with one factory throughout the parse.
        com.google.protobuf.nano.MapFactories.MapFactory mapFactory = com.google.protobuf.nano.MapFactories
                .getMapFactory();
        while (true) {
            // Tag 10 is field 1 as a string, 16 is field 2 as a varint and 26 is field 3 as a map
            // entry. A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped, so newer data still parses; a false result stops
                    // parsing and returns the message as read so far.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    userId_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    version_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    // Each entry's key is tagged 10 and its value 18, with the UserDescription
                    // passed in as the value template. The map is returned and reassigned because
                    // it is created when null, and a repeated key keeps the later value.
                    this.users = com.google.protobuf.nano.InternalNano
                            .mergeMapEntry(input, this.users, mapFactory,
                                    com.google.protobuf.nano.InternalNano.TYPE_STRING,
                                    com.google.protobuf.nano.InternalNano.TYPE_MESSAGE,
                                    new com.ralravel.model.protobuf.plain.nano.UserDescription(),
                                    10, 18);
                    break;
                }
            }
        }
    }

    /**
     * Fills a fresh instance from a complete byte array; bad data raises
     * InvalidProtocolBufferNanoException.
     */
    public static LocalProfile parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new LocalProfile(), data);
    }

    public static LocalProfile parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new LocalProfile().mergeFrom(input);
    }

    /**
     * Android Parcelable creator used to rebuild this message from a Parcel.
     */
    public static final android.os.Parcelable.Creator<LocalProfile> CREATOR 
            = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<LocalProfile>(
                    LocalProfile.class);
}
