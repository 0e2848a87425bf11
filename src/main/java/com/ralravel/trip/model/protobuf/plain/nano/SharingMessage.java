/*
 * Carries eighteen optional string fields and converts them to and from the protobuf wire format
 * and Android Parcels. Wire field n is stored in one String and tracked by bit n-1 of bitField0_,
 * so shareId_ is field 1 with bit 0x1 and mediaUrl_ is field 18 with bit 0x20000. Setters and
 * mergeFrom raise bits and the clear methods lower them. writeTo and computeSerializedSize visit
 * only the fields whose bit is set, in ascending field order. The constructor must run clear()
 * because the string fields are declared without initial values.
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

public final class SharingMessage extends ParcelableMessageNano {
    /**
     * Lets Android write this message into a Parcel and rebuild it from one.
     */
    public static final Parcelable.Creator<SharingMessage> CREATOR = new ParcelableMessageNanoCreator<SharingMessage>(SharingMessage.class);
    private static volatile SharingMessage[] _emptyArray;

    /**
     * The zero-length array is created on the first call and the same instance is returned on
     * every later call; the volatile read and the locked recheck stop two threads from each
     * installing their own.
     */
    public static SharingMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SharingMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The eighteen presence bits fill the low 18 bits, 0x1 through 0x20000; no code here touches a
     * higher bit.
     */
    private int bitField0_;
    /**
     * This field and the seventeen after it are null until the constructor's call to clear() sets
     * each to the empty string.
     */
    private String shareId_;
    /**
     * The fields from here down to mediaUrl_ are wire fields 2 to 18 in declaration order, each
     * paired with bit 1 << (field - 1). For example, wxTitle_ is field 7, so its bit is 1 << 6 =
     * 0x40.
     */
    private String url_;
    private String wbMsg_;
    private String wbImg_;
    private String wbUrl_;
    private String wbShortUrl_;
    private String wxTitle_;
    private String wxSubtitle_;
    private String wxUrl_;
    private String pyqTitle_;
    private String pyqUrl_;
    private String qqTitle_;
    private String qqSubtitle_;
    private String qqUrl_;
    private String qzoneTitle_;
    private String qzoneUrl_;
    private String thumbnail_;
    private String mediaUrl_;

    public String getShareId() {
        return shareId_;
    }

    public SharingMessage setShareId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The null check above runs first, so every stored value stays non-null for writeTo and
        // computeStringSize.
        shareId_ = value;

        // Raising the bit is what gets the value serialized; setting "" still counts as present
        // and is written as a zero-length string.
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * Only the bit is tested, so a field parsed or set as an empty string still reports true.
     */
    public boolean hasShareId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public SharingMessage clearShareId() {
        shareId_ = "";
        // ~0x00000001 keeps every other flag intact, and the cleared field is then left out of
        // writeTo and computeSerializedSize.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * Returns "" rather than null when the field was never set; use hasUrl to tell unset apart
     * from set-to-empty.
     */
    public String getUrl() {
        return url_;
    }

    public SharingMessage setUrl(String value) {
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

    public SharingMessage clearUrl() {
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getWbMsg() {
        return wbMsg_;
    }

    public SharingMessage setWbMsg(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wbMsg_ = value;

        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasWbMsg() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public SharingMessage clearWbMsg() {
        wbMsg_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getWbImg() {
        return wbImg_;
    }

    public SharingMessage setWbImg(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wbImg_ = value;

        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasWbImg() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public SharingMessage clearWbImg() {
        wbImg_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public String getWbUrl() {
        return wbUrl_;
    }

    public SharingMessage setWbUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wbUrl_ = value;

        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasWbUrl() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public SharingMessage clearWbUrl() {
        wbUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public String getWbShortUrl() {
        return wbShortUrl_;
    }

    public SharingMessage setWbShortUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wbShortUrl_ = value;

        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasWbShortUrl() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public SharingMessage clearWbShortUrl() {
        wbShortUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    public String getWxTitle() {
        return wxTitle_;
    }

    public SharingMessage setWxTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wxTitle_ = value;

        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasWxTitle() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public SharingMessage clearWxTitle() {
        wxTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    public String getWxSubtitle() {
        return wxSubtitle_;
    }

    public SharingMessage setWxSubtitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wxSubtitle_ = value;

        bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasWxSubtitle() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public SharingMessage clearWxSubtitle() {
        wxSubtitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    public String getWxUrl() {
        return wxUrl_;
    }

    public SharingMessage setWxUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wxUrl_ = value;

        bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasWxUrl() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public SharingMessage clearWxUrl() {
        wxUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    public String getPyqTitle() {
        return pyqTitle_;
    }

    public SharingMessage setPyqTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        pyqTitle_ = value;

        bitField0_ |= 0x00000200;
        return this;
    }

    public boolean hasPyqTitle() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public SharingMessage clearPyqTitle() {
        pyqTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    public String getPyqUrl() {
        return pyqUrl_;
    }

    public SharingMessage setPyqUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        pyqUrl_ = value;

        bitField0_ |= 0x00000400;
        return this;
    }

    public boolean hasPyqUrl() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public SharingMessage clearPyqUrl() {
        pyqUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    public String getQqTitle() {
        return qqTitle_;
    }

    public SharingMessage setQqTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        qqTitle_ = value;

        bitField0_ |= 0x00000800;
        return this;
    }

    public boolean hasQqTitle() {
        return (bitField0_ & 0x00000800) != 0;
    }

    public SharingMessage clearQqTitle() {
        qqTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    public String getQqSubtitle() {
        return qqSubtitle_;
    }

    public SharingMessage setQqSubtitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        qqSubtitle_ = value;

        bitField0_ |= 0x00001000;
        return this;
    }

    public boolean hasQqSubtitle() {
        return (bitField0_ & 0x00001000) != 0;
    }

    public SharingMessage clearQqSubtitle() {
        qqSubtitle_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    public String getQqUrl() {
        return qqUrl_;
    }

    public SharingMessage setQqUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        qqUrl_ = value;

        bitField0_ |= 0x00002000;
        return this;
    }

    public boolean hasQqUrl() {
        return (bitField0_ & 0x00002000) != 0;
    }

    public SharingMessage clearQqUrl() {
        qqUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
    }

    public String getQzoneTitle() {
        return qzoneTitle_;
    }

    public SharingMessage setQzoneTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        qzoneTitle_ = value;

        bitField0_ |= 0x00004000;
        return this;
    }

    public boolean hasQzoneTitle() {
        return (bitField0_ & 0x00004000) != 0;
    }

    public SharingMessage clearQzoneTitle() {
        qzoneTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
    }

    public String getQzoneUrl() {
        return qzoneUrl_;
    }

    public SharingMessage setQzoneUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        qzoneUrl_ = value;

        bitField0_ |= 0x00008000;
        return this;
    }

    public boolean hasQzoneUrl() {
        return (bitField0_ & 0x00008000) != 0;
    }

    public SharingMessage clearQzoneUrl() {
        qzoneUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }

    public String getThumbnail() {
        return thumbnail_;
    }

    /**
     * Field 17 uses bit 0x10000; the bit index is always one below the field number, a pattern
     * every accessor group here follows.
     */
    public SharingMessage setThumbnail(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        thumbnail_ = value;

        bitField0_ |= 0x00010000;
        return this;
    }

    public boolean hasThumbnail() {
        return (bitField0_ & 0x00010000) != 0;
    }

    public SharingMessage clearThumbnail() {
        thumbnail_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
    }

    public String getMediaUrl() {
        return mediaUrl_;
    }

    public SharingMessage setMediaUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        mediaUrl_ = value;

        bitField0_ |= 0x00020000;
        return this;
    }

    public boolean hasMediaUrl() {
        return (bitField0_ & 0x00020000) != 0;
    }

    public SharingMessage clearMediaUrl() {
        mediaUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
    }

    public SharingMessage() {
        // Required because the field declarations give no values; without this call every getter
        // would return null.
        clear();
    }

    /**
     * Resets every value to "" and every presence bit to 0, then returns this so calls can be
     * chained; nothing read earlier survives.
     */
    public SharingMessage clear() {
        bitField0_ = 0;
        shareId_ = "";
        url_ = "";
        wbMsg_ = "";
        wbImg_ = "";
        wbUrl_ = "";
        wbShortUrl_ = "";
        wxTitle_ = "";
        wxSubtitle_ = "";
        wxUrl_ = "";
        pyqTitle_ = "";
        pyqUrl_ = "";
        qqTitle_ = "";
        qqSubtitle_ = "";
        qqUrl_ = "";
        qzoneTitle_ = "";
        qzoneUrl_ = "";
        thumbnail_ = "";
        mediaUrl_ = "";
        // Discards any size cached by the base class, since the set of present fields just
        // changed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number, the same order as the cases in mergeFrom,
        // though the parser accepts them in any order.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, shareId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, url_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, wbMsg_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, wbImg_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, wbUrl_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, wbShortUrl_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, wxTitle_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(8, wxSubtitle_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(9, wxUrl_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeString(10, pyqTitle_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(11, pyqUrl_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeString(12, qqTitle_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeString(13, qqSubtitle_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            output.writeString(14, qqUrl_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            output.writeString(15, qzoneTitle_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeString(16, qzoneUrl_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            output.writeString(17, thumbnail_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            output.writeString(18, mediaUrl_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Sums, for each present field, its tag bytes, length prefix and UTF-8 bytes. For example,
        // shareId_ = "abc" adds 1 tag byte + 1 length byte + 3 = 5. The tests must match writeTo
        // exactly, or a buffer sized from this total will not fit what is written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, shareId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, url_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, wbMsg_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, wbImg_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, wbUrl_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, wbShortUrl_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, wxTitle_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, wxSubtitle_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, wxUrl_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, pyqTitle_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, pyqUrl_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, qqTitle_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(13, qqSubtitle_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, qqUrl_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(15, qzoneTitle_);
        }
        // From field 16 on, the tag value (16 * 8 + 2 = 130) no longer fits in one varint byte, so
        // computeStringSize counts two tag bytes for this field and for the last two.
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(16, qzoneUrl_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(17, thumbnail_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(18, mediaUrl_);
        }
        return size;
    }

    @Override
    public SharingMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is field number * 8 + 2 for a length-delimited string: shareId_ arrives
            // under 10 and mediaUrl_ under 18 * 8 + 2 = 146. readTag returns 0 at the end of
            // input, which ends the merge.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // If a field appears twice, the later value wins, because each case simply
                // overwrites; fields missing from the input keep whatever this instance already
                // held.
                case 10: {
                    shareId_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    url_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    wbMsg_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    wbImg_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    wbUrl_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    wbShortUrl_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    wxTitle_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 66: {
                    wxSubtitle_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 74: {
                    wxUrl_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 82: {
                    pyqTitle_ = input.readString();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 90: {
                    pyqUrl_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                }
                case 98: {
                    qqTitle_ = input.readString();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 106: {
                    qqSubtitle_ = input.readString();
                    bitField0_ |= 0x00001000;
                    break;
                }
                case 114: {
                    qqUrl_ = input.readString();
                    bitField0_ |= 0x00002000;
                    break;
                }
                case 122: {
                    qzoneTitle_ = input.readString();
                    bitField0_ |= 0x00004000;
                    break;
                }
                // 130 is field 16; readTag has already decoded its two-byte varint into this int.
                case 130: {
                    qzoneUrl_ = input.readString();
                    bitField0_ |= 0x00008000;
                    break;
                }
                case 138: {
                    thumbnail_ = input.readString();
                    bitField0_ |= 0x00010000;
                    break;
                }
                case 146: {
                    mediaUrl_ = input.readString();
                    bitField0_ |= 0x00020000;
                    break;
                }
                // Unknown fields, and known field numbers sent with another wire type (field 1 as
                // a varint gives tag 8, for instance), land here and are skipped and discarded. A
                // false return ends parsing with the fields read so far.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed data is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static SharingMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SharingMessage(), data);
    }

    /**
     * Reads from the stream's current position until readTag gives 0 or a skip returns false; the
     * new instance means no earlier values carry over.
     */
    public static SharingMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SharingMessage().mergeFrom(input);
    }
}
