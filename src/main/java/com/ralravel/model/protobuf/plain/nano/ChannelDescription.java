/*
 * A protobuf-nano message for a channel record, holding fifteen optional scalar fields: strings,
 * int32 values and fixed32 values. A presence bit in bitField0_ tracks each field. A setter stores
 * its value and raises the bit, and a clear method restores the default and drops the bit. writeTo
 * and computeSerializedSize emit only fields whose bit is raised, in ascending field-number order.
 * mergeFrom reverses this by reading tags until the end of input, so a round trip keeps both the
 * values and their presence.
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

/**
 * Extends ParcelableMessageNano, so an instance can be passed through an Android Parcel using the
 * Parcelable.Creator declared below.
 */
public final class ChannelDescription extends
        ParcelableMessageNano {

    /**
     * Built from the class object, the creator produces new ChannelDescription instances when a
     * Parcel is unpacked.
     */
    public static final Parcelable.Creator<ChannelDescription> CREATOR = new ParcelableMessageNanoCreator<ChannelDescription>(ChannelDescription.class);
    /**
     * Volatile so that a thread reading outside the lock in emptyArray sees a fully constructed
     * array once another thread has assigned it.
     */
    private static volatile ChannelDescription[] _emptyArray;

    /**
     * Returns one shared zero-length array, created on first call and reused after that, so
     * callers needing an empty result do not allocate a new array each time.
     */
    public static ChannelDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Double-checked locking: the outer null test skips the lock on the fast path, and the
            // inner test stops two racing threads from both assigning.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string id = 1;
    private int bitField0_;
    /**
     * Each setter below ORs its own bit into bitField0_, which is declared just above. The bits
     * run 0x1, 0x2, 0x4 and onward in declaration order rather than by field number, because field
     * 7 is absent.
     */
    private String id_;

    public String getId() {
        return id_;
    }

    /**
     * Rejects null so that id_ never holds null; after clear() or the constructor it holds the
     * empty string instead.
     */
    public ChannelDescription setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * Reports whether the value was set, not whether it differs from the default. After setId("")
     * this returns true, and writeTo will still emit the empty string.
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Returns the value to its default and lowers the presence bit, so writeTo and
     * computeSerializedSize skip this field afterwards.
     */
    public ChannelDescription clearId() {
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
     * An explicit zero still counts as present. setCategory(0) makes writeTo emit tag 16 followed
     * by a one-byte zero, two bytes in all.
     */
    public ChannelDescription setCategory(int value) {
        category_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasCategory() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ChannelDescription clearCategory() {
        category_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string user_id = 3;
    private String userId_;

    public String getUserId() {
        return userId_;
    }

    public ChannelDescription setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userId_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasUserId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public ChannelDescription clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional string name = 4;
    private String name_;

    public String getName() {
        return name_;
    }

    public ChannelDescription setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasName() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public ChannelDescription clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional string icon = 5;
    private String icon_;

    public String getIcon() {
        return icon_;
    }

    public ChannelDescription setIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        icon_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasIcon() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public ChannelDescription clearIcon() {
        icon_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional string description = 6;
    private String description_;

    public String getDescription() {
        return description_;
    }

    public ChannelDescription setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        description_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasDescription() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public ChannelDescription clearDescription() {
        description_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // optional int32 is_active = 8;
    private int isActive_;

    public int getIsActive() {
        return isActive_;
    }

    /**
     * Field number 8 is tracked by bit 0x40, the seventh bit, because bits follow declaration
     * order and there is no field 7.
     */
    public ChannelDescription setIsActive(int value) {
        isActive_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasIsActive() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public ChannelDescription clearIsActive() {
        isActive_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    // optional int32 is_verify = 9;
    private int isVerify_;

    public int getIsVerify() {
        return isVerify_;
    }

    public ChannelDescription setIsVerify(int value) {
        isVerify_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasIsVerify() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public ChannelDescription clearIsVerify() {
        isVerify_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    // optional int32 is_recommend = 10;
    private int isRecommend_;

    public int getIsRecommend() {
        return isRecommend_;
    }

    public ChannelDescription setIsRecommend(int value) {
        isRecommend_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasIsRecommend() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public ChannelDescription clearIsRecommend() {
        isRecommend_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    // optional int32 is_anonymous = 11;
    private int isAnonymous_;

    public int getIsAnonymous() {
        return isAnonymous_;
    }

    public ChannelDescription setIsAnonymous(int value) {
        isAnonymous_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }

    public boolean hasIsAnonymous() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public ChannelDescription clearIsAnonymous() {
        isAnonymous_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    // optional fixed32 create_at = 12;
    private int createAt_;

    /**
     * The fixed32 value is held in a signed Java int, so a wire value of 2^31 or more reads back
     * as a negative number.
     */
    public int getCreateAt() {
        return createAt_;
    }

    /**
     * Fixed32 fields always occupy four data bytes on the wire, whatever the value, unlike the
     * varint-encoded int32 fields.
     */
    public ChannelDescription setCreateAt(int value) {
        createAt_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }

    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public ChannelDescription clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    // optional fixed32 update_at = 13;
    private int updateAt_;

    public int getUpdateAt() {
        return updateAt_;
    }

    public ChannelDescription setUpdateAt(int value) {
        updateAt_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }

    public boolean hasUpdateAt() {
        return (bitField0_ & 0x00000800) != 0;
    }

    public ChannelDescription clearUpdateAt() {
        updateAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    // optional int32 sense_count = 14;
    private int senseCount_;

    public int getSenseCount() {
        return senseCount_;
    }

    /**
     * Negative int32 values are sign-extended to 64 bits when encoded as varints, so a negative
     * count takes ten data bytes rather than one to five.
     */
    public ChannelDescription setSenseCount(int value) {
        senseCount_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }

    public boolean hasSenseCount() {
        return (bitField0_ & 0x00001000) != 0;
    }

    public ChannelDescription clearSenseCount() {
        senseCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    // optional int32 subscribe_times = 15;
    private int subscribeTimes_;

    public int getSubscribeTimes() {
        return subscribeTimes_;
    }

    public ChannelDescription setSubscribeTimes(int value) {
        subscribeTimes_ = value;
        bitField0_ |= 0x00002000;
        return this;
    }

    public boolean hasSubscribeTimes() {
        return (bitField0_ & 0x00002000) != 0;
    }

    public ChannelDescription clearSubscribeTimes() {
        subscribeTimes_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
    }

    // optional fixed32 update_desc_at = 16;
    private int updateDescAt_;

    public int getUpdateDescAt() {
        return updateDescAt_;
    }

    public ChannelDescription setUpdateDescAt(int value) {
        updateDescAt_ = value;
        bitField0_ |= 0x00004000;
        return this;
    }

    public boolean hasUpdateDescAt() {
        return (bitField0_ & 0x00004000) != 0;
    }

    public ChannelDescription clearUpdateDescAt() {
        updateDescAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
    }

    // optional fixed32 last_post_at = 17;
    private int lastPostAt_;

    public int getLastPostAt() {
        return lastPostAt_;
    }

    /**
     * Uses the highest bit in use, 0x8000, as the sixteenth flag; all higher bits of bitField0_
     * stay zero.
     */
    public ChannelDescription setLastPostAt(int value) {
        lastPostAt_ = value;
        bitField0_ |= 0x00008000;
        return this;
    }

    public boolean hasLastPostAt() {
        return (bitField0_ & 0x00008000) != 0;
    }

    public ChannelDescription clearLastPostAt() {
        lastPostAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }

    /**
     * Calling clear() here gives a fresh message non-null string defaults, zero numbers and no
     * presence bits before any setter or mergeFrom runs.
     */
    public ChannelDescription() {
        clear();
    }

    /**
     * Resets every field and drops all presence bits at once, so a reused instance serializes to
     * nothing from its own fields until something is set again.
     */
    public ChannelDescription clear() {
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
        // Minus one marks the cached serialized size as not yet computed, so a size computed
        // before clearing is not reused.
        cachedSize = -1;
        return this;
    }

    /**
     * Each field is written only when its presence bit is set, using the encoding that matches its
     * declared wire type. The order of the checks fixes the byte order of the output.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            // For a set id of "abc", this writes tag byte 10, a length byte of 3 and three UTF-8
            // bytes, five bytes in all.
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, category_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, userId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, name_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, icon_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, description_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeInt32(8, isActive_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeInt32(9, isVerify_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(10, isRecommend_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeInt32(11, isAnonymous_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            // Field 12 with wire type 5 gives tag 101, which fits in one byte, so this field costs
            // five bytes.
            output.writeFixed32(12, createAt_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeFixed32(13, updateAt_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeInt32(14, senseCount_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            output.writeInt32(15, subscribeTimes_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            // Field 16 gives tag 133, which is above 127 and so needs a two-byte varint, making
            // this field six bytes long instead of five.
            output.writeFixed32(16, updateDescAt_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeFixed32(17, lastPostAt_);
        }
        // The base class writes its own portion last, after all the declared fields.
        super.writeTo(output);
    }

    /**
     * Must check exactly the same presence bits as writeTo and use matching encodings. Otherwise
     * the computed size would disagree with the bytes actually written.
     */
    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's contribution so that the total covers whatever
        // super.writeTo adds at the end.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // The string size is the tag bytes plus the varint length prefix plus the UTF-8 byte
            // count; "abc" gives 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, category_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, userId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, name_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, icon_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, description_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, isActive_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, isVerify_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, isRecommend_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, isAnonymous_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            // A one-byte tag plus four fixed bytes gives 5 for field 12, and the same holds for
            // field 13.
            size += CodedOutputByteBufferNano.computeFixed32Size(12, createAt_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(13, updateAt_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, senseCount_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, subscribeTimes_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            // Fields 16 and 17 have tags above 127, so each counts 2 + 4 = 6 bytes here.
            size += CodedOutputByteBufferNano.computeFixed32Size(16, updateDescAt_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(17, lastPostAt_);
        }
        return size;
    }

    /**
     * Does not clear first, so fields missing from the input keep their current values and bits.
     * When a field appears more than once, the last occurrence wins.
     */
    @Override
    public ChannelDescription mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs the field number and wire type as (field << 3) | wireType. For
            // example, 10 is field 1 with type 2 (length-delimited), and 16 is field 2 with type 0
            // (varint).
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted, which ends the merge normally.
                case 0:
                    return this;
                default: {
                    // Tags not listed, including any for field 7, are passed to
                    // WireFormatNano.parseUnknownField to be skipped. A false return ends parsing
                    // and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
                // Only tag 10, type 2, is accepted for id. A field 1 sent with another wire type
                // falls to the default branch and is skipped rather than read.
                case 10: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Reads a varint as int32, keeping the low 32 bits, and marks category as present.
                case 16: {
                    category_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    userId_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    name_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    icon_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    description_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                // Tag 64 is field 8 with wire type 0 (8 << 3 = 64).
                case 64: {
                    isActive_ = input.readInt32();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 72: {
                    isVerify_ = input.readInt32();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 80: {
                    isRecommend_ = input.readInt32();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 88: {
                    isAnonymous_ = input.readInt32();
                    bitField0_ |= 0x00000200;
                    break;
                }
                // Tag 101 is field 12 with wire type 5 (96 + 5), and exactly four bytes are read
                // for the value.
                case 101: {
                    createAt_ = input.readFixed32();
                    bitField0_ |= 0x00000400;
                    break;
                }
                case 109: {
                    updateAt_ = input.readFixed32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 112: {
                    senseCount_ = input.readInt32();
                    bitField0_ |= 0x00001000;
                    break;
                }
                case 120: {
                    subscribeTimes_ = input.readInt32();
                    bitField0_ |= 0x00002000;
                    break;
                }
                // Tag 133 is field 16 with wire type 5 (128 + 5); likewise tag 141 below is field
                // 17 (136 + 5).
                case 133: {
                    updateDescAt_ = input.readFixed32();
                    bitField0_ |= 0x00004000;
                    break;
                }
                case 141: {
                    lastPostAt_ = input.readFixed32();
                    bitField0_ |= 0x00008000;
                    break;
                }
            }
        }
    }

    /**
     * Merges the bytes into a freshly cleared instance, so the result holds only the fields
     * present in data. Malformed input raises InvalidProtocolBufferNanoException.
     */
    public static ChannelDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChannelDescription(), data);
    }

    /**
     * Reads from the stream into a new instance until mergeFrom returns, either at a zero tag or
     * when an unknown field cannot be skipped.
     */
    public static ChannelDescription parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new ChannelDescription().mergeFrom(input);
    }

}
