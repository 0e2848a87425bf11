/*
 * Carries a participant's name, mobile and identityCard as three optional strings in a protobuf
 * nano message that can also travel inside an Android Parcel through CREATOR. Setters store a
 * value and raise a bit in bitField0_. writeTo and computeSerializedSize emit only fields whose
 * bit is raised, fields 1 to 3 in order, and mergeFrom raises the same bits as it reads tags 10,
 * 18 and 26.
 */
package com.ralravel.model.protobuf.plain.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class Participant extends
        ParcelableMessageNano {

    public static final Parcelable.Creator<Participant> CREATOR = new
            ParcelableMessageNanoCreator<Participant>
                    (Participant.class);


    private static volatile Participant[] _emptyArray;
    /**
     * Returns one shared zero-length array, created at most once under
     * InternalNano.LAZY_INIT_LOCK; the volatile field lets later callers skip the lock.
     */
    public static Participant[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Participant[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string name = 1;
    private String name_;
    /**
     * Gives "" when unset; hasName() is the only way to tell an unset name from an explicitly
     * empty one.
     */
    public String getName() {
        return name_;
    }
    /**
     * Null throws NullPointerException before the bit or value changes; any non-null string, ""
     * included, marks field 1 as present.
     */
    public Participant setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        name_ = value;
        return this;
    }
    public boolean hasName() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public Participant clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string mobile = 2;
    private String mobile_;
    public String getMobile() {
        return mobile_;
    }
    public Participant setMobile(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        mobile_ = value;
        return this;
    }
    public boolean hasMobile() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public Participant clearMobile() {
        mobile_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string identityCard = 3;
    private String identityCard_;
    public String getIdentityCard() {
        return identityCard_;
    }
    public Participant setIdentityCard(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        identityCard_ = value;
        return this;
    }
    public boolean hasIdentityCard() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public Participant clearIdentityCard() {
        identityCard_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark name, mobile and identityCard as set; no other bit is used.
     */
    private int bitField0_;

    public Participant() {
        clear();
    }

    /**
     * Resets all three strings to "" and clears every bit; cachedSize = -1 keeps a size computed
     * for earlier contents from being reused.
     */
    public Participant clear() {
        bitField0_ = 0;
        name_ = "";
        mobile_ = "";
        identityCard_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Only set fields are written, in field order; the checks must stay in step with
        // computeSerializedSize.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, name_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, mobile_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, identityCard_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each present string adds a tag byte, a length varint and its UTF-8 bytes; a mobile of
        // "abcd" adds 1 + 1 + 4 = 6.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, name_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, mobile_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, identityCard_);
        }
        return size;
    }

    @Override
    public Participant mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2, computed as (n << 3) | 2. Tag
        // 0 marks end of input, anything else is skipped as unknown, and a repeated field keeps
        // its last value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    name_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    mobile_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    identityCard_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }

    /**
     * Builds a new Participant from a complete serialized array, throwing
     * InvalidProtocolBufferNanoException on malformed bytes.
     */
    public static Participant parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Participant(),
                data);
    }

    /**
     * Consumes the stream until end of input or an end-group tag, so the caller must bound the
     * input to this message's bytes.
     */
    public static Participant parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new Participant().mergeFrom(input);
    }
}
