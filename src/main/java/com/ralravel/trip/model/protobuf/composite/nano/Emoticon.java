/*
 * Models a group of stickers as a nano protobuf message that is also Parcelable. Four string
 * fields and one int32 field each track presence with a bit in bitField0_ and are written only
 * when that bit is set. The public stickers array has no bit: every non-null element is written as
 * a nested message under field 6. mergeFrom appends decoded stickers to the current array instead
 * of replacing it, so merging two encodings joins their sticker lists. clear() resets the scalars,
 * empties the array and clears every bit.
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
import com.ralravel.model.protobuf.plain.nano.Sticker;

import java.io.IOException;

/**
 * 表情
 */
public final class Emoticon extends ParcelableMessageNano {

    /**
     * Parcelable factory that Android uses to rebuild an Emoticon from a Parcel.
     */
    public static final Parcelable.Creator<Emoticon> CREATOR = new ParcelableMessageNanoCreator<>(Emoticon.class);

    /**
     * Shared zero-length array for emptyArray(). It is volatile for the double-checked lazy
     * initialization below.
     */
    private static volatile Emoticon[] _emptyArray;

    /*
     * 表情组ID
     */
    private String id_;

    /*
     * 表情组名字
     */
    private String name_;

    /*
     * 封面
     */
    private String cover_;

    /*
     * 作者
     */
    private String author_;

    /**
     * Plain int32 with presence bit 0x10, sent as field 5 with varint wire type. A value of 0 is
     * written only when the bit is set.
     */
    private int isRsuv_;

    /*
     * 表情包表情
     */
    public Sticker[] stickers;

    /**
     * Bits 0x1 to 0x8 cover id_, name_, cover_ and author_, and 0x10 covers isRsuv_. The stickers
     * array is not tracked here.
     */
    private int bitField0_;

    public Emoticon() {
        clear();
    }

    /**
     * Returns one shared empty array, created on first use under the library's shared lock.
     */
    public static Emoticon[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Emoticon[0];
                }
            }
        }
        return _emptyArray;
    }

    public Emoticon clear() {
        id_ = "";
        name_ = "";
        cover_ = "";
        author_ = "";
        isRsuv_ = 0;
        // Uses the shared empty Sticker array instead of null, so stickers.length works on a fresh
        // instance. A caller may still assign null, and writeTo, computeSerializedSize and
        // mergeFrom all check for it.
        stickers = Sticker.emptyArray();
        bitField0_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, name_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, cover_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, author_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            // writeInt32 encodes a negative value as a 10-byte varint. With the tag, -1 costs 11
            // bytes while 1 costs 2.
            output.writeInt32(5, isRsuv_);
        }
        // Null slots are skipped here and in computeSerializedSize alike, which keeps the written
        // bytes equal to the computed size. Each element is written length-delimited with its own
        // size prefix.
        if (stickers != null && stickers.length > 0) {
            for (int i = 0; i < stickers.length; i++) {
                Sticker element = stickers[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, cover_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, author_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, isRsuv_);
        }
        if (stickers != null && stickers.length > 0) {
            for (int i = 0; i < stickers.length; i++) {
                Sticker element = stickers[i];
                if (element != null) {
                    // Adds the tag byte, the length varint and the nested Sticker's own serialized
                    // size.
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        return size;
    }

    @Override
    public Emoticon mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    name_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                case 26:
                    cover_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                case 34:
                    author_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                case 40:
                    // Tag 40 is field 5 with varint wire type.
                    isRsuv_ = input.readInt32();
                    bitField0_ |= 0x00000010;
                    break;
                case 50:
                    // The first tag 50 has already been consumed. This call counts how many tag-50
                    // entries follow back to back, including that one, and rewinds so they can be
                    // read. Example: 2 existing stickers and 3 consecutive entries give a 5-slot
                    // array, with the old 2 copied into slots 0 and 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = stickers == null ? 0 : stickers.length;
                    Sticker[] newArray = new Sticker[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(stickers, 0, newArray, 0, i);
                    }
                    // Create and read interim instances
                    for (; i < newArray.length - 1; i++) {
                        // In that example this fills slots 2 and 3. Each read is followed by
                        // readTag to consume the next tag 50, which the count guarantees is there.
                        newArray[i] = new Sticker();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Create and read last instance directly
                    newArray[i] = new Sticker();
                    // Slot 4 is read without consuming a tag, because the outer loop's readTag
                    // picks up whatever follows. Sticker entries that are not adjacent come
                    // through this case again and are appended after these.
                    input.readMessage(newArray[i]);
                    stickers = newArray;
                    break;
                default:
                    // Unknown or mistyped fields are skipped and dropped. A false return means an
                    // end-group tag closed this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public String getId() {
        return id_;
    }

    /**
     * Null is rejected so that writeString never receives it. An empty string is allowed and
     * counts as set.
     */
    public Emoticon setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public Emoticon clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getName() {
        return name_;
    }

    public Emoticon setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasName() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public Emoticon clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getCover() {
        return cover_;
    }

    public Emoticon setCover(String value) {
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

    public Emoticon clearCover() {
        cover_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getAuthor() {
        return author_;
    }

    public Emoticon setAuthor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        author_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasAuthor() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public Emoticon clearAuthor() {
        author_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public int getIsRsuv() {
        return isRsuv_;
    }

    /**
     * No range check is made: any int is accepted and marks the field present, including 0.
     */
    public Emoticon setIsRsuv(int value) {
        isRsuv_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    /**
     * Tells an explicit 0 apart from an unset field, which getIsRsuv alone cannot do.
     */
    public boolean hasIsRsuv() {
        return (bitField0_ & 0x00000010) != 0;
    }

    /**
     * Restores the default 0 and clears bit 0x10, so writeTo leaves field 5 out.
     */
    public Emoticon clearIsRsuv() {
        isRsuv_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    /**
     * Malformed data raises InvalidProtocolBufferNanoException.
     */
    public static Emoticon parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Emoticon(), data);
    }

    /**
     * Parses from the stream's current position until tag 0 or an end-group tag.
     */
    public static Emoticon parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Emoticon().mergeFrom(input);
    }

}
