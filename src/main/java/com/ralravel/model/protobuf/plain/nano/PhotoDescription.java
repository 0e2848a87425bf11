/*
 * Wraps a single optional string, photo, as a protobuf nano message that Android can also parcel
 * through CREATOR. bitField0_ records whether photo was set, so writeTo, computeSerializedSize and
 * mergeFrom agree on when field 1 exists. An unset photo adds nothing from this class to the
 * output.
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

public final class PhotoDescription extends
        ParcelableMessageNano {

    public static final Parcelable.Creator<PhotoDescription> CREATOR = new
            ParcelableMessageNanoCreator<PhotoDescription>
                    (PhotoDescription.class);


    private static volatile PhotoDescription[] _emptyArray;
    /**
     * Creates the shared zero-length array at most once, under InternalNano.LAZY_INIT_LOCK.
     */
    public static PhotoDescription[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PhotoDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string photo = 1;
    private String photo_;
    public String getPhoto() {
        return photo_;
    }
    /**
     * Setting "" still marks the photo as present, so it is written as tag 10 plus a zero length,
     * two bytes in total.
     */
    public PhotoDescription setPhoto(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        photo_ = value;
        return this;
    }
    public boolean hasPhoto() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Restores "" and drops bit 0x1, so field 1 is left out of the output.
     */
    public PhotoDescription clearPhoto() {
        photo_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    private int bitField0_;

    public PhotoDescription() {
        clear();
    }

    /**
     * Drops the bit, restores "" and sets cachedSize to -1 so the next size query is recomputed.
     */
    public PhotoDescription clear() {
        bitField0_ = 0;
        photo_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, photo_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeStringSize(1, photo_) counts the tag byte, the length varint and the UTF-8 bytes,
        // for example 1 + 1 + 10 = 12 for a ten-character ASCII value.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, photo_);
        }
        return size;
    }

    @Override
    public PhotoDescription mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Only tag 10 (field 1, length-delimited) is taken. A repeated field 1 keeps the last
        // value, and other tags are skipped until readTag() returns 0.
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
                    photo_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete array into a fresh object, or throws InvalidProtocolBufferNanoException on
     * malformed bytes.
     */
    public static PhotoDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PhotoDescription()
                , data);
    }

    public static PhotoDescription parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new PhotoDescription().mergeFrom(input);
    }
}
