/*
 * Holds five optional string fields describing a style (a name and four colors) as a nano protocol
 * buffer message that can be passed through an Android Parcel. Each setter stores its string and
 * raises one presence bit in bitField0_. writeTo and computeSerializedSize both read those bits,
 * so they encode and measure exactly the same set of fields. mergeFrom decodes tagged fields from
 * a stream into the fields and bits, and the parseFrom helpers run it on a new instance that the
 * constructor has already cleared.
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

public final class ChannelViewStyle extends ParcelableMessageNano {

    /**
     * A zero-length array shared by every caller of emptyArray and created only on first use;
     * volatile makes the double-checked lock safe to read without taking the lock.
     */
    private static volatile ChannelViewStyle[] _emptyArray;

    public static ChannelViewStyle[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Rechecked under the library's lock so that two threads racing past the first
                // test still create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new ChannelViewStyle[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 name, 0x2 bgColor, 0x4 majorColor, 0x8 subColor, 0x10 deactiveColor. A
     * field is encoded only while its bit is set, regardless of whether its string is empty.
     */
    private int bitField0_;
    private String name_;

    /**
     * <pre>
     * 样式名
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public String getName() {
        // Yields an empty string, never null, when the field is unset; hasName is the only way to
        // tell unset apart from set to an empty string.
        return name_;
    }

    /**
     * <pre>
     * 样式名
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public ChannelViewStyle setName(String value) {
        // Rejects null so that each field always holds a string, which the getters and the encoder
        // depend on.
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * <pre>
     * 样式名
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public boolean hasName() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * <pre>
     * 样式名
     * </pre>
     *
     * <code>optional string name = 1;</code>
     */
    public ChannelViewStyle clearName() {
        // Resets to the empty default and clears bit 0x1, so the name is omitted from the next
        // encoding.
        name_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    private String bgColor_;

    /**
     * <pre>
     * 背景色
     * </pre>
     *
     * <code>optional string bg_color = 2;</code>
     */
    public String getBgColor() {
        // Same defaulting rule as the other getters: an empty string when bit 0x2 is clear.
        return bgColor_;
    }

    /**
     * <pre>
     * 背景色
     * </pre>
     *
     * <code>optional string bg_color = 2;</code>
     */
    public ChannelViewStyle setBgColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bgColor_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * <pre>
     * 背景色
     * </pre>
     *
     * <code>optional string bg_color = 2;</code>
     */
    public boolean hasBgColor() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * <pre>
     * 背景色
     * </pre>
     *
     * <code>optional string bg_color = 2;</code>
     */
    public ChannelViewStyle clearBgColor() {
        bgColor_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    private String majorColor_;

    /**
     * <pre>
     * 主色
     * </pre>
     *
     * <code>optional string major_color = 3;</code>
     */
    public String getMajorColor() {
        return majorColor_;
    }

    /**
     * <pre>
     * 主色
     * </pre>
     *
     * <code>optional string major_color = 3;</code>
     */
    public ChannelViewStyle setMajorColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Storing the value and raising bit 0x4 together keeps hasMajorColor and the encoder
        // consistent with the stored string.
        majorColor_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    /**
     * <pre>
     * 主色
     * </pre>
     *
     * <code>optional string major_color = 3;</code>
     */
    public boolean hasMajorColor() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * <pre>
     * 主色
     * </pre>
     *
     * <code>optional string major_color = 3;</code>
     */
    public ChannelViewStyle clearMajorColor() {
        majorColor_ = "";
        bitField0_ &= ~0x00000004;
        return this;
    }

    private String subColor_;

    /**
     * <pre>
     * 次色
     * </pre>
     *
     * <code>optional string sub_color = 4;</code>
     */
    public String getSubColor() {
        return subColor_;
    }

    /**
     * <pre>
     * 次色
     * </pre>
     *
     * <code>optional string sub_color = 4;</code>
     */
    public ChannelViewStyle setSubColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        subColor_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    /**
     * <pre>
     * 次色
     * </pre>
     *
     * <code>optional string sub_color = 4;</code>
     */
    public boolean hasSubColor() {
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * <pre>
     * 次色
     * </pre>
     *
     * <code>optional string sub_color = 4;</code>
     */
    public ChannelViewStyle clearSubColor() {
        subColor_ = "";
        bitField0_ &= ~0x00000008;
        return this;
    }

    private String deactiveColor_;

    /**
     * <pre>
     * 反衬色
     * </pre>
     *
     * <code>optional string deactive_color = 5;</code>
     */
    public String getDeactiveColor() {
        return deactiveColor_;
    }

    /**
     * <pre>
     * 反衬色
     * </pre>
     *
     * <code>optional string deactive_color = 5;</code>
     */
    public ChannelViewStyle setDeactiveColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bit 0x10 is the fifth presence flag; the encoder and the decoder use this same mask for
        // field 5.
        deactiveColor_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    /**
     * <pre>
     * 反衬色
     * </pre>
     *
     * <code>optional string deactive_color = 5;</code>
     */
    public boolean hasDeactiveColor() {
        return (bitField0_ & 0x00000010) != 0;
    }

    /**
     * <pre>
     * 反衬色
     * </pre>
     *
     * <code>optional string deactive_color = 5;</code>
     */
    public ChannelViewStyle clearDeactiveColor() {
        deactiveColor_ = "";
        bitField0_ &= ~0x00000010;
        return this;
    }

    public ChannelViewStyle() {
        // Clearing here gives a new instance empty strings and no presence bits, which the
        // parseFrom helpers rely on so that nothing stale mixes into parsed data.
        clear();
    }

    public ChannelViewStyle clear() {
        bitField0_ = 0;
        name_ = "";
        bgColor_ = "";
        majorColor_ = "";
        subColor_ = "";
        deactiveColor_ = "";
        // A value of -1 marks the size cached by the base class as unknown, forcing a recount
        // after a reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in order from 1 to 5, each under the same bit test that
        // computeSerializedSize uses, so the output length equals the computed size.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.name_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.bgColor_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.majorColor_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, this.subColor_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, this.deactiveColor_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each set field adds a tag byte, a length prefix and its UTF-8 bytes; for example, a
        // 7-byte bgColor as field 2 adds 1 + 1 + 7 = 9, and an unset field adds 0.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.bgColor_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.majorColor_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.subColor_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.deactiveColor_);
        }
        return size;
    }

    @Override
    public ChannelViewStyle mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is field number * 8 + 2 for a string, so 10, 18, 26, 34 and 42 stand for
            // fields 1 to 5. A tag of 0 marks the end of input and ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated occurrence overwrites the previous value, so the last one wins,
                    // and fields missing from the input keep whatever they held before the merge.
                    name_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    bgColor_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                case 26:
                    majorColor_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                case 34:
                    subColor_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                case 42:
                    deactiveColor_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                default:
                    // Unknown fields are skipped and dropped, so they are not written back later.
                    // A false result means an end-group tag was read, and decoding of this message
                    // stops.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ChannelViewStyle parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Malformed byte input surfaces as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ChannelViewStyle(), data);
    }

    public static ChannelViewStyle parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Decodes from the stream's current position until end of input or an end-group tag, which
        // suits reading a message nested inside another.
        return new ChannelViewStyle().mergeFrom(input);
    }


    /**
     * Lets Android recreate instances from a Parcel through the library's creator, which is given
     * this class to instantiate.
     */
    public static final Parcelable.Creator<ChannelViewStyle> CREATOR = new ParcelableMessageNanoCreator<ChannelViewStyle>(
            ChannelViewStyle.class);
}
