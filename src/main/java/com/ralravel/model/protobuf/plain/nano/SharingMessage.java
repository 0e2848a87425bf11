/*
 * Holds eighteen optional text values as a protobuf nano message and converts it to and from
 * protobuf bytes and Android Parcels. Field n (1 to 18) uses presence bit 1 << (n - 1) in
 * bitField0_ and wire tag (n << 3) | 2, and every accessor, the serializer, the size calculation
 * and the parser index the field by that same pair. Setters reject null and turn the bit on, clear
 * methods reset the value to "" and turn the bit off, and the constructor calls clear so a new
 * instance has no fields present. writeTo and computeSerializedSize must skip exactly the same
 * unset fields so the size matches the bytes written. mergeFrom overlays parsed values onto
 * whatever the instance already holds, and the static parseFrom methods start from an empty one.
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

public final class SharingMessage extends ParcelableMessageNano {
    /**
     * Rebuilds instances from a Parcel by way of the serialized protobuf bytes that
     * ParcelableMessageNano writes, which relies on the public no-argument constructor existing.
     */
    public static final Parcelable.Creator<SharingMessage> CREATOR =
            new ParcelableMessageNanoCreator<SharingMessage>(SharingMessage.class);

    /**
     * Volatile so the array published inside the synchronized block is visible to readers that
     * skip the lock.
     */
    private static volatile SharingMessage[] _emptyArray;

    /**
     * Eighteen presence bits, 0x1 (shareId_) through 0x20000 (mediaUrl_), one per field in
     * field-number order; bits 18 and higher are never set.
     */
    private int bitField0_;

    /**
     * Double-checked lazy creation: the unlocked check avoids locking once the array exists, and
     * the locked recheck keeps a racing thread from replacing it.
     */
    public static SharingMessage[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SharingMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string share_id = 1;
    private String shareId_;

    public String getShareId() {
        return shareId_;
    }

    /**
     * Throws on null instead of storing it, since writeTo encodes whatever value is held whenever
     * the bit is on; "" is accepted and marks the field present.
     */
    public SharingMessage setShareId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        shareId_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasShareId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * After this, hasShareId is false and getShareId returns "", which cannot be told apart from
     * an explicit "" except through hasShareId.
     */
    public SharingMessage clearShareId() {
        shareId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string url = 2;
    private String url_;

    public String getUrl() {
        return url_;
    }

    /**
     * Bit 0x2 belongs to field 2; the same bit is tested in writeTo, computeSerializedSize and set
     * in mergeFrom case 18.
     */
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

    // optional string wb_msg = 3;
    private String wbMsg_;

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

    // optional string wb_img = 4;
    private String wbImg_;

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

    // optional string wb_url = 5;
    private String wbUrl_;

    public String getWbUrl() {
        return wbUrl_;
    }

    public SharingMessage setWbUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wbUrl_ = value;
        // 0x10 is 1 << 4, the bit for field 5, matching tag 42 in mergeFrom.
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

    // optional string wb_short_url = 6;
    private String wbShortUrl_;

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

    // optional string wx_title = 7;
    private String wxTitle_;

    public String getWxTitle() {
        return wxTitle_;
    }

    public SharingMessage setWxTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wxTitle_ = value;
        // 0x40 is 1 << 6 for field 7; the masks double with each field number, so a new field
        // would need the next free bit, 0x40000.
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

    // optional string wx_subtitle = 8;
    private String wxSubtitle_;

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

    // optional string wx_url = 9;
    private String wxUrl_;

    public String getWxUrl() {
        return wxUrl_;
    }

    public SharingMessage setWxUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        wxUrl_ = value;
        // 0x100 is 1 << 8 for field 9.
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

    // optional string pyq_title = 10;
    private String pyqTitle_;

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

    // optional string pyq_url = 11;
    private String pyqUrl_;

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

    // optional string qq_title = 12;
    private String qqTitle_;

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

    // optional string qq_subtitle = 13;
    private String qqSubtitle_;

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

    // optional string qq_url = 14;
    private String qqUrl_;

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

    // optional string qzone_title = 15;
    private String qzoneTitle_;

    public String getQzoneTitle() {
        return qzoneTitle_;
    }

    public SharingMessage setQzoneTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        qzoneTitle_ = value;
        // 0x4000 is 1 << 14 for field 15.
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

    // optional string qzone_url = 16;
    private String qzoneUrl_;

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

    // optional string thumbnail = 17;
    private String thumbnail_;

    public String getThumbnail() {
        return thumbnail_;
    }

    public SharingMessage setThumbnail(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        thumbnail_ = value;
        // 0x10000 is 1 << 16 for field 17.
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

    // optional string media_url = 18;
    private String mediaUrl_;

    public String getMediaUrl() {
        return mediaUrl_;
    }

    public SharingMessage setMediaUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        mediaUrl_ = value;
        // 0x20000 is 1 << 17, the highest bit in use, for field 18.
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

    /**
     * Calling clear here puts every string at "" and every presence bit at zero, so getters never
     * return null on a new instance.
     */
    public SharingMessage() {
        clear();
    }

    /**
     * Resets all eighteen values and presence bits at once; the order among the assignments does
     * not matter because each touches a separate field.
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
        // -1 forces the cached size to be recomputed, since the cleared message no longer matches
        // any earlier count.
        cachedSize = -1;
        return this;
    }

    /**
     * Emits present fields in field-number order 1 to 18, each as a tag, a length prefix and UTF-8
     * bytes; a field whose bit is off produces no bytes at all.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
            // Each block follows the same pattern: test the field's bit, then write its string
            // under its field number.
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
        // Appends whatever the superclass contributes after the eighteen known fields.
        super.writeTo(output);
    }

    /**
     * Adds up the encoded length of each present field, using the same bit tests as writeTo so the
     * total equals the bytes written; for example, shareId_ = "abc" adds 1 + 1 + 3 = 5 bytes.
     */
    protected int computeSerializedSize() {
        // Starts from the superclass's own contribution, which writeTo also writes, so both sides
        // stay in step.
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
        // Fields 16 to 18 have tags 130 to 146, which exceed 127 and take two varint bytes, so
        // qzoneUrl_ = "abc" adds 2 + 1 + 3 = 6 bytes rather than 5.
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(16, qzoneUrl_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(17, thumbnail_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(18, mediaUrl_);
        }
        // A UTF-8 string whose byte length exceeds 127 also needs a two-byte length prefix, which
        // computeStringSize accounts for.
        return size;
    }

    /**
     * Loops over tags until readTag returns 0 at end of input; it never clears first, so merging
     * into a filled instance keeps fields the input lacks, and a repeated field ends with its last
     * value.
     */
    public SharingMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 is what readTag returns at the end of the buffer, so reaching it ends a
                // normal parse.
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped and not kept, so they are lost on re-serialization;
                    // a false return, as for an end-group tag, ends parsing early with the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each case value is (field number << 3) | 2, the length-delimited wire type; 10
                // is field 1.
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
                // 34 = (4 << 3) | 2, field 4, wbImg_.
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
                // 130 = (16 << 3) | 2; readTag has already combined its two varint bytes into this
                // single int.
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
                // 146 = (18 << 3) | 2, the last known field; the tags step by 8 from 10, one per
                // field.
                case 146: {
                    mediaUrl_ = input.readString();
                    bitField0_ |= 0x00020000;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static SharingMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SharingMessage(), data);
    }

    /**
     * Reads from the stream's current position until readTag returns 0 or parsing stops on a false
     * unknown-field result, returning a new instance.
     */
    public static SharingMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SharingMessage().mergeFrom(input);
    }
}
