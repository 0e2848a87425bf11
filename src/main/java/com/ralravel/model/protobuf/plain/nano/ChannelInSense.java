/*
 * Holds one channel record as a protobuf nano message that can also cross Android Parcels, with
 * sixteen scalar fields whose presence is tracked by one bit each in bitField0_. Each setter
 * stores a value and raises its bit, each clearX method resets the value and drops the bit, and
 * clear() resets everything. writeTo and computeSerializedSize emit only fields whose bit is up,
 * so a field set to 0 or "" is still serialized while an unset one is skipped. The parseFrom
 * methods build a fresh instance, whose constructor clears it, and then run mergeFrom, which
 * raises the bit of each field it reads.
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
 * Final message type with the usual nano accessor pattern: getX returns the stored value whether
 * or not hasX is true, so callers that care about absence must check hasX first.
 */
public final class ChannelInSense extends
        ParcelableMessageNano {

    /**
     * Parcelable factory that lets Android rebuild a ChannelInSense from a Parcel by instantiating
     * this class and reading the serialized bytes back into it.
     */
    public static final android.os.Parcelable.Creator<ChannelInSense> CREATOR
            = new ParcelableMessageNanoCreator<ChannelInSense>(
            ChannelInSense.class);
    /**
     * Shared zero-length array handed out by emptyArray(); volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile com.ralravel.model.protobuf.plain.nano.ChannelInSense[] _emptyArray;
    /**
     * Presence mask in which bit 0x1 marks id, 0x2 category, and so on in declaration order up to
     * 0x8000 for lastPostAt; 16 bits are used, so the int has room left.
     */
    private int bitField0_;
    // string id = 1;
    private String id_;
    // int32 category = 2;
    private int category_;
    // string userId = 3;
    private String userId_;
    // string name = 4;
    private String name_;
    // string icon = 5;
    private String icon_;
    // string description = 6;
    private String description_;
    // int32 isActive = 8;
    private int isActive_;
    // int32 isVerify = 9;
    private int isVerify_;
    // int32 isRecommend = 10;
    private int isRecommend_;
    // int32 isAnonymous = 11;
    private int isAnonymous_;
    // fixed32 createAt = 12;
    private int createAt_;
    // fixed32 updateAt = 13;
    private int updateAt_;
    // int32 senseCount = 14;
    private int senseCount_;
    // int32 subscribeTimes = 15;
    private int subscribeTimes_;
    // fixed32 updateDescAt = 16;
    private int updateDescAt_;
    // fixed32 lastPostAt = 17;
    private int lastPostAt_;

    /**
     * Runs clear() so string fields start as "" rather than null and cachedSize starts at -1.
     */
    public ChannelInSense() {
        clear();
    }

    /**
     * Returns one shared empty array so callers that need an empty ChannelInSense[] don't allocate
     * a new one each time.
     */
    public static ChannelInSense[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Locks on the library-wide lazy-init lock rather than this class, so all nano types
            // share one lock for this step.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Second check inside the lock keeps two racing threads from each creating an
                // array; only the first one to enter stores it.
                if (_emptyArray == null) {
                    _emptyArray = new com.ralravel.model.protobuf.plain.nano.ChannelInSense[0];
                }
            }
        }
        // Reads the volatile field again, which by now is non-null on every path.
        return _emptyArray;
    }

    // parse from byte array
    public static ChannelInSense parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Delegates to the library helper, which merges the bytes into the fresh instance and
        // reports malformed input as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ChannelInSense(), data);
    }

    // parse from coded input
    public static ChannelInSense parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        // Reads tags until the input reports tag 0 (end of data), so the whole remaining buffer is
        // consumed into a new message.
        return new ChannelInSense().mergeFrom(input);
    }

    // getter/setter/has/clear
    public String getId() {
        return id_;
    }

    /**
     * Strings reject null with NullPointerException so id_ never becomes null; use clearId() to
     * unset the field instead.
     */
    public ChannelInSense setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        // Raising the bit is what makes writeTo emit field 1, even when the value is "".
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * True only after setId or a parsed field 1; a cleared or freshly built message returns false
     * even though getId() returns "".
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ChannelInSense clearId() {
        // Resets to "" rather than null so getId() stays safe to call after clearing.
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public int getCategory() {
        return category_;
    }

    /**
     * Any int is accepted; as a protobuf int32 varint a negative value such as -1 takes 10 bytes
     * on the wire, while 0 through 127 takes one.
     */
    public ChannelInSense setCategory(int value) {
        category_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasCategory() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public ChannelInSense clearCategory() {
        category_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getUserId() {
        return userId_;
    }

    public ChannelInSense setUserId(
            String value) {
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

    public ChannelInSense clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public String getName() {
        return name_;
    }

    public ChannelInSense setName(String value) {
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

    public ChannelInSense clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public String getIcon() {
        return icon_;
    }

    public ChannelInSense setIcon(String value) {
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

    public ChannelInSense clearIcon() {
        icon_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public String getDescription() {
        return description_;
    }

    public ChannelInSense setDescription(
            String value) {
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

    public ChannelInSense clearDescription() {
        description_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    public int getIsActive() {
        return isActive_;
    }

    public ChannelInSense setIsActive(int value) {
        isActive_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasIsActive() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public ChannelInSense clearIsActive() {
        isActive_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    public int getIsVerify() {
        return isVerify_;
    }

    public ChannelInSense setIsVerify(int value) {
        isVerify_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasIsVerify() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public ChannelInSense clearIsVerify() {
        isVerify_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    public int getIsRecommend() {
        return isRecommend_;
    }

    public ChannelInSense setIsRecommend(
            int value) {
        isRecommend_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasIsRecommend() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public ChannelInSense clearIsRecommend() {
        isRecommend_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    public int getIsAnonymous() {
        return isAnonymous_;
    }

    public ChannelInSense setIsAnonymous(
            int value) {
        isAnonymous_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }

    public boolean hasIsAnonymous() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public ChannelInSense clearIsAnonymous() {
        isAnonymous_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    /**
     * createAt is a fixed32 field held in a Java int, so wire values above 2147483647 read back
     * negative; for example 0xFFFFFFFF on the wire comes back as -1.
     */
    public int getCreateAt() {
        return createAt_;
    }

    public ChannelInSense setCreateAt(int value) {
        createAt_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }

    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public ChannelInSense clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    public int getUpdateAt() {
        return updateAt_;
    }

    public ChannelInSense setUpdateAt(int value) {
        updateAt_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }

    public boolean hasUpdateAt() {
        return (bitField0_ & 0x00000800) != 0;
    }

    public ChannelInSense clearUpdateAt() {
        updateAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    public int getSenseCount() {
        return senseCount_;
    }

    public ChannelInSense setSenseCount(
            int value) {
        senseCount_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }

    public boolean hasSenseCount() {
        return (bitField0_ & 0x00001000) != 0;
    }

    public ChannelInSense clearSenseCount() {
        senseCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    public int getSubscribeTimes() {
        return subscribeTimes_;
    }

    public ChannelInSense setSubscribeTimes(
            int value) {
        subscribeTimes_ = value;
        bitField0_ |= 0x00002000;
        return this;
    }

    public boolean hasSubscribeTimes() {
        return (bitField0_ & 0x00002000) != 0;
    }

    public ChannelInSense clearSubscribeTimes() {
        subscribeTimes_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
    }

    /**
     * updateDescAt is also fixed32 and always uses four value bytes, but its field number 16 needs
     * a two-byte tag, so it costs 6 bytes in total against 5 for createAt.
     */
    public int getUpdateDescAt() {
        return updateDescAt_;
    }

    public ChannelInSense setUpdateDescAt(
            int value) {
        updateDescAt_ = value;
        bitField0_ |= 0x00004000;
        return this;
    }

    public boolean hasUpdateDescAt() {
        return (bitField0_ & 0x00004000) != 0;
    }

    public ChannelInSense clearUpdateDescAt() {
        updateDescAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
    }

    public int getLastPostAt() {
        return lastPostAt_;
    }

    public ChannelInSense setLastPostAt(
            int value) {
        lastPostAt_ = value;
        bitField0_ |= 0x00008000;
        return this;
    }

    public boolean hasLastPostAt() {
        return (bitField0_ & 0x00008000) != 0;
    }

    public ChannelInSense clearLastPostAt() {
        lastPostAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }

    /**
     * Resets every field and presence bit at once; since mergeFrom only ORs bits in, call this
     * before reusing an instance for unrelated data, or old fields survive.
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
        // -1 marks the cached serialized size as not yet computed, so a stale size from before the
        // reset is not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields are written in ascending field number, each only when its presence bit is set;
        // for example, after setCategory(0) alone the output is the two bytes for tag 16 and value
        // 0.
        if ((bitField0_ & 0x00000001) != 0) {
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
            // Fixed32 fields go out as four little-endian bytes regardless of value, unlike the
            // int32 varints above.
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
            output.writeFixed32(16, updateDescAt_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeFixed32(17, lastPostAt_);
        }
        // The base class write runs after all known fields have been written.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class size and adds a term only for each field whose bit is set,
        // matching writeTo branch for branch; the two must stay in step or the cached size will
        // disagree with the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // String size is tag bytes plus a length varint plus the UTF-8 byte length; for id
            // "abc" that is 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(
                    1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    2, category_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(
                    3, userId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(
                    4, name_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(
                    5, icon_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(
                    6, description_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    8, isActive_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    9, isVerify_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    10, isRecommend_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    11, isAnonymous_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            // Fields 12 and 13 cost a one-byte tag (101, 109) plus four bytes, giving 5 each.
            size += CodedOutputByteBufferNano.computeFixed32Size(
                    12, createAt_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(
                    13, updateAt_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    14, senseCount_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(
                    15, subscribeTimes_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            // Fields 16 and 17 have tags 133 and 141, which exceed 127 and so need two varint
            // bytes, giving 2 + 4 = 6 each.
            size += CodedOutputByteBufferNano.computeFixed32Size(
                    16, updateDescAt_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(
                    17, lastPostAt_);
        }
        // An instance with no bits set sizes to just the base class contribution.
        return size;
    }

    @Override
    public ChannelInSense mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is field number shifted left three bits OR wire type, e.g. 10 = 1<<3 | 2
            // for length-delimited id and 101 = 12<<3 | 5 for fixed32 createAt.
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input is exhausted, ending the merge normally.
                case 0:
                    return this;
                default: {
                    // Unrecognized tags, such as 56 for a varint field 7, are skipped; a false
                    // result ends the merge early and returns the message as read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2; the same field sent with another wire type
                // gets a different tag and lands in the default branch instead.
                case 10: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Varint fields use wire type 0, so their tags are plain multiples of eight: 16
                // for field 2, 64 for field 8 and so on.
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
                // Wire type 5 marks fixed32, so tag 101 reads exactly four bytes into createAt_.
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
                // 133 = 16<<3 | 5, the first tag here whose varint encoding spans two bytes.
                case 133: {
                    updateDescAt_ = input.readFixed32();
                    bitField0_ |= 0x00004000;
                    break;
                }
                // 141 = 17<<3 | 5 for lastPostAt, the highest field number this message reads.
                case 141: {
                    lastPostAt_ = input.readFixed32();
                    bitField0_ |= 0x00008000;
                    break;
                }
            }
        }
    }
}
