/*
 * Defines a protobuf-nano content message that holds two optional strings (fields 1 and 2), nine
 * optional nested description messages (fields 3 to 7, 9 and 11 to 13) and an optional fixed32
 * integer (field 20). It converts the message to and from the wire format and Android Parcels. The
 * strings and the integer record presence in bitField0_, while each nested message counts as
 * present when its reference is non-null. writeTo and computeSerializedSize apply the same tests
 * in the same field order. mergeFrom overwrites the scalars and merges repeated nested fields into
 * any instance already held.
 */
package com.ralravel.model.protobuf.composite.nano;

/**
 * *
 * 标准消息内容。
 */
public final class Content extends com.google.protobuf.nano.android.ParcelableMessageNano {

    /**
     * Lets Android rebuild Content instances from a Parcel through the protobuf-nano Parcelable
     * helper.
     */
    public static final android.os.Parcelable.Creator<Content> CREATOR
            = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<Content>(
            Content.class);
    /**
     * Volatile, so the double-checked locking in emptyArray() publishes the array to other
     * threads.
     */
    private static volatile Content[] _emptyArray;

    /**
     * *
     * 1. 内容Id
     */
    private String contentId_;
    /**
     * *
     * 2. 文本
     */
    private String txt_;
    /**
     * *
     * 3. 图片
     */
    public com.ralravel.model.protobuf.plain.nano.PhotoDescription photo;
    /**
     * *
     * 4. 电影
     */
    public com.ralravel.model.protobuf.plain.nano.MovieDescription movie;
    /**
     * *
     * 5. 音乐
     */
    public com.ralravel.model.protobuf.plain.nano.MusicDescription music;
    /**
     * *
     * 6. 视频
     */
    public com.ralravel.model.protobuf.plain.nano.VideoDescription video;
    /**
     * *
     * 7. 声音
     */
    public com.ralravel.model.protobuf.plain.nano.SoundDescription sound;
    /**
     * *
     * 9. 频道
     */
    public com.ralravel.model.protobuf.plain.nano.ChannelInSense channel;
    /**
     * *
     * 11. 商品
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription product;
    /**
     * *
     * 12. 新闻
     */
    public com.ralravel.model.protobuf.plain.nano.NewsDescription news;
    /**
     * *
     * 13. 位置
     */
    public com.ralravel.model.protobuf.plain.nano.PlaceDescription place;
    /**
     * *
     * 20. 媒体类型
     */
    private int mediaType_;
    /**
     * Presence bits: 0x1 for contentId_, 0x2 for txt_ and 0x4 for mediaType_. Bit 0x4 stands for
     * field 20, not field 3, because the nested message fields use null in place of a bit.
     */
    private int bitField0_;

    /**
     * Runs clear() so every nested message starts as null and every scalar starts unset.
     */
    public Content() {
        clear();
    }

    /**
     * Returns one shared zero-length array. The second check under the lock keeps threads that
     * race on first use from creating separate arrays.
     */
    public static Content[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Content[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not valid wire data.
     */
    public static Content parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new Content(), data);
    }

