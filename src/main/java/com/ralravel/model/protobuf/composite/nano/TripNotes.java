/*
 * Holds one trip-note record as a protobuf nano message that Android can also pass as a
 * Parcelable. Scalar and string fields live in private backing fields, and a bit in bitField0_
 * marks each one that has been set. Nested messages count as present when non-null, and repeated
 * fields are plain arrays. The has-bits and non-null checks decide what writeTo emits and what
 * computeSerializedSize counts, so the two methods must stay in step. mergeFrom sets the same bits
 * while decoding, and clear resets everything to defaults.
 */
package com.ralravel.model.protobuf.composite.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * Fields are numbered in the proto wire format, and the numbers in the field comments are the ones
 * encoded into every tag constant below.
 */
public final class TripNotes extends
    ParcelableMessageNano {

  /**
   * Volatile, so a thread that sees a non-null value also sees the finished zero-length array.
   */
  private static volatile TripNotes[] _emptyArray;
  /**
   * Uses double-checked locking on the library's shared lazy-init lock, so every caller gets the
   * same zero-length array and at most one is kept after a race.
   */
  public static TripNotes[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new TripNotes[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits for the sixteen optional scalar and string fields: id takes 0x1, userId 0x10,
   * and so on up to isOwner at 0x8000. destPlace and owner have no bit because null already means
   * absent.
   */
  private int bitField0_;

  // optional string id = 1;
  private String id_;
  public String getId() {
    return id_;
  }
  /**
   * Rejects null so a set field always holds a real string, since writeTo would otherwise pass
   * null to writeString. Each String setter below follows the same rule.
   */
  public TripNotes setId(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  id_ = value;
    // Setting the bit is what makes the value serialized, even when the value equals the default.
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasId() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public TripNotes clearId() {
    // Resets to the empty string rather than null, so getId never returns null after a clear.
    id_ = "";
    // Clearing the bit drops the field from writeTo and computeSerializedSize, whatever id_ still
    // holds.
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // optional string title = 2;
  private String title_;
  public String getTitle() {
    return title_;
  }
  public TripNotes setTitle(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  title_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasTitle() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public TripNotes clearTitle() {
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  // optional string photo = 3;
  private String photo_;
  public String getPhoto() {
    return photo_;
  }
  public TripNotes setPhoto(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  photo_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }
  public boolean hasPhoto() {
    return (bitField0_ & 0x00000004) != 0;
  }
  public TripNotes clearPhoto() {
    photo_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  // optional string desc = 4;
  private String desc_;
  public String getDesc() {
    return desc_;
  }
  public TripNotes setDesc(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  desc_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }
  public boolean hasDesc() {
    return (bitField0_ & 0x00000008) != 0;
  }
  public TripNotes clearDesc() {
    desc_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  // optional .PlaceDescription destPlace = 5;
  public com.ralravel.model.protobuf.plain.nano.PlaceDescription destPlace;

  // optional string userId = 6;
  private String userId_;
  public String getUserId() {
    return userId_;
  }
  public TripNotes setUserId(String value) {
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
  public TripNotes clearUserId() {
    userId_ = "";
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  // optional fixed32 createAt = 7;
  private int createAt_;
  public int getCreateAt() {
    return createAt_;
  }
  /**
   * No null check is needed for a primitive; setCreateAt(0) still sets bit 0x20 and makes
   * hasCreateAt true, so the field is written as a tag plus four zero bytes.
   */
  public TripNotes setCreateAt(int value) {
    createAt_ = value;
    bitField0_ |= 0x00000020;
    return this;
  }
  public boolean hasCreateAt() {
    return (bitField0_ & 0x00000020) != 0;
  }
  public TripNotes clearCreateAt() {
    createAt_ = 0;
    bitField0_ = (bitField0_ & ~0x00000020);
    return this;
  }

  // optional fixed32 updateAt = 8;
  private int updateAt_;
  public int getUpdateAt() {
    return updateAt_;
  }
  public TripNotes setUpdateAt(int value) {
    updateAt_ = value;
    bitField0_ |= 0x00000040;
    return this;
  }
  public boolean hasUpdateAt() {
    return (bitField0_ & 0x00000040) != 0;
  }
  public TripNotes clearUpdateAt() {
    updateAt_ = 0;
    bitField0_ = (bitField0_ & ~0x00000040);
    return this;
  }

  // optional int32 state = 9;
  private int state_;
  public int getState() {
    return state_;
  }
  /**
   * A negative value is legal, but as an int32 varint it encodes in ten bytes rather than one or
   * two.
   */
  public TripNotes setState(int value) {
    state_ = value;
    bitField0_ |= 0x00000080;
    return this;
  }
  public boolean hasState() {
    return (bitField0_ & 0x00000080) != 0;
  }
  public TripNotes clearState() {
    state_ = 0;
    bitField0_ = (bitField0_ & ~0x00000080);
    return this;
  }

  // optional int32 rewardType = 10;
  private int rewardType_;
  public int getRewardType() {
    return rewardType_;
  }
  public TripNotes setRewardType(int value) {
    rewardType_ = value;
    bitField0_ |= 0x00000100;
    return this;
  }
  public boolean hasRewardType() {
    return (bitField0_ & 0x00000100) != 0;
  }
  public TripNotes clearRewardType() {
    rewardType_ = 0;
    bitField0_ = (bitField0_ & ~0x00000100);
    return this;
  }

  // optional int32 rewardAmount = 11;
  private int rewardAmount_;
  public int getRewardAmount() {
    return rewardAmount_;
  }
  public TripNotes setRewardAmount(int value) {
    rewardAmount_ = value;
    bitField0_ |= 0x00000200;
    return this;
  }
  public boolean hasRewardAmount() {
    return (bitField0_ & 0x00000200) != 0;
  }
  public TripNotes clearRewardAmount() {
    rewardAmount_ = 0;
    bitField0_ = (bitField0_ & ~0x00000200);
    return this;
  }

  // optional string rewardName = 12;
  private String rewardName_;
  public String getRewardName() {
    return rewardName_;
  }
  public TripNotes setRewardName(String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  rewardName_ = value;
    bitField0_ |= 0x00000400;
    return this;
  }
  public boolean hasRewardName() {
    return (bitField0_ & 0x00000400) != 0;
  }
  public TripNotes clearRewardName() {
    rewardName_ = "";
    bitField0_ = (bitField0_ & ~0x00000400);
    return this;
  }

  // optional int32 praiseTotal = 13;
  private int praiseTotal_;
  public int getPraiseTotal() {
    return praiseTotal_;
  }
  public TripNotes setPraiseTotal(int value) {
    praiseTotal_ = value;
    bitField0_ |= 0x00000800;
    return this;
  }
  public boolean hasPraiseTotal() {
    return (bitField0_ & 0x00000800) != 0;
  }
  public TripNotes clearPraiseTotal() {
    praiseTotal_ = 0;
    bitField0_ = (bitField0_ & ~0x00000800);
    return this;
  }

  // optional int32 replyTotal = 14;
  private int replyTotal_;
  public int getReplyTotal() {
    return replyTotal_;
  }
  public TripNotes setReplyTotal(int value) {
    replyTotal_ = value;
    bitField0_ |= 0x00001000;
    return this;
  }
  public boolean hasReplyTotal() {
    return (bitField0_ & 0x00001000) != 0;
  }
  public TripNotes clearReplyTotal() {
    replyTotal_ = 0;
    bitField0_ = (bitField0_ & ~0x00001000);
    return this;
  }

  // optional int32 viewTotal = 15;
  private int viewTotal_;
  public int getViewTotal() {
    return viewTotal_;
  }
  public TripNotes setViewTotal(int value) {
    viewTotal_ = value;
    bitField0_ |= 0x00002000;
    return this;
  }
  public boolean hasViewTotal() {
    return (bitField0_ & 0x00002000) != 0;
  }
  public TripNotes clearViewTotal() {
    viewTotal_ = 0;
    bitField0_ = (bitField0_ & ~0x00002000);
    return this;
  }

  // repeated string refChannels = 16;
  public String[] refChannels;

  // repeated string tags = 17;
  public String[] tags;

  // optional int32 isPraised = 101;
  private int isPraised_;
  public int getIsPraised() {
    return isPraised_;
  }
  public TripNotes setIsPraised(int value) {
    isPraised_ = value;
    bitField0_ |= 0x00004000;
    return this;
  }
  public boolean hasIsPraised() {
    return (bitField0_ & 0x00004000) != 0;
  }
  public TripNotes clearIsPraised() {
    isPraised_ = 0;
    bitField0_ = (bitField0_ & ~0x00004000);
    return this;
  }

  // optional int32 isOwner = 102;
  private int isOwner_;
  public int getIsOwner() {
    return isOwner_;
  }
  public TripNotes setIsOwner(int value) {
    isOwner_ = value;
    bitField0_ |= 0x00008000;
    return this;
  }
  public boolean hasIsOwner() {
    return (bitField0_ & 0x00008000) != 0;
  }
  public TripNotes clearIsOwner() {
    isOwner_ = 0;
    bitField0_ = (bitField0_ & ~0x00008000);
    return this;
  }

  // optional .UserDescription owner = 103;
  public com.ralravel.model.protobuf.plain.nano.UserDescription owner;

  // repeated .UserDescription praiseUsers = 104;
  public com.ralravel.model.protobuf.plain.nano.UserDescription[] praiseUsers;

  /**
   * Android's Parcelable contract looks up this static CREATOR field by name to rebuild instances
   * from a Parcel; the nano creator is given the class so it can make new TripNotes objects.
   */
  public static final Parcelable.Creator<TripNotes> CREATOR
      = new ParcelableMessageNanoCreator<>(TripNotes.class);
  /**
   * Calling clear here gives a new message defined defaults: empty strings, zeros, null
   * sub-messages and empty arrays.
   */
  public TripNotes() {
    clear();
  }

  /**
   * Also used to reuse an instance: after clear, every has-method returns false and nothing is
   * serialized until a field is set or merged again.
   */
  public TripNotes clear() {
    bitField0_ = 0;
    id_ = "";
    title_ = "";
    photo_ = "";
    desc_ = "";
    destPlace = null;
    userId_ = "";
    createAt_ = 0;
    updateAt_ = 0;
    state_ = 0;
    rewardType_ = 0;
    rewardAmount_ = 0;
    rewardName_ = "";
    praiseTotal_ = 0;
    replyTotal_ = 0;
    viewTotal_ = 0;
    // Shared empty arrays rather than null keep length checks simple; mergeFrom still handles null
    // in case a caller assigns null to the public field.
    refChannels = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
    tags = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
    isPraised_ = 0;
    isOwner_ = 0;
    owner = null;
    // Uses the nested type's own lazily shared empty array.
    praiseUsers = com.ralravel.model.protobuf.plain.nano.UserDescription.emptyArray();
    // Marks the cached serialized size as unknown, so it is computed again after the field
    // changes.
    cachedSize = -1;
    return this;
  }

  /**
   * Emits present fields in ascending field-number order, using the same presence tests as
   * computeSerializedSize; any field added here must be counted there too, or length prefixes that
   * depend on computed sizes will be wrong.
   */
  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                      throws java.io.IOException {
    // Each optional field is written only when its has-bit is set, never by comparing the value to
    // its default.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, id_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, title_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, photo_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, desc_);
    }
    // Sub-messages are written length-delimited, and their length comes from their own computed
    // size.
    if (destPlace != null) {
      output.writeMessage(5, destPlace);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(6, userId_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.writeFixed32(7, createAt_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      output.writeFixed32(8, updateAt_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      output.writeInt32(9, state_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      output.writeInt32(10, rewardType_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      output.writeInt32(11, rewardAmount_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      output.writeString(12, rewardName_);
    }
    if ((bitField0_ & 0x00000800) != 0) {
      output.writeInt32(13, praiseTotal_);
    }
    if ((bitField0_ & 0x00001000) != 0) {
      output.writeInt32(14, replyTotal_);
    }
    if ((bitField0_ & 0x00002000) != 0) {
      output.writeInt32(15, viewTotal_);
    }
    // Each element goes out as a separate field-16 entry; an empty or null array writes nothing.
    if (refChannels != null && refChannels.length > 0) {
      for (int i = 0; i < refChannels.length; i++) {
        String element = refChannels[i];
        // Null elements are skipped silently, so a decoded array can be shorter than the array
        // written.
        if (element != null) {
          output.writeString(16, element);
        }
      }
    }
    if (tags != null && tags.length > 0) {
      for (int i = 0; i < tags.length; i++) {
        String element = tags[i];
        if (element != null) {
          output.writeString(17, element);
        }
      }
    }
    if ((bitField0_ & 0x00004000) != 0) {
      output.writeInt32(101, isPraised_);
    }
    if ((bitField0_ & 0x00008000) != 0) {
      output.writeInt32(102, isOwner_);
    }
    if (owner != null) {
      output.writeMessage(103, owner);
    }
    if (praiseUsers != null && praiseUsers.length > 0) {
      for (int i = 0; i < praiseUsers.length; i++) {
        com.ralravel.model.protobuf.plain.nano.UserDescription element = praiseUsers[i];
        if (element != null) {
          output.writeMessage(104, element);
        }
      }
    }
    // Lets the base class write whatever it adds after the declared fields.
    super.writeTo(output);
  }

  /**
   * Must count exactly the bytes writeTo emits, field by field, under the same conditions.
   */
  @Override
  protected int computeSerializedSize() {
    // Starts from what the base class reports, matching the super.writeTo call at the end of
    // writeTo.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      // Each computeStringSize covers the one-byte tag for fields 1 to 15, plus a varint length
      // and the UTF-8 bytes.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(1, id_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(2, title_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(3, photo_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(4, desc_);
    }
    if (destPlace != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, destPlace);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(6, userId_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      // fixed32 is always five bytes here: one tag byte and four value bytes, whatever the value.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeFixed32Size(7, createAt_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeFixed32Size(8, updateAt_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(9, state_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(10, rewardType_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(11, rewardAmount_);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(12, rewardName_);
    }
    if ((bitField0_ & 0x00000800) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(13, praiseTotal_);
    }
    if ((bitField0_ & 0x00001000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(14, replyTotal_);
    }
    if ((bitField0_ & 0x00002000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(15, viewTotal_);
    }
    if (refChannels != null && refChannels.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < refChannels.length; i++) {
        String element = refChannels[i];
        if (element != null) {
          dataCount++;
          // Counts only the string payloads, the length prefix plus UTF-8 bytes, without a tag,
          // because the tags are added in one step below.
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // Field 16 with wire type 2 gives tag 130, which needs two varint bytes, so each non-null
      // element adds two. For example, the elements "a" and "bc" give 2 + 3 payload bytes plus 4
      // tag bytes, 9 in all.
      size += 2 * dataCount;
    }
    if (tags != null && tags.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < tags.length; i++) {
        String element = tags[i];
        if (element != null) {
          dataCount++;
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // Tag 138 for field 17 is also two bytes long, so the same two-per-element rule applies.
      size += 2 * dataCount;
    }
    if ((bitField0_ & 0x00004000) != 0) {
      // Field numbers above 15 need a two-byte tag, and computeInt32Size includes it: tag 808 plus
      // a value of 1 gives three bytes.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(101, isPraised_);
    }
    if ((bitField0_ & 0x00008000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(102, isOwner_);
    }
    if (owner != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(103, owner);
    }
    if (praiseUsers != null && praiseUsers.length > 0) {
      for (int i = 0; i < praiseUsers.length; i++) {
        com.ralravel.model.protobuf.plain.nano.UserDescription element = praiseUsers[i];
        if (element != null) {
          // Each non-null element counts its own tag, length prefix and body, matching the
          // per-element writeMessage in writeTo.
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(104, element);
        }
      }
    }
    return size;
  }

  /**
   * Reads tags until the input ends and merges into this instance rather than replacing it.
   * Singular fields take the last value seen, repeated fields are appended to the existing arrays,
   * and present sub-messages are merged into.
   */
  @Override
  public TripNotes mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
    while (true) {
      // A tag is the field number shifted left by three, ORed with the wire type; for example, id
      // is (1 << 3) | 2 = 10.
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of the input, which ends a top-level parse.
        case 0:
          return this;
        default: {
          // Unknown tags have their values skipped; parseUnknownField returns false on an
          // end-group tag, and the message stops there.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Case order does not matter to a switch; the default case placed above still only catches
        // tags not listed here.
        case 10: {
          id_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          title_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          photo_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 34: {
          desc_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
        case 42: {
          // Reuses an existing destPlace so repeated occurrences of field 5 merge into one
          // sub-message, as the proto rules for singular message fields require.
          if (destPlace == null) {
            destPlace = new com.ralravel.model.protobuf.plain.nano.PlaceDescription();
          }
          input.readMessage(destPlace);
          break;
        }
        case 50: {
          userId_ = input.readString();
          bitField0_ |= 0x00000010;
          break;
        }
        // Tag 61 is field 7 with wire type 5, (7 << 3) | 5, so the four bytes are read as fixed32
        // and not as a varint.
        case 61: {
          createAt_ = input.readFixed32();
          bitField0_ |= 0x00000020;
          break;
        }
        case 69: {
          updateAt_ = input.readFixed32();
          bitField0_ |= 0x00000040;
          break;
        }
        // Tag 72 is field 9 with wire type 0, so a varint is read.
        case 72: {
          state_ = input.readInt32();
          bitField0_ |= 0x00000080;
          break;
        }
        case 80: {
          rewardType_ = input.readInt32();
          bitField0_ |= 0x00000100;
          break;
        }
        case 88: {
          rewardAmount_ = input.readInt32();
          bitField0_ |= 0x00000200;
          break;
        }
        case 98: {
          rewardName_ = input.readString();
          bitField0_ |= 0x00000400;
          break;
        }
        case 104: {
          praiseTotal_ = input.readInt32();
          bitField0_ |= 0x00000800;
          break;
        }
        case 112: {
          replyTotal_ = input.readInt32();
          bitField0_ |= 0x00001000;
          break;
        }
        case 120: {
          viewTotal_ = input.readInt32();
          bitField0_ |= 0x00002000;
          break;
        }
        case 130: {
          // Counts how many field-16 entries follow in a row, starting at this one, and leaves the
          // input where it was, so the strings can be read into one sized array.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 130);
          // Keeps any strings already present, so merging appends rather than replaces.
          int i = refChannels == null ? 0 : refChannels.length;
          // For example, with two existing channels and three entries found, the new array has
          // five slots; the loop fills indexes 2 and 3 and the last read fills index 4.
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(refChannels, 0, newArray, 0, i);
          }
          // readTag after each element steps over the next entry's tag; the counting step
          // guaranteed that this tag is 130.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          // The last element is read without a following readTag, because the outer loop's readTag
          // fetches whatever tag comes next.
          refChannels = newArray;
          break;
        }
        // Tag 138 is field 17, length-delimited, and is handled the same way as refChannels.
        case 138: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 138);
          int i = tags == null ? 0 : tags.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(tags, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          tags = newArray;
          break;
        }
        // Tag 808 is (101 << 3) | 0, a varint on a two-byte tag.
        case 808: {
          isPraised_ = input.readInt32();
          bitField0_ |= 0x00004000;
          break;
        }
        case 816: {
          isOwner_ = input.readInt32();
          bitField0_ |= 0x00008000;
          break;
        }
        // Tag 826 is field 103 with wire type 2; like destPlace, an existing owner is merged into
        // rather than replaced.
        case 826: {
          if (owner == null) {
            owner = new com.ralravel.model.protobuf.plain.nano.UserDescription();
          }
          input.readMessage(owner);
          break;
        }
        // Tag 834 is field 104; each entry is a length-delimited UserDescription.
        case 834: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 834);
          int i = praiseUsers == null ? 0 : praiseUsers.length;
          com.ralravel.model.protobuf.plain.nano.UserDescription[] newArray
              = new com.ralravel.model.protobuf.plain.nano.UserDescription[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(praiseUsers, 0, newArray, 0, i);
          }
          // Every element gets a fresh UserDescription so entries never share state. The readTag
          // after each message consumes the next field-104 tag, as in the string arrays.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.ralravel.model.protobuf.plain.nano.UserDescription();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.ralravel.model.protobuf.plain.nano.UserDescription();
          input.readMessage(newArray[i]);
          // Only the whole new array is assigned, and only once every element has been read.
          praiseUsers = newArray;
          break;
        }
      }
    }
  }

  /**
   * Builds a fresh message and decodes the whole byte array into it through the library's helper,
   * which reports malformed input as InvalidProtocolBufferNanoException.
   */
  public static TripNotes parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new TripNotes(), data);
  }

  /**
   * Decodes from an already open input buffer, reading until a zero tag or an end-group tag, so
   * the caller controls where the message ends.
   */
  public static TripNotes parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
    return new TripNotes().mergeFrom(input);
  }

}
