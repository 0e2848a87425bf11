/*
 * Describes a video through three optional strings and an int32 duration, serialized as a protobuf
 * message and passed as an Android Parcelable. Setters store values and set a bit in bitField0_.
 * writeTo and computeSerializedSize emit fields only when their bit is set, and mergeFrom sets the
 * bit for each field it decodes. The constructor calls clear(), leaving the strings as "", the
 * duration at 0 and nothing present.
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

public final class VideoDescription extends ParcelableMessageNano {

    /**
     * Zero-length array created once and reused; volatile so other threads see the completed
     * reference.
     */
    private static volatile VideoDescription[] _emptyArray;
    public static VideoDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Re-checked under the shared lock to keep concurrent first calls from each allocating
            // an array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 src, 0x2 cover, 0x4 sticker, 0x8 duration; only fields with their bit set
     * are written or counted in the size.
     */
    private int bitField0_;
    private String src_;
    public String getSrc() {
        return src_;
    }
    /**
     * Null is rejected before any state changes, so a failed call leaves both the value and the
     * bit as they were.
     */
    public VideoDescription setSrc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        src_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasSrc() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Resets to "" and clears only bit 0x1, so hasSrc() turns false and src is no longer encoded.
     */
    public VideoDescription clearSrc() {
        src_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    private String cover_;
    public String getCover() {
        return cover_;
    }
    public VideoDescription setCover(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        cover_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasCover() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public VideoDescription clearCover() {
        cover_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    private String sticker_;
    public String getSticker() {
        return sticker_;
    }
    public VideoDescription setSticker(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sticker_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasSticker() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public VideoDescription clearSticker() {
        sticker_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    private int duration_;
    public int getDuration() {
        return duration_;
    }
    /**
     * Stores any int, 0 included; setDuration(0) still marks the field present, so it is encoded
     * as 2 bytes (tag 32 and a zero varint).
     */
    public VideoDescription setDuration(int value) {
        duration_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasDuration() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public VideoDescription clearDuration() {
        duration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public VideoDescription() {
        clear();
    }

    public VideoDescription clear() {
        bitField0_ = 0;
        src_ = "";
        cover_ = "";
        sticker_ = "";
        duration_ = 0;
        // Marks the cached size stale after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields are written by ascending number, strings first and duration last, and then the
        // base class writes its part.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.src_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.cover_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.sticker_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, this.duration_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must match writeTo; e.g. src_ = "v.mp4" adds 1 + 1 + 5 = 7 bytes, and duration_ = 15
        // adds 1 + 1 = 2.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.src_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.cover_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.sticker_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.duration_);
        }
        return size;
    }

    @Override
    public VideoDescription mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Reads until the end of input or an unknown-field stop; later duplicates overwrite
        // earlier values, and absent fields keep their current state.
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
                // 10, 18 and 26 are string fields 1 to 3 with wire type 2.
                case 10: {
                    this.src_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    this.cover_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    this.sticker_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                // 32 = 4<<3|0, the varint tag for field 4.
                case 32: {
                    this.duration_ = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    public static VideoDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Decodes a full byte array into a new instance, raising
        // InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new VideoDescription(), data);
    }

    public static VideoDescription parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new VideoDescription().mergeFrom(input);
    }

    /**
     * Creator used by Android to recreate a VideoDescription from a Parcel.
     */
    public static final Parcelable.Creator<VideoDescription> CREATOR
            = new ParcelableMessageNanoCreator<VideoDescription>(
                    VideoDescription.class);
}
