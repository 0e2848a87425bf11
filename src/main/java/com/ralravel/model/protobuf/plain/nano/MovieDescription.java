/*
 * A protocol-buffer message with nine optional string fields, numbered 1 to 9, that can be written
 * to and read from an Android Parcel. Every field has a getter, a null-rejecting setter, a
 * has-check and a clear method, and all of them keep one bit per field in bitField0_ up to date.
 * Serialization reads those bits: writeTo emits, computeSerializedSize counts and mergeFrom sets
 * only the corresponding fields, in field-number order. clear() from the constructor gives the
 * all-absent starting state that parseFrom then fills from bytes or from a coded stream.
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

public final class MovieDescription extends ParcelableMessageNano {

    /**
     * Lets Android recreate a MovieDescription from a Parcel through the library's generic
     * per-class creator.
     */
    public static final Parcelable.Creator<MovieDescription> CREATOR =
            new ParcelableMessageNanoCreator<>(MovieDescription.class);

    private static volatile MovieDescription[] _emptyArray;

    /**
     * Hands out a single zero-length array shared by all callers, created lazily on the first
     * call.
     */
    public static MovieDescription[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // building an array; volatile makes the published array visible to readers outside the
            // lock.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MovieDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * One bit per field: 0x01 title, 0x02 img, 0x04 mid, 0x08 subTitle, 0x10 year, 0x20 director,
     * 0x40 actor, 0x80 cover, 0x100 trailer; nine bits are used, so values stay below 0x200.
     */
    private int bitField0_ ;
    private String title_;
    private String img_;
    private String mid_;
    private String subTitle_;
    private String year_;
    private String director_;
    private String actor_;
    private String cover_;
    private String trailer_;

    public MovieDescription() {
        clear();
    }

    /**
     * Returns every field to "" with its bit cleared, giving a message in which hasX() is false
     * for all nine fields.
     */
    public MovieDescription clear() {
        bitField0_ = 0;
        title_ = "";
        img_ = "";
        mid_ = "";
        subTitle_ = "";
        year_ = "";
        director_ = "";
        actor_ = "";
        cover_ = "";
        trailer_ = "";
        // -1 tells the size cache that no serialized size has been computed for the current
        // contents.
        cachedSize = -1;
        return this;
    }

    public String getTitle() {
        return title_;
    }
    /**
     * Null throws a NullPointerException before any state changes; otherwise the value is stored
     * and bit 0x01 is set, so even "" counts as present and is serialized.
     */
    public MovieDescription setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        title_ = value;
        return this;
    }
    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Clears bit 0x01 with a mask: bitField0_ 0x101 (title and trailer) becomes 0x100, leaving
     * trailer present.
     */
    public MovieDescription clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getImg() {
        return img_;
    }
    public MovieDescription setImg(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        img_ = value;
        return this;
    }
    public boolean hasImg() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public MovieDescription clearImg() {
        img_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getMid() {
        return mid_;
    }
    public MovieDescription setMid(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        mid_ = value;
        return this;
    }
    public boolean hasMid() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public MovieDescription clearMid() {
        mid_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getSubTitle() {
        return subTitle_;
    }
    public MovieDescription setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        subTitle_ = value;
        return this;
    }
    public boolean hasSubTitle() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public MovieDescription clearSubTitle() {
        subTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public String getYear() {
        return year_;
    }
    public MovieDescription setYear(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        year_ = value;
        return this;
    }
    public boolean hasYear() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public MovieDescription clearYear() {
        year_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public String getDirector() {
        return director_;
    }
    public MovieDescription setDirector(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        director_ = value;
        return this;
    }
    public boolean hasDirector() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public MovieDescription clearDirector() {
        director_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    public String getActor() {
        return actor_;
    }
    public MovieDescription setActor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        actor_ = value;
        return this;
    }
    public boolean hasActor() {
        return (bitField0_ & 0x00000040) != 0;
    }
    public MovieDescription clearActor() {
        actor_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    public String getCover() {
        return cover_;
    }
    public MovieDescription setCover(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        cover_ = value;
        return this;
    }
    public boolean hasCover() {
        return (bitField0_ & 0x00000080) != 0;
    }
    public MovieDescription clearCover() {
        cover_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    public String getTrailer() {
        return trailer_;
    }
    /**
     * Bit 0x100 is the ninth and highest presence bit; it pairs with field 9 and tag 74 in
     * serialization.
     */
    public MovieDescription setTrailer(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        trailer_ = value;
        return this;
    }
    public boolean hasTrailer() {
        return (bitField0_ & 0x00000100) != 0;
    }
    public MovieDescription clearTrailer() {
        trailer_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    /**
     * Emits present fields one by one as length-delimited strings, fields 1 through 9 in order; a
     * value whose bit is clear is never written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, title_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, img_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, mid_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, subTitle_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, year_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, director_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, actor_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(8, cover_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(9, trailer_);
        }
        // Hands off to the base class after the nine fields so whatever it writes follows this
        // message's own fields.
        super.writeTo(output);
    }

    /**
     * Starts from the base-class size and adds the encoded length of each present field, using the
     * same tests as writeTo; changing one without the other would make the reported size differ
     * from the bytes written.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, img_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, mid_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, subTitle_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, year_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, director_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, actor_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, cover_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, trailer_);
        }
        return size;
    }

    /**
     * Loops over tags and overwrites only the fields found in the input without resetting the
     * others first, so merging onto a filled message keeps fields the input omits.
     */
    @Override
    public MovieDescription mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags combine field number and wire type as (number << 3) | 2 for strings: title is
            // 1<<3|2 = 10, trailer is 9<<3|2 = 74.
            int tag = input.readTag();
            switch (tag) {
                // A zero tag marks the end of input and finishes the merge.
                case 0:
                    return this;
                default: {
                    // Tags not listed below are passed to the library to skip; when it returns
                    // false the merge ends early with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    title_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    img_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    mid_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    subTitle_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    year_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    director_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    actor_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 66: {
                    cover_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 74: {
                    trailer_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                }
            }
        }
    }

    /**
     * Creates an empty message and merges the entire byte array into it, reporting malformed data
     * as InvalidProtocolBufferNanoException.
     */
    public static MovieDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MovieDescription(), data);
    }

    /**
     * Reads from a coded input stream the caller supplies, until the stream yields tag 0.
     */
    public static MovieDescription parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new MovieDescription().mergeFrom(input);
    }
}
