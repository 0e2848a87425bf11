/*
 * Holds nine optional string fields as a nano protobuf message that Android can also pass through
 * a Parcel via CREATOR. Each field has one bit in bitField0_. The setters and mergeFrom set that
 * bit, and the per-field clear methods reset it. writeTo and computeSerializedSize emit a field
 * only when its bit is set, so a field set to "" is still serialized while a field never set is
 * omitted. mergeFrom reads tags until input ends, storing each known string and skipping the rest.
 * The constructor runs clear(), so every field starts as "" with no bits set.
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

public final class DomainObject extends ParcelableMessageNano {

    /**
     * Parcelable factory that Android uses to rebuild a DomainObject from a Parcel; it is built
     * from the class object so that it can create DomainObject instances.
     */
    public static final Parcelable.Creator<DomainObject> CREATOR = new ParcelableMessageNanoCreator<>(DomainObject.class);

    /**
     * Shared zero-length array returned by emptyArray(). It is volatile so that a thread which
     * sees it non-null also sees the fully built array.
     */
    private static volatile DomainObject[] _emptyArray;

    private String style_;

    private String url_;

    private String txt_;

    private String img_;

    private String refStr1_;

    private String refStr2_;

    private String refStr3_;

    private String refStr4_;

    private String refStr5_;

    /**
     * Presence bits: 0x1 style_, 0x2 url_, 0x4 txt_, 0x8 img_, and 0x10 through 0x100 for refStr1_
     * to refStr5_. Only these nine low bits are used.
     */
    private int bitField0_;

    public DomainObject() {
        // Starting from clear() gives every string "" instead of null. The setters reject null and
        // readString yields a string, so the getters never return null.
        clear();
    }

    /**
     * Returns one shared empty array, built on the first call. The second null check inside the
     * library's shared lock means that only one array is ever assigned, even when threads race on
     * the first call.
     */
    public static DomainObject[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DomainObject[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Resets to the state of a new instance and returns this for chaining. cachedSize becomes -1
     * so the base class recomputes the size instead of reusing one computed before the reset.
     */
    public DomainObject clear() {
        style_ = "";
        url_ = "";
        txt_ = "";
        img_ = "";
        refStr1_ = "";
        refStr2_ = "";
        refStr3_ = "";
        refStr4_ = "";
        refStr5_ = "";
        bitField0_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number: 1 to 4, then 6 to 10 for refStr1_ to refStr5_.
        // Number 5 is not written by this class. Each writeString emits the tag, a varint length
        // and the UTF-8 bytes.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, style_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, url_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, txt_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, img_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(6, refStr1_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(7, refStr2_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(8, refStr3_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(9, refStr4_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(10, refStr5_);
        }
        // Appends whatever the base class writes, after the known fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must add exactly the fields that writeTo writes, under the same bit tests, or the size
        // would disagree with the bytes written. Example: style_ = "ab" with bit 0x1 set adds 1
        // tag byte, 1 length byte and 2 data bytes, which is 4.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, style_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, url_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, txt_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, img_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, refStr1_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, refStr2_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, refStr3_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, refStr4_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, refStr5_);
        }
        return size;
    }

    @Override
    public DomainObject mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by 3 plus wire type 2 for strings. So 10 is
            // field 1, 18 is field 2, and 50 through 82 are fields 6 to 10. A tag of 0 means the
            // input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // If a field appears more than once, the later value overwrites the earlier
                    // one and the bit stays set.
                    style_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    url_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                case 26:
                    txt_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                case 34:
                    img_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                case 50:
                    refStr1_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                case 58:
                    refStr2_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                case 66:
                    refStr3_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                case 74:
                    refStr4_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                case 82:
                    refStr5_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                default:
                    // Any other tag is skipped and not kept, so it is lost when the message is
                    // written again. This includes field 5 and a known number sent with a
                    // non-string wire type. A false return means an end-group tag, which ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public String getStyle() {
        return style_;
    }

    /**
     * Rejects null so that writeTo always has a string to write. Setting "" still marks the field
     * present, and it is then written as an empty string.
     */
    public DomainObject setStyle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        style_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * True once the field is set by setStyle or mergeFrom, even if the value is empty. getStyle
     * alone cannot tell an unset field from an empty one.
     */
    public boolean hasStyle() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Returns the field to the unset state, value "" with bit 0x1 cleared, so writeTo omits it.
     */
    public DomainObject clearStyle() {
        style_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getUrl() {
        return url_;
    }

    public DomainObject setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        url_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasUrl() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public DomainObject clearUrl() {
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getTxt() {
        return txt_;
    }

    public DomainObject setTxt(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        txt_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasTxt() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public DomainObject clearTxt() {
        txt_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getImg() {
        return img_;
    }

    public DomainObject setImg(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        img_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasImg() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public DomainObject clearImg() {
        img_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public String getRefStr1() {
        return refStr1_;
    }

    /**
     * Goes out as field number 6 (tag 50) and uses bit 0x10. The same null rule applies as in
     * setStyle.
     */
    public DomainObject setRefStr1(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        refStr1_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasRefStr1() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public DomainObject clearRefStr1() {
        refStr1_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public String getRefStr2() {
        return refStr2_;
    }

    public DomainObject setRefStr2(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        refStr2_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasRefStr2() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public DomainObject clearRefStr2() {
        refStr2_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    public String getRefStr3() {
        return refStr3_;
    }

    public DomainObject setRefStr3(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        refStr3_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasRefStr3() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public DomainObject clearRefStr3() {
        refStr3_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    public String getRefStr4() {
        return refStr4_;
    }

    public DomainObject setRefStr4(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        refStr4_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasRefStr4() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public DomainObject clearRefStr4() {
        refStr4_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    public String getRefStr5() {
        return refStr5_;
    }

    /**
     * Goes out as field number 10 (tag 82) and uses bit 0x100.
     */
    public DomainObject setRefStr5(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        refStr5_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasRefStr5() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public DomainObject clearRefStr5() {
        refStr5_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    /**
     * Parses a complete byte array into a new instance. Malformed input raises
     * InvalidProtocolBufferNanoException rather than returning a partial object.
     */
    public static DomainObject parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DomainObject(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or an end-group tag. Unlike the
     * byte-array form, it does not check which of the two stopped it.
     */
    public static DomainObject parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DomainObject().mergeFrom(input);
    }

}
