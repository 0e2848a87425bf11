/*
 * Describes a place as a name, longitude and latitude stored as doubles, city, cityCode and
 * specificAddress. It is encoded as a protobuf nano message and parcelable on Android through
 * CREATOR. Each setter stores a value and sets one bit of bitField0_, from 0x1 for name to 0x20
 * for specificAddress; writeTo and computeSerializedSize include a field only when its bit is set,
 * and mergeFrom sets the bits as it decodes tags. Because the coordinates default to 0, hasLng()
 * and hasLat() are what separate a real zero coordinate from a missing one.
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

public final class PlaceDescription extends
        ParcelableMessageNano {

    public static final Parcelable.Creator<PlaceDescription> CREATOR = new
            ParcelableMessageNanoCreator<PlaceDescription>
                    (PlaceDescription.class);


    private static volatile PlaceDescription[] _emptyArray;
    /**
     * Lazily creates one zero-length array shared by all callers, guarded by
     * InternalNano.LAZY_INIT_LOCK.
     */
    public static PlaceDescription[] emptyArray() {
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

    // optional string name = 1;
    private String name_;
    /**
     * Returns "" when unset; check hasName() to tell that apart from an explicitly empty name.
     */
    public String getName() {
        return name_;
    }
    public PlaceDescription setName(String value) {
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
    public PlaceDescription clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional double lng = 2;
    private double lng_;
    /**
     * Returns 0 when unset, so the value alone cannot show whether a longitude was given.
     */
    public double getLng() {
        return lng_;
    }
    /**
     * Accepts any double, including 0, NaN or infinity, and marks field 2 as present.
     */
    public PlaceDescription setLng(double value) {
        bitField0_ |= 0x00000002;
        lng_ = value;
        return this;
    }
    public boolean hasLng() {
        return (bitField0_ & 0x00000002) != 0;
    }
    /**
     * Restores 0 and drops bit 0x2, so field 2 is omitted; a longitude set to 0 is still written,
     * a cleared one is not.
     */
    public PlaceDescription clearLng() {
        lng_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional double lat = 3;
    private double lat_;
    public double getLat() {
        return lat_;
    }
    public PlaceDescription setLat(double value) {
        bitField0_ |= 0x00000004;
        lat_ = value;
        return this;
    }
    public boolean hasLat() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public PlaceDescription clearLat() {
        lat_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional string city = 4;
    private String city_;
    public String getCity() {
        return city_;
    }
    /**
     * Null is rejected before the bit is set, so city_ never holds null.
     */
    public PlaceDescription setCity(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        city_ = value;
        return this;
    }
    public boolean hasCity() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public PlaceDescription clearCity() {
        city_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional string cityCode = 5;
    private String cityCode_;
    public String getCityCode() {
        return cityCode_;
    }
    public PlaceDescription setCityCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        cityCode_ = value;
        return this;
    }
    public boolean hasCityCode() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public PlaceDescription clearCityCode() {
        cityCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional string specificAddress = 6;
    private String specificAddress_;
    public String getSpecificAddress() {
        return specificAddress_;
    }
    public PlaceDescription setSpecificAddress(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        specificAddress_ = value;
        return this;
    }
    public boolean hasSpecificAddress() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public PlaceDescription clearSpecificAddress() {
        specificAddress_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    /**
     * Bits 0x1 through 0x20 follow field numbers 1 to 6: name, lng, lat, city, cityCode,
     * specificAddress.
     */
    private int bitField0_;

    public PlaceDescription() {
        clear();
    }

    /**
     * Resets strings to "", both coordinates to 0 and all bits; cachedSize = -1 discards any size
     * cached for the old contents.
     */
    public PlaceDescription clear() {
        bitField0_ = 0;
        name_ = "";
        lng_ = 0D;
        lat_ = 0D;
        city_ = "";
        cityCode_ = "";
        specificAddress_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, name_);
        }
        // Doubles are written as fixed 64-bit little-endian values, so each present coordinate
        // takes 9 bytes: one tag byte plus 8.
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeDouble(2, lng_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeDouble(3, lat_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, city_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, cityCode_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, specificAddress_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Sums the base class size and, for each present field, its tag and payload; the field
        // checks mirror writeTo.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, name_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // computeDoubleSize always gives 9 here: a one-byte tag for field 2 plus 8 bytes,
            // whatever the value.
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(2, lng_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(3, lat_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, city_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, cityCode_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, specificAddress_);
        }
        return size;
    }

    @Override
    public PlaceDescription mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Coordinates use wire type 1 (64-bit): lng is (2 << 3) | 1 = 17 and lat is (3 << 3) | 1 =
        // 25. The strings use wire type 2, giving tags 10, 34, 42 and 50; tag 0 ends the loop.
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
                // A longitude sent with another wire type, such as a varint under tag 16, does not
                // match here and is skipped as unknown, leaving lng_ and its bit unchanged.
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
                case 34: {
                    city_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    cityCode_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    specificAddress_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete array into a new PlaceDescription; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static PlaceDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlaceDescription(),
                data);
    }

    /**
     * Reads until end of input or an end-group tag, so the input must hold only this message's
     * bytes.
     */
    public static PlaceDescription parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new PlaceDescription().mergeFrom(input);
    }
}
