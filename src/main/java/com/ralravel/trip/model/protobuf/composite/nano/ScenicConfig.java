/*
 * Holds one scenic-spot record as a nano protobuf message: a city code, a longitude and latitude,
 * several text fields and three integers, each optional and marked present by its own bit in
 * bitField0_. Setters store a value and set its bit, and clear methods restore the default and
 * drop the bit. Only the bits decide what writeTo emits and what computeSerializedSize counts, so
 * the two must stay in step. mergeFrom reads tagged fields from a stream into an instance,
 * parseFrom builds a fresh instance and merges into it, and CREATOR lets the message pass through
 * an Android Parcel.
 */
package com.ralravel.trip.model.protobuf.composite.nano;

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

public final class ScenicConfig extends ParcelableMessageNano {

    /**
     * Shared zero-length array, built on first request and then reused by every caller.
     */
    private static volatile ScenicConfig[] _emptyArray;

    /**
     * Double-checked locking on the library's shared lazy-init lock. The volatile field makes the
     * published array visible to other threads. The inner null check stops two threads that both
     * saw null from each creating an array.
     */
    public static ScenicConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ScenicConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits, one per field in field-number order: 0x1 is cityCode, 0x2 locationLng, 0x4
     * locationLat, and so on up to 0x400 for hotIndex, so eleven bits are in use.
     */
    private int bitField0_;
    private String cityCode_;

    public String getCityCode() {
        return cityCode_;
    }

