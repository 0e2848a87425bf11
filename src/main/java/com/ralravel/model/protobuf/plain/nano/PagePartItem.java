/*
 * Holds one page-part item as a protobuf nano message with eight optional strings and one int32
 * (linkType). The same object can be converted to the protobuf wire format and back, and into an
 * Android Parcel and back. Each setter stores its value and turns on one bit of bitField0_.
 * writeTo and computeSerializedSize include a field only when its bit is on, in field-number order
 * 1 to 9, and mergeFrom sets the same bits as it decodes tags. The constructor runs clear(), so a
 * new object has every string as "", linkType 0 and no bits on.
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

public final class PagePartItem extends
        ParcelableMessageNano {

    /**
     * Lets Android rebuild a PagePartItem from a Parcel; the class object is passed so the creator
     * can make new instances of this exact type when unparcelling.
     */
    public static final Parcelable.Creator<PagePartItem> CREATOR = new
            ParcelableMessageNanoCreator<PagePartItem>
                    (PagePartItem.class);


    /**
     * Shared zero-length array returned by emptyArray(); volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile PagePartItem[] _emptyArray;
    /**
     * Double-checked lazy creation: the unlocked check skips the lock once the array exists, and
     * the second check under InternalNano.LAZY_INIT_LOCK stops two threads from each creating one.
     * Every caller gets the same instance, which can be shared because a zero-length array has no
     * elements to change.
     */
    public static PagePartItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PagePartItem[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string id = 1;
    private String id_;
    /**
     * Returns "" rather than null when the field was never set or was cleared; only hasId() tells
     * an unset id from one explicitly set to "".
     */
    public String getId() {
        return id_;
    }
    /**
     * Null is rejected with NullPointerException before any state changes, so the bit and value
     * stay as they were and writeTo never meets a null; setting "" still turns on bit 0x1, so an
     * empty string is then written as field 1.
     */
    public PagePartItem setId(String value) {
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
     * Restores "" and drops bit 0x1, so writeTo and computeSerializedSize skip field 1 entirely.
     */
    public PagePartItem clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string pagePartId = 2;
    private String pagePartId_;
    public String getPagePartId() {
        return pagePartId_;
    }
    public PagePartItem setPagePartId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        pagePartId_ = value;
        return this;
    }
    public boolean hasPagePartId() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public PagePartItem clearPagePartId() {
        pagePartId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string title = 3;
    private String title_;
    public String getTitle() {
        return title_;
    }
    public PagePartItem setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        title_ = value;
        return this;
    }
    public boolean hasTitle() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public PagePartItem clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional string img = 4;
    private String img_;
    public String getImg() {
        return img_;
    }
    public PagePartItem setImg(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        img_ = value;
        return this;
    }
    public boolean hasImg() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public PagePartItem clearImg() {
        img_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional int32 linkType = 5;
    private int linkType_;
    public int getLinkType() {
        return linkType_;
    }
    /**
     * A primitive needs no null check; setLinkType(0) still sets bit 0x10, so a zero is written as
     * field 5 (two bytes: tag 40 and varint 0), whereas after clearLinkType() nothing is written.
     */
    public PagePartItem setLinkType(int value) {
        bitField0_ |= 0x00000010;
        linkType_ = value;
        return this;
    }
    public boolean hasLinkType() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public PagePartItem clearLinkType() {
        linkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional string url = 6;
    private String url_;
    public String getUrl() {
        return url_;
    }
    public PagePartItem setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        url_ = value;
        return this;
    }
    public boolean hasUrl() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public PagePartItem clearUrl() {
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // optional string moduleCd = 7;
    private String moduleCd_;
    public String getModuleCd() {
        return moduleCd_;
    }
    public PagePartItem setModuleCd(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        moduleCd_ = value;
        return this;
    }
    public boolean hasModuleCd() {
        return (bitField0_ & 0x00000040) != 0;
    }
    public PagePartItem clearModuleCd() {
        moduleCd_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    // optional string refType = 8;
    private String refType_;
    public String getRefType() {
        return refType_;
    }
    public PagePartItem setRefType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        refType_ = value;
        return this;
    }
    public boolean hasRefType() {
        return (bitField0_ & 0x00000080) != 0;
    }
    public PagePartItem clearRefType() {
        refType_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    // optional string refId = 9;
    private String refId_;
    public String getRefId() {
        return refId_;
    }
    public PagePartItem setRefId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        refId_ = value;
        return this;
    }
    public boolean hasRefId() {
        return (bitField0_ & 0x00000100) != 0;
    }
    public PagePartItem clearRefId() {
        refId_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    /**
     * Presence bits, one per field in field-number order: 0x1 for id through 0x100 for refId. A
     * field is serialized only when its bit is on, whatever its value.
     */
    private int bitField0_;

    public PagePartItem() {
        clear();
    }

    /**
     * Returns every field to its default and drops all presence bits; cachedSize = -1 marks any
     * size cached by the base class as stale, so it is recomputed for the next serialization.
     */
    public PagePartItem clear() {
        bitField0_ = 0;
        id_ = "";
        pagePartId_ = "";
        title_ = "";
        img_ = "";
        linkType_ = 0;
        url_ = "";
        moduleCd_ = "";
        refType_ = "";
        refId_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields go out in ascending field number, each only if its bit is set; these guards must
        // match computeSerializedSize exactly, because that size is used to allocate or prefix the
        // bytes this method writes.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, pagePartId_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, title_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, img_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(5, linkType_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, url_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, moduleCd_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(8, refType_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(9, refId_);
        }
        // Lets the base class append whatever it serializes after this message's own fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class size and adds tag plus payload for each present field; for
        // example, an id of "abc" adds computeStringSize(1, "abc") = 1 tag byte + 1 length byte +
        // 3 UTF-8 bytes = 5.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, pagePartId_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, title_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, img_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            // An int32 costs the tag byte plus its varint: values 0 to 127 take one byte, and a
            // negative value is sign-extended to ten bytes.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, linkType_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, url_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, moduleCd_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(8, refType_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(9, refId_);
        }
        return size;
    }

    @Override
    public PagePartItem mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Reads tag by tag until the input ends. Each tag is the field number shifted left by 3,
        // ORed with the wire type, so string field 1 is (1 << 3) | 2 = 10 and varint field 5 is (5
        // << 3) | 0 = 40.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag() returns 0 at end of input, which ends the merge with whatever has been
                // read so far.
                case 0:
                    return this;
                // Skips any tag not listed below, including a known field number sent with another
                // wire type (field 1 as a varint would be tag 8). parseUnknownField returns false
                // on an end-group tag, which also ends this message.
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                // A repeated occurrence of a field overwrites the earlier value, and fields absent
                // from the input keep what this object already held, so merging into a non-cleared
                // object mixes old and new values.
                case 10: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    pagePartId_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    title_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    img_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 40: {
                    // readInt32 decodes a varint and keeps its low 32 bits, so the ten-byte form
                    // of a negative number comes back as the original int.
                    linkType_ = input.readInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    url_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    moduleCd_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 66: {
                    refType_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 74: {
                    refId_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                }
            }
        }
    }

    /**
     * Parses one complete byte array into a fresh object; malformed input raises
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static PagePartItem parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PagePartItem(),
                data);
    }

    /**
     * Decoding stops only at end of input or an end-group tag, so any bytes that follow this
     * message in the same stream are merged into it as well, unless the caller limits the input
     * first.
     */
    public static PagePartItem parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new PagePartItem().mergeFrom(input);
    }
}
