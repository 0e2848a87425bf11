/*
 * Holds a protocol buffer message with six string fields, numbered 1 to 6, that can be encoded,
 * decoded and passed through an Android Parcel. Each setter stores a value and sets one bit in
 * bitField0_. writeTo and computeSerializedSize emit only the fields whose bit is set, and
 * mergeFrom sets the same bits as it reads. clear, which the constructor calls, empties every
 * string and bit, so getters return "" rather than null for unset fields. The presence bit decides
 * whether a field is encoded, not the string content, so a field explicitly set to "" is still
 * written.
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

public final class DiscoveryTheme extends ParcelableMessageNano {

    /**
     * Lets Android rebuild DiscoveryTheme instances from a Parcel; the creator is given this class
     * so it knows what type to construct.
     */
    public static final Parcelable.Creator<DiscoveryTheme> CREATOR =
            new ParcelableMessageNanoCreator<>(DiscoveryTheme.class);

    /**
     * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it
     * non-null also sees the fully built array.
     */
    private static volatile DiscoveryTheme[] _emptyArray;

    public static DiscoveryTheme[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock because another thread may have created the array
                // between the first check and taking the lock.
                if (_emptyArray == null) {
                    _emptyArray = new DiscoveryTheme[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x01 id, 0x02 title, 0x04 img, 0x08 url, 0x10 style, 0x20 rule. A set bit
     * means writeTo encodes the field and computeSerializedSize counts it.
     */
    private int bitField0_;

    // optional string id = 1;
    private String id_;

    public String getId() {
        return id_;
    }

    public DiscoveryTheme setId(String value) {
        // Null is rejected before the bit is set, so a failed call leaves the message unchanged;
        // each setter follows this order.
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

    public DiscoveryTheme clearId() {
        // Resets the value and drops the presence bit so writeTo omits field 1; the other clear
        // methods do the same for their own bit.
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string title = 2;
    private String title_;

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

    // optional string img = 3;
    private String img_;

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

    // optional string url = 4;
    private String url_;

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

    // optional string style = 5;
    private String style_;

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

    // optional string rule = 6;
    private String rule_;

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

    public DiscoveryTheme() {
        clear();
    }

    public DiscoveryTheme clear() {
        bitField0_ = 0;
        id_ = "";
        title_ = "";
        img_ = "";
        url_ = "";
        style_ = "";
        rule_ = "";
        // -1 marks the cached serialized size as not computed, so the next size query recomputes
        // it instead of reusing a stale value.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes set fields in field-number order as length-delimited strings, then calls the
     * superclass; its bit checks must stay in step with computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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

    @Override
    protected int computeSerializedSize() {
        // Each set field adds a tag byte, a length varint and the UTF-8 bytes; for id "abc" that
        // is 1 + 1 + 3 = 5 bytes. The conditions mirror writeTo so the computed size matches the
        // bytes actually written.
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
     * Reads into this object without clearing it first, so fields absent from the input keep their
     * current values and a field seen twice keeps the last value read.
     */
    @Override
    public DiscoveryTheme mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted.
                case 0:
                    return this;
                default: {
                    // Unrecognized fields are skipped; parseUnknownField returns false on an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags are (field number << 3) | 2, wire type 2 being length-delimited: field 1
                // gives 8 + 2 = 10, field 6 gives 48 + 2 = 50.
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

    public static DiscoveryTheme parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Decodes a whole byte array into a fresh instance; malformed input is reported as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new DiscoveryTheme(), data);
    }

    public static DiscoveryTheme parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads from the stream's current position until tag 0 or an end-group tag, leaving the
        // stream positioned after that point.
        return new DiscoveryTheme().mergeFrom(input);
    }
}
