/*
 * Holds one reply record as a nano protocol buffer message that can also be carried in an Android
 * Parcel. Sixteen optional scalar fields each pair a private value with one bit of bitField0_;
 * setters raise the bit, clear methods drop it, and writeTo, computeSerializedSize and mergeFrom
 * all test it, so a field reaches the wire only when its bit is up, whatever its value. The two
 * UserDescription fields are public and count as present whenever they are non-null. mergeFrom
 * reads tags until readTag yields 0 or an unknown tag cannot be skipped. The static parseFrom
 * methods run it on a fresh, cleared instance.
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
import com.ralravel.trip.model.protobuf.plain.nano.UserDescription;

import java.io.IOException;

/**
 * Parcel writing and reading come from ParcelableMessageNano rather than from this class, which
 * only supplies the protobuf encoding and decoding the base class works from.
 */
public final class Reply extends ParcelableMessageNano {

    /**
     * Given Reply.class so the creator can make new Reply instances when unparcelling, which needs
     * the public no-argument constructor below to stay in place.
     */
    public static final Parcelable.Creator<Reply> CREATOR =
            new ParcelableMessageNanoCreator<Reply>(Reply.class);

    /**
     * Volatile so that a thread which sees a non-null value also sees the finished array, which
     * the double-checked setup in emptyArray depends on.
     */
    private static volatile Reply[] _emptyArray;

    // Presence bits for the optional scalar fields
    private int bitField0_;

