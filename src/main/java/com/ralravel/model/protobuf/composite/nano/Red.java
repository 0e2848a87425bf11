/*
 * Holds a message with one optional text field and one optional 32-bit integer field, and converts
 * it to and from the protobuf wire format. Each field has a bit in bitField0_ that records whether
 * it is present, kept apart from the value itself. Setters and mergeFrom set a field's bit, and
 * the clear methods reset it. writeTo and computeSerializedSize only handle fields whose bit is
 * set, so a field set to "" or 0 is still written, while a cleared field is left out.
 */
package com.ralravel.model.protobuf.composite.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class Red extends ParcelableMessageNano {
    /**
     * Shared zero-length array, created on first use. It is volatile so the double-checked
     * initialisation in emptyArray hands other threads a fully built array.
     */
    private static volatile Red[] _emptyArray;
    public static Red[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Locks on the library-wide lock and checks again, so that concurrent first callers
            // create only one array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Red[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string txt = 1;
    private String txt_;
    public String getTxt() {
        return txt_;
    }
    public Red setTxt(String value) {
        // Null is rejected before anything changes, so a failed call leaves both the value and its
        // presence bit as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        txt_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasTxt() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public Red clearTxt()  {
        // Resets the value along with the bit, so getTxt returns "" again after clearing.
        txt_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    // optional int32 cent = 2;
    private int cent_;
    public int getCent() {
        return cent_;
    }
    public Red setCent(int value) {
        cent_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasCent() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public Red clearCent()  {
        cent_ = 0;
        bitField0_ &= ~0x00000002;
        return this;
    }

    /**
     * Presence bits: 0x1 for txt_ and 0x2 for cent_.
     */
    private int bitField0_;

    public Red() {
        clear();
    }

    public Red clear() {
        bitField0_ = 0;
        txt_ = "";
        cent_ = 0;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, txt_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // An int32 is varint-encoded, so cent_ = 5 costs 2 bytes with its tag, while any
            // negative value costs 11 bytes (10 for the value and 1 for the tag).
            output.writeInt32(2, cent_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, txt_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, cent_);
        }
        return size;
    }

    @Override
    public Red mergeFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type. Here 10 = 1*8+2 is txt as a
            // length-delimited field, and 16 = 2*8+0 is cent as a varint. A tag of 0 means the
            // input has ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped. A false result, as for an end-group tag, stops
                    // parsing and keeps what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    txt_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    cent_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
            }
        }
    }

    public static Red parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Starts from a fresh instance, so every field that is not in data stays unset. Malformed
        // bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new Red(), data);
    }

    public static Red parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new Red().mergeFrom(input);
    }

    public static final Parcelable.Creator<Red> CREATOR = new ParcelableMessageNanoCreator<Red>(
            Red.class);
}
