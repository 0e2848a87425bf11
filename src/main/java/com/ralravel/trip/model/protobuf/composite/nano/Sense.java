/*
 * Holds one protobuf nano message record. Its sixteen scalar fields track explicit presence
 * through bit flags in bitField0_, while the three nested message fields and the repeated replies
 * array count as present when they are non-null or non-empty. Setters store a value and set its
 * flag, clear methods restore the default and drop the flag, and clear() resets everything, so the
 * constructor starts from a known empty state. writeTo and computeSerializedSize walk the same
 * fields in the same field-number order under the same conditions, so the computed size matches
 * the bytes written. mergeFrom reads tagged fields until end of input and overlays them on the
 * current values; the parseFrom helpers wrap it for a fresh instance.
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
import com.ralravel.model.protobuf.plain.nano.UserDescription;

import java.io.IOException;

public final class Sense extends ParcelableMessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray(). It is volatile so that the
     * double-checked lock in that method publishes the array safely to other threads.
     */
    private static volatile Sense[] _emptyArray;
    /**
     * Parcelable factory that the Android runtime uses to rebuild a Sense from a Parcel. The
     * library creator builds the instance from this class and its serialized protobuf bytes.
     */
    public static final Parcelable.Creator<Sense> CREATOR = new ParcelableMessageNanoCreator(Sense.class);
    /**
     * Presence flags for the scalar fields: bit 1 id_, 2 category_, 4 channelId_, 8 userId_, 16
     * createAt_, 32 updateAt_, 64 isFolded_, 128 isActive_, 256 likes_, 512 views_, 1024
     * punchTimes_, 2048 replyCount_, 4096 isLiked_, 8192 myAttitude_, 16384 progress_, 32768
     * isSending_. A field is written only when its bit is set, even if its value equals the
     * default.
     */
    private int bitField0_;
    private int category_;
    /**
     * Nested messages such as this one have no flag bit. A non-null reference alone means present,
     * so setting it to null removes it from the output.
     */
    public com.ralravel.model.protobuf.composite.nano.Channel channel;
    private String channelId_;
    public com.ralravel.model.protobuf.composite.nano.Content content;
    private int createAt_;
    private String id_;
    private int isActive_;
    private int isFolded_;
    private int isLiked_;
    private int isSending_;
    private int likes_;
    private int myAttitude_;
    private int progress_;
    private int punchTimes_;
    /**
     * Repeated field 105. It holds the shared empty array after clear(), and null elements are
     * skipped when writing and sizing.
     */
    public com.ralravel.model.protobuf.composite.nano.Reply[] replies;
    private int replyCount_;
    private int updateAt_;
    public UserDescription user;
    private String userId_;
    private int views_;

    /**
     * Returns one shared zero-length Sense array, created at most once under the library's
     * lazy-init lock. The second null check inside the lock stops two threads that both saw null
     * from each creating an array.
     */
    public static Sense[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Sense[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getId() {
        return this.id_;
    }

    /**
     * Rejects null with NullPointerException before touching any state, so a failed call leaves
     * both id_ and its presence bit unchanged. The other string setters follow the same pattern.
     */
    public Sense setId(String value) {
        if (value != null) {
            this.id_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * True only after setId or a parsed field 1 has set bit 1, even when the stored id is the
     * empty string.
     */
    public boolean hasId() {
        return (this.bitField0_ & 1) != 0;
    }

    public Sense clearId() {
        this.id_ = "";
        // -2 is ~1 in two's complement, so this clears only bit 1. The other clear methods use the
        // matching negated mask, for example -3 for bit 2 and -33 for bit 32.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCategory() {
        return this.category_;
    }

    /**
     * Int setters accept any value, including 0, and mark presence. A set 0 is therefore still
     * serialized, while a cleared field is not.
     */
    public Sense setCategory(int value) {
        this.category_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCategory() {
        return (this.bitField0_ & 2) != 0;
    }

    public Sense clearCategory() {
        this.category_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getChannelId() {
        return this.channelId_;
    }

    public Sense setChannelId(String value) {
        if (value != null) {
            this.channelId_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasChannelId() {
        return (this.bitField0_ & 4) != 0;
    }

    public Sense clearChannelId() {
        this.channelId_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getUserId() {
        return this.userId_;
    }

    public Sense setUserId(String value) {
        if (value != null) {
            this.userId_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 8) != 0;
    }

    public Sense clearUserId() {
        this.userId_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getCreateAt() {
        return this.createAt_;
    }

    /**
     * createAt_ is encoded as fixed32 (field 5, always 4 bytes plus the tag) rather than as a
     * varint; updateAt_ is encoded the same way.
     */
    public Sense setCreateAt(int value) {
        this.createAt_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasCreateAt() {
        return (this.bitField0_ & 16) != 0;
    }

    public Sense clearCreateAt() {
        this.createAt_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public int getUpdateAt() {
        return this.updateAt_;
    }

    public Sense setUpdateAt(int value) {
        this.updateAt_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasUpdateAt() {
        return (this.bitField0_ & 32) != 0;
    }

    public Sense clearUpdateAt() {
        this.updateAt_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public int getIsFolded() {
        return this.isFolded_;
    }

    public Sense setIsFolded(int value) {
        this.isFolded_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasIsFolded() {
        return (this.bitField0_ & 64) != 0;
    }

    public Sense clearIsFolded() {
        this.isFolded_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public int getIsActive() {
        return this.isActive_;
    }

    public Sense setIsActive(int value) {
        this.isActive_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasIsActive() {
        return (this.bitField0_ & 128) != 0;
    }

    public Sense clearIsActive() {
        this.isActive_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public int getLikes() {
        return this.likes_;
    }

    public Sense setLikes(int value) {
        this.likes_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasLikes() {
        return (this.bitField0_ & 256) != 0;
    }

    public Sense clearLikes() {
        this.likes_ = 0;
        this.bitField0_ &= -257;
        return this;
    }

    public int getViews() {
        return this.views_;
    }

    public Sense setViews(int value) {
        this.views_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasViews() {
        return (this.bitField0_ & 512) != 0;
    }

    public Sense clearViews() {
        this.views_ = 0;
        this.bitField0_ &= -513;
        return this;
    }

    public int getPunchTimes() {
        return this.punchTimes_;
    }

    public Sense setPunchTimes(int value) {
        this.punchTimes_ = value;
        this.bitField0_ |= 1024;
        return this;
    }

    public boolean hasPunchTimes() {
        return (this.bitField0_ & 1024) != 0;
    }

    public Sense clearPunchTimes() {
        this.punchTimes_ = 0;
        this.bitField0_ &= -1025;
        return this;
    }

    public int getReplyCount() {
        return this.replyCount_;
    }

    /**
     * replyCount_ is stored independently of replies.length; changing either one leaves the other
     * as it is.
     */
    public Sense setReplyCount(int value) {
        this.replyCount_ = value;
        this.bitField0_ |= 2048;
        return this;
    }

    public boolean hasReplyCount() {
        return (this.bitField0_ & 2048) != 0;
    }

    public Sense clearReplyCount() {
        this.replyCount_ = 0;
        this.bitField0_ &= -2049;
        return this;
    }

    public int getIsLiked() {
        return this.isLiked_;
    }

    public Sense setIsLiked(int value) {
        this.isLiked_ = value;
        this.bitField0_ |= 4096;
        return this;
    }

    public boolean hasIsLiked() {
        return (this.bitField0_ & 4096) != 0;
    }

    public Sense clearIsLiked() {
        this.isLiked_ = 0;
        this.bitField0_ &= -4097;
        return this;
    }

    public int getMyAttitude() {
        return this.myAttitude_;
    }

    public Sense setMyAttitude(int value) {
        this.myAttitude_ = value;
        this.bitField0_ |= 8192;
        return this;
    }

    public boolean hasMyAttitude() {
        return (this.bitField0_ & 8192) != 0;
    }

    public Sense clearMyAttitude() {
        this.myAttitude_ = 0;
        this.bitField0_ &= -8193;
        return this;
    }

    public int getProgress() {
        return this.progress_;
    }

    public Sense setProgress(int value) {
        this.progress_ = value;
        this.bitField0_ |= 16384;
        return this;
    }

    public boolean hasProgress() {
        return (this.bitField0_ & 16384) != 0;
    }

    public Sense clearProgress() {
        this.progress_ = 0;
        this.bitField0_ &= -16385;
        return this;
    }

    public int getIsSending() {
        return this.isSending_;
    }

    public Sense setIsSending(int value) {
        this.isSending_ = value;
        this.bitField0_ |= 32768;
        return this;
    }

    public boolean hasIsSending() {
        return (this.bitField0_ & 32768) != 0;
    }

    public Sense clearIsSending() {
        this.isSending_ = 0;
        this.bitField0_ &= -32769;
        return this;
    }

    /**
     * Runs clear() so that every field starts at its default and no presence bit is set.
     */
    public Sense() {
        clear();
    }

    /**
     * Resets all fields to their defaults and drops every presence bit in one step. It then marks
     * the cached size as unknown with -1, so the next size request recomputes it, and returns this
     * for chaining.
     */
    public Sense clear() {
        this.bitField0_ = 0;
        this.id_ = "";
        this.category_ = 0;
        this.channelId_ = "";
        this.userId_ = "";
        this.createAt_ = 0;
        this.updateAt_ = 0;
        this.isFolded_ = 0;
        this.isActive_ = 0;
        this.likes_ = 0;
        this.views_ = 0;
        this.punchTimes_ = 0;
        this.user = null;
        this.channel = null;
        this.content = null;
        this.replyCount_ = 0;
        // Uses the shared empty Reply array rather than null, so code that iterates replies needs
        // no null check after clear.
        this.replies = com.ralravel.model.protobuf.composite.nano.Reply.emptyArray();
        this.isLiked_ = 0;
        this.myAttitude_ = 0;
        this.progress_ = 0;
        this.isSending_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending field number. Scalars go out only when their bit is set, and
     * nested messages only when non-null. Any change here must be mirrored in
     * computeSerializedSize, because a parent writing this message as a nested field uses that
     * size as its length prefix.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.category_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.channelId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.userId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeFixed32(5, this.createAt_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeFixed32(6, this.updateAt_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(7, this.isFolded_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeInt32(8, this.isActive_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeInt32(9, this.likes_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeInt32(10, this.views_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            output.writeInt32(11, this.punchTimes_);
        }
        if (this.user != null) {
            output.writeMessage(101, this.user);
        }
        if (this.channel != null) {
            output.writeMessage(102, this.channel);
        }
        if (this.content != null) {
            output.writeMessage(103, this.content);
        }
        if ((this.bitField0_ & 2048) != 0) {
            output.writeInt32(104, this.replyCount_);
        }
        // Each non-null reply becomes its own field-105 entry. For example, three replies with a
        // null in the middle produce two entries.
        if (this.replies != null && this.replies.length > 0) {
            for (MessageNano element : this.replies) {
                if (element != null) {
                    output.writeMessage(105, element);
                }
            }
        }
        if ((this.bitField0_ & 4096) != 0) {
            output.writeInt32(106, this.isLiked_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            output.writeInt32(107, this.myAttitude_);
        }
        if ((this.bitField0_ & 16384) != 0) {
            output.writeInt32(108, this.progress_);
        }
        if ((this.bitField0_ & 32768) != 0) {
            output.writeInt32(109, this.isSending_);
        }
        // Superclass output is appended last, after all the known fields.
        super.writeTo(output);
    }

    /**
     * Sums the encoded size of exactly the fields that writeTo emits, under identical conditions.
     * For example, category_ 5 with bit 2 set adds 1 tag byte plus 1 varint byte, giving 2, while
     * a negative int32 costs 10 varint bytes.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.category_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.channelId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(5, this.createAt_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(6, this.updateAt_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.isFolded_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.isActive_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.likes_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.views_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.punchTimes_);
        }
        if (this.user != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(101, this.user);
        }
        if (this.channel != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(102, this.channel);
        }
        if (this.content != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(103, this.content);
        }
        if ((this.bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(104, this.replyCount_);
        }
        if (this.replies != null && this.replies.length > 0) {
            for (MessageNano element : this.replies) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(105, element);
                }
            }
        }
        if ((this.bitField0_ & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(106, this.isLiked_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(107, this.myAttitude_);
        }
        if ((this.bitField0_ & 16384) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(108, this.progress_);
        }
        if ((this.bitField0_ & 32768) != 0) {
            // The last field returns directly, which gives the same result as adding and falling
            // through.
            return size + CodedOutputByteBufferNano.computeInt32Size(109, this.isSending_);
        }
        return size;
    }

    /**
     * Reads tags until readTag returns 0 at end of input, overlaying each known field on the
     * current state without resetting first. Merging into a used instance therefore keeps any
     * fields the input lacks. Each tag is the field number shifted left 3 bits plus the wire type:
     * 10 is field 1 type 2 (length-delimited), 16 is field 2 type 0 (varint) and 45 is field 5
     * type 5 (fixed32).
     */
    public Sense mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // break leaves the switch and reaches the return below, while the continue in the
                // other cases loops back for the next tag.
                case 0:
                    break;
                case 10:
                    this.id_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 16:
                    this.category_ = input.readInt32();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    this.channelId_ = input.readString();
                    this.bitField0_ |= 4;
                    continue;
                case 34:
                    this.userId_ = input.readString();
                    this.bitField0_ |= 8;
                    continue;
                case 45:
                    this.createAt_ = input.readFixed32();
                    this.bitField0_ |= 16;
                    continue;
                case 53:
                    this.updateAt_ = input.readFixed32();
                    this.bitField0_ |= 32;
                    continue;
                case 56:
                    this.isFolded_ = input.readInt32();
                    this.bitField0_ |= 64;
                    continue;
                case 64:
                    this.isActive_ = input.readInt32();
                    this.bitField0_ |= 128;
                    continue;
                case 72:
                    this.likes_ = input.readInt32();
                    this.bitField0_ |= 256;
                    continue;
                case 80:
                    this.views_ = input.readInt32();
                    this.bitField0_ |= 512;
                    continue;
                case 88:
                    this.punchTimes_ = input.readInt32();
                    this.bitField0_ |= 1024;
                    continue;
                // 810 = 101 << 3 | 2. An existing user object is merged into rather than replaced,
                // so repeated occurrences of field 101 combine. Nested fields set no presence bit.
                case 810:
                    if (this.user == null) {
                        this.user = new UserDescription();
                    }
                    input.readMessage(this.user);
                    continue;
                case 818:
                    if (this.channel == null) {
                        this.channel = new com.ralravel.model.protobuf.composite.nano.Channel();
                    }
                    input.readMessage(this.channel);
                    continue;
                case 826:
                    if (this.content == null) {
                        this.content = new com.ralravel.model.protobuf.composite.nano.Content();
                    }
                    input.readMessage(this.content);
                    continue;
                case 832:
                    this.replyCount_ = input.readInt32();
                    this.bitField0_ |= 2048;
                    continue;
                // 842 = 105 << 3 | 2. The library counts how many consecutive field-105 entries
                // start here, including the one whose tag was just read, and the new ones are
                // appended after any replies already held. Example: with 2 existing replies and 3
                // entries in a row, newArray has 5 slots. Slots 0 and 1 are copied, slots 2 and 3
                // are each read and followed by readTag to skip the next entry's tag, and slot 4
                // is read without it, so the outer loop reads the tag after the run.
                case 842:
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 842);
                    int i = this.replies == null ? 0 : this.replies.length;
                    com.ralravel.model.protobuf.composite.nano.Reply[] newArray = new com.ralravel.model.protobuf.composite.nano.Reply[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.replies, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new com.ralravel.model.protobuf.composite.nano.Reply();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // Even when the run has a single entry, i equals the old length at this point
                    // and exactly this one slot is filled.
                    newArray[i] = new com.ralravel.model.protobuf.composite.nano.Reply();
                    input.readMessage(newArray[i]);
                    this.replies = newArray;
                    continue;
                case 848:
                    this.isLiked_ = input.readInt32();
                    this.bitField0_ |= 4096;
                    continue;
                case 856:
                    this.myAttitude_ = input.readInt32();
                    this.bitField0_ |= 8192;
                    continue;
                case 864:
                    this.progress_ = input.readInt32();
                    this.bitField0_ |= 16384;
                    continue;
                case 872:
                    this.isSending_ = input.readInt32();
                    this.bitField0_ |= 32768;
                    continue;
                // The library skips the unknown field's data. It returns false only for an
                // end-group tag, which ends parsing here and returns this.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static Sense parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (Sense) MessageNano.mergeFrom(new Sense(), data);
    }

    /**
     * Creates a fresh instance and merges the stream into it, reading until end of input or an
     * end-group tag.
     */
    public static Sense parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Sense().mergeFrom(input);
    }
}
