/*
 * A protocol-buffer message with six optional string fields, numbered 1 to 6, that can also be
 * passed through an Android Parcel. Each field is set, cleared and tested through its own
 * accessors, and one bit in bitField0_ records whether it has been set. writeTo,
 * computeSerializedSize and mergeFrom all use those same bits, so only fields whose bit is set are
 * written, counted or flagged as read. A new instance is reset by clear(), then filled either by
 * setters or by parseFrom and mergeFrom.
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

import java.io.IOException;

public final class DiscoveryTheme extends ParcelableMessageNano {

    /**
     * Rebuilds a DiscoveryTheme from a Parcel by using the library's generic creator for this
     * class, which lets Android unparcel the message.
     */
    public static final Parcelable.Creator<DiscoveryTheme> CREATOR =
            new ParcelableMessageNanoCreator<>(DiscoveryTheme.class);

    private static volatile DiscoveryTheme[] _emptyArray;

    /**
     * Returns one shared zero-length array, built on first use, so callers needing an empty result
     * never allocate a new one.
     */
    public static DiscoveryTheme[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked locking on the library's shared lock, with the field volatile, so
            // concurrent first callers still create only one array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DiscoveryTheme[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x01 id, 0x02 title, 0x04 img, 0x08 url, 0x10 style, 0x20 rule; a field left
     * at "" with its bit clear is treated as absent.
     */
    private int bitField0_ ;
    private String id_;
    private String title_;
    private String img_;
    private String url_;
    private String style_;
    private String rule_;

    public DiscoveryTheme() {
        clear();
    }

    /**
     * Resets every field to "" and clears all presence bits, so the message starts out with no
     * field set.
     */
    public DiscoveryTheme clear() {
        bitField0_ = 0;
        id_ = "";
        title_ = "";
        img_ = "";
        url_ = "";
        style_ = "";
        rule_ = "";
        // -1 marks the serialized size as not yet computed, so it is recomputed on next request.
        cachedSize = -1;
        return this;
    }

    public String getId() {
        return id_;
    }
    /**
     * Rejects null with a NullPointerException; an empty string is accepted and still sets the
     * bit, so hasId() becomes true and writeTo emits field 1.
     */
    public DiscoveryTheme setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;
        return this;
    }
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Masks out only bit 0x01, e.g. bitField0_ 0x03 becomes 0x02, leaving the other fields'
     * presence intact.
     */
    public DiscoveryTheme clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getTitle() {
        return title_;
    }
    public DiscoveryTheme setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        title_ = value;
        return this;
    }
    public boolean hasTitle() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public DiscoveryTheme clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getImg() {
        return img_;
    }
    public DiscoveryTheme setImg(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        img_ = value;
        return this;
    }
    public boolean hasImg() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public DiscoveryTheme clearImg() {
        img_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getUrl() {
        return url_;
    }
    public DiscoveryTheme setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        url_ = value;
        return this;
    }
    public boolean hasUrl() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public DiscoveryTheme clearUrl() {
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public String getStyle() {
        return style_;
    }
    public DiscoveryTheme setStyle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        style_ = value;
        return this;
    }
    public boolean hasStyle() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public DiscoveryTheme clearStyle() {
        style_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public String getRule() {
        return rule_;
    }
    public DiscoveryTheme setRule(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        rule_ = value;
        return this;
    }
    public boolean hasRule() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public DiscoveryTheme clearRule() {
        rule_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    /**
     * Writes each present field in field-number order as a length-delimited string; fields whose
     * bit is clear are skipped even if their value is non-empty.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, title_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, img_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, url_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, style_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, rule_);
        }
        super.writeTo(output);
    }

    /**
     * Sums the encoded size of exactly the fields writeTo emits, under the same bit tests, so the
     * two must be changed together.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, img_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, url_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, style_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, rule_);
        }
        return size;
    }

    /**
     * Reads tags until the end of input without clearing first, so fields absent from the input
     * keep their current values and repeated ones take the last value read.
     */
    @Override
    public DiscoveryTheme mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by three, ORed with wire type 2 for
            // strings: field 3 gives 3<<3|2 = 26.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; a false result from the library stops parsing
                    // and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    img_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    url_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    style_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    rule_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh message and fills it from the whole byte array, with read failures surfacing
     * as InvalidProtocolBufferNanoException.
     */
    public static DiscoveryTheme parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DiscoveryTheme(), data);
    }

    /**
     * Parses from an already open coded stream, reading until that stream reports tag 0.
     */
    public static DiscoveryTheme parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new DiscoveryTheme().mergeFrom(input);
    }
}
