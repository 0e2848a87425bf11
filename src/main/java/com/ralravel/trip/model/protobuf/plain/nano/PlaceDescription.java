/*
 * Holds a place as a city, a name and a longitude/latitude pair, and converts it to and from the
 * protocol buffer wire format and an Android Parcel. Each setter stores a value and raises one bit
 * in bitField0_, and mergeFrom raises the same bits as it reads. writeTo and computeSerializedSize
 * both emit only the fields whose bit is set, so the two must stay in step. clear, which the
 * constructor calls, resets every field and bit and drops the cached size, and both parseFrom
 * overloads fill a fresh instance through mergeFrom.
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

public final class PlaceDescription extends
        ParcelableMessageNano {

    private static volatile PlaceDescription[] _emptyArray;
    /**
     * Double-checked locking on the volatile field hands every caller the same zero-length array,
     * which is created once on the first call.
     */
    public static PlaceDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlaceDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Lets Android rebuild instances from a Parcel; the class object is passed so the creator can
     * make new PlaceDescription objects when unparceling.
     */
    public static final Parcelable.Creator<PlaceDescription> CREATOR = new ParcelableMessageNanoCreator<>(
            PlaceDescription.class);

    /**
     * Holds one presence bit per field: city 0x1, name 0x2, lng 0x4 and lat 0x8. A bit stays set
     * even when the stored value equals the default, so setLat(0) still makes lat present and
     * serialized.
     */
    private int bitField0_;

    // string city = 1;
    private String city_;
    public String getCity() {
        return city_;
    }
    public PlaceDescription setCity(String value) {
        // Rejecting null keeps getCity from ever returning null; to mark the field absent, use
        // clearCity, which stores "" and drops the bit.
        if (value == null) {
            throw new NullPointerException();
        }
        city_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasCity() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public PlaceDescription clearCity() {
        city_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // string name = 2;
    private String name_;
    public String getName() {
        return name_;
    }
    public PlaceDescription setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasName() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public PlaceDescription clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // double lng = 3;
    private double lng_;
    /**
     * Returns 0 when lng was never set, which only hasLng can tell apart from an explicit 0.
     */
    public double getLng() {
        return lng_;
    }
    public PlaceDescription setLng(double value) {
        lng_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasLng() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public PlaceDescription clearLng() {
        lng_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // double lat = 4;
    private double lat_;
    public double getLat() {
        return lat_;
    }
    public PlaceDescription setLat(double value) {
        lat_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasLat() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public PlaceDescription clearLat() {
        lat_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * Runs clear so that both strings start as "" rather than null and no field is marked present.
     */
    public PlaceDescription() {
        clear();
    }

    public PlaceDescription clear() {
        bitField0_ = 0;
        city_ = "";
        name_ = "";
        lng_ = 0D;
        lat_ = 0D;
        // -1 marks the cached size as unknown, so the next size query recomputes it from the
        // current fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields are written in field-number order and only when their presence bit is set, so a
        // freshly cleared message writes nothing of its own.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, city_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, name_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeDouble(3, lng_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeDouble(4, lat_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must test exactly the same bits as writeTo. For example, city "Paris" costs 1 tag byte +
        // 1 length byte + 5 UTF-8 bytes = 7, and each present double costs 1 tag byte + 8 = 9.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, city_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, name_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(3, lng_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(4, lat_);
        }
        return size;
    }

    @Override
    public PlaceDescription mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        // Reads tags until the input ends. A field seen again overwrites the earlier value, and
        // fields absent from the input keep whatever this object already held.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped; a false result, which comes from an end-group tag,
                    // stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is the field number shifted left three bits plus the wire type: 10 =
                // (1<<3)|2 is a length-delimited string, and 18 is the same for field 2.
                case 10: {
                    city_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    name_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                // 25 = (3<<3)|1 uses the 64-bit wire type for a double; lat's 33 is (4<<3)|1.
                case 25: {
                    lng_ = input.readDouble();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 33: {
                    lat_ = input.readDouble();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException instead of returning a partly
     * filled object.
     */
    public static PlaceDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlaceDescription(), data);
    }

    /**
     * Consumes the stream from its current position until an end-of-input or end-group tag.
     */
    public static PlaceDescription parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new PlaceDescription().mergeFrom(input);
    }
}
