/*
 * Carries a user's id, name and avatar string as an optional-field protobuf message that can also
 * travel through Android parcels. Setters store a value and mark a presence bit in bitField0_.
 * writeTo and computeSerializedSize emit only marked fields, and mergeFrom marks each field it
 * reads. The constructor runs clear(), so a new message has all three strings set to "" and none
 * present.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class UserDescription extends ParcelableMessageNano {

    /**
     * Lazily created zero-length array, returned on every later call; volatile makes the published
     * reference visible across threads.
     */
    private static volatile UserDescription[] _emptyArray;
    public static UserDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Re-checks under the shared library lock so that concurrent first calls create just
            // one array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 0x1 is id, 0x2 userName and 0x4 avatar; writeTo, computeSerializedSize and mergeFrom all
     * depend on this mapping.
     */
    private int bitField0_;
    private String id_;
    public String getId() {
        return id_;
    }
    /**
     * Null is refused with NullPointerException rather than stored, while an empty string is
     * accepted and still marks the field present.
     */
    public UserDescription setId(String value) {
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
     * Restores "" and unsets only the id bit, so the field is omitted from the next encoding.
     */
    public UserDescription clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    private String userName_;
    public String getUserName() {
        return userName_;
    }
    public UserDescription setUserName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userName_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasUserName() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public UserDescription clearUserName() {
        userName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    private String avatar_;
    public String getAvatar() {
        return avatar_;
    }
    public UserDescription setAvatar(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        avatar_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasAvatar() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public UserDescription clearAvatar() {
        avatar_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public UserDescription() {
        clear();
    }

    public UserDescription clear() {
        bitField0_ = 0;
        id_ = "";
        userName_ = "";
        avatar_ = "";
        // Invalidates the cached size so it is recalculated after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Writes fields 1 to 3 in order, then hands the stream to the base class.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.userName_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.avatar_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Kept in step with writeTo; e.g. userName_ = "ab" adds 1 tag byte + 1 length byte + 2
        // bytes = 4.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userName_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.avatar_);
        }
        return size;
    }

    @Override
    public UserDescription mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Loops until readTag yields 0 at the end of input or an unknown field stops parsing;
        // repeated tags overwrite earlier values.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10, 18 and 26 are fields 1, 2 and 3 shifted left by 3 and ORed with wire type 2
                // for length-delimited strings.
                case 10: {
                    this.id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    this.userName_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    this.avatar_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }

    public static UserDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a new instance, throwing
        // InvalidProtocolBufferNanoException on malformed data.
        return MessageNano.mergeFrom(new UserDescription(), data);
    }

    public static UserDescription parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Reads from an already open stream until its end or until an unknown-field stop such as
        // an end-group tag.
        return new UserDescription().mergeFrom(input);
    }

    /**
     * Creator that Android calls to rebuild a UserDescription from a Parcel.
     */
    public static final Parcelable.Creator<UserDescription> CREATOR
            = new ParcelableMessageNanoCreator<UserDescription>(
                    UserDescription.class);
}
