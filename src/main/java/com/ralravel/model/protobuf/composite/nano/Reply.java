/*
 * Holds a reply record and converts it to and from the protobuf wire format. It carries text, id
 * and count fields, plus two nested UserDescription messages. Each string and integer field has
 * its own bit in bitField0_ that records whether it is present. The two nested messages have no
 * bit: they count as present when they are non-null. writeTo, computeSerializedSize and mergeFrom
 * all follow the same rule for presence, so a value has to be set, parsed, or made non-null before
 * it is written or counted.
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
import com.ralravel.model.protobuf.plain.nano.UserDescription;

public final class Reply extends ParcelableMessageNano {
    /**
     * Shared zero-length array. It is volatile and built under InternalNano.LAZY_INIT_LOCK with a
     * second check, so concurrent first calls create only one instance.
     */
    private static volatile Reply[] _emptyArray;
    public static Reply[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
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
     * Returns "" when the field is unset, because the constructor and clearId both store the empty
     * string. Use hasId to tell an unset field from one set to "".
     */
    public String getId() {
        return id_;
    }
    public Reply setId(String value) {
        // Null is rejected before the field or its bit changes, so a failed call leaves the reply
        // as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public Reply clearId()  {
        id_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    // optional fixed32 create_at = 2;
    private int createAt_;
    public int getCreateAt() {
        return createAt_;
    }
    /**
     * Any int, negative ones included, is accepted. Encoding as fixed32 always takes 4 bytes,
     * whatever the value.
     */
    public Reply setCreateAt(int value) {
        createAt_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public Reply clearCreateAt()  {
        createAt_ = 0;
        bitField0_ &= ~0x00000002;
        return this;
    }

    // optional string target_type = 3;
    private String targetType_;
    public String getTargetType() {
        return targetType_;
    }
    public Reply setTargetType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        targetType_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasTargetType() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public Reply clearTargetType()  {
        targetType_ = "";
        bitField0_ &= ~0x00000004;
        return this;
    }

    // optional string content = 4;
    private String content_;
    public String getContent() {
        return content_;
    }
    public Reply setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        content_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasContent() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public Reply clearContent()  {
        content_ = "";
        bitField0_ &= ~0x00000008;
        return this;
    }

    // optional string user_id = 5;
    private String userId_;
    public String getUserId() {
        return userId_;
    }
    public Reply setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userId_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasUserId() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public Reply clearUserId()  {
        userId_ = "";
        bitField0_ &= ~0x00000010;
        return this;
    }

    // optional string reply_to_id = 6;
    private String replyToId_;
    public String getReplyToId() {
        return replyToId_;
    }
    public Reply setReplyToId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        replyToId_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasReplyToId() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public Reply clearReplyToId()  {
        replyToId_ = "";
        bitField0_ &= ~0x00000020;
        return this;
    }

    // optional string reply_to_user_id = 7;
    private String replyToUserId_;
    public String getReplyToUserId() {
        return replyToUserId_;
    }
    public Reply setReplyToUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        replyToUserId_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }
    public boolean hasReplyToUserId() {
        return (bitField0_ & 0x00000040) != 0;
    }
    public Reply clearReplyToUserId()  {
        replyToUserId_ = "";
        bitField0_ &= ~0x00000040;
        return this;
    }

    // optional string target_id = 8;
    private String targetId_;
    public String getTargetId() {
        return targetId_;
    }
    public Reply setTargetId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        targetId_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }
    public boolean hasTargetId() {
        return (bitField0_ & 0x00000080) != 0;
    }
    public Reply clearTargetId()  {
        targetId_ = "";
        bitField0_ &= ~0x00000080;
        return this;
    }

    // optional string target_user_id = 9;
    private String targetUserId_;
    public String getTargetUserId() {
        return targetUserId_;
    }
    public Reply setTargetUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        targetUserId_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }
    public boolean hasTargetUserId() {
        return (bitField0_ & 0x00000100) != 0;
    }
    public Reply clearTargetUserId()  {
        targetUserId_ = "";
        bitField0_ &= ~0x00000100;
        return this;
    }

    // optional string target_parent_id = 10;
    private String targetParentId_;
    public String getTargetParentId() {
        return targetParentId_;
    }
    public Reply setTargetParentId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        targetParentId_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }
    public boolean hasTargetParentId() {
        return (bitField0_ & 0x00000200) != 0;
    }
    public Reply clearTargetParentId()  {
        targetParentId_ = "";
        bitField0_ &= ~0x00000200;
        return this;
    }

    // optional string target_parent_user_id = 11;
    private String targetParentUserId_;
    public String getTargetParentUserId() {
        return targetParentUserId_;
    }
    public Reply setTargetParentUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        targetParentUserId_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }
    public boolean hasTargetParentUserId() {
        return (bitField0_ & 0x00000400) != 0;
    }
    public Reply clearTargetParentUserId()  {
        targetParentUserId_ = "";
        bitField0_ &= ~0x00000400;
        return this;
    }

    // optional int32 content_type = 12;
    private int contentType_;
    public int getContentType() {
        return contentType_;
    }
    /**
     * Stored as an int32, so a negative value set here is later written as a 10-byte varint.
     */
    public Reply setContentType(int value) {
        contentType_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }
    public boolean hasContentType() {
        return (bitField0_ & 0x00000800) != 0;
    }
    public Reply clearContentType()  {
        contentType_ = 0;
        bitField0_ &= ~0x00000800;
        return this;
    }

    // optional int32 content_length = 13;
    private int contentLength_;
    public int getContentLength() {
        return contentLength_;
    }
    public Reply setContentLength(int value) {
        contentLength_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }
    public boolean hasContentLength() {
        return (bitField0_ & 0x00001000) != 0;
    }
    public Reply clearContentLength()  {
        contentLength_ = 0;
        bitField0_ &= ~0x00001000;
        return this;
    }

    // optional int32 total_praises = 14;
    private int totalPraises_;
    public int getTotalPraises() {
        return totalPraises_;
    }
    public Reply setTotalPraises(int value) {
        totalPraises_ = value;
        bitField0_ |= 0x00002000;
        return this;
    }
    public boolean hasTotalPraises() {
        return (bitField0_ & 0x00002000) != 0;
    }
    public Reply clearTotalPraises()  {
        totalPraises_ = 0;
        bitField0_ &= ~0x00002000;
        return this;
    }

    // optional int32 content_floor = 15;
    private int contentFloor_;
    public int getContentFloor() {
        return contentFloor_;
    }
    public Reply setContentFloor(int value) {
        contentFloor_ = value;
        bitField0_ |= 0x00004000;
        return this;
    }
    public boolean hasContentFloor() {
        return (bitField0_ & 0x00004000) != 0;
    }
    public Reply clearContentFloor()  {
        contentFloor_ = 0;
        bitField0_ &= ~0x00004000;
        return this;
    }

    // optional UserDescription user = 101;
    public UserDescription user;

    // optional UserDescription reply_to_user = 102;
    public UserDescription replyToUser;

    // optional int32 reply_source = 103;
    private int replySource_;
    public int getReplySource() {
        return replySource_;
    }
    /**
     * Takes bit 0x8000, the next bit after contentFloor_'s 0x4000, because the user and
     * replyToUser fields between them use no presence bits.
     */
    public Reply setReplySource(int value) {
        replySource_ = value;
        bitField0_ |= 0x00008000;
        return this;
    }
    public boolean hasReplySource() {
        return (bitField0_ & 0x00008000) != 0;
    }
    public Reply clearReplySource()  {
        replySource_ = 0;
        bitField0_ &= ~0x00008000;
        return this;
    }

    // optional int32 is_praised = 104;
    private int isPraised_;
    public int getIsPraised() {
        return isPraised_;
    }
    public Reply setIsPraised(int value) {
        isPraised_ = value;
        bitField0_ |= 0x00010000;
        return this;
    }
    public boolean hasIsPraised() {
        return (bitField0_ & 0x00010000) != 0;
    }
    public Reply clearIsPraised()  {
        isPraised_ = 0;
        bitField0_ &= ~0x00010000;
        return this;
    }

    /**
     * Presence bits 0x1 through 0x10000, one for each of the 17 string and int fields in
     * declaration order. Bit 0x1 is id_ and bit 0x10000 is isPraised_.
     */
    private int bitField0_;

    public Reply() {
        clear();
    }

    /**
     * Restores the state of a new instance: no presence bits, "" for strings, 0 for ints, and null
     * for nested messages. The constructor relies on this.
     */
    public Reply clear() {
        bitField0_ = 0;
        id_ = "";
        createAt_ = 0;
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
        contentFloor_ = 0;
        // Dropping the nested message, rather than clearing its contents, is what marks it absent,
        // because writeTo and computeSerializedSize check only for null.
        user = null;
        replyToUser = null;
        replySource_ = 0;
        isPraised_ = 0;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it after
        // the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Fields are written in ascending field-number order, and computeSerializedSize mirrors
        // each condition, so the size it reports matches the bytes written here.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // Takes exactly 4 bytes plus a 1-byte tag (2*8+5 = 21), so setting createAt_ to 0
            // still adds 5 bytes.
            output.writeFixed32(2, createAt_);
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
        if ((bitField0_ & 0x00004000) != 0) {
            output.writeInt32(15, contentFloor_);
        }
        // A nested message is written length-prefixed whenever it is non-null, even if it is
        // empty. An empty UserDescription still adds a tag and a zero length.
        if (user != null) {
            output.writeMessage(101, user);
        }
        if (replyToUser != null) {
            output.writeMessage(102, replyToUser);
        }
        // Written after the nested messages to keep the field-number order 101, 102, 103.
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeInt32(103, replySource_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            output.writeInt32(104, isPraised_);
        }
        // Called after the fields, so whatever the base class writes comes last. Its size is
        // counted at the start of computeSerializedSize.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's size, matching the super.writeTo call at the end of
        // writeTo.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // Always 5 when set: a 1-byte tag plus 4 fixed bytes.
            size += CodedOutputByteBufferNano.computeFixed32Size(2, createAt_);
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
            // A varint int32 costs its tag plus 1 to 5 bytes for non-negative values. For example,
            // contentLength_ = 300 costs 1 + 2 = 3 bytes, and any negative value costs 1 + 10.
            size += CodedOutputByteBufferNano.computeInt32Size(13, contentLength_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, totalPraises_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, contentFloor_);
        }
        if (user != null) {
            // Counts the tag, the length prefix and the nested message's own size. The tag for
            // field 101 is 810, which is above 127, so it takes 2 bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(101, user);
        }
        if (replyToUser != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(102, replyToUser);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(103, replySource_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            // Fields 103 and 104 also need 2-byte tags (824 and 832), so isPraised_ = 1 costs 3
            // bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(104, isPraised_);
        }
        return size;
    }

    @Override
    public Reply mergeFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type. For example, 21 = 2*8+5 is
            // fixed32 createAt, and 96 = 12*8+0 is varint contentType. A tag of 0 means the input
            // has ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped and not kept, so reserializing drops them. A
                    // false result, as for an end-group tag, ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // If a field occurs more than once in the input, the last value wins. Merging
                    // into an existing reply overwrites only the fields present in the input.
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // 21 = 2*8+5, so createAt is read as 4 fixed bytes rather than as a varint.
                case 21: {
                    createAt_ = input.readFixed32();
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
                // 96 = 12*8+0, a varint. A negative contentType arrives as a 10-byte varint and is
                // read back as the same int.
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
                case 120: {
                    contentFloor_ = input.readInt32();
                    bitField0_ |= 0x00004000;
                    break;
                }
                // 810 = 101*8+2, a length-delimited nested message.
                case 810: {
                    // An existing user object is reused, and readMessage merges the incoming bytes
                    // into it. Fields the input leaves out keep their earlier values instead of
                    // being reset.
                    if (user == null) {
                        user = new UserDescription();
                    }
                    input.readMessage(user);
                    break;
                }
                case 818: {
                    // Same reuse rule as for user, for field 102 (tag 818 = 102*8+2).
                    if (replyToUser == null) {
                        replyToUser = new UserDescription();
                    }
                    input.readMessage(replyToUser);
                    break;
                }
                // 824 = 103*8+0. Sets the same presence bit, 0x8000, that setReplySource uses.
                case 824: {
                    replySource_ = input.readInt32();
                    bitField0_ |= 0x00008000;
                    break;
                }
                // 832 = 104*8+0, the highest tag this switch handles. Higher field numbers fall to
                // the skipping default branch.
                case 832: {
                    isPraised_ = input.readInt32();
                    bitField0_ |= 0x00010000;
                    break;
                }
            }
        }
    }

    /**
     * Parses into a fresh instance, so fields that are not in data stay unset and nested messages
     * stay null. Malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static Reply parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Reply(), data);
    }

    public static Reply parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Reads from the stream's current position until tag 0 or an end-group tag.
        return new Reply().mergeFrom(input);
    }

    /**
     * Android finds this static field by its name when it unparcels a Reply. The creator is given
     * the class so it can build new instances.
     */
    public static final Parcelable.Creator<Reply> CREATOR = new ParcelableMessageNanoCreator<Reply>(
            Reply.class);
}
