/*
 * Holds one protobuf-nano message of thirteen optional scalar fields (four strings, seven int32s
 * and two fixed32s) that can be built with chained setters, serialized, parsed, and carried
 * through an Android Parcel. A single int, bitField0_, records which fields have been set. Setters
 * and mergeFrom raise a field's bit, and the clear methods drop it. writeTo and
 * computeSerializedSize both emit only fields whose bit is up, so the two must keep the same
 * conditions and field order. Parsing reads tag after tag until the input ends; it overwrites each
 * field it meets and leaves the others as they were.
 */
package com.ralravel.model.protobuf.plain.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * Instances are mutable and setters change them in place without any locking; every setter and
 * clear method returns this so calls can be chained.
 */
public final class SenseDescription extends ParcelableMessageNano {
    /**
     * Lazily created shared zero-length array; it is volatile so the unlocked first check in
     * emptyArray sees a fully published value.
     */
    private volatile static SenseDescription[] _emptyArray;
    /**
     * The creator is given the class object so that reading from a Parcel can produce
     * SenseDescription instances.
     */
    public static final Parcelable.Creator<SenseDescription> CREATOR = new ParcelableMessageNanoCreator<SenseDescription>(SenseDescription.class);
    /**
     * Presence mask: bit 0x1 is id (field 1), and each later field takes the next bit, up to
     * 0x1000 for tripActivityId (field 13). For example, after setId and setLikes the mask is 0x1
     * | 0x100 = 0x101.
     */
    private int bitField0_;
    // string id = 1;
    private String id_;
    // int32 category = 2;
    private int category_;
    // string channelId = 3;
    private String channelId_;
    // string userId = 4;
    private String userId_;
    // fixed32 createAt = 5;
    private int createAt_;
    // fixed32 updateAt = 6;
    private int updateAt_;
    // int32 isFolded = 7;
    private int isFolded_;
    // int32 isActive = 8;
    private int isActive_;
    // int32 likes = 9;
    private int likes_;
    // int32 views = 10;
    private int views_;
    // int32 punchTimes = 11;
    private int punchTimes_;
    // int32 sequenceInChannel = 12;
    private int sequenceInChannel_;
    // string tripActivityId = 13;
    private String tripActivityId_;
    /**
     * Returns the same zero-length array to every caller and creates it only once, under the
     * library's shared lazy-init lock. The second null check inside the lock stops two racing
     * threads from both assigning it.
     */
    public static SenseDescription[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SenseDescription[0];
                }
            }
        }
        return _emptyArray;
    }
    // string id = 1;
    public String getId() {
        return id_;
    }
    /**
     * Rejects null up front, so id_ never holds null and writeTo never passes null to writeString;
     * setting "" still marks the field present.
     */
    public SenseDescription setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        // Setting the bit makes writeTo emit field 1 even when the value equals the default "", so
        // hasId can tell set-to-empty apart from never-set.
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Restores the default "" and drops the presence bit, so the field is left out of the next
     * serialization.
     */
    public SenseDescription clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    // int32 category = 2;
    public int getCategory() {
        return category_;
    }
    /**
     * Any int is accepted. As an int32, a negative value such as -1 is written as a ten-byte
     * varint, so the field takes 11 bytes on the wire instead of 2 for a small positive value.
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
    // string channelId = 3;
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
    // string userId = 4;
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
    // fixed32 createAt = 5;
    public int getCreateAt() {
        return createAt_;
    }
    /**
     * createAt is a fixed32, so every value, negative ones included, takes exactly 4 bytes plus a
     * one-byte tag.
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
    // fixed32 updateAt = 6;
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
    // int32 isFolded = 7;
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
    // int32 isActive = 8;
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
    // int32 likes = 9;
    public int getLikes() {
        return likes_;
    }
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
    // int32 views = 10;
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
    // int32 punchTimes = 11;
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
    // int32 sequenceInChannel = 12;
    public int getSequenceInChannel() {
        return sequenceInChannel_;
    }
    public SenseDescription setSequenceInChannel(int value) {
        sequenceInChannel_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }
    public boolean hasSequenceInChannel() {
        return (bitField0_ & 0x00000800) != 0;
    }
    public SenseDescription clearSequenceInChannel() {
        sequenceInChannel_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }
    // string tripActivityId = 13;
    public String getTripActivityId() {
        return tripActivityId_;
    }
    public SenseDescription setTripActivityId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        tripActivityId_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }
    public boolean hasTripActivityId() {
        return (bitField0_ & 0x00001000) != 0;
    }
    public SenseDescription clearTripActivityId() {
        tripActivityId_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    /**
     * The constructor delegates to clear, so a new instance and a reset one start from the same
     * state: no presence bits, empty strings and zero numbers.
     */
    public SenseDescription() {
        clear();
    }
    /**
     * Resets every field and the mask in one step, which lets a parsed instance be reused for
     * another mergeFrom without leftovers from the previous input.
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
        sequenceInChannel_ = 0;
        tripActivityId_ = "";
        // -1 marks the cached serialized size as unknown, so it is computed again rather than
        // reused from before the reset.
        cachedSize = -1;
        return this;
    }
    /**
     * Writes present fields in ascending field-number order, each behind the same bit test that
     * computeSerializedSize uses.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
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
            // Fixed32 output is four little-endian bytes regardless of magnitude, which matches
            // computeFixed32Size in the size pass.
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
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeInt32(12, sequenceInChannel_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeString(13, tripActivityId_);
        }
        // Any output from the base class follows the thirteen known fields.
        super.writeTo(output);
    }
    /**
     * Totals the bytes writeTo will produce, field by field, under the same bit tests. For
     * example, id "abc" alone gives 1 tag byte + 1 length byte + 3 = 5 bytes; adding category 5
     * adds 2 more, for 7 in total. A field added to writeTo must also be added here, or the
     * reported size will not match the bytes written.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, category_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, channelId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, userId_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeFixed32Size(5, createAt_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeFixed32Size(6, updateAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(7, isFolded_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(8, isActive_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(9, likes_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(10, views_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(11, punchTimes_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(12, sequenceInChannel_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(13, tripActivityId_);
        }
        return size;
    }
    /**
     * Assigns each recognised field as its tag arrives. Values already on the instance survive
     * when the input lacks that field, and a field that appears twice keeps the last value read.
     */
    @Override
    public SenseDescription mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // Each tag packs the field number and wire type as number * 8 + type. For example, 10
            // is field 1 length-delimited (1*8+2), 16 is field 2 varint (2*8+0), and 45 is field 5
            // fixed32 (5*8+5).
            int tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at the end of the input, which finishes the merge normally.
                case 0:
                    return this;
                // Unknown tags are skipped by the library, including known field numbers sent with
                // a different wire type. It returns false on an end-group tag, which also ends the
                // loop.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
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
                // Tag 45 (5*8+5) means createAt is read as exactly four bytes; a varint encoding
                // of field 5 (tag 40) would fall to the default branch instead.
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
                case 96: {
                    sequenceInChannel_ = input.readInt32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                // Tag 106 = 13*8+2, the length-delimited string for tripActivityId.
                case 106: {
                    tripActivityId_ = input.readString();
                    bitField0_ |= 0x00001000;
                    break;
                }
            }
        }
    }
    /**
     * Parses a complete byte array into a fresh instance and reports bad data as
     * InvalidProtocolBufferNanoException rather than a plain IOException.
     */
    public static SenseDescription parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SenseDescription(), data);
    }
    /**
     * Parses from an already open stream into a fresh instance, stopping at tag 0 or at an
     * end-group tag.
     */
    public static SenseDescription parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new SenseDescription().mergeFrom(input);
    }
}
