/*
 * Holds four optional text tags for a trip plan and converts them to and from the protobuf wire
 * format and Android parcels. Each setter stores a value and sets one bit in bitField0_, and
 * writeTo, computeSerializedSize and mergeFrom read or set those same bits, so only fields marked
 * present are encoded. clear() resets every field to "" and drops all bits; the constructor calls
 * it, so a new instance has no fields present. The static parseFrom methods build a fresh instance
 * and fill it through mergeFrom.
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

public final class TripPlanTags extends ParcelableMessageNano {

    /**
     * Shared zero-length array, created once on first request; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile TripPlanTags[] _emptyArray;
    public static TripPlanTags[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the lock keeps two racing threads from each creating an
            // array; the lock is the library-wide one, not one per class.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TripPlanTags[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 food, 0x2 scenic, 0x4 play, 0x8 accommodation. A field is encoded only
     * when its bit is set, so an explicitly set "" is written while a default "" is not.
     */
    private int bitField0_;
    //吃
    private String foodTagDesc_;
    public String getFoodTagDesc() {
        return foodTagDesc_;
    }
    /**
     * Rejects null so the encoder never meets a null string; the same check and bit pattern
     * repeats in the other three setters.
     */
    public TripPlanTags setFoodTagDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        foodTagDesc_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasFoodTagDesc() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Resets the value and clears only bit 0x1, leaving the other fields' presence intact.
     */
    public TripPlanTags clearFoodTagDesc() {
        foodTagDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    //景
    private String scenicTagDesc_;
    public String getScenicTagDesc() {
        return scenicTagDesc_;
    }
    public TripPlanTags setScenicTagDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        scenicTagDesc_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasScenicTagDesc() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public TripPlanTags clearScenicTagDesc() {
        scenicTagDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    private String playTagDesc_;
    public String getPlayTagDesc() {
        return playTagDesc_;
    }
    public TripPlanTags setPlayTagDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        playTagDesc_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasPlayTagDesc() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public TripPlanTags clearPlayTagDesc() {
        playTagDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    private String accommodationTagDesc_;
    public String getAccommodationTagDesc() {
        return accommodationTagDesc_;
    }
    public TripPlanTags setAccommodationTagDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        accommodationTagDesc_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasAccommodationTagDesc() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public TripPlanTags clearAccommodationTagDesc() {
        accommodationTagDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public TripPlanTags() {
        clear();
    }

    public TripPlanTags clear() {
        bitField0_ = 0;
        foodTagDesc_ = "";
        scenicTagDesc_ = "";
        playTagDesc_ = "";
        accommodationTagDesc_ = "";
        // -1 marks the cached serialized size as stale so the next size request recomputes it
        // after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields go out in ascending field-number order, 1 to 4, followed by whatever the base
        // class writes.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.foodTagDesc_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.scenicTagDesc_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.playTagDesc_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, this.accommodationTagDesc_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must count the same fields that writeTo writes; e.g. foodTagDesc_ = "abc" adds 1 tag
        // byte + 1 length byte + 3 UTF-8 bytes = 5.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.foodTagDesc_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.scenicTagDesc_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.playTagDesc_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.accommodationTagDesc_);
        }
        return size;
    }

    @Override
    public TripPlanTags mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Reads tags until the input ends or parsing is stopped; a field seen twice keeps the last
        // value, and fields absent from the input keep what this object already held.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 is what readTag returns at the end of input.
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped; when parseUnknownField returns false, as for an
                    // end-group tag, parsing stops here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag = field number << 3 | wire type 2 (length-delimited), so field 1 gives 10,
                // and 18, 26 and 34 below are fields 2, 3 and 4.
                case 10: {
                    this.foodTagDesc_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    this.scenicTagDesc_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    this.playTagDesc_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    this.accommodationTagDesc_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    public static TripPlanTags parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Decodes a whole byte array into a fresh instance; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new TripPlanTags(), data);
    }

    public static TripPlanTags parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new TripPlanTags().mergeFrom(input);
    }

    /**
     * Parcelable entry point that Android uses to rebuild a TripPlanTags from a Parcel; the class
     * object lets the generic creator instantiate this type.
     */
    public static final Parcelable.Creator<TripPlanTags> CREATOR
            = new ParcelableMessageNanoCreator<TripPlanTags>(
                    TripPlanTags.class);
}
