/*
 * Holds one reply record as a protobuf nano message with fifteen optional fields: ten strings, one
 * fixed32 (createAt) and four int32 values, each backed by a private field and one presence bit in
 * bitField0_. Setters store a value and raise its bit, clear methods restore the default and drop
 * the bit, and has methods read the bit. writeTo and computeSerializedSize emit only fields whose
 * bit is on, in field-number order, and must stay in step so the computed size matches the bytes
 * written. mergeFrom reads tagged fields from a stream, overwriting and marking each one it finds
 * and skipping unknown tags. parseFrom runs it on a freshly cleared instance, and CREATOR lets
 * Android pass the message through a Parcel.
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
 * 回复(评论)
 */
public final class ReplyDescription extends ParcelableMessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so that a reference written
     * under the lock is seen by threads that read it without the lock.
     */
    private static volatile ReplyDescription[] _emptyArray;
    public static ReplyDescription[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking: the outer null test skips the lock once the array exists, and
        // the inner test stops two threads that both saw null from each creating an array.
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReplyDescription[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Presence mask. Bit 0x1 is id (field 1), and each following field takes the next bit, up to
     * 0x4000 for contentFloor (field 15). A field counts as set only by its bit, not its value, so
     * a field set to "" or 0 is still written.
     */
    private int bitField0_;

    // optional string id = 1;
    private java.lang.String id_;
    /**
     * Returns "" when unset, so only hasId() can tell an absent id from an empty one.
     */
    public java.lang.String getId() {
      return id_;
    }
    /**
     * Null throws NullPointerException, so getters, which clear() seeds with "", never return
     * null; setting "" still marks the field present. The other string setters follow the same
     * pattern with their own bits.
     */
    public ReplyDescription setId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      id_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public boolean hasId() {
      return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Puts back the empty default and drops bit 0x1, so writeTo then skips field 1 and hasId()
     * returns false.
     */
    public ReplyDescription clearId() {
      id_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional fixed32 createAt = 2;
    private int createAt_;
    public int getCreateAt() {
      return createAt_;
    }
    /**
     * Accepts any int, including zero and negatives; the bit, not the value, decides whether field
     * 2 is written.
     */
    public ReplyDescription setCreateAt(int value) {
      createAt_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public boolean hasCreateAt() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public ReplyDescription clearCreateAt() {
      createAt_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional string targetType = 3;
    private java.lang.String targetType_;
    public java.lang.String getTargetType() {
      return targetType_;
    }
    public ReplyDescription setTargetType(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      targetType_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public boolean hasTargetType() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public ReplyDescription clearTargetType() {
      targetType_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional string content = 4;
    private java.lang.String content_;
    public java.lang.String getContent() {
      return content_;
    }
    public ReplyDescription setContent(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      content_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public boolean hasContent() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public ReplyDescription clearContent() {
      content_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    // optional string userId = 5;
    private java.lang.String userId_;
    public java.lang.String getUserId() {
      return userId_;
    }
    public ReplyDescription setUserId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      userId_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }
    public boolean hasUserId() {
      return (bitField0_ & 0x00000010) != 0;
    }
    public ReplyDescription clearUserId() {
      userId_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    // optional string replyToId = 6;
    private java.lang.String replyToId_;
    public java.lang.String getReplyToId() {
      return replyToId_;
    }
    public ReplyDescription setReplyToId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      replyToId_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }
    public boolean hasReplyToId() {
      return (bitField0_ & 0x00000020) != 0;
    }
    public ReplyDescription clearReplyToId() {
      replyToId_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    // optional string replyToUserId = 7;
    private java.lang.String replyToUserId_;
    public java.lang.String getReplyToUserId() {
      return replyToUserId_;
    }
    public ReplyDescription setReplyToUserId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      replyToUserId_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }
    public boolean hasReplyToUserId() {
      return (bitField0_ & 0x00000040) != 0;
    }
    public ReplyDescription clearReplyToUserId() {
      replyToUserId_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    // optional string targetId = 8;
    private java.lang.String targetId_;
    public java.lang.String getTargetId() {
      return targetId_;
    }
    public ReplyDescription setTargetId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      targetId_ = value;
      bitField0_ |= 0x00000080;
      return this;
    }
    public boolean hasTargetId() {
      return (bitField0_ & 0x00000080) != 0;
    }
    public ReplyDescription clearTargetId() {
      targetId_ = "";
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }

    // optional string targetUserId = 9;
    private java.lang.String targetUserId_;
    public java.lang.String getTargetUserId() {
      return targetUserId_;
    }
    public ReplyDescription setTargetUserId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      targetUserId_ = value;
      bitField0_ |= 0x00000100;
      return this;
    }
    public boolean hasTargetUserId() {
      return (bitField0_ & 0x00000100) != 0;
    }
    public ReplyDescription clearTargetUserId() {
      targetUserId_ = "";
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }

    // optional string targetParentId = 10;
    private java.lang.String targetParentId_;
    public java.lang.String getTargetParentId() {
      return targetParentId_;
    }
    public ReplyDescription setTargetParentId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      targetParentId_ = value;
      bitField0_ |= 0x00000200;
      return this;
    }
    public boolean hasTargetParentId() {
      return (bitField0_ & 0x00000200) != 0;
    }
    public ReplyDescription clearTargetParentId() {
      targetParentId_ = "";
      bitField0_ = (bitField0_ & ~0x00000200);
      return this;
    }

    // optional string targetParentUserId = 11;
    private java.lang.String targetParentUserId_;
    public java.lang.String getTargetParentUserId() {
      return targetParentUserId_;
    }
    public ReplyDescription setTargetParentUserId(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      targetParentUserId_ = value;
      bitField0_ |= 0x00000400;
      return this;
    }
    public boolean hasTargetParentUserId() {
      return (bitField0_ & 0x00000400) != 0;
    }
    public ReplyDescription clearTargetParentUserId() {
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
     * int32 fields go out as varints, so a negative contentType costs ten bytes after the tag
     * while a value from 0 to 127 takes one.
     */
    public ReplyDescription setContentType(int value) {
      contentType_ = value;
      bitField0_ |= 0x00000800;
      return this;
    }
    public boolean hasContentType() {
      return (bitField0_ & 0x00000800) != 0;
    }
    public ReplyDescription clearContentType() {
      contentType_ = 0;
      bitField0_ = (bitField0_ & ~0x00000800);
      return this;
    }

    // optional int32 contentLength = 13;
    private int contentLength_;
    public int getContentLength() {
      return contentLength_;
    }
    public ReplyDescription setContentLength(int value) {
      contentLength_ = value;
      bitField0_ |= 0x00001000;
      return this;
    }
    public boolean hasContentLength() {
      return (bitField0_ & 0x00001000) != 0;
    }
    public ReplyDescription clearContentLength() {
      contentLength_ = 0;
      bitField0_ = (bitField0_ & ~0x00001000);
      return this;
    }

    // optional int32 totalPraises = 14;
    private int totalPraises_;
    public int getTotalPraises() {
      return totalPraises_;
    }
    public ReplyDescription setTotalPraises(int value) {
      totalPraises_ = value;
      bitField0_ |= 0x00002000;
      return this;
    }
    public boolean hasTotalPraises() {
      return (bitField0_ & 0x00002000) != 0;
    }
    public ReplyDescription clearTotalPraises() {
      totalPraises_ = 0;
      bitField0_ = (bitField0_ & ~0x00002000);
      return this;
    }

    // optional int32 contentFloor = 15;
    private int contentFloor_;
    public int getContentFloor() {
      return contentFloor_;
    }
    public ReplyDescription setContentFloor(int value) {
      contentFloor_ = value;
      bitField0_ |= 0x00004000;
      return this;
    }
    public boolean hasContentFloor() {
      return (bitField0_ & 0x00004000) != 0;
    }
    public ReplyDescription clearContentFloor() {
      contentFloor_ = 0;
      bitField0_ = (bitField0_ & ~0x00004000);
      return this;
    }

    /**
     * Runs clear() so every string starts as "" rather than null and no presence bit is set.
     */
    public ReplyDescription() {
      clear();
    }

    /**
     * Restores every field to its default and zeroes bitField0_, returning this for chaining. Call
     * it before parsing into a reused instance, because mergeFrom alone keeps any field the input
     * lacks.
     */
    public ReplyDescription clear() {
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
      // -1 marks the size as not computed, so the next getSerializedSize call recomputes it
      // through computeSerializedSize instead of reusing an old value.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes set fields in ascending field number, each guarded by the same bit its setter raises;
     * an unset field emits nothing, so a fresh instance writes no bytes of its own.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, this.id_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        // fixed32 always takes four bytes after its tag, whatever the value.
        output.writeFixed32(2, this.createAt_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, this.targetType_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, this.content_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(5, this.userId_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(6, this.replyToId_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeString(7, this.replyToUserId_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeString(8, this.targetId_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeString(9, this.targetUserId_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        output.writeString(10, this.targetParentId_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        output.writeString(11, this.targetParentUserId_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        output.writeInt32(12, this.contentType_);
      }
      if ((bitField0_ & 0x00001000) != 0) {
        output.writeInt32(13, this.contentLength_);
      }
      if ((bitField0_ & 0x00002000) != 0) {
        output.writeInt32(14, this.totalPraises_);
      }
      if ((bitField0_ & 0x00004000) != 0) {
        output.writeInt32(15, this.contentFloor_);
      }
      // The base-class part goes last; computeSerializedSize starts from the base size so that
      // both totals agree.
      super.writeTo(output);
    }

    /**
     * Must mirror writeTo field by field, with the same bits and the same encodings. Example: with
     * only id = "ab" set, field 1 costs one tag byte, one length byte and two data bytes, so size
     * is the base part plus 4.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        // Any createAt adds one tag byte plus four data bytes, 5 in total.
        size += CodedOutputByteBufferNano.computeFixed32Size(2, this.createAt_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.targetType_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.content_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.userId_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.replyToId_);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.replyToUserId_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.targetId_);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.targetUserId_);
      }
      if ((bitField0_ & 0x00000200) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(10, this.targetParentId_);
      }
      if ((bitField0_ & 0x00000400) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(11, this.targetParentUserId_);
      }
      if ((bitField0_ & 0x00000800) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(12, this.contentType_);
      }
      if ((bitField0_ & 0x00001000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(13, this.contentLength_);
      }
      if ((bitField0_ & 0x00002000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(14, this.totalPraises_);
      }
      if ((bitField0_ & 0x00004000) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(15, this.contentFloor_);
      }
      return size;
    }

    /**
     * Loops until readTag returns 0, which marks the end of input, and then returns this. A field
     * seen twice keeps the last value read, and fields absent from the input keep what they held
     * before.
     */
    @Override
    public ReplyDescription mergeFrom(
        CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are skipped and not kept, so they are lost if the message is written
            // again; parseUnknownField returns false on an end-group tag, which ends the merge.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each case is a wire tag, (field number << 3) | wire type: 10 is field 1 with type 2,
          // length-delimited, read as a string.
          case 10: {
            this.id_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          // 21 is field 2 with type 5, the fixed 32-bit encoding, matching writeFixed32 in
          // writeTo.
          case 21: {
            this.createAt_ = input.readFixed32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            this.targetType_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            this.content_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            this.userId_ = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            this.replyToId_ = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
          case 58: {
            this.replyToUserId_ = input.readString();
            bitField0_ |= 0x00000040;
            break;
          }
          case 66: {
            this.targetId_ = input.readString();
            bitField0_ |= 0x00000080;
            break;
          }
          case 74: {
            this.targetUserId_ = input.readString();
            bitField0_ |= 0x00000100;
            break;
          }
          case 82: {
            this.targetParentId_ = input.readString();
            bitField0_ |= 0x00000200;
            break;
          }
          case 90: {
            this.targetParentUserId_ = input.readString();
            bitField0_ |= 0x00000400;
            break;
          }
          // 96 is field 12 with type 0, varint; fields 13 to 15 follow at 104, 112 and 120.
          case 96: {
            this.contentType_ = input.readInt32();
            bitField0_ |= 0x00000800;
            break;
          }
          case 104: {
            this.contentLength_ = input.readInt32();
            bitField0_ |= 0x00001000;
            break;
          }
          case 112: {
            this.totalPraises_ = input.readInt32();
            bitField0_ |= 0x00002000;
            break;
          }
          case 120: {
            this.contentFloor_ = input.readInt32();
            bitField0_ |= 0x00004000;
            break;
          }
        }
      }
    }

    /**
     * Builds a cleared instance and fills it from the whole array; malformed or truncated bytes
     * raise InvalidProtocolBufferNanoException.
     */
    public static ReplyDescription parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ReplyDescription(), data);
    }

    /**
     * Parses into a new instance from the stream's current position and stops where mergeFrom
     * stops, at tag 0 or an end-group tag.
     */
    public static ReplyDescription parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ReplyDescription().mergeFrom(input);
    }

    /**
     * Creator that Android needs to rebuild a ReplyDescription from a Parcel;
     * ParcelableMessageNanoCreator does this for the given class.
     */
    public static final Parcelable.Creator<ReplyDescription> CREATOR =
            new ParcelableMessageNanoCreator<>(ReplyDescription.class);
  }
