/*
 * Describes a photo by one string plus two doubles, stored as a protobuf nano message that can
 * also be sent through an Android Parcel. bitField0_ tracks which of the three fields is present:
 * setters set a bit, clear methods reset it, and writeTo, computeSerializedSize and mergeFrom
 * emit, size or record only those bits. Unlike the string setter, the double setters store any
 * value with no checks.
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

public final class PhotoDescription extends ParcelableMessageNano {

    /**
     * Lazily created shared empty array. It is volatile so the double-checked creation in
     * emptyArray() publishes safely.
     */
    private static volatile PhotoDescription[] _emptyArray;

    public static PhotoDescription[] emptyArray() {
        // Lazily initializes the empty array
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

    public static final Parcelable.Creator<PhotoDescription> CREATOR = new ParcelableMessageNanoCreator<PhotoDescription>(PhotoDescription.class);

    /**
     * Presence bits: 0x1 for photo, 0x2 for lng, 0x4 for lat.
     */
    private int bitField0_;
    private String photo_;
    /**
     * Holds 0.0 when unset, so hasLng() is needed to tell an explicit 0.0 from absence.
     */
    private double lng_;
    private double lat_;

    public String getPhoto() {
        return photo_;
    }

    public PhotoDescription setPhoto(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        photo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPhoto() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public PhotoDescription clearPhoto() {
        photo_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public double getLng() {
        return lng_;
    }

    /**
     * Any double is stored, and field 2 is marked present.
     */
    public PhotoDescription setLng(double value) {
        lng_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasLng() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public PhotoDescription clearLng() {
        lng_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public double getLat() {
        return lat_;
    }

    public PhotoDescription setLat(double value) {
        lat_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasLat() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public PhotoDescription clearLat() {
        lat_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public PhotoDescription() {
        clear();
    }

    /**
     * Zeroes both doubles, empties the string, drops every presence bit, and invalidates the
     * cached size with -1.
     */
    public PhotoDescription clear() {
        bitField0_ = 0;
        photo_ = "";
        lng_ = 0D;
        lat_ = 0D;
        cachedSize = -1;
        return this;
    }

    /**
     * Doubles go out as fixed 8-byte values, so their encoded size never depends on the number
     * itself.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, photo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeDouble(2, lng_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeDouble(3, lat_);
        }
        super.writeTo(output);
    }

    /**
     * A set double always costs 1 tag byte + 8 = 9 bytes. A photo string of "abc" costs 1 + 1 + 3
     * = 5, so all three fields set total 23 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, photo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeDoubleSize(2, lng_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeDoubleSize(3, lat_);
        }
        return size;
    }

    @Override
    public PhotoDescription mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                case 10: {
                    photo_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Tag 17 is (2 << 3) | 1, where wire type 1 is a 64-bit fixed value; field 3 uses
                // tag 25. If field 2 arrives under another wire type, for example tag 16, it falls
                // to the default case and is skipped, leaving lng_ unchanged.
                case 17: {
                    lng_ = input.readDouble();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 25: {
                    lat_ = input.readDouble();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }

    /**
     * Parses into a fresh instance. Bad input raises InvalidProtocolBufferNanoException.
     */
    public static PhotoDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PhotoDescription(), data);
    }

    public static PhotoDescription parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new PhotoDescription().mergeFrom(input);
    }
}