    /**
     * Null is rejected so that writeTo never has to encode a null string. The bit is set even for
     * an empty string, so an explicit "" is still written and hasCityCode returns true.
     */
    public ScenicConfig setCityCode(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        cityCode_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasCityCode() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * After this call the field reads as "" and is left out of writeTo and computeSerializedSize
     * until it is set again.
     */
    public ScenicConfig clearCityCode() {
        cityCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    private double locationLng_;

    public double getLocationLng() {
        return locationLng_;
    }

    /**
     * No range check is made, so any double, NaN included, is stored, flagged and later written as
     * eight bytes.
     */
    public ScenicConfig setLocationLng(double value) {
        locationLng_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasLocationLng() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ScenicConfig clearLocationLng() {
        locationLng_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    private double locationLat_;

    public double getLocationLat() {
        return locationLat_;
    }

    public ScenicConfig setLocationLat(double value) {
        locationLat_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasLocationLat() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public ScenicConfig clearLocationLat() {
        locationLat_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    private String locationName_;

    public String getLocationName() {
        return locationName_;
    }

    public ScenicConfig setLocationName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        locationName_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasLocationName() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public ScenicConfig clearLocationName() {
        locationName_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    private String summary_;

    public String getSummary() {
        return summary_;
    }

    public ScenicConfig setSummary(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        summary_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasSummary() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public ScenicConfig clearSummary() {
        summary_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    private String openTime_;

    public String getOpenTime() {
        return openTime_;
    }

    public ScenicConfig setOpenTime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        openTime_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasOpenTime() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public ScenicConfig clearOpenTime() {
        openTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    private String playDuration_;

    public String getPlayDuration() {
        return playDuration_;
    }

    public ScenicConfig setPlayDuration(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        playDuration_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasPlayDuration() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public ScenicConfig clearPlayDuration() {
        playDuration_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    private int starLevel_;

    public int getStarLevel() {
        return starLevel_;
    }

    /**
     * Negative values are accepted. writeInt32 encodes a negative int as a ten-byte varint, so -1
     * in field 8 costs 1 tag byte plus 10, which is 11 bytes.
     */
    public ScenicConfig setStarLevel(int value) {
        starLevel_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasStarLevel() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public ScenicConfig clearStarLevel() {
        starLevel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    private int userRank_;

    public int getUserRank() {
        return userRank_;
    }

    public ScenicConfig setUserRank(int value) {
        userRank_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasUserRank() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public ScenicConfig clearUserRank() {
        userRank_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    private String photos_;

    public String getPhotos() {
        return photos_;
    }

    public ScenicConfig setPhotos(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        photos_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }

    public boolean hasPhotos() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public ScenicConfig clearPhotos() {
        photos_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    private int hotIndex_;

    public int getHotIndex() {
        return hotIndex_;
    }

    public ScenicConfig setHotIndex(int value) {
        hotIndex_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }

    public boolean hasHotIndex() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public ScenicConfig clearHotIndex() {
        hotIndex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    /**
     * Starts every field at its default with no presence bits set.
     */
    public ScenicConfig() {
        clear();
    }

    public ScenicConfig clear() {
        // Zeroing the bit field first makes every has method return false, whatever values were
        // stored before.
        bitField0_ = 0;
        cityCode_ = "";
        locationLng_ = 0D;
        locationLat_ = 0D;
        locationName_ = "";
        summary_ = "";
        openTime_ = "";
        playDuration_ = "";
        starLevel_ = 0;
        userRank_ = 0;
        photos_ = "";
        hotIndex_ = 0;
        // -1 marks the cached serialized size as unknown, so it is computed again the next time it
        // is needed instead of reusing a stale figure.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes in ascending field number from 1 to 11, skipping any field whose bit is clear, even
     * if its value was changed directly. Each branch here must match a branch in
     * computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, cityCode_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeDouble(2, locationLng_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeDouble(3, locationLat_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, locationName_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, summary_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, openTime_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, playDuration_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeInt32(8, starLevel_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(9, userRank_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeString(10, photos_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeInt32(11, hotIndex_);
        }
        // Runs after the known fields, so anything the parent writes follows field 11.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the parent's size and adds each flagged field. Each check mirrors writeTo;
        // if one side gains a field the other lacks, the stated size and the bytes written will
        // disagree.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // A string costs a tag byte, a length varint and its UTF-8 bytes. For example, "ab" in
            // field 1 is 1 + 1 + 2 = 4 bytes.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, cityCode_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // A double always costs one tag byte plus eight fixed bytes, so each coordinate adds 9
            // when flagged.
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(2, locationLng_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(3, locationLat_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, locationName_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, summary_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, openTime_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, playDuration_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            // An int32 costs a tag byte plus its varint. For example, 5 takes 1 + 1 = 2 bytes,
            // while any negative value takes 1 + 10 = 11.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(8, starLevel_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(9, userRank_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(10, photos_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(11, hotIndex_);
        }
        return size;
    }

    /**
     * Merges rather than replaces. Fields absent from the input keep their current values and
     * bits, and a field seen twice keeps the last value read.
     */
    @Override
    public ScenicConfig mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        int tag;
        while (true) {
            // Each tag packs the field number and wire type as (number << 3) | type. For example,
            // 10 is field 1 with type 2 (length-delimited), 17 is field 2 with type 1 (64-bit),
            // and 64 is field 8 with type 0 (varint).
            tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted, so the merge ends here.
                case 0:
                    return this;
                default: {
                    // Unrecognised tags, including a known field number arriving with an
                    // unexpected wire type, are passed on to be skipped. A false result ends the
                    // merge, as when the tag closes a group.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    cityCode_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 17: {
                    // 17 is field 2 read as a fixed 64-bit double. Field 2 sent as a varint would
                    // carry tag 16 and fall to the default branch instead.
                    locationLng_ = input.readDouble();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 25: {
                    locationLat_ = input.readDouble();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    locationName_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    summary_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    openTime_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    playDuration_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 64: {
                    // 64 is field 8 as a varint, read as a signed 32-bit int, so a ten-byte
                    // encoding of a negative number comes back as that negative number.
                    starLevel_ = input.readInt32();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 72: {
                    userRank_ = input.readInt32();
                    bitField0_ |= 0x00000100;
                    break;
                }
                // 82 is field 10 with wire type 2, so photos is read as a length-prefixed string.
                case 82: {
                    photos_ = input.readString();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 88: {
                    // 88 is field 11 as a varint, the last field this message knows.
                    hotIndex_ = input.readInt32();
                    bitField0_ |= 0x00000400;
                    break;
                }
            }
        }
    }

    /**
     * Decodes a whole byte array into a new instance. Malformed or truncated data surfaces as
     * InvalidProtocolBufferNanoException rather than a partly filled object.
     */
    public static ScenicConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ScenicConfig(), data);
    }

    public static ScenicConfig parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads from the stream's current position until a zero tag or a group end, and returns
        // the newly built instance.
        return new ScenicConfig().mergeFrom(input);
    }

    /**
     * Android looks up this static field by name to rebuild the message from a Parcel, and the
     * creator is given the class so it can make new instances.
     */
    public static final Parcelable.Creator<ScenicConfig> CREATOR = new ParcelableMessageNanoCreator<>(ScenicConfig.class);
}
