/*
 * Holds a protobuf nano message with three string fields and eight integer fields, and converts it
 * to and from the protobuf wire format and an Android Parcel. Each setter stores a value and sets
 * one bit in bitField0_, and each clear method restores the default and drops that bit. writeTo,
 * computeSerializedSize and the has methods all test the same bits, so only fields set or parsed
 * since the last clear are emitted. mergeFrom reads tags until input ends and sets the same bits,
 * and the parseFrom helpers and CREATOR build fresh instances that start from clear().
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

public final class SenseDescription extends
        ParcelableMessageNano {

    /**
     * Volatile so that a thread which sees a non-null reference also sees the finished array that
     * was written under the lock.
     */
    private static volatile SenseDescription[] _emptyArray;
    /**
     * Returns one shared zero-length array created on first use; every later call returns that
     * same instance, so callers can reuse it without allocating.
     */
    public static SenseDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating their own array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SenseDescription[0];
                }
            }
        }
        return _emptyArray;
    }
    // optional string id = 1;
    private String id_;
    public String getId() {
        return id_;
    }
    /**
     * Null is rejected with NullPointerException so id_ never holds null, which writeTo and
     * computeStringSize depend on; setting "" still marks the field present.
     */
    public SenseDescription setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * Tells an explicit value apart from the default: after setId("") this returns true and
     * writeTo emits field 1 with an empty string, while a fresh instance also returns "" from
     * getId but false here.
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Puts the field back to "" and drops bit 0x1, so the id is no longer written or counted in
     * the size.
     */
    public SenseDescription clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional int32 category = 2;
    private int category_;
    public int getCategory() {
        return category_;
    }
    /**
     * Any int is accepted; a negative value is still written by writeTo as a ten-byte varint, as
     * int32 encoding requires.
     */
    public SenseDescription setCategory(int value) {
        category_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasCategory() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public SenseDescription clearCategory() {
        category_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string channel_id = 3;
    private String channelId_;
    public String getChannelId() {
        return channelId_;
    }
    public SenseDescription setChannelId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        channelId_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasChannelId() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public SenseDescription clearChannelId() {
        channelId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional string user_id = 4;
    private String userId_;
    public String getUserId() {
        return userId_;
    }
    public SenseDescription setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userId_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasUserId() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public SenseDescription clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional fixed32 create_at = 5;
    private int createAt_;
    public int getCreateAt() {
        return createAt_;
    }
    /**
     * Stored as raw 32 bits and written as fixed32, so it always takes four bytes after its
     * one-byte tag, whatever the value.
     */
    public SenseDescription setCreateAt(int value) {
        createAt_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public SenseDescription clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional fixed32 update_at = 6;
    private int updateAt_;
    public int getUpdateAt() {
        return updateAt_;
    }
    public SenseDescription setUpdateAt(int value) {
        updateAt_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasUpdateAt() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public SenseDescription clearUpdateAt() {
        updateAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // optional int32 is_folded = 7;
    private int isFolded_;
    public int getIsFolded() {
        return isFolded_;
    }
    public SenseDescription setIsFolded(int value) {
        isFolded_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }
    public boolean hasIsFolded() {
        return (bitField0_ & 0x00000040) != 0;
    }
    public SenseDescription clearIsFolded() {
        isFolded_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    // optional int32 is_active = 8;
    private int isActive_;
    public int getIsActive() {
        return isActive_;
    }
    public SenseDescription setIsActive(int value) {
        isActive_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }
    public boolean hasIsActive() {
        return (bitField0_ & 0x00000080) != 0;
    }
    public SenseDescription clearIsActive() {
        isActive_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    // optional int32 likes = 9;
    private int likes_;
    public int getLikes() {
        return likes_;
    }
    /**
     * Setting 0 still marks the field present, so writeTo emits tag 72 followed by a single zero
     * byte.
     */
    public SenseDescription setLikes(int value) {
        likes_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }
    public boolean hasLikes() {
        return (bitField0_ & 0x00000100) != 0;
    }
    public SenseDescription clearLikes() {
        likes_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    // optional int32 views = 10;
    private int views_;
    public int getViews() {
        return views_;
    }
    public SenseDescription setViews(int value) {
        views_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }
    public boolean hasViews() {
        return (bitField0_ & 0x00000200) != 0;
    }
    public SenseDescription clearViews() {
        views_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    // optional int32 punch_times = 11;
    private int punchTimes_;
    public int getPunchTimes() {
        return punchTimes_;
    }
    public SenseDescription setPunchTimes(int value) {
        punchTimes_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }
    public boolean hasPunchTimes() {
        return (bitField0_ & 0x00000400) != 0;
    }
    public SenseDescription clearPunchTimes() {
        punchTimes_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    /**
     * Calling clear here makes the strings start as "" rather than null and leaves every presence
     * bit unset.
     */
    public SenseDescription() {
        clear();
    }
    /**
     * Resets every field to its default and every presence bit to zero; a cachedSize of -1 marks
     * the stored size as unknown, so the next size query recomputes it instead of reusing a figure
     * from before the clear.
     */
    public SenseDescription clear() {
        bitField0_ = 0;
        id_ = "";
        category_ = 0;
        channelId_ = "";
        userId_ = "";
        createAt_ = 0;
        updateAt_ = 0;
        isFolded_ = 0;
        isActive_ = 0;
        likes_ = 0;
        views_ = 0;
        punchTimes_ = 0;
        cachedSize = -1;
        return this;
    }
    /**
     * Writes only fields whose presence bit is set, in ascending field-number order, so an unset
     * field costs no bytes. This method and computeSerializedSize must test the same bits and use
     * the same encodings, or the reported size will not match the bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, category_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, channelId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, userId_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeFixed32(5, createAt_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeFixed32(6, updateAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeInt32(7, isFolded_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeInt32(8, isActive_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(9, likes_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeInt32(10, views_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeInt32(11, punchTimes_);
        }
        // Runs last, after all known fields have been written.
        super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
        // Starts from the base class count and adds the encoded size of each present field.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // For example, an id of "abc" counts 5 bytes: one tag byte, one length byte and three
            // bytes of text.
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, category_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, channelId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, userId_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            // Each fixed32 field counts 5 bytes here: one tag byte plus four value bytes.
            size += CodedOutputByteBufferNano.computeFixed32Size(5, createAt_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(6, updateAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, isFolded_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, isActive_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, likes_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, views_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, punchTimes_);
        }
        return size;
    }
    /**
     * Reads tags until the input ends and overwrites each known field it meets, setting its
     * presence bit. Fields absent from the input keep whatever this object already held, and a
     * field that appears twice keeps its last value.
     */
    @Override
    public SenseDescription mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs the field number shifted left by three, with the wire type in the low
            // three bits.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // A tag of 0 means there is no more input, which ends the merge normally.
                    return this;
                default: {
                    // The library skips unknown tags, so extra fields from a sender do not break
                    // parsing; a false return, such as on an end-group tag, stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 is field 1 with wire type 2, a length-delimited string; 26 and 34 below are
                // fields 3 and 4 the same way.
                case 10: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // 16 is field 2 with wire type 0, a varint.
                case 16: {
                    category_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    channelId_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    userId_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                // 45 is field 5 with wire type 5, a fixed 32-bit value; 53 below is field 6 the
                // same way.
                case 45: {
                    createAt_ = input.readFixed32();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 53: {
                    updateAt_ = input.readFixed32();
                    bitField0_ |= 0x00000020;
                    break;
                }
                // 56, 64, 72, 80 and 88 are fields 7 to 11, each with wire type 0, a varint.
                case 56: {
                    isFolded_ = input.readInt32();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 64: {
                    isActive_ = input.readInt32();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 72: {
                    likes_ = input.readInt32();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 80: {
                    views_ = input.readInt32();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 88: {
                    punchTimes_ = input.readInt32();
                    bitField0_ |= 0x00000400;
                    break;
                }
            }
        }
    }

    /**
     * Builds a new instance and fills it from the whole array; malformed data raises
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static SenseDescription parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SenseDescription(), data);
    }

    /**
     * Reads from the input's current position until mergeFrom meets a zero tag or the end of
     * input.
     */
    public static SenseDescription parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new SenseDescription().mergeFrom(input);
    }

    /**
     * Presence bits, one per field, from 0x1 for id up to 0x400 for punch_times; every setter,
     * clear method, writeTo, computeSerializedSize and mergeFrom shares them.
     */
    private int bitField0_;

    /**
     * Lets Android rebuild instances of this class when they are read back from a Parcel.
     */
    public static final Parcelable.Creator<SenseDescription> CREATOR = new ParcelableMessageNanoCreator<>(
            SenseDescription.class);
}
