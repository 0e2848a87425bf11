/*
 * Holds eleven optional string fields describing a piece of music, as a protobuf nano message that
 * can also travel through an Android Parcel. Each field has a get, set, has and clear method, and
 * each setter or clear call changes one bit in bitField0_, which records which fields are present.
 * writeTo and computeSerializedSize emit or size only the fields whose bit is set, and mergeFrom
 * sets the same bits as it reads, so a parse followed by a write reproduces the fields that were
 * present. The constructor runs clear(), so every string starts as "" rather than null.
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

public final class MusicDescription extends ParcelableMessageNano {

    /**
     * Shared zero-length array returned by emptyArray(). It is volatile so the double-checked lazy
     * initialization below publishes the fully built array to other threads.
     */
    private static volatile MusicDescription[] _emptyArray;

    public static MusicDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an array. The lock is the library-wide lazy-init lock rather than one owned
            // by this class.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MusicDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Android's Parcelable contract needs this field to read instances back from a Parcel. The
     * creator is built from this class.
     */
    public static final Parcelable.Creator<MusicDescription> CREATOR = new ParcelableMessageNanoCreator<MusicDescription>(MusicDescription.class);

    /**
     * Presence bits, one per field: bit n-1 marks field number n. For example, 0x00000001 is title
     * (field 1) and 0x00000400 is artistName (field 11). A set bit means the field is written even
     * when its string is empty.
     */
    private int bitField0_;
    private String title_;
    private String src_;
    private String cover_;
    private String sid_;
    private String source_;
    private String sourceUrl_;
    private String name_;
    private String author_;
    private String albumName_;
    private String albumArtUrl_;
    private String artistName_;

    /**
     * Returns "" rather than null when the field was never set, because clear() seeds every
     * string. Use hasTitle() to tell an explicit empty value from an absent one.
     */
    public String getTitle() {
        return title_;
    }

    /**
     * Null is rejected with NullPointerException, so no string field ever holds null. Returning
     * this lets calls be chained.
     */
    public MusicDescription setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Resets both the value and its presence bit, so writeTo and computeSerializedSize leave the
     * field out.
     */
    public MusicDescription clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getSrc() {
        return src_;
    }

    /**
     * Same pattern as setTitle, using bit 0x00000002 for field 2. Setting "" still marks the field
     * present.
     */
    public MusicDescription setSrc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        src_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasSrc() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public MusicDescription clearSrc() {
        src_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getCover() {
        return cover_;
    }

    public MusicDescription setCover(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        cover_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasCover() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public MusicDescription clearCover() {
        cover_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getSid() {
        return sid_;
    }

    public MusicDescription setSid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sid_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasSid() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public MusicDescription clearSid() {
        sid_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public String getSource() {
        return source_;
    }

    public MusicDescription setSource(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        source_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasSource() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public MusicDescription clearSource() {
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public String getSourceUrl() {
        return sourceUrl_;
    }

    public MusicDescription setSourceUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        sourceUrl_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasSourceUrl() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public MusicDescription clearSourceUrl() {
        sourceUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    public String getName() {
        return name_;
    }

    public MusicDescription setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasName() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public MusicDescription clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    public String getAuthor() {
        return author_;
    }

    public MusicDescription setAuthor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        author_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasAuthor() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public MusicDescription clearAuthor() {
        author_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    public String getAlbumName() {
        return albumName_;
    }

    public MusicDescription setAlbumName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        albumName_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasAlbumName() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public MusicDescription clearAlbumName() {
        albumName_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    public String getAlbumArtUrl() {
        return albumArtUrl_;
    }

    public MusicDescription setAlbumArtUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        albumArtUrl_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }

    public boolean hasAlbumArtUrl() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public MusicDescription clearAlbumArtUrl() {
        albumArtUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    public String getArtistName() {
        return artistName_;
    }

    /**
     * Last field; its bit 0x00000400 is the highest one used, so bitField0_ stays within 0x7FF.
     */
    public MusicDescription setArtistName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        artistName_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }

    public boolean hasArtistName() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public MusicDescription clearArtistName() {
        artistName_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    /**
     * Calling clear() here gives a new message empty strings, no presence bits and an invalid size
     * cache.
     */
    public MusicDescription() {
        clear();
    }

    /**
     * Returns the message to its freshly built state. Setting cachedSize to -1 makes the next size
     * query recompute the total instead of reusing a stale one.
     */
    public MusicDescription clear() {
        bitField0_ = 0;
        title_ = "";
        src_ = "";
        cover_ = "";
        sid_ = "";
        source_ = "";
        sourceUrl_ = "";
        name_ = "";
        author_ = "";
        albumName_ = "";
        albumArtUrl_ = "";
        artistName_ = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Writes each set field in ascending field-number order, then whatever the superclass adds.
     * The bit checks here must match computeSerializedSize exactly, or the precomputed size would
     * disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, title_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, src_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, cover_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, sid_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, source_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, sourceUrl_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, name_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(8, author_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(9, albumName_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeString(10, albumArtUrl_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(11, artistName_);
        }
        super.writeTo(output);
    }

    /**
     * Sums the tag, length prefix and UTF-8 bytes of each set field. For example, a title set to
     * "abc" costs 1 tag byte + 1 length byte + 3 = 5 bytes, and an unset field costs nothing.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, src_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, cover_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, sid_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, source_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, sourceUrl_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, name_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, author_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, albumName_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, albumArtUrl_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, artistName_);
        }
        return size;
    }

    /**
     * Reads tags until the input ends (tag 0) or the field skip in the default case returns false.
     * Each field it meets is overwritten and its bit set. Fields absent from the input keep their
     * current values, and a field that appears twice keeps the later value.
     */
    @Override
    public MusicDescription mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Tags not listed here are skipped, so data carrying extra fields still
                    // parses. A false return stops parsing this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A protobuf tag packs the field number and wire type as (number << 3) | type.
                // Wire type 2 is length-delimited, so field 1 is 10, field 2 is 18, and each later
                // field adds 8, up to 90 for field 11.
                case 10: {
                    title_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    src_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    cover_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    sid_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    source_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    sourceUrl_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    name_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 66: {
                    author_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 74: {
                    albumName_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 82: {
                    albumArtUrl_ = input.readString();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 90: {
                    artistName_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                }
            }
        }
    }

    /**
     * Parses into a fresh message, so no earlier state mixes in. Malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static MusicDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MusicDescription(), data);
    }

    /**
     * Reads the stream up to its end or until an unknown-field skip returns false. I/O problems
     * arrive as IOException.
     */
    public static MusicDescription parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new MusicDescription().mergeFrom(input);
    }
}
