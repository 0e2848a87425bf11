/*
 * Holds a protocol buffer message with nine string fields, numbered 1 to 9, that can be encoded,
 * decoded and passed through an Android Parcel. Setters store a value and set one presence bit in
 * bitField0_. writeTo and computeSerializedSize include only the fields whose bit is set, while
 * mergeFrom sets the bits for whatever fields it reads. The constructor runs clear, so every field
 * starts as "" with no bits set and getters never return null. Callers that need to tell an unset
 * field from an empty one must use the has methods, because both read back as "".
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

public final class MovieDescription extends ParcelableMessageNano {

    /**
     * Parcel creator Android uses to rebuild MovieDescription objects; it is bound to this class
     * so unparcelling yields the right type.
     */
    public static final Parcelable.Creator<MovieDescription> CREATOR =
            new ParcelableMessageNanoCreator<>(MovieDescription.class);

    /**
     * Zero-length array shared by every emptyArray call; volatile so the double-checked
     * initialisation below publishes a fully built array to other threads.
     */
    private static volatile MovieDescription[] _emptyArray;

    public static MovieDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Second check under the lock stops two threads that both saw null from each
                // creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new MovieDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x01 title, 0x02 img, 0x04 mid, 0x08 subTitle, 0x10 year, 0x20 director, 0x40
     * actor, 0x80 cover, 0x100 trailer. The ninth field needs bit 8, which still fits in the int;
     * fields beyond 32 would need a second bit field.
     */
    private int bitField0_;

    // optional string title = 1;
    private String title_;

    public String getTitle() {
        return title_;
    }

    public MovieDescription setTitle(String value) {
        // Null is refused before any state changes, so the bit and the stored value stay
        // consistent; every setter in this class keeps this order.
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

    public MovieDescription clearTitle() {
        // Setting the value to "" and dropping bit 0x01 makes the field both read as empty and
        // vanish from the encoded output; the other clear methods mirror this for their own bit.
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string img = 2;
    private String img_;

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

    // optional string mid = 3;
    private String mid_;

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

    // optional string subTitle = 4;
    private String subTitle_;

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

    // optional string year = 5;
    private String year_;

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

    // optional string director = 6;
    private String director_;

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

    // optional string actor = 7;
    private String actor_;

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

    // optional string cover = 8;
    private String cover_;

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

    // optional string trailer = 9;
    private String trailer_;

    public String getTrailer() {
        return trailer_;
    }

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
     * Running clear here is what guarantees every string field is non-null from construction on.
     */
    public MovieDescription() {
        clear();
    }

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
        // -1 means no serialized size is cached, so the next size request recomputes it after this
        // reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Emits set fields in ascending field-number order, each as tag, length and UTF-8 bytes, then
     * calls the superclass. Any change to a condition here must be matched in
     * computeSerializedSize, or the precomputed size will disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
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
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each set field contributes tag size + length varint + UTF-8 byte count; for year "1994"
        // that is 1 + 1 + 4 = 6 bytes, and for an explicitly set empty string it is still 1 + 1 +
        // 0 = 2 bytes.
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
     * Merges into the current state rather than replacing it: absent fields keep their values, and
     * when a field appears more than once the last occurrence wins because each read overwrites
     * the previous one.
     */
    @Override
    public MovieDescription mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 is returned when no bytes remain, ending the message.
                case 0:
                    return this;
                default: {
                    // Fields this class does not know are skipped; a false result signals an
                    // end-group tag, which terminates this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag values are (field number << 3) | 2 for length-delimited strings: field 1 is
                // 8 + 2 = 10, field 4 is 32 + 2 = 34.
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
                // Field 9 gives 72 + 2 = 74, the highest tag this message recognizes.
                case 74: {
                    trailer_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                }
            }
        }
    }

    public static MovieDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a new instance; truncated or malformed data is
        // reported as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new MovieDescription(), data);
    }

    public static MovieDescription parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Creates a fresh instance and fills it from the stream until tag 0 or an end-group tag is
        // reached.
        return new MovieDescription().mergeFrom(input);
    }
}
