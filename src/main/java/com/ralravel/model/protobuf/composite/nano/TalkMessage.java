/*
 * Holds one chat message as a protobuf nano message that can also be passed through an Android
 * Parcel. String and int fields sit behind private accessors that record presence in bitField0_,
 * while nested message fields are public and count as present whenever they are non-null.
 * computeSerializedSize and writeTo walk the same fields in field-number order under the same
 * presence tests, so the size reported matches the bytes written. mergeFrom reverses this by
 * dispatching on each wire tag and setting the matching bit. The static parseFrom methods and
 * CREATOR start from a fresh instance whose constructor has already run clear().
 */
package com.ralravel.model.protobuf.composite.nano;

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

import java.io.IOException;

public final class TalkMessage extends
        ParcelableMessageNano {

    /**
     * Shared zero-length array, created lazily; volatile so a thread that reads it as non-null
     * also sees the fully built array.
     */
    private static volatile TalkMessage[] _emptyArray;
    /**
     * Double-checked locking: the unlocked test skips the lock once the array exists, and the
     * second test under the lock stops two racing threads from each creating one. Every caller
     * gets the same instance, which is harmless because a zero-length array has no elements to
     * change.
     */
    public static TalkMessage[] emptyArray() {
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

    /**
     * <pre>
     * 消息内容
     * </pre>
     *
     * <code>optional string txt = 1;</code>
     */
    private String txt_;

    /**
     * Returns the empty string, not null, when the field was never set or was cleared, so use
     * hasTxt to tell an unset field from one set to the empty string.
     */
    public String getTxt() {
        return txt_;
    }

    /**
     * Rejects null so writeTo never hands a null string to the encoder. Setting bit 0x1 is what
     * makes writeTo and computeSerializedSize include field 1, even when the value is the empty
     * string.
     */
    public TalkMessage setTxt(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        txt_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasTxt() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores the default and drops bit 0x1, so field 1 is left out of the encoded bytes until it
     * is set again.
     */
    public TalkMessage clearTxt() {
        txt_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * <pre>
     * 音频
     * </pre>
     *
     * <code>optional .Speech speech = 2;</code>
     */
    public Speech speech;
    /**
     * <pre>
     * 图像
     * </pre>
     *
     * <code>optional string img = 3;</code>
     */
    private String img_;

    public String getImg() {
        return img_;
    }

    /**
     * Same pattern as setTxt, using presence bit 0x2 for field 3.
     */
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

    /**
     * <pre>
     * 贴纸
     * </pre>
     *
     * <code>optional .StickerCanvas sticker = 4;</code>
     */
    public StickerCanvas sticker;
    /**
     * optional .Domain domain = 5;
     */
    public DomainObject domain;
    /**
     * <pre>
     * 投票
     * </pre>
     *
     * <code>optional .VoteMessage vote = 6;</code>
     */
    public VoteMessage vote;
    /**
     * optional .Red red = 7;
     */
    public Red red;
    /**
     * <pre>
     * 是否推送
     * </pre>
     *
     * <code>optional int32 is_push = 8;</code>
     */
    private int isPush_;

    public int getIsPush() {
        return isPush_;
    }

    /**
     * A primitive needs no null check; bit 0x4 marks field 8 as present, so a value explicitly set
     * to 0 is still written, while a cleared one is not.
     */
    public TalkMessage setIsPush(int value) {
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

    /**
     * optional .PushMessage push_message = 9;
     */
    public PushMessage pushMessage;
    /**
     * <pre>
     * 发送者名字
     * </pre>
     *
     * <code>optional string sender_name = 10;</code>
     */
    private String senderName_;

    public String getSenderName() {
        return senderName_;
    }

    /**
     * Same pattern as setTxt, using presence bit 0x8 for field 10.
     */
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

    /**
     * <pre>
     * 播报
     * </pre>
     *
     * <code>optional int32 is_broadcast = 11;</code>
     */
    private int isBroadcast_;

    public int getIsBroadcast() {
        return isBroadcast_;
    }

    /**
     * Same pattern as setIsPush, using presence bit 0x10 for field 11.
     */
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

    /**
     * <pre>
     * 消息创建时间
     * </pre>
     *
     * <code>optional fixed32 create_at = 12;</code>
     */
    private int createAt_;

    public int getCreateAt() {
        return createAt_;
    }

    /**
     * Encoded as fixed32, so it always costs four bytes plus the tag whatever the value; bit 0x20
     * marks field 12 as present.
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

    /**
     * <code>optional string user_id = 13;</code>
     */
    private String userId_;

    public String getUserId() {
        return userId_;
    }

    /**
     * Same pattern as setTxt, using presence bit 0x40 for field 13.
     */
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

    /**
     * <pre>
     * 用户名
     * </pre>
     *
     * <code>optional string user_nick_name = 14;</code>
     */
    private String userNickName_;

    public String getUserNickName() {
        return userNickName_;
    }

    /**
     * Same pattern as setTxt, using presence bit 0x80 for field 14.
     */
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

    /**
     * <pre>
     * 头像
     * </pre>
     *
     * <code>optional string user_avatar = 15;</code>
     */
    private String userAvatar_;

    public String getUserAvatar() {
        return userAvatar_;
    }

    /**
     * Same pattern as setTxt, using presence bit 0x100 for field 15.
     */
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

    /**
     * optional .Video video = 16;
     */
    public Video video;
    /**
     * <pre>
     * 消息 ID
     * </pre>
     *
     * <code>optional string id = 17;</code>
     */
    private String id_;

    public String getId() {
        return id_;
    }

    /**
     * Same pattern as setTxt, using presence bit 0x200 for field 17.
     */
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

    /**
     * <pre>
     * 会话 ID
     * </pre>
     *
     * <code>optional string conv_id = 18;</code>
     */
    private String convId_;

    public String getConvId() {
        return convId_;
    }

    /**
     * Same pattern as setTxt, using presence bit 0x400 for field 18.
     */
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

    /**
     * Presence bits for the eleven string and int fields, from 0x1 for txt up to 0x400 for convId.
     * Nested message fields have no bit; null means absent for them. Adding a new scalar field
     * means taking the next free bit and using it consistently in the setter, clear, writeTo,
     * computeSerializedSize and mergeFrom.
     */
    private int bitField0_;

    /**
     * Runs clear so a new instance starts with empty strings, zeros, null nested messages and no
     * presence bits.
     */
    public TalkMessage() {
        clear();
    }

    /**
     * Resets every field and the presence bits in place and returns this, so one instance can be
     * reused before another mergeFrom instead of accumulating old values.
     */
    public TalkMessage clear() {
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
        // -1 marks the cached encoded size as unknown, so the next size query recomputes it rather
        // than reusing a figure from before the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending field number, each only if its bit is set or its reference is
     * non-null; a field that was cleared or never set produces no bytes at all.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, txt_);
        }
        // A nested message is written whenever the reference is non-null, even if all of its own
        // fields are empty, which still emits a tag and a zero length.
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
        // The base class output is appended after this message's own fields.
        super.writeTo(output);
    }

    /**
     * Must apply exactly the same presence tests as writeTo, field by field; if one were changed
     * without the other, the computed size would no longer match the bytes written.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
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
            // The fixed32 size does not depend on createAt_, unlike the varint int32 sizes above,
            // where a negative isPush_ or isBroadcast_ takes ten bytes.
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

    /**
     * Reads tags until the input ends, so values already on this instance survive unless the
     * stream carries the same field, and a later string or int for a field replaces an earlier
     * one. Each tag is the field number shifted left three bits plus the wire type; for example
     * txt, a length-delimited string, arrives as 1<<3 | 2 = 10.
     */
    @Override
    public TalkMessage mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the merge normally and
                // returns this.
                case 0:
                    return this;
                case 10: {
                    txt_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    // An existing speech object is merged into rather than replaced, so a second
                    // occurrence of field 2 combines with the first one's contents; every nested
                    // message case below follows the same rule.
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
                // 64 is field 8 with wire type 0 (varint): 8<<3 | 0 = 64.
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
                // 101 is field 12 with wire type 5 (32-bit): 12<<3 | 5 = 101, matching the fixed32
                // encoding used in writeTo.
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
                // Field 16 is the first whose tag needs two varint bytes on the wire, since 16<<3
                // | 2 = 130 exceeds the single-byte limit of 127.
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
                // Any other tag, including a known field number arriving with an unexpected wire
                // type, goes to parseUnknownField, which skips it; a false result ends the merge
                // at that point.
                default: {
                    if (!WireFormatNano.parseUnknownField(
                            input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static TalkMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano
                .mergeFrom(new TalkMessage(), data);
    }

    /**
     * Reads into a fresh instance from the buffer's current position until readTag yields 0 or
     * parseUnknownField stops the merge.
     */
    public static TalkMessage parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new TalkMessage()
                .mergeFrom(input);
    }

    /**
     * Android looks up this public static CREATOR to rebuild a TalkMessage from a Parcel; the
     * creator is given TalkMessage.class to identify the type it produces.
     */
    public static final Parcelable.Creator<TalkMessage>
            CREATOR =
            new ParcelableMessageNanoCreator<
                    TalkMessage>(TalkMessage.class);
}
