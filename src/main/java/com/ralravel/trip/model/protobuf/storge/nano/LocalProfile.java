/*
 * Holds the local user's id, a version number and a map of user descriptions keyed by string, as a
 * protobuf nano message that can pass through an Android Parcel. userId and version carry presence
 * bits in bitField0_, which decide whether writeTo and computeSerializedSize include them. The map
 * is written only when it is non-null. parseFrom builds a cleared instance and mergeFrom fills it,
 * overwriting the scalars and adding map entries.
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
import com.ralravel.model.protobuf.plain.nano.UserDescription;

import java.io.IOException;
import java.util.Map;

public final class LocalProfile extends ParcelableMessageNano {
    private static volatile LocalProfile[] _emptyArray;
    /**
     * Bit 1 marks userId and bit 2 marks version.
     */
    private int bitField0_;
    public static final Parcelable.Creator<LocalProfile> CREATOR = new ParcelableMessageNanoCreator(LocalProfile.class);
    private String userId_;
    public Map<String, UserDescription> users;
    private int version_;

    public static LocalProfile[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocalProfile[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getUserId() {
        return this.userId_;
    }

    public LocalProfile setUserId(String value) {
        // Null is rejected, so the string written under field 1 is never null.
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public LocalProfile clearUserId() {
        this.userId_ = "";
        // -2 is ~1, so only the userId bit is cleared and version keeps its bit.
        this.bitField0_ &= -2;
        return this;
    }

    public int getVersion() {
        return this.version_;
    }

    public LocalProfile setVersion(int value) {
        this.version_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasVersion() {
        return (this.bitField0_ & 2) != 0;
    }

    public LocalProfile clearVersion() {
        this.version_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public LocalProfile() {
        clear();
    }

    public LocalProfile clear() {
        this.bitField0_ = 0;
        this.userId_ = "";
        this.version_ = 0;
        this.users = null;
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.version_);
        }
        if (this.users != null) {
            // Type codes 9 and 11 mean string keys and message values, written under field 3 as
            // one length-delimited entry per pair.
            InternalNano.serializeMapField(output, this.users, 3, 9, 11);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.version_);
        }
        if (this.users != null) {
            // Must match writeTo field for field; an empty map adds nothing, just like a null one.
            return size + InternalNano.computeMapFieldSize(this.users, 3, 9, 11);
        }
        return size;
    }

    public LocalProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
        MapFactories.MapFactory _mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // 10 is field 1 length-delimited; a later userId in the input replaces an earlier
                // one.
                case 10:
                    this.userId_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 16:
                    this.version_ = input.readInt32();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    // Reads the key with tag 10 as a string and the value with tag 18 into the
                    // fresh UserDescription. An entry whose key already exists replaces the old
                    // value.
                    this.users = InternalNano.mergeMapEntry(input, this.users, _mapFactory, 9, 11, new UserDescription(), 10, 18);
                    continue;
                default:
                    // Unknown fields are skipped; an end-group tag stops parsing and returns this
                    // object.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public static LocalProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocalProfile(), data);
    }

    public static LocalProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LocalProfile().mergeFrom(input);
    }
}
