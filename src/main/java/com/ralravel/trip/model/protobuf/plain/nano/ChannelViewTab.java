/*
 * Holds five optional string fields for a tab (title, url, style, a description and an empty-state
 * description) as a nano protocol buffer message that can be passed through an Android Parcel.
 * Setters store a value and raise a presence bit in bitField0_. The writer and the size counter
 * both test those bits, so only set fields are encoded and the two stay in step. mergeFrom decodes
 * tagged fields into the same members and bits, and the parseFrom helpers apply it to a freshly
 * cleared instance.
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

public final class ChannelViewTab extends ParcelableMessageNano {

    /**
     * A single empty array shared by all callers and created lazily; volatile lets the unlocked
     * first check in emptyArray see a fully built array.
     */
    private static volatile ChannelViewTab[] _emptyArray;

    public static ChannelViewTab[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Created only after a second null check under the library's lock, so concurrent
                // first calls still produce one shared instance.
                if (_emptyArray == null) {
                    _emptyArray = new ChannelViewTab[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 title, 0x2 url, 0x4 style, 0x8 description, 0x10 emptyDescription.
     * Encoding depends only on these bits, so setting a field to an empty string still writes it.
     */
    private int bitField0_;
    private String title_;

    /**
     * <pre>
     * 标题
     * </pre>
     *
     * <code>optional string title = 1;</code>
     */
    public String getTitle() {
        // Returns an empty string when the field is unset; hasTitle distinguishes that from an
        // explicit empty title.
        return title_;
    }

    /**
     * <pre>
     * 标题
     * </pre>
     *
     * <code>optional string title = 1;</code>
     */
    public ChannelViewTab setTitle(String value) {
        // Null is rejected so that each field always holds a real string for the getters and
        // writeTo.
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * <pre>
     * 标题
     * </pre>
     *
     * <code>optional string title = 1;</code>
     */
    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * <pre>
     * 标题
     * </pre>
     *
     * <code>optional string title = 1;</code>
     */
    public ChannelViewTab clearTitle() {
        // Restores the empty default and clears bit 0x1, so the title is left out of later output.
        title_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    private String url_;

    /**
     * <pre>
     * 跳转路径
     * </pre>
     *
     * <code>optional string url = 2;</code>
     */
    public String getUrl() {
        return url_;
    }

    /**
     * <pre>
     * 跳转路径
     * </pre>
     *
     * <code>optional string url = 2;</code>
     */
    public ChannelViewTab setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        url_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * <pre>
     * 跳转路径
     * </pre>
     *
     * <code>optional string url = 2;</code>
     */
    public boolean hasUrl() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * <pre>
     * 跳转路径
     * </pre>
     *
     * <code>optional string url = 2;</code>
     */
    public ChannelViewTab clearUrl() {
        url_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    private String style_;

    /**
     * <pre>
     * 样式
     * </pre>
     *
     * <code>optional string style = 3;</code>
     */
    public String getStyle() {
        return style_;
    }

    /**
     * <pre>
     * 样式
     * </pre>
     *
     * <code>optional string style = 3;</code>
     */
    public ChannelViewTab setStyle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        style_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    /**
     * <pre>
     * 样式
     * </pre>
     *
     * <code>optional string style = 3;</code>
     */
    public boolean hasStyle() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * <pre>
     * 样式
     * </pre>
     *
     * <code>optional string style = 3;</code>
     */
    public ChannelViewTab clearStyle() {
        style_ = "";
        bitField0_ &= ~0x00000004;
        return this;
    }

    private String description_;

    /**
     * <code>optional string description = 4;</code>
     */
    public String getDescription() {
        // Like the other fields, reads as an empty string until it is set or decoded.
        return description_;
    }

    /**
     * <code>optional string description = 4;</code>
     */
    public ChannelViewTab setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        description_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    /**
     * <code>optional string description = 4;</code>
     */
    public boolean hasDescription() {
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * <code>optional string description = 4;</code>
     */
    public ChannelViewTab clearDescription() {
        description_ = "";
        bitField0_ &= ~0x00000008;
        return this;
    }

    private String emptyDescription_;

    /**
     * <code>optional string empty_description = 5;</code>
     */
    public String getEmptyDescription() {
        return emptyDescription_;
    }

    /**
     * <code>optional string empty_description = 5;</code>
     */
    public ChannelViewTab setEmptyDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Storing the value and raising bit 0x10 together keeps hasEmptyDescription, writeTo and
        // the size count in agreement.
        emptyDescription_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    /**
     * <code>optional string empty_description = 5;</code>
     */
    public boolean hasEmptyDescription() {
        return (bitField0_ & 0x00000010) != 0;
    }

    /**
     * <code>optional string empty_description = 5;</code>
     */
    public ChannelViewTab clearEmptyDescription() {
        emptyDescription_ = "";
        bitField0_ &= ~0x00000010;
        return this;
    }

    public ChannelViewTab() {
        // Starts from the cleared state, with empty strings, no bits and no cached size, so the
        // parseFrom helpers begin from a blank message.
        clear();
    }

    public ChannelViewTab clear() {
        bitField0_ = 0;
        title_ = "";
        url_ = "";
        style_ = "";
        description_ = "";
        emptyDescription_ = "";
        // -1 marks the base class's cached size as not computed, so a reset instance does not
        // report an old size.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written from 1 to 5 under the same bit tests as computeSerializedSize, so the
        // number of bytes written matches the size computed beforehand.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.title_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.url_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.style_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, this.description_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, this.emptyDescription_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each set field adds a tag byte, a length prefix and its UTF-8 bytes; for example, a
        // 12-byte description as field 4 adds 1 + 1 + 12 = 14, and unset fields add nothing.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.url_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.style_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.description_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.emptyDescription_);
        }
        return size;
    }

    @Override
    public ChannelViewTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is field number * 8 + 2 for strings, so 10, 18, 26, 34 and 42 stand for fields
            // 1 to 5; readTag returns 0 once the input is used up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A later copy of the same field replaces the earlier one, and fields absent
                    // from the input keep their prior values, so merging into a used instance
                    // combines old and new data.
                    title_ = input.readString();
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
                case 34:
                    description_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                case 42:
                    emptyDescription_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                default:
                    // Unknown fields are skipped and not retained. A false result comes from an
                    // end-group tag and ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ChannelViewTab parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Malformed input on this path is reported as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ChannelViewTab(), data);
    }

    public static ChannelViewTab parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Decodes from the stream's current position until end of input or an end-group tag.
        return new ChannelViewTab().mergeFrom(input);
    }


    /**
     * Lets Android rebuild instances from a Parcel using the library's creator, which is given
     * this class to instantiate.
     */
    public static final Parcelable.Creator<ChannelViewTab> CREATOR = new ParcelableMessageNanoCreator<ChannelViewTab>(
            ChannelViewTab.class);
}