    /**
     * Reads until tag 0 or an end-group tag stops mergeFrom.
     */
    public static Content parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new Content().mergeFrom(input);
    }

    /**
     * 1. 内容Id
     */
    public String getContentId() {
        return contentId_;
    }

    /**
     * A null value throws NullPointerException and leaves the message unchanged. Once the bit is
     * set, writeTo emits field 1 even when the value is "".
     */
    public Content setContentId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        contentId_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasContentId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Clears both the value and the bit, so field 1 is left out of the output.
     */
    public Content clearContentId() {
        contentId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * *
     * 2. 文本
     */
    public String getTxt() {
        return txt_;
    }

    /**
     * Like the other string setters, this rejects null and sets the bit for field 2.
     */
    public Content setTxt(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        txt_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasTxt() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public Content clearTxt() {
        txt_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * *
     * 20. 媒体类型
     */
    public int getMediaType() {
        return mediaType_;
    }

    /**
     * No range check is made. Any int is accepted and written as four raw bytes, so a negative
     * value takes as much space as a positive one.
     */
    public Content setMediaType(int value) {
        mediaType_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasMediaType() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * Resets to 0 and drops the bit. A set value of 0 is still written, while a cleared one is
     * not.
     */
    public Content clearMediaType() {
        mediaType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * Sets all nine nested message references to null, which makes each of them absent for writeTo
     * and computeSerializedSize.
     */
    public Content clear() {
        bitField0_ = 0;
        contentId_ = "";
        txt_ = "";
        photo = null;
        movie = null;
        music = null;
        video = null;
        sound = null;
        channel = null;
        product = null;
        news = null;
        place = null;
        mediaType_ = 0;
        // A value of -1 marks the cached size as stale, so the base class recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, contentId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, txt_);
        }
        // Each nested message is written only when its reference is non-null. Setting a reference
        // to null is the way to remove it from the output.
        if (photo != null) {
            output.writeMessage(3, photo);
        }
        if (movie != null) {
            output.writeMessage(4, movie);
        }
        if (music != null) {
            output.writeMessage(5, music);
        }
        if (video != null) {
            output.writeMessage(6, video);
        }
        if (sound != null) {
            output.writeMessage(7, sound);
        }
        if (channel != null) {
            output.writeMessage(9, channel);
        }
        if (product != null) {
            output.writeMessage(11, product);
        }
        if (news != null) {
            output.writeMessage(12, news);
        }
        if (place != null) {
            output.writeMessage(13, place);
        }
        // Field 20 is written last, after field 13, which keeps the output in ascending field
        // order.
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeFixed32(20, mediaType_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must apply the same conditions as writeTo so the computed size matches the bytes
        // written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, contentId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, txt_);
        }
        if (photo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(3, photo);
        }
        if (movie != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(4, movie);
        }
        if (music != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(5, music);
        }
        if (video != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(6, video);
        }
        if (sound != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(7, sound);
        }
        if (channel != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(9, channel);
        }
        if (product != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(11, product);
        }
        if (news != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(12, news);
        }
        if (place != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(13, place);
        }
        // Field 20 has tag (20 << 3) | 5 = 165. That is above 127, so the tag takes two varint
        // bytes, and with the fixed four-byte value this entry adds 6 bytes.
        if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeFixed32Size(20, mediaType_);
        }
        return size;
    }

    @Override
    public Content mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Reads one tag per pass. The default branch handles only tags that no case lists,
        // wherever it appears in the switch.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input has ended.
                case 0:
                    return this;
                default: {
                    // Skips an unrecognized field without storing it. This includes fields 8 and
                    // 10, which have no case here. A false result, as for an end-group tag, ends
                    // the merge.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // (1 << 3) | 2 = 10, which is field 1 in length-delimited form. Tag 18 is field 2.
                // A later copy replaces the earlier value.
                case 10: {
                    contentId_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    txt_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                // Field 3 has tag 26. The nested message is created only when absent, and a second
                // field-3 entry is merged into the same instance instead of replacing it. Tags 34
                // to 106 below follow the same rule for fields 4 to 7, 9 and 11 to 13.
                case 26: {
                    if (photo == null) {
                        photo = new com.ralravel.model.protobuf.plain.nano.PhotoDescription();
                    }
                    input.readMessage(photo);
                    break;
                }
                case 34: {
                    if (movie == null) {
                        movie = new com.ralravel.model.protobuf.plain.nano.MovieDescription();
                    }
                    input.readMessage(movie);
                    break;
                }
                case 42: {
                    if (music == null) {
                        music = new com.ralravel.model.protobuf.plain.nano.MusicDescription();
                    }
                    input.readMessage(music);
                    break;
                }
                case 50: {
                    if (video == null) {
                        video = new com.ralravel.model.protobuf.plain.nano.VideoDescription();
                    }
                    input.readMessage(video);
                    break;
                }
                case 58: {
                    if (sound == null) {
                        sound = new com.ralravel.model.protobuf.plain.nano.SoundDescription();
                    }
                    input.readMessage(sound);
                    break;
                }
                case 74: {
                    if (channel == null) {
                        channel = new com.ralravel.model.protobuf.plain.nano.ChannelInSense();
                    }
                    input.readMessage(channel);
                    break;
                }
                case 90: {
                    if (product == null) {
                        product = new com.ralravel.model.protobuf.plain.nano.ProductDescription();
                    }
                    input.readMessage(product);
                    break;
                }
                case 98: {
                    if (news == null) {
                        news = new com.ralravel.model.protobuf.plain.nano.NewsDescription();
                    }
                    input.readMessage(news);
                    break;
                }
                case 106: {
                    if (place == null) {
                        place = new com.ralravel.model.protobuf.plain.nano.PlaceDescription();
                    }
                    input.readMessage(place);
                    break;
                }
                // 165 is field 20 with wire type 5 (fixed32), so readFixed32 reads exactly four
                // bytes. If the same number arrives with another wire type, its tag differs and it
                // falls to the default branch.
                case 165: {
                    mediaType_ = input.readFixed32();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }
}
