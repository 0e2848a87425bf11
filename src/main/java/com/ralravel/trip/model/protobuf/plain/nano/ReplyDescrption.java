/*
 * Holds one reply record as a protobuf-nano message with fourteen scalar fields, each paired with
 * a presence bit in bitField0_. Setters store a value and raise its bit, clear methods reset the
 * value and drop the bit, and the has methods read the bit. writeTo and computeSerializedSize
 * check the same bits in field order, so only flagged fields reach the wire and the computed size
 * matches the bytes written. mergeFrom decodes tags from a stream into the fields and raises the
 * matching bits. The parseFrom helpers run it on a fresh instance, and CREATOR lets Android
 * Parcels carry the message.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class ReplyDescrption extends
    ParcelableMessageNano {

  /**
   * Shared zero-length array handed out by emptyArray; it is volatile so a thread that sees a
   * non-null reference also sees the finished array.
   */
  private static volatile ReplyDescrption[] _emptyArray;
  public static ReplyDescrption[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // building an array, while the first check skips the lock once the array exists.
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ReplyDescrption[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Rebuilds instances when the message travels through an Android Parcel, so the class can be
   * passed wherever a Parcelable is expected.
   */
  public static final android.os.Parcelable.Creator<ReplyDescrption> CREATOR
      = new ParcelableMessageNanoCreator<ReplyDescrption>(
      ReplyDescrption.class);

  /**
   * Presence mask where field number n uses bit 1 << (n - 1), so id is 1, createAtPB is 2 and
   * totalPraises is 8192; a mask of 5 means only id and targetType are flagged.
   */
  private int bitField0_;
  /**
   * String fields are never null, because the constructor and clear start them at the empty string
   * and every setter rejects null.
   */
  private java.lang.String id_;
  /**
   * Sent as fixed32, so it always takes four value bytes on the wire whatever its value.
   */
  private int createAtPB_;
  private java.lang.String targetType_;
  private java.lang.String content_;
  private java.lang.String userId_;
  private java.lang.String replyToId_;
  private java.lang.String replyToUserId_;
  private java.lang.String targetId_;
  private java.lang.String targetUserId_;
  private java.lang.String targetParentId_;
  private java.lang.String targetParentUserId_;
  /**
   * These three int32 fields go out as varints, so small non-negative values are short and
   * negative ones take ten bytes.
   */
  private int contentType_;
  private int contentLength_;
  private int totalPraises_;

  /**
   * <code>string id = 1;</code>
   */
  public java.lang.String getId() {
    return id_;
  }
  /**
   * <code>string id = 1;</code>
   */
  public ReplyDescrption setId(java.lang.String value) {
    // Rejecting null here keeps writeTo and computeSerializedSize from meeting a null string
    // later.
    if (value == null) {
      throw new NullPointerException();
    }
    id_ = value;
    // The bit is raised even for the empty string, so an explicitly set empty id is still written
    // by writeTo.
    bitField0_ |= 1;
    return this;
  }
  /**
   * <code>string id = 1;</code>
   */
  public boolean hasId() {
    // Presence comes only from the bit, not from the value: after setId("") this is true, after
    // clearId it is false.
    return (bitField0_ & 1) != 0;
  }
  /**
   * <code>string id = 1;</code>
   */
  public ReplyDescrption clearId() {
    // Value and bit are reset together so getId and hasId agree with the state of a newly built
    // message.
    id_ = "";
    bitField0_ = (bitField0_ & ~1);
    return this;
  }

  /**
   * <code>fixed32 createAtPB = 2;</code>
   */
  public int getCreateAtPB() {
    return createAtPB_;
  }
  /**
   * <code>fixed32 createAtPB = 2;</code>
   */
  public ReplyDescrption setCreateAtPB(int value) {
    // No null check applies to a primitive; any value, zero included, marks the field as present.
    createAtPB_ = value;
    bitField0_ |= 2;
    return this;
  }
  /**
   * <code>fixed32 createAtPB = 2;</code>
   */
  public boolean hasCreateAtPB() {
    return (bitField0_ & 2) != 0;
  }
  /**
   * <code>fixed32 createAtPB = 2;</code>
   */
  public ReplyDescrption clearCreateAtPB() {
    createAtPB_ = 0;
    bitField0_ = (bitField0_ & ~2);
    return this;
  }

  /**
   * <code>string targetType = 3;</code>
   */
  public java.lang.String getTargetType() {
    return targetType_;
  }
  /**
   * <code>string targetType = 3;</code>
   */
  public ReplyDescrption setTargetType(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    targetType_ = value;
    bitField0_ |= 4;
    return this;
  }
  /**
   * <code>string targetType = 3;</code>
   */
  public boolean hasTargetType() {
    return (bitField0_ & 4) != 0;
  }
  /**
   * <code>string targetType = 3;</code>
   */
  public ReplyDescrption clearTargetType() {
    targetType_ = "";
    bitField0_ = (bitField0_ & ~4);
    return this;
  }

  /**
   * <code>string content = 4;</code>
   */
  public java.lang.String getContent() {
    return content_;
  }
  /**
   * <code>string content = 4;</code>
   */
  public ReplyDescrption setContent(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    content_ = value;
    bitField0_ |= 8;
    return this;
  }
  /**
   * <code>string content = 4;</code>
   */
  public boolean hasContent() {
    return (bitField0_ & 8) != 0;
  }
  /**
   * <code>string content = 4;</code>
   */
  public ReplyDescrption clearContent() {
    content_ = "";
    bitField0_ = (bitField0_ & ~8);
    return this;
  }

  /**
   * <code>string userId = 5;</code>
   */
  public java.lang.String getUserId() {
    return userId_;
  }
  /**
   * <code>string userId = 5;</code>
   */
  public ReplyDescrption setUserId(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    userId_ = value;
    bitField0_ |= 16;
    return this;
  }
  /**
   * <code>string userId = 5;</code>
   */
  public boolean hasUserId() {
    return (bitField0_ & 16) != 0;
  }
  /**
   * <code>string userId = 5;</code>
   */
  public ReplyDescrption clearUserId() {
    userId_ = "";
    bitField0_ = (bitField0_ & ~16);
    return this;
  }

  /**
   * <code>string replyToId = 6;</code>
   */
  public java.lang.String getReplyToId() {
    return replyToId_;
  }
  /**
   * <code>string replyToId = 6;</code>
   */
  public ReplyDescrption setReplyToId(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    replyToId_ = value;
    bitField0_ |= 32;
    return this;
  }
  /**
   * <code>string replyToId = 6;</code>
   */
  public boolean hasReplyToId() {
    return (bitField0_ & 32) != 0;
  }
  /**
   * <code>string replyToId = 6;</code>
   */
  public ReplyDescrption clearReplyToId() {
    replyToId_ = "";
    bitField0_ = (bitField0_ & ~32);
    return this;
  }

  /**
   * <code>string replyToUserId = 7;</code>
   */
  public java.lang.String getReplyToUserId() {
    return replyToUserId_;
  }
  /**
   * <code>string replyToUserId = 7;</code>
   */
  public ReplyDescrption setReplyToUserId(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    replyToUserId_ = value;
    bitField0_ |= 64;
    return this;
  }
  /**
   * <code>string replyToUserId = 7;</code>
   */
  public boolean hasReplyToUserId() {
    return (bitField0_ & 64) != 0;
  }
  /**
   * <code>string replyToUserId = 7;</code>
   */
  public ReplyDescrption clearReplyToUserId() {
    replyToUserId_ = "";
    bitField0_ = (bitField0_ & ~64);
    return this;
  }

  /**
   * <code>string targetId = 8;</code>
   */
  public java.lang.String getTargetId() {
    return targetId_;
  }
  /**
   * <code>string targetId = 8;</code>
   */
  public ReplyDescrption setTargetId(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    targetId_ = value;
    bitField0_ |= 128;
    return this;
  }
  /**
   * <code>string targetId = 8;</code>
   */
  public boolean hasTargetId() {
    return (bitField0_ & 128) != 0;
  }
  /**
   * <code>string targetId = 8;</code>
   */
  public ReplyDescrption clearTargetId() {
    targetId_ = "";
    bitField0_ = (bitField0_ & ~128);
    return this;
  }

  /**
   * <code>string targetUserId = 9;</code>
   */
  public java.lang.String getTargetUserId() {
    return targetUserId_;
  }
  /**
   * <code>string targetUserId = 9;</code>
   */
  public ReplyDescrption setTargetUserId(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    targetUserId_ = value;
    bitField0_ |= 256;
    return this;
  }
  /**
   * <code>string targetUserId = 9;</code>
   */
  public boolean hasTargetUserId() {
    return (bitField0_ & 256) != 0;
  }
  /**
   * <code>string targetUserId = 9;</code>
   */
  public ReplyDescrption clearTargetUserId() {
    targetUserId_ = "";
    bitField0_ = (bitField0_ & ~256);
    return this;
  }

  /**
   * <code>string targetParentId = 10;</code>
   */
  public java.lang.String getTargetParentId() {
    return targetParentId_;
  }
  /**
   * <code>string targetParentId = 10;</code>
   */
  public ReplyDescrption setTargetParentId(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    targetParentId_ = value;
    bitField0_ |= 512;
    return this;
  }
  /**
   * <code>string targetParentId = 10;</code>
   */
  public boolean hasTargetParentId() {
    return (bitField0_ & 512) != 0;
  }
  /**
   * <code>string targetParentId = 10;</code>
   */
  public ReplyDescrption clearTargetParentId() {
    targetParentId_ = "";
    bitField0_ = (bitField0_ & ~512);
    return this;
  }

  /**
   * <code>string targetParentUserId = 11;</code>
   */
  public java.lang.String getTargetParentUserId() {
    return targetParentUserId_;
  }
  /**
   * <code>string targetParentUserId = 11;</code>
   */
  public ReplyDescrption setTargetParentUserId(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    targetParentUserId_ = value;
    bitField0_ |= 1024;
    return this;
  }
  /**
   * <code>string targetParentUserId = 11;</code>
   */
  public boolean hasTargetParentUserId() {
    return (bitField0_ & 1024) != 0;
  }
  /**
   * <code>string targetParentUserId = 11;</code>
   */
  public ReplyDescrption clearTargetParentUserId() {
    targetParentUserId_ = "";
    bitField0_ = (bitField0_ & ~1024);
    return this;
  }

  /**
   * <code>int32 contentType = 12;</code>
   */
  public int getContentType() {
    return contentType_;
  }
  /**
   * <code>int32 contentType = 12;</code>
   */
  public ReplyDescrption setContentType(int value) {
    contentType_ = value;
    // Field 12 uses bit 2048, which is 1 << 11 under the same numbering as the other fields.
    bitField0_ |= 2048;
    return this;
  }
  /**
   * <code>int32 contentType = 12;</code>
   */
  public boolean hasContentType() {
    return (bitField0_ & 2048) != 0;
  }
  /**
   * <code>int32 contentType = 12;</code>
   */
  public ReplyDescrption clearContentType() {
    contentType_ = 0;
    bitField0_ = (bitField0_ & ~2048);
    return this;
  }

  /**
   * <code>int32 contentLength = 13;</code>
   */
  public int getContentLength() {
    return contentLength_;
  }
  /**
   * <code>int32 contentLength = 13;</code>
   */
  public ReplyDescrption setContentLength(int value) {
    contentLength_ = value;
    bitField0_ |= 4096;
    return this;
  }
  /**
   * <code>int32 contentLength = 13;</code>
   */
  public boolean hasContentLength() {
    return (bitField0_ & 4096) != 0;
  }
  /**
   * <code>int32 contentLength = 13;</code>
   */
  public ReplyDescrption clearContentLength() {
    contentLength_ = 0;
    bitField0_ = (bitField0_ & ~4096);
    return this;
  }

  /**
   * <code>int32 totalPraises = 14;</code>
   */
  public int getTotalPraises() {
    return totalPraises_;
  }
  /**
   * <code>int32 totalPraises = 14;</code>
   */
  public ReplyDescrption setTotalPraises(int value) {
    totalPraises_ = value;
    // 8192 is the highest bit in use, so bits above it stay zero in every state this class
    // produces.
    bitField0_ |= 8192;
    return this;
  }
  /**
   * <code>int32 totalPraises = 14;</code>
   */
  public boolean hasTotalPraises() {
    return (bitField0_ & 8192) != 0;
  }
  /**
   * <code>int32 totalPraises = 14;</code>
   */
  public ReplyDescrption clearTotalPraises() {
    totalPraises_ = 0;
    bitField0_ = (bitField0_ & ~8192);
    return this;
  }

  public ReplyDescrption() {
    // Calling clear sets every field and the mask to their defaults, so a new message has no field
    // flagged and writes none of its own fields.
    clear();
  }

  public ReplyDescrption clear() {
    // Dropping the whole mask at once makes every has method return false without clearing bits
    // one by one.
    bitField0_ = 0;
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
    // Marks the cached serialized size as unknown so the next size query recomputes it instead of
    // using a stale value.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Each field is written only when its bit is set, in ascending field number, under the same
    // conditions and order computeSerializedSize uses.
    if ((bitField0_ & 1) != 0) {
      output.writeString(1, id_);
    }
    if ((bitField0_ & 2) != 0) {
      // writeFixed32 emits the tag byte and then four little-endian bytes, five bytes in all.
      output.writeFixed32(2, createAtPB_);
    }
    if ((bitField0_ & 4) != 0) {
      output.writeString(3, targetType_);
    }
    if ((bitField0_ & 8) != 0) {
      output.writeString(4, content_);
    }
    if ((bitField0_ & 16) != 0) {
      output.writeString(5, userId_);
    }
    if ((bitField0_ & 32) != 0) {
      output.writeString(6, replyToId_);
    }
    if ((bitField0_ & 64) != 0) {
      output.writeString(7, replyToUserId_);
    }
    if ((bitField0_ & 128) != 0) {
      output.writeString(8, targetId_);
    }
    if ((bitField0_ & 256) != 0) {
      output.writeString(9, targetUserId_);
    }
    if ((bitField0_ & 512) != 0) {
      output.writeString(10, targetParentId_);
    }
    if ((bitField0_ & 1024) != 0) {
      output.writeString(11, targetParentUserId_);
    }
    if ((bitField0_ & 2048) != 0) {
      // writeInt32 sign-extends negatives, so a contentType of -1 costs a tag byte plus ten value
      // bytes, while 3 costs just two bytes.
      output.writeInt32(12, contentType_);
    }
    if ((bitField0_ & 4096) != 0) {
      output.writeInt32(13, contentLength_);
    }
    if ((bitField0_ & 8192) != 0) {
      output.writeInt32(14, totalPraises_);
    }
    // The base class writes last, after every field of this message.
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // The base class share is counted first, so the total covers its output as well as these
    // fields.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      // Each string costs a tag, a varint length and its UTF-8 bytes: an id of "abc" adds 1 + 1 +
      // 3 = 5 bytes.
      size += CodedOutputByteBufferNano.computeStringSize(1, id_);
    }
    if ((bitField0_ & 2) != 0) {
      // Always 5 bytes: one tag byte plus four fixed bytes, independent of createAtPB_.
      size += CodedOutputByteBufferNano.computeFixed32Size(2, createAtPB_);
    }
    if ((bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, targetType_);
    }
    if ((bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, content_);
    }
    if ((bitField0_ & 16) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, userId_);
    }
    if ((bitField0_ & 32) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(6, replyToId_);
    }
    if ((bitField0_ & 64) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(7, replyToUserId_);
    }
    if ((bitField0_ & 128) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(8, targetId_);
    }
    if ((bitField0_ & 256) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(9, targetUserId_);
    }
    if ((bitField0_ & 512) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(10, targetParentId_);
    }
    if ((bitField0_ & 1024) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(11, targetParentUserId_);
    }
    if ((bitField0_ & 2048) != 0) {
      // Varint sizing: a contentType of 300 needs two value bytes plus one tag byte, so 3 bytes.
      size += CodedOutputByteBufferNano.computeInt32Size(12, contentType_);
    }
    if ((bitField0_ & 4096) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(13, contentLength_);
    }
    if ((bitField0_ & 8192) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, totalPraises_);
    }
    // Must stay in step with writeTo, since a buffer sized from this value has to hold exactly
    // what writeTo produces.
    return size;
  }

  @Override
  public ReplyDescrption mergeFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Reads tags until the input ends or an end-group tag is met; it does not clear first, so
    // fields absent from the input keep their current values and a repeated tag overwrites the
    // earlier value.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of the input, which ends the merge normally.
        case 0:
          return this;
        default: {
          // Unrecognised tags are skipped by parseUnknownField; a false result, which it gives for
          // an end-group tag, stops the merge here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tags are (field number << 3) | wire type, so 10 is field 1 with wire type 2, a
        // length-delimited string.
        case 10: {
          id_ = input.readString();
          bitField0_ |= 1;
          break;
        }
        // 21 is field 2 with wire type 5, the four-byte fixed32 encoding that writeTo uses for
        // createAtPB_.
        case 21: {
          createAtPB_ = input.readFixed32();
          bitField0_ |= 2;
          break;
        }
        case 26: {
          targetType_ = input.readString();
          bitField0_ |= 4;
          break;
        }
        case 34: {
          content_ = input.readString();
          bitField0_ |= 8;
          break;
        }
        case 42: {
          userId_ = input.readString();
          bitField0_ |= 16;
          break;
        }
        case 50: {
          replyToId_ = input.readString();
          bitField0_ |= 32;
          break;
        }
        case 58: {
          replyToUserId_ = input.readString();
          bitField0_ |= 64;
          break;
        }
        case 66: {
          targetId_ = input.readString();
          bitField0_ |= 128;
          break;
        }
        case 74: {
          targetUserId_ = input.readString();
          bitField0_ |= 256;
          break;
        }
        case 82: {
          targetParentId_ = input.readString();
          bitField0_ |= 512;
          break;
        }
        case 90: {
          targetParentUserId_ = input.readString();
          bitField0_ |= 1024;
          break;
        }
        // 96 is field 12 with wire type 0, a varint; a contentType sent with another wire type
        // falls to default and is skipped.
        case 96: {
          contentType_ = input.readInt32();
          bitField0_ |= 2048;
          break;
        }
        case 104: {
          contentLength_ = input.readInt32();
          bitField0_ |= 4096;
          break;
        }
        // 112 is field 14, the last known tag; any higher field number goes to the default branch.
        case 112: {
          totalPraises_ = input.readInt32();
          bitField0_ |= 8192;
          break;
        }
      }
    }
  }

  public static ReplyDescrption parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    // Decodes a whole byte array into a new instance; malformed bytes surface as
    // InvalidProtocolBufferNanoException.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new ReplyDescrption(), data);
  }

  public static ReplyDescrption parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Starting from a new instance means the result holds only what the stream supplies, with
    // defaults elsewhere.
    return new ReplyDescrption().mergeFrom(input);
  }
}
