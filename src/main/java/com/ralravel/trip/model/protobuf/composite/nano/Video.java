/*
 * Holds an optional image string, float duration and URL string as a protocol buffer nano message
 * that can also be carried in an Android Parcel. Each setter stores a value and raises its bit in
 * bitField0_. writeTo, computeSerializedSize and mergeFrom all test or raise those same bits, so
 * only fields marked present are written or counted. The constructor relies on clear to set every
 * field to its default before decoding through mergeFrom or either parseFrom helper.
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

public final class Video extends ParcelableMessageNano {
    /**
     * Shared zero-length array, built on first request and handed to every caller of emptyArray.
     */
    private static volatile Video[] _emptyArray;
    public static final Parcelable.Creator<Video> CREATOR = new ParcelableMessageNanoCreator<>(Video.class);
    /**
     * Presence bits: 1 for img, 2 for duration, 4 for url; a field is encoded only while its bit
     * is set.
     */
    private int bitField0_;
    private float duration_;
    private String img_;
    private String url_;

    /**
     * Double-checked locking on the library's lazy-init lock, with the volatile field, ensures
     * only one array is ever published.
     */
    public static Video[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Video[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getImg() {
        return this.img_;
    }

    /**
     * A null value throws NullPointerException and leaves both the string and its bit unchanged.
     */
    public Video setImg(String value) {
        if (value != null) {
            this.img_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Tells an explicitly set empty string apart from an unset field, since getImg returns "" in
     * both cases.
     */
    public boolean hasImg() {
        return (this.bitField0_ & 1) != 0;
    }

    public Video clearImg() {
        this.img_ = "";
        // Masking with -2, which is ~1, drops only the img bit; clearDuration uses -3 (~2) and
        // clearUrl -5 (~4) the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public float getDuration() {
        return this.duration_;
    }

    /**
     * Any float, including zero or NaN, is accepted and marks the field present.
     */
    public Video setDuration(float value) {
        this.duration_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasDuration() {
        return (this.bitField0_ & 2) != 0;
    }

    public Video clearDuration() {
        this.duration_ = 0.0f;
        this.bitField0_ &= -3;
        return this;
    }

    public String getUrl() {
        return this.url_;
    }

    public Video setUrl(String value) {
        if (value != null) {
            this.url_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public Video clearUrl() {
        this.url_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public Video() {
        clear();
    }

    /**
     * Resetting cachedSize to -1 makes the next size request recompute, so a size cached before
     * clearing is never reused.
     */
    public Video clear() {
        this.bitField0_ = 0;
        this.img_ = "";
        this.duration_ = 0.0f;
        this.url_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.img_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeFloat(2, this.duration_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.url_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.img_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeFloatSize(2, this.duration_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.url_);
        }
        return size;
    }

    public Video mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs field number and wire type as (field << 3) | type, and 0 means the input
            // is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                this.img_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag != 21) {
                if (tag == 26) {
                    this.url_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                this.duration_ = input.readFloat();
                this.bitField0_ |= 2;
            }
        }
        return this;
    }

    /**
     * The byte-array form decodes into a fresh instance and throws
     * InvalidProtocolBufferNanoException on malformed data.
     */
    public static Video parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Video(), data);
    }

    /**
     * Reads until the stream reports tag 0 or an unknown field ends parsing; a field seen twice
     * keeps its last value.
     */
    public static Video parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Video().mergeFrom(input);
    }
}
