/*
 * Holds sixteen optional channel fields as a protocol buffer nano message that can be sized,
 * written, parsed and carried inside an Android Parcel. Each field has a presence bit in
 * bitField0_. Setters and mergeFrom set that bit, and the clear methods reset both the value and
 * the bit. writeTo and computeSerializedSize emit only fields whose bit is set, in ascending field
 * number. The constructor runs clear() first, so strings start as "" and numbers as 0 rather than
 * null. Field number 7 is not used, so the wire numbers jump from 6 to 8.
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

/**
 * Extends ParcelableMessageNano so the message travels through a Parcel as its serialized bytes
 * and is rebuilt from them via CREATOR.
 */
public final class ChannelInSense extends
        ParcelableMessageNano {

    /**
     * Android looks up this static CREATOR to rebuild instances when unparceling; the generic
     * creator is given the class so it can instantiate ChannelInSense and parse the parceled bytes
     * into it.
     */
    public static final Parcelable.Creator<ChannelInSense> CREATOR = new ParcelableMessageNanoCreator<ChannelInSense>(
            ChannelInSense.class);

    /**
     * volatile so a thread that sees a non-null reference from the unsynchronized first check also
     * sees the fully built array.
     */
    private static volatile ChannelInSense[] _emptyArray;

    /**
     * Presence bits, one per field in declaration order: 1 for id, 2 for category, 4 for user_id,
     * doubling up to 32768 for last_post_at, so sixteen of the int's bits are used.
     */
    private int bitField0_;

    /**
     * Returns one shared zero-length array, built on first use with double-checked locking, so
     * callers needing an empty ChannelInSense[] avoid allocating a new one each time.
     */
    public static ChannelInSense[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Locks on the library-wide lazy-init lock and checks again, since another thread may
            // have created the array between the first check and acquiring the lock.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelInSense[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string id = 1;
    private String id_;

    /**
     * Returns "" when the field is unset, so use hasId to tell an unset id from one explicitly set
     * to an empty string.
     */
    public String getId() {
        return id_;
    }

    /**
     * Rejects null so string fields never hold null; to unset the id, call clearId, which also
     * drops it from serialized output.
     */
    public ChannelInSense setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasId() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Restores the default "" and clears bit 1, so writeTo and computeSerializedSize skip field 1
     * from then on.
     */
    public ChannelInSense clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    // optional int32 category = 2;
    private int category_;

    public int getCategory() {
        return category_;
    }

    /**
     * Marks the field present even for 0, so an explicit 0 is still written as field 2; int32
     * values are varint encoded, and a negative value takes ten bytes on the wire.
     */
    public ChannelInSense setCategory(int value) {
        category_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasCategory() {
        return (bitField0_ & 2) != 0;
    }

    public ChannelInSense clearCategory() {
        category_ = 0;
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    // optional string user_id = 3;
    private String userId_;

    public String getUserId() {
        return userId_;
    }

    public ChannelInSense setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userId_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasUserId() {
        return (bitField0_ & 4) != 0;
    }

    public ChannelInSense clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~4);
        return this;
    }

    // optional string name = 4;
    private String name_;

    public String getName() {
        return name_;
    }

    public ChannelInSense setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasName() {
        return (bitField0_ & 8) != 0;
    }

    public ChannelInSense clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~8);
        return this;
    }

    // optional string icon = 5;
    private String icon_;

    public String getIcon() {
        return icon_;
    }

    public ChannelInSense setIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        icon_ = value;
        bitField0_ |= 16;
        return this;
    }

    public boolean hasIcon() {
        return (bitField0_ & 16) != 0;
    }

    public ChannelInSense clearIcon() {
        icon_ = "";
        bitField0_ = (bitField0_ & ~16);
        return this;
    }

    // optional string description = 6;
    private String description_;

    public String getDescription() {
        return description_;
    }

    public ChannelInSense setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        description_ = value;
        bitField0_ |= 32;
        return this;
    }

    public boolean hasDescription() {
        return (bitField0_ & 32) != 0;
    }

    public ChannelInSense clearDescription() {
        description_ = "";
        bitField0_ = (bitField0_ & ~32);
        return this;
    }

    // optional int32 is_active = 8;
    private int isActive_;

    public int getIsActive() {
        return isActive_;
    }

    public ChannelInSense setIsActive(int value) {
        isActive_ = value;
        bitField0_ |= 64;
        return this;
    }

    public boolean hasIsActive() {
        return (bitField0_ & 64) != 0;
    }

    public ChannelInSense clearIsActive() {
        isActive_ = 0;
        bitField0_ = (bitField0_ & ~64);
        return this;
    }

    // optional int32 is_verify = 9;
    private int isVerify_;

    public int getIsVerify() {
        return isVerify_;
    }

    public ChannelInSense setIsVerify(int value) {
        isVerify_ = value;
        bitField0_ |= 128;
        return this;
    }

    public boolean hasIsVerify() {
        return (bitField0_ & 128) != 0;
    }

    public ChannelInSense clearIsVerify() {
        isVerify_ = 0;
        bitField0_ = (bitField0_ & ~128);
        return this;
    }

    // optional int32 is_recommend = 10;
    private int isRecommend_;

    public int getIsRecommend() {
        return isRecommend_;
    }

    public ChannelInSense setIsRecommend(int value) {
        isRecommend_ = value;
        bitField0_ |= 256;
        return this;
    }

    public boolean hasIsRecommend() {
        return (bitField0_ & 256) != 0;
    }

    public ChannelInSense clearIsRecommend() {
        isRecommend_ = 0;
        bitField0_ = (bitField0_ & ~256);
        return this;
    }

    // optional int32 is_anonymous = 11;
    private int isAnonymous_;

    public int getIsAnonymous() {
        return isAnonymous_;
    }

    public ChannelInSense setIsAnonymous(int value) {
        isAnonymous_ = value;
        bitField0_ |= 512;
        return this;
    }

    public boolean hasIsAnonymous() {
        return (bitField0_ & 512) != 0;
    }

    public ChannelInSense clearIsAnonymous() {
        isAnonymous_ = 0;
        bitField0_ = (bitField0_ & ~512);
        return this;
    }

    // optional fixed32 create_at = 12;
    private int createAt_;

    public int getCreateAt() {
        return createAt_;
    }

    /**
     * create_at is a fixed32 field, so it is always written as exactly four bytes regardless of
     * magnitude; the Java int carries the unsigned 32-bit pattern, so wire values of 2^31 and
     * above read back as negative ints.
     */
    public ChannelInSense setCreateAt(int value) {
        createAt_ = value;
        bitField0_ |= 1024;
        return this;
    }

    public boolean hasCreateAt() {
        return (bitField0_ & 1024) != 0;
    }

    public ChannelInSense clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~1024);
        return this;
    }

    // optional fixed32 update_at = 13;
    private int updateAt_;

    public int getUpdateAt() {
        return updateAt_;
    }

    public ChannelInSense setUpdateAt(int value) {
        updateAt_ = value;
        bitField0_ |= 2048;
        return this;
    }

    public boolean hasUpdateAt() {
        return (bitField0_ & 2048) != 0;
    }

    public ChannelInSense clearUpdateAt() {
        updateAt_ = 0;
        bitField0_ = (bitField0_ & ~2048);
        return this;
    }

    // optional int32 sense_count = 14;
    private int senseCount_;

    public int getSenseCount() {
        return senseCount_;
    }

    public ChannelInSense setSenseCount(int value) {
        senseCount_ = value;
        bitField0_ |= 4096;
        return this;
    }

    public boolean hasSenseCount() {
        return (bitField0_ & 4096) != 0;
    }

    public ChannelInSense clearSenseCount() {
        senseCount_ = 0;
        bitField0_ = (bitField0_ & ~4096);
        return this;
    }

    // optional int32 subscribe_times = 15;
    private int subscribeTimes_;

    public int getSubscribeTimes() {
        return subscribeTimes_;
    }

    public ChannelInSense setSubscribeTimes(int value) {
        subscribeTimes_ = value;
        bitField0_ |= 8192;
        return this;
    }

    public boolean hasSubscribeTimes() {
        return (bitField0_ & 8192) != 0;
    }

    public ChannelInSense clearSubscribeTimes() {
        subscribeTimes_ = 0;
        bitField0_ = (bitField0_ & ~8192);
        return this;
    }

    // optional fixed32 update_desc_at = 16;
    private int updateDescAt_;

    public int getUpdateDescAt() {
        return updateDescAt_;
    }

    public ChannelInSense setUpdateDescAt(int value) {
        updateDescAt_ = value;
        bitField0_ |= 16384;
        return this;
    }

    public boolean hasUpdateDescAt() {
        return (bitField0_ & 16384) != 0;
    }

    public ChannelInSense clearUpdateDescAt() {
        updateDescAt_ = 0;
        bitField0_ = (bitField0_ & ~16384);
        return this;
    }

    // optional fixed32 last_post_at = 17;
    private int lastPostAt_;

    public int getLastPostAt() {
        return lastPostAt_;
    }

    public ChannelInSense setLastPostAt(int value) {
        lastPostAt_ = value;
        bitField0_ |= 32768;
        return this;
    }

    public boolean hasLastPostAt() {
        return (bitField0_ & 32768) != 0;
    }

    public ChannelInSense clearLastPostAt() {
        lastPostAt_ = 0;
        bitField0_ = (bitField0_ & ~32768);
        return this;
    }

    /**
     * Starts from clear() so all strings are "" and all presence bits and cachedSize are reset
     * before any setter or mergeFrom runs.
     */
    public ChannelInSense() {
        clear();
    }

    /**
     * Resets every field to its default and every presence bit at once, and sets cachedSize to -1
     * so the next cached-size lookup recomputes instead of reusing a size from earlier contents;
     * returns this, so an instance can be reset and then merged into in one chain.
     */
    public ChannelInSense clear() {
        bitField0_ = 0;
        id_ = "";
        category_ = 0;
        userId_ = "";
        name_ = "";
        icon_ = "";
        description_ = "";
        isActive_ = 0;
        isVerify_ = 0;
        isRecommend_ = 0;
        isAnonymous_ = 0;
        createAt_ = 0;
        updateAt_ = 0;
        senseCount_ = 0;
        subscribeTimes_ = 0;
        updateDescAt_ = 0;
        lastPostAt_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeInt32(2, category_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(3, userId_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeString(4, name_);
        }
        if ((bitField0_ & 16) != 0) {
            output.writeString(5, icon_);
        }
        if ((bitField0_ & 32) != 0) {
            output.writeString(6, description_);
        }
        if ((bitField0_ & 64) != 0) {
            output.writeInt32(8, isActive_);
        }
        if ((bitField0_ & 128) != 0) {
            output.writeInt32(9, isVerify_);
        }
        if ((bitField0_ & 256) != 0) {
            output.writeInt32(10, isRecommend_);
        }
        if ((bitField0_ & 512) != 0) {
            output.writeInt32(11, isAnonymous_);
        }
        if ((bitField0_ & 1024) != 0) {
            output.writeFixed32(12, createAt_);
        }
        if ((bitField0_ & 2048) != 0) {
            output.writeFixed32(13, updateAt_);
        }
        if ((bitField0_ & 4096) != 0) {
            output.writeInt32(14, senseCount_);
        }
        if ((bitField0_ & 8192) != 0) {
            output.writeInt32(15, subscribeTimes_);
        }
        if ((bitField0_ & 16384) != 0) {
            output.writeFixed32(16, updateDescAt_);
        }
        if ((bitField0_ & 32768) != 0) {
            output.writeFixed32(17, lastPostAt_);
        }
        // Lets the superclass add its own output after the known fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the superclass size and adds, for each present field, the bytes writeTo
        // would emit for it; for example id "ab" counts 1 tag byte, 1 length byte and 2 UTF-8
        // bytes, 4 in all.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, category_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, userId_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, name_);
        }
        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, icon_);
        }
        if ((bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, description_);
        }
        if ((bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, isActive_);
        }
        if ((bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, isVerify_);
        }
        if ((bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(10, isRecommend_);
        }
        if ((bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(11, isAnonymous_);
        }
        if ((bitField0_ & 1024) != 0) {
            // A fixed32 field counts 5 bytes here, 1 tag byte plus 4 value bytes; fields 16 and 17
            // below count 6, as their tags need two varint bytes.
            size += CodedOutputByteBufferNano.computeFixed32Size(12, createAt_);
        }
        if ((bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(13, updateAt_);
        }
        if ((bitField0_ & 4096) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(14, senseCount_);
        }
        if ((bitField0_ & 8192) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15,
                    subscribeTimes_);
        }
        if ((bitField0_ & 16384) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(16,
                    updateDescAt_);
        }
        if ((bitField0_ & 32768) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(17,
                    lastPostAt_);
        }
        return size;
    }

    @Override
    public ChannelInSense mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends a normal parse.
                case 0:
                    return this;
                default:
                    // Skips a tag this message does not know and keeps reading; parseUnknownField
                    // returns false for an end-group tag, which ends this message.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
                // Each case label is the wire tag, the field number shifted left 3 with the wire
                // type in the low bits: 10 is field 1 with type 2 (length-delimited string), 16 is
                // field 2 with type 0 (varint).
                case 10:
                    id_ = input.readString();
                    bitField0_ |= 1;
                    break;
                case 16:
                    category_ = input.readInt32();
                    bitField0_ |= 2;
                    break;
                case 26:
                    userId_ = input.readString();
                    bitField0_ |= 4;
                    break;
                case 34:
                    name_ = input.readString();
                    bitField0_ |= 8;
                    break;
                case 42:
                    icon_ = input.readString();
                    bitField0_ |= 16;
                    break;
                case 50:
                    description_ = input.readString();
                    bitField0_ |= 32;
                    break;
                case 64:
                    isActive_ = input.readInt32();
                    bitField0_ |= 64;
                    break;
                case 72:
                    isVerify_ = input.readInt32();
                    bitField0_ |= 128;
                    break;
                case 80:
                    isRecommend_ = input.readInt32();
                    bitField0_ |= 256;
                    break;
                case 88:
                    isAnonymous_ = input.readInt32();
                    bitField0_ |= 512;
                    break;
                // 101 is 12 << 3 | 5, field 12 with wire type 5 (fixed32), read as four
                // little-endian bytes.
                case 101:
                    createAt_ = input.readFixed32();
                    bitField0_ |= 1024;
                    break;
                case 109:
                    updateAt_ = input.readFixed32();
                    bitField0_ |= 2048;
                    break;
                case 112:
                    senseCount_ = input.readInt32();
                    bitField0_ |= 4096;
                    break;
                case 120:
                    subscribeTimes_ = input.readInt32();
                    bitField0_ |= 8192;
                    break;
                // 133 is 16 << 3 | 5; from field 16 on, tags exceed 127 and take two varint bytes
                // on the wire, as the size counts above reflect.
                case 133:
                    updateDescAt_ = input.readFixed32();
                    bitField0_ |= 16384;
                    break;
                case 141:
                    lastPostAt_ = input.readFixed32();
                    bitField0_ |= 32768;
                    break;
            }
        }
    }

    public static ChannelInSense parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a fresh instance; malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ChannelInSense(), data);
    }

    public static ChannelInSense parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads from the stream's current position into a fresh instance until end of input or an
        // end-group tag, so no earlier state mixes in.
        return new ChannelInSense().mergeFrom(input);
    }
}
