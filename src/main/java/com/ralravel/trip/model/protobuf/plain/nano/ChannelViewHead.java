/*
 * Holds three optional string fields (image source, url and style) as a nano protocol buffer
 * message that can be passed through an Android Parcel. Setters store a value and mark it in
 * bitField0_. writeTo and computeSerializedSize check those same bits, so only marked fields are
 * encoded and the size matches the output. mergeFrom fills the fields and bits from a tagged
 * stream, and the parseFrom helpers apply it to a new, cleared instance.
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

public final class ChannelViewHead extends ParcelableMessageNano {

    /**
     * A shared zero-length array, built once under the library's lock; volatile makes the
     * double-checked read in emptyArray see a fully built array.
     */
    private static volatile ChannelViewHead[] _emptyArray;

    public static ChannelViewHead[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelViewHead[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 imageSrc, 0x2 url, 0x4 style. Only fields whose bit is set are written,
     * so an explicit empty string is still sent, but a cleared field is not.
     */
    private int bitField0_;
    private String imageSrc_;

    /**
     * optional string image_src = 1;
     */
    public String getImageSrc() {
        // Never null through this class; an unset field reads as an empty string, so presence must
        // be checked with hasImageSrc.
        return imageSrc_;
    }

    /**
     * optional string image_src = 1;
     */
    public ChannelViewHead setImageSrc(String value) {
        // Null is refused so that the field keeps the non-null value the getters and writeTo
        // expect.
        if (value == null) {
            throw new NullPointerException();
        }
        imageSrc_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * optional string image_src = 1;
     */
    public boolean hasImageSrc() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * optional string image_src = 1;
     */
    public ChannelViewHead clearImageSrc() {
        // Returns the field to its empty default and drops bit 0x1, so field 1 disappears from
        // later output.
        imageSrc_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    private String url_;

    /**
     * optional string url = 2;
     */
    public String getUrl() {
        return url_;
    }

    /**
     * optional string url = 2;
     */
    public ChannelViewHead setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        url_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * optional string url = 2;
     */
    public boolean hasUrl() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * optional string url = 2;
     */
    public ChannelViewHead clearUrl() {
        url_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    private String style_;

    /**
     * optional string style = 3;
     */
    public String getStyle() {
        return style_;
    }

    /**
     * optional string style = 3;
     */
    public ChannelViewHead setStyle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        style_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    /**
     * optional string style = 3;
     */
    public boolean hasStyle() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * optional string style = 3;
     */
    public ChannelViewHead clearStyle() {
        style_ = "";
        bitField0_ &= ~0x00000004;
        return this;
    }

    public ChannelViewHead() {
        clear();
    }

    public ChannelViewHead clear() {
        bitField0_ = 0;
        imageSrc_ = "";
        url_ = "";
        style_ = "";
        // Setting -1 marks the cached serialized size as not yet computed, so it is not reused
        // after a reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in ascending field number under the same bit tests as
        // computeSerializedSize, so the written bytes equal the computed size.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.imageSrc_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.url_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.style_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // Each set field adds a tag byte, a length prefix and its UTF-8 bytes; for example, a
            // 20-byte url as field 2 adds 1 + 1 + 20 = 22.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.imageSrc_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.url_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.style_);
        }
        return size;
    }

    @Override
    public ChannelViewHead mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are field number * 8 + 2 for strings, so 10, 18 and 26 stand for fields 1, 2
            // and 3. A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    imageSrc_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    url_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                case 26:
                    style_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                default:
                    // Unrecognized fields are skipped and not kept. A false result signals an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ChannelViewHead parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Malformed bytes surface as InvalidProtocolBufferNanoException from this path.
        return MessageNano.mergeFrom(new ChannelViewHead(), data);
    }

    public static ChannelViewHead parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Continues from the stream's current position until end of input or an end-group tag.
        return new ChannelViewHead().mergeFrom(input);
    }


    /**
     * Creator used by Android to rebuild instances from a Parcel; the library's creator is handed
     * this class to instantiate.
     */
    public static final Parcelable.Creator<ChannelViewHead> CREATOR = new ParcelableMessageNanoCreator<ChannelViewHead>(
            ChannelViewHead.class);
}
