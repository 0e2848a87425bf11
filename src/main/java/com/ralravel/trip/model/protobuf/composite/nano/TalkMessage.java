/*
 * Holds one chat-style record as a protobuf nano message and turns it to and from protobuf wire
 * format. It has eleven string and int fields whose presence is tracked in the bit mask
 * bitField0_, and seven nested message fields whose presence is simply being non-null. writeTo and
 * computeSerializedSize check the same presence conditions in the same field-number order, and
 * mergeFrom sets the same bits back, so a value that was set survives a round trip. Parsing starts
 * from a cleared instance, and the CREATOR lets instances pass through Android parcels.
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
import com.ralravel.trip.model.protobuf.composite.nano.DomainObject;
import com.ralravel.model.protobuf.composite.nano.PushMessage;
import com.ralravel.model.protobuf.composite.nano.Red;
import com.ralravel.model.protobuf.composite.nano.Speech;
import com.ralravel.model.protobuf.composite.nano.StickerCanvas;
import com.ralravel.model.protobuf.composite.nano.Video;
import com.ralravel.model.protobuf.composite.nano.VoteMessage;

import java.io.IOException;

public final class TalkMessage extends
        ParcelableMessageNano {

    /**
     * Parcel creator built by the nano Android library for this class; it is how parcelled
     * instances are rebuilt, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<TalkMessage> CREATOR = new ParcelableMessageNanoCreator<>(
            TalkMessage.class);
    /**
     * Shared zero-length array, created on first use; volatile so that the double-checked read in
     * emptyArray sees a fully built array.
     */
    private static volatile TalkMessage[] _emptyArray;
    /**
     * Nested message fields carry no presence bit: a non-null value counts as present, and setting
     * one to null drops it from the output.
     */
    public Speech speech;
    public StickerCanvas sticker;
    public DomainObject domain;
    public VoteMessage vote;
    public Red red;
    public PushMessage pushMessage;
    public Video video;
    /**
     * Presence mask for the scalar fields: 0x1 txt, 0x2 img, 0x4 isPush, 0x8 senderName, 0x10
     * isBroadcast, 0x20 createAt, 0x40 userId, 0x80 userNickName, 0x100 userAvatar, 0x200 id,
     * 0x400 convId; bits above 0x400 are unused.
     */
    private int bitField0_;
    /**
     * After clear() every string field holds "" and every int field holds 0, so getters return
     * those defaults rather than null when nothing was set.
     */
    private String txt_;
    private String img_;
    private int isPush_;
    private String senderName_;
    private int isBroadcast_;
    /**
     * Kept as a Java int but encoded as fixed32, so it always takes four bytes on the wire
     * whatever its value.
     */
    private int createAt_;
    private String userId_;
    private String userNickName_;
    private String userAvatar_;
    private String id_;
    private String convId_;

    public TalkMessage() {
        // Resets every field and sets cachedSize to -1, so a new instance has empty strings
        // instead of null and no cached size.
        clear();
    }

    public static TalkMessage[] emptyArray() {
        // Checks once without the lock and again inside it, so only the first callers ever
        // synchronize and only one array is ever published.
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TalkMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public static TalkMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // The library wraps the bytes in an input buffer and merges them into a fresh instance;
        // malformed or truncated data raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new TalkMessage(), data);
    }

    public static TalkMessage parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        // Reads from the buffer's current position until mergeFrom stops at tag 0 or at an
        // end-group tag.
        return new TalkMessage().mergeFrom(input);
    }

    public String getTxt() {
        return txt_;
    }

    public TalkMessage setTxt(String value) {
        // Null is refused because writeTo would later encode this string; an empty string is
        // accepted and still counts as set.
        if (value == null) {
            throw new NullPointerException();
        }
        txt_ = value;
        // Setting the bit marks the field present even when the value equals the default, so
        // setTxt("") still writes field 1.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasTxt() {
        // Reports the presence bit only, not whether the text is non-empty.
        return (bitField0_ & 0x00000001) != 0;
    }

    public TalkMessage clearTxt() {
        // Restores the default and clears the bit, so the field is left out of the next writeTo.
        txt_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getImg() {
        return img_;
    }

    public TalkMessage setImg(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        img_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasImg() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public TalkMessage clearImg() {
        img_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public int getIsPush() {
        return isPush_;
    }

    public TalkMessage setIsPush(int value) {
        // Int setters take any value, including 0 and negatives; 0 is still written because the
        // bit is set.
        isPush_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasIsPush() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public TalkMessage clearIsPush() {
        isPush_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getSenderName() {
        return senderName_;
    }

    public TalkMessage setSenderName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        senderName_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasSenderName() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public TalkMessage clearSenderName() {
        senderName_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public int getIsBroadcast() {
        return isBroadcast_;
    }

    public TalkMessage setIsBroadcast(int value) {
        isBroadcast_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasIsBroadcast() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public TalkMessage clearIsBroadcast() {
        isBroadcast_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public int getCreateAt() {
        return createAt_;
    }

    /**
     * Negative values are allowed, and readFixed32 reads the same 32 bits back into the int.
     */
    public TalkMessage setCreateAt(int value) {
        createAt_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public TalkMessage clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    public String getUserId() {
        return userId_;
    }

    public TalkMessage setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userId_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasUserId() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public TalkMessage clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    public String getUserNickName() {
        return userNickName_;
    }

    public TalkMessage setUserNickName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userNickName_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasUserNickName() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public TalkMessage clearUserNickName() {
        userNickName_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    public String getUserAvatar() {
        return userAvatar_;
    }

    public TalkMessage setUserAvatar(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userAvatar_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasUserAvatar() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public TalkMessage clearUserAvatar() {
        userAvatar_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    public String getId() {
        return id_;
    }

    public TalkMessage setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }

    public boolean hasId() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public TalkMessage clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    public String getConvId() {
        return convId_;
    }

    public TalkMessage setConvId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        convId_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }

    public boolean hasConvId() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public TalkMessage clearConvId() {
        convId_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    public TalkMessage clear() {
        // Zeroing the mask first leaves every scalar field absent, and the nested messages are
        // released by setting them to null.
        bitField0_ = 0;
        txt_ = "";
        speech = null;
        img_ = "";
        sticker = null;
        domain = null;
        vote = null;
        red = null;
        isPush_ = 0;
        pushMessage = null;
        senderName_ = "";
        isBroadcast_ = 0;
        createAt_ = 0;
        userId_ = "";
        userNickName_ = "";
        userAvatar_ = "";
        video = null;
        id_ = "";
        convId_ = "";
        // -1 marks the cached size as stale, so the next size query runs computeSerializedSize
        // again.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(
            CodedOutputByteBufferNano output)
            throws IOException {
        // Fields are written in ascending field number; a scalar whose bit is clear is skipped
        // even if its value was changed some other way.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, txt_);
        }
        // Nested messages are written whenever non-null, even if every field inside them is empty.
        if (speech != null) {
            output.writeMessage(2, speech);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(3, img_);
        }
        if (sticker != null) {
            output.writeMessage(4, sticker);
        }
        if (domain != null) {
            output.writeMessage(5, domain);
        }
        if (vote != null) {
            output.writeMessage(6, vote);
        }
        if (red != null) {
            output.writeMessage(7, red);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(8, isPush_);
        }
        if (pushMessage != null) {
            output.writeMessage(9, pushMessage);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(10, senderName_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(11, isBroadcast_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // Fixed32 encoding, unlike writeInt32 for fields 8 and 11, whose varints take ten
            // bytes for negative values.
            output.writeFixed32(12, createAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(13, userId_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(14, userNickName_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(15, userAvatar_);
        }
        if (video != null) {
            output.writeMessage(16, video);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeString(17, id_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(18, convId_);
        }
        // The superclass write runs after all of this message's own fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the superclass size, then adds exactly the fields writeTo would emit; if one
        // condition here differs from writeTo, the cached size and the bytes actually written
        // disagree.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // For txt_ "hi", this is one tag byte, one length byte and two data bytes, 4 in all.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, txt_);
        }
        if (speech != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(2, speech);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, img_);
        }
        if (sticker != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(4, sticker);
        }
        if (domain != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(5, domain);
        }
        if (vote != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(6, vote);
        }
        if (red != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(7, red);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(8, isPush_);
        }
        if (pushMessage != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(9, pushMessage);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(10, senderName_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(11, isBroadcast_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // Field 12 with wire type 5 gives tag 101, which fits in one varint byte, plus four
            // value bytes, 5 in all.
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(12, createAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(13, userId_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(14, userNickName_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(15, userAvatar_);
        }
        if (video != null) {
            // Field 16 gives tag 130, which needs two varint bytes, so the tag alone costs two
            // bytes here.
            size += CodedOutputByteBufferNano
                    .computeMessageSize(16, video);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(17, id_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(18, convId_);
        }
        return size;
    }

    @Override
    public TalkMessage mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        // Each tag is the field number shifted left by three, ORed with the wire type; for example
        // case 10 is field 1 with type 2 (length-delimited). Scalar fields are overwritten by
        // later occurrences, while nested messages merge into whatever object is already held.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends a normal parse.
                case 0:
                    return this;
                case 10: {
                    txt_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    // An existing nested object is reused, so a second occurrence of field 2
                    // merges into it instead of replacing it; this also merges into values held
                    // before the call.
                    if (speech == null) {
                        speech = new Speech();
                    }
                    input.readMessage(speech);
                    break;
                }
                case 26: {
                    img_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 34: {
                    if (sticker == null) {
                        sticker = new StickerCanvas();
                    }
                    input.readMessage(sticker);
                    break;
                }
                case 42: {
                    if (domain == null) {
                        domain = new DomainObject();
                    }
                    input.readMessage(domain);
                    break;
                }
                case 50: {
                    if (vote == null) {
                        vote = new VoteMessage();
                    }
                    input.readMessage(vote);
                    break;
                }
                case 58: {
                    if (red == null) {
                        red = new Red();
                    }
                    input.readMessage(red);
                    break;
                }
                // 64 is field 8 with wire type 0, a varint.
                case 64: {
                    isPush_ = input.readInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 74: {
                    if (pushMessage == null) {
                        pushMessage = new PushMessage();
                    }
                    input.readMessage(pushMessage);
                    break;
                }
                case 82: {
                    senderName_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 88: {
                    isBroadcast_ = input.readInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
                // 101 is field 12 with wire type 5, matching the fixed32 write in writeTo.
                case 101: {
                    createAt_ = input.readFixed32();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 106: {
                    userId_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 114: {
                    userNickName_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 122: {
                    userAvatar_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                }
                // 130 is field 16 with wire type 2.
                case 130: {
                    if (video == null) {
                        video = new Video();
                    }
                    input.readMessage(video);
                    break;
                }
                case 138: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 146: {
                    convId_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                }
                default: {
                    // Unknown tags are skipped without being stored, so re-serializing drops them;
                    // a false result means an end-group tag, which stops parsing and returns what
                    // has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