    /**
     * Returns one shared zero-length Reply array, built on the first call, so callers needing an
     * empty array need not allocate a new one each time.
     */
    public static Reply[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock because another thread may have built the array
                // between the first check and entering the block; without this second check two
                // different arrays could be created.
                if (_emptyArray == null) {
                    _emptyArray = new Reply[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string id = 1;
    private String id_;

    /**
     * Never null after construction, since the constructor and clear set an empty string; callers
     * cannot tell unset from set-to-empty here and must ask hasId.
     */
    public String getId() {
        return id_;
    }

    /**
     * Rejects null before touching any state, so a failed call leaves both the value and the bit
     * unchanged. Setting an empty string still raises bit 0x1, and writeTo will then emit field 1
     * with zero length.
     */
    public Reply setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;
        return this;
    }

    /**
     * Presence comes only from the bit, so this stays true after setId("") and is false after a
     * parse that never met field 1.
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores the empty default and drops bit 0x1, so writeTo and computeSerializedSize skip
     * field 1 from then on.
     */
    public Reply clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional fixed32 createAtPB = 2;
    private int createAtPB_;

    public int getCreateAtPB() {
        return createAtPB_;
    }

    /**
     * Any int, 0 included, marks field 2 present. It is encoded as fixed32, always four bytes
     * after a one-byte tag, so its size is 5 bytes whatever the value.
     */
    public Reply setCreateAtPB(int value) {
        bitField0_ |= 0x00000002;
        createAtPB_ = value;
        return this;
    }

    public boolean hasCreateAtPB() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public Reply clearCreateAtPB() {
        createAtPB_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string targetType = 3;
    private String targetType_;

    public String getTargetType() {
        return targetType_;
    }

    public Reply setTargetType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        targetType_ = value;
        return this;
    }

    public boolean hasTargetType() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public Reply clearTargetType() {
        targetType_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional string content = 4;
    private String content_;

    public String getContent() {
        return content_;
    }

    /**
     * Uses bit 0x8 for field 4; the null check keeps content_ non-null, and writeTo passes it
     * straight to writeString whenever that bit is set.
     */
    public Reply setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        content_ = value;
        return this;
    }

    public boolean hasContent() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public Reply clearContent() {
        content_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional string userId = 5;
    private String userId_;

    public String getUserId() {
        return userId_;
    }

    /**
     * Field 5 uses bit 0x10, following the same null-check, set-bit, store order as the other
     * string setters.
     */
    public Reply setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        userId_ = value;
        return this;
    }

    public boolean hasUserId() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public Reply clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional string replyToId = 6;
    private String replyToId_;

    public String getReplyToId() {
        return replyToId_;
    }

    /**
     * Field 6 uses bit 0x20.
     */
    public Reply setReplyToId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        replyToId_ = value;
        return this;
    }

    public boolean hasReplyToId() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public Reply clearReplyToId() {
        replyToId_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // optional string replyToUserId = 7;
    private String replyToUserId_;

    public String getReplyToUserId() {
        return replyToUserId_;
    }

    public Reply setReplyToUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        replyToUserId_ = value;
        return this;
    }

    public boolean hasReplyToUserId() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public Reply clearReplyToUserId() {
        replyToUserId_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    // optional string targetId = 8;
    private String targetId_;

    public String getTargetId() {
        return targetId_;
    }

    public Reply setTargetId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        targetId_ = value;
        return this;
    }

    public boolean hasTargetId() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public Reply clearTargetId() {
        targetId_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    // optional string targetUserId = 9;
    private String targetUserId_;

    public String getTargetUserId() {
        return targetUserId_;
    }

    public Reply setTargetUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        targetUserId_ = value;
        return this;
    }

    public boolean hasTargetUserId() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public Reply clearTargetUserId() {
        targetUserId_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    // optional string targetParentId = 10;
    private String targetParentId_;

    public String getTargetParentId() {
        return targetParentId_;
    }

    public Reply setTargetParentId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        targetParentId_ = value;
        return this;
    }

    public boolean hasTargetParentId() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public Reply clearTargetParentId() {
        targetParentId_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    // optional string targetParentUserId = 11;
    private String targetParentUserId_;

    public String getTargetParentUserId() {
        return targetParentUserId_;
    }

    /**
     * Bit 0x400 belongs to field 11, the last string field; from field 1 on, each field's bit
     * doubles the one before, 0x1, 0x2, 0x4 and so on.
     */
    public Reply setTargetParentUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        targetParentUserId_ = value;
        return this;
    }

    public boolean hasTargetParentUserId() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public Reply clearTargetParentUserId() {
        targetParentUserId_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    // optional int32 contentType = 12;
    private int contentType_;

    public int getContentType() {
        return contentType_;
    }

    /**
     * Field 12 is an int32 varint: small non-negative values take one byte after the tag, but a
     * negative value such as -1 is sign-extended to ten bytes, so computeInt32Size gives 11 for
     * it.
     */
    public Reply setContentType(int value) {
        bitField0_ |= 0x00000800;
        contentType_ = value;
        return this;
    }

    public boolean hasContentType() {
        return (bitField0_ & 0x00000800) != 0;
    }

    public Reply clearContentType() {
        contentType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    // optional int32 contentLength = 13;
    private int contentLength_;

    public int getContentLength() {
        return contentLength_;
    }

    /**
     * Field 13 uses bit 0x1000 and the same varint sizing as contentType.
     */
    public Reply setContentLength(int value) {
        bitField0_ |= 0x00001000;
        contentLength_ = value;
        return this;
    }

    public boolean hasContentLength() {
        return (bitField0_ & 0x00001000) != 0;
    }

    public Reply clearContentLength() {
        contentLength_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    // optional int32 totalPraises = 14;
    private int totalPraises_;

    public int getTotalPraises() {
        return totalPraises_;
    }

    /**
     * Field 14 uses bit 0x2000.
     */
    public Reply setTotalPraises(int value) {
        bitField0_ |= 0x00002000;
        totalPraises_ = value;
        return this;
    }

    public boolean hasTotalPraises() {
        return (bitField0_ & 0x00002000) != 0;
    }

    public Reply clearTotalPraises() {
        totalPraises_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
    }

    // optional .UserDescription user = 101;
    public UserDescription user;

    // optional .UserDescription replyToUser = 102;
    public UserDescription replyToUser;

    // optional int32 replySource = 103;
    /**
     * <code>optional int32 replySource = 103;</code>
     */
    private int replySource_;

    public int getReplySource() {
        return replySource_;
    }

    /**
     * Field 103 takes bit 0x4000, next after field 14, because fields 101 and 102 hold messages
     * that are tracked by null rather than by a bit.
     */
    public Reply setReplySource(int value) {
        bitField0_ |= 0x00004000;
        replySource_ = value;
        return this;
    }

    public boolean hasReplySource() {
        return (bitField0_ & 0x00004000) != 0;
    }

    public Reply clearReplySource() {
        replySource_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
    }

    // optional int32 isPraised = 104;
    /**
     * <code>optional int32 isPraised = 104;</code>
     */
    private int isPraised_;

    public int getIsPraised() {
        return isPraised_;
    }

    /**
     * Bit 0x8000 is the sixteenth and highest presence bit in use; one more optional scalar would
     * take 0x10000.
     */
    public Reply setIsPraised(int value) {
        bitField0_ |= 0x00008000;
        isPraised_ = value;
        return this;
    }

    public boolean hasIsPraised() {
        return (bitField0_ & 0x00008000) != 0;
    }

    public Reply clearIsPraised() {
        isPraised_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }


    /**
     * Creates a Reply with all fields set to their default values.
     */
    public Reply() {
        // Calling clear gives every string field an empty value rather than null, so the getters
        // never return null and writeTo never meets a null string.
        clear();
    }

    /**
     * Clears all the fields in the
     * Reply class to their default value.
     */
    public Reply clear() {
        id_ = "";
        createAtPB_ = 0;
        targetType_ = "";
        content_ = "";
        userId_ = "";
        replyToId_ = "";
        replyToUserId_ = "";
        targetId_ = "";
        targetUserId_ = "";
        targetParentId_ = "";
        targetParentUserId_ = "";
        contentType_ = 0;
        contentLength_ = 0;
        totalPraises_ = 0;
        // Setting the nested messages to null is what marks fields 101 and 102 absent, since they
        // have no presence bits.
        user = null;
        replyToUser = null;
        replySource_ = 0;
        isPraised_ = 0;
        // Zeroing all bits at once makes every has method return false, apart from the default
        // values just assigned.
        bitField0_ = 0;
        // A cachedSize of -1 marks the stored serialized size as not yet computed, so the next
        // size query works it out again from the cleared fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field-number order, each behind the same test
        // computeSerializedSize uses; if the two methods disagree about which fields are present,
        // the computed size will not match the bytes written.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeFixed32(2, createAtPB_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, targetType_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, content_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, userId_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, replyToId_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, replyToUserId_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(8, targetId_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(9, targetUserId_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeString(10, targetParentId_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(11, targetParentUserId_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeInt32(12, contentType_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeInt32(13, contentLength_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            output.writeInt32(14, totalPraises_);
        }
        // optional .UserDescription user = 101;
        if (this.user != null) {
            // Writes a length prefix taken from the nested message's own size, then its bytes; the
            // tag takes two bytes because 101 << 3 | 2 is 810, above 127.
            output.writeMessage(101, this.user);
        }
        // optional .UserDescription replyToUser = 102;
        if (this.replyToUser != null) {
            output.writeMessage(102, this.replyToUser);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            output.writeInt32(103, replySource_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeInt32(104, isPraised_);
        }
        // Lets the base class add its own part after the known fields; computeSerializedSize
        // starts from the matching base-class size.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starting from the base-class size keeps the total in step with the super.writeTo call
        // that ends writeTo.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(2, createAtPB_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, targetType_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, content_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, userId_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, replyToId_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, replyToUserId_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, targetId_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, targetUserId_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, targetParentId_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, targetParentUserId_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, contentType_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, contentLength_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, totalPraises_);
        }
        // optional .UserDescription user = 101;
        if (this.user != null) {
            // Counts the two tag bytes, the length varint and the nested message's serialized
            // size.
            size += CodedOutputByteBufferNano.computeMessageSize(101, this.user);
        }
        // optional .UserDescription replyToUser = 102;
        if (this.replyToUser != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(102, this.replyToUser);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(103, replySource_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(104, isPraised_);
        }
        return size;
    }

    @Override
    public Reply mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag packs field number and wire type as number << 3 | type, which gives the case
        // labels: 10 is field 1 with type 2 (length-delimited), 21 is field 2 with type 5
        // (fixed32), and 96 is field 12 with type 0 (varint).
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag gives 0 at the end of the input, so a fully read message returns here.
                case 0:
                    return this;
                default: {
                    // Tags for unknown fields, or known numbers sent with another wire type, land
                    // here and are skipped. parseUnknownField returns false on an end-group tag,
                    // which ends the message at that point.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // A repeated occurrence of a scalar field overwrites the earlier value; the
                    // bit is raised only after the read succeeds, so a read that throws leaves it
                    // unchanged.
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 21: {
                    // The four fixed32 bytes are read into a signed int, so values of 2^31 or more
                    // come back negative.
                    createAtPB_ = input.readFixed32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    targetType_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    content_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    userId_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    replyToId_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    replyToUserId_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 66: {
                    targetId_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 74: {
                    targetUserId_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 82: {
                    targetParentId_ = input.readString();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 90: {
                    targetParentUserId_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                }
                case 96: {
                    contentType_ = input.readInt32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 104: {
                    contentLength_ = input.readInt32();
                    bitField0_ |= 0x00001000;
                    break;
                }
                case 112: {
                    totalPraises_ = input.readInt32();
                    bitField0_ |= 0x00002000;
                    break;
                }
                // optional .UserDescription user = 101;
                case 810: {
                    // If user already exists, the incoming bytes merge into it rather than
                    // replacing it, so merging into a populated Reply combines the two
                    // UserDescription values; 810 is 101 << 3 | 2.
                    if (this.user == null) {
                        this.user = new com.ralravel.trip.model.protobuf.plain.nano.UserDescription();
                    }
                    input.readMessage(this.user);
                    break;
                }
                // optional .UserDescription replyToUser = 102;
                case 818: {
                    // Same merge-into-existing rule as user; 818 is 102 << 3 | 2.
                    if (this.replyToUser == null) {
                        this.replyToUser = new com.ralravel.trip.model.protobuf.plain.nano.UserDescription();
                    }
                    input.readMessage(this.replyToUser);
                    break;
                }
                // replySource = 103;
                case 824: {
                    // 824 is 103 << 3 | 0, a varint; 832 below is field 104 read the same way.
                    replySource_ = input.readInt32();
                    bitField0_ |= 0x00004000;
                    break;
                }
                // isPraised = 104;
                case 832: {
                    isPraised_ = input.readInt32();
                    bitField0_ |= 0x00008000;
                    break;
                }
            }
        }
    }


    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes. The new Reply starts cleared,
     * so fields absent from data keep their defaults and their has methods return false.
     */
    public static Reply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Reply(), data);
    }


    /**
     * Reads until readTag returns 0, so the input should hold one message and nothing after it;
     * any later bytes would be merged in as further fields of the same Reply.
     */
    public static Reply parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Reply().mergeFrom(input);
    }
}
