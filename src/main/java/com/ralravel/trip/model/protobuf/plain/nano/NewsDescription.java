/*
 * Carries three optional string fields for a news item, as a protobuf nano message that Android
 * can also pass through a Parcel. Setters and clear methods keep bitField0_ in step with which
 * fields are present. writeTo, computeSerializedSize and mergeFrom all key off those same bits, so
 * the two serialization methods must stay aligned. The field numbers here are src 1, cover 2 and
 * title 3, which differ from MusicDescription, so bytes from one type parsed as the other would
 * put values in different fields.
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

public final class NewsDescription extends ParcelableMessageNano {

    /**
     * Shared zero-length array for emptyArray(). It is volatile so the locked lazy creation is
     * visible to every thread once set.
     */
    private static volatile NewsDescription[] _emptyArray;

    public static NewsDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NewsDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    public static final Parcelable.Creator<NewsDescription> CREATOR = new ParcelableMessageNanoCreator<NewsDescription>(
            NewsDescription.class);

    /**
     * Presence bits: 0x1 for src, 0x2 for cover, 0x4 for title. Only fields with a set bit are
     * serialized, even when their value is "".
     */
    private int bitField0_;
    private String src_;
    private String cover_;
    private String title_;

    /**
     * Gives "" when unset, because the constructor's clear() seeds the field. hasSrc() is the only
     * way to tell absent from empty.
     */
    public String getSrc() {
        return src_;
    }

    /**
     * Refuses null with NullPointerException so serialization never meets a null string. Returns
     * this for chaining.
     */
    public NewsDescription setSrc(String value) {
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
     * Drops both the value and its bit, so the field disappears from the output.
     */
    public NewsDescription clearSrc() {
        src_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getCover() {
        return cover_;
    }

    public NewsDescription setCover(String value) {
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

    public NewsDescription clearCover() {
        cover_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public NewsDescription setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public NewsDescription clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public NewsDescription() {
        clear();
    }

    /**
     * Resets the message to its constructed state. cachedSize = -1 forces the serialized size to
     * be recomputed on the next query.
     */
    public NewsDescription clear() {
        bitField0_ = 0;
        src_ = "";
        cover_ = "";
        title_ = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Emits set fields in field-number order, then any superclass output. Its conditions must
     * mirror computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, src_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, cover_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, title_);
        }
        super.writeTo(output);
    }

    /**
     * Each set field costs a 1-byte tag, a length prefix and its UTF-8 bytes. For example, src
     * "ab" adds 1 + 1 + 2 = 4 bytes; unset fields add nothing.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, src_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, cover_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, title_);
        }
        return size;
    }

    /**
     * Loops until tag 0 (end of input) or a failed unknown-field skip. Each recognized field
     * overwrites its value and sets its bit, and fields missing from the input keep what they
     * held.
     */
    @Override
    public NewsDescription mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                // Tags are (field << 3) | 2 for length-delimited strings: 10 for src, 18 for cover
                // and 26 for title.
                case 10: {
                    src_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    cover_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    title_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }

    /**
     * Always starts from a new instance. Malformed data raises InvalidProtocolBufferNanoException.
     */
    public static NewsDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new NewsDescription(), data);
    }

    public static NewsDescription parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new NewsDescription().mergeFrom(input);
    }
}
