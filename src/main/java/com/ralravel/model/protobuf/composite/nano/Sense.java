/*
 * Sense is a protocol buffer message that Android can also pass in a Parcel. It holds eighteen
 * scalar and string fields, three nested messages and a repeated list of Reply messages. Each
 * scalar or string field has its own bit in bitField0_, which the setters set, the clear methods
 * unset and mergeFrom sets as it reads. writeTo and computeSerializedSize emit only the fields
 * whose bit is set, and only the nested messages that are non-null. clear() runs in the
 * constructor and puts every field back to its default, so a reused instance starts empty.
 */
package com.ralravel.model.protobuf.composite.nano;

public final class Sense extends
    com.google.protobuf.nano.android.ParcelableMessageNano {
  /**
   * Shared zero-length array that emptyArray() creates once. It is volatile so that another thread
   * sees the finished array as soon as the reference is non-null.
   */
  private static volatile com.ralravel.model.protobuf.composite.nano.Sense[] _emptyArray;
  /**
   * Returns one shared empty Sense array by double-checked locking. The first null check skips the
   * lock on every call after the first, and the lock serialises threads that race to create it.
   */
  public static com.ralravel.model.protobuf.composite.nano.Sense[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        // Checked again under the lock because another thread may have created the array while
        // this one waited.
        if (_emptyArray == null) {
          _emptyArray = new com.ralravel.model.protobuf.composite.nano.Sense[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Android uses this creator to rebuild a Sense from a Parcel. It is keyed on the Sense class
   * object.
   */
  public static final android.os.Parcelable.Creator<Sense> CREATOR
      = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<Sense>(
          com.ralravel.model.protobuf.composite.nano.Sense.class);

  /**
   * Presence bits, lowest first: 0x1 through 0x1000 map to fields 1 to 13, 0x2000 to replyCount,
   * and 0x4000 through 0x20000 to isLiked, myAttitude, progress and isSending. A field can hold
   * its default value and still be written, as long as its bit is set.
   */
  private int bitField0_;

  private java.lang.String id_;

  private int category_;

  private java.lang.String channelId_;

  private java.lang.String userId_;

  /**
   * Written and read as fixed32, so it always takes four bytes on the wire whatever its value.
   */
  private int createAt_;

  private int updateAt_;

  private int isFolded_;

  private int isActive_;

  private int likes_;

  private int views_;

  private int punchTimes_;

  private int sequenceInChannel_;

  private java.lang.String tripActivityId_;

  /**
   * The nested messages keep no presence bit. A non-null reference is what marks them as present.
   */
  public com.ralravel.model.protobuf.plain.nano.UserDescription user;

  public com.ralravel.model.protobuf.composite.nano.Channel channel;

  public com.ralravel.model.protobuf.composite.nano.Content content;

  private int replyCount_;

  /**
   * Never null after clear(). Any null elements are skipped when the message is written.
   */
  public com.ralravel.model.protobuf.composite.nano.Reply[] replies;

  private int isLiked_;

  private int myAttitude_;

  private int progress_;

  private int isSending_;

  public String getId() {
    return id_;
  }

  /**
   * A null value is rejected with an exception before any state changes, so a string field never
   * holds null. Setting "" still sets the bit, so an empty id is written.
   */
  public com.ralravel.model.protobuf.composite.nano.Sense setId(String value) {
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

  /**
   * Restores the default "" and drops the bit, so writeTo leaves field 1 out entirely.
   */
  public com.ralravel.model.protobuf.composite.nano.Sense clearId() {
    id_ = "";
    bitField0_ &= ~0x00000001;
    return this;
  }

  public int getCategory() {
    return category_;
  }

  /**
   * Any int is accepted. Setting 0 still marks the field present, so it is serialised.
   */
  public com.ralravel.model.protobuf.composite.nano.Sense setCategory(int value) {
    category_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasCategory() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearCategory() {
    category_ = 0;
    bitField0_ &= ~0x00000002;
    return this;
  }

  public String getChannelId() {
    return channelId_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setChannelId(String value) {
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

  public com.ralravel.model.protobuf.composite.nano.Sense clearChannelId() {
    channelId_ = "";
    bitField0_ &= ~0x00000004;
    return this;
  }

  public String getUserId() {
    return userId_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setUserId(String value) {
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

  public com.ralravel.model.protobuf.composite.nano.Sense clearUserId() {
    userId_ = "";
    bitField0_ &= ~0x00000008;
    return this;
  }

  public int getCreateAt() {
    return createAt_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setCreateAt(int value) {
    createAt_ = value;
    bitField0_ |= 0x00000010;
    return this;
  }

  public boolean hasCreateAt() {
    return (bitField0_ & 0x00000010) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearCreateAt() {
    createAt_ = 0;
    bitField0_ &= ~0x00000010;
    return this;
  }

  public int getUpdateAt() {
    return updateAt_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setUpdateAt(int value) {
    updateAt_ = value;
    bitField0_ |= 0x00000020;
    return this;
  }

  public boolean hasUpdateAt() {
    return (bitField0_ & 0x00000020) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearUpdateAt() {
    updateAt_ = 0;
    bitField0_ &= ~0x00000020;
    return this;
  }

  public int getIsFolded() {
    return isFolded_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setIsFolded(int value) {
    isFolded_ = value;
    bitField0_ |= 0x00000040;
    return this;
  }

  public boolean hasIsFolded() {
    return (bitField0_ & 0x00000040) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearIsFolded() {
    isFolded_ = 0;
    bitField0_ &= ~0x00000040;
    return this;
  }

  public int getIsActive() {
    return isActive_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setIsActive(int value) {
    isActive_ = value;
    bitField0_ |= 0x00000080;
    return this;
  }

  public boolean hasIsActive() {
    return (bitField0_ & 0x00000080) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearIsActive() {
    isActive_ = 0;
    bitField0_ &= ~0x00000080;
    return this;
  }

  public int getLikes() {
    return likes_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setLikes(int value) {
    likes_ = value;
    bitField0_ |= 0x00000100;
    return this;
  }

  public boolean hasLikes() {
    return (bitField0_ & 0x00000100) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearLikes() {
    likes_ = 0;
    bitField0_ &= ~0x00000100;
    return this;
  }

  public int getViews() {
    return views_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setViews(int value) {
    views_ = value;
    bitField0_ |= 0x00000200;
    return this;
  }

  public boolean hasViews() {
    return (bitField0_ & 0x00000200) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearViews() {
    views_ = 0;
    bitField0_ &= ~0x00000200;
    return this;
  }

  public int getPunchTimes() {
    return punchTimes_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setPunchTimes(int value) {
    punchTimes_ = value;
    bitField0_ |= 0x00000400;
    return this;
  }

  public boolean hasPunchTimes() {
    return (bitField0_ & 0x00000400) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearPunchTimes() {
    punchTimes_ = 0;
    bitField0_ &= ~0x00000400;
    return this;
  }

  public int getSequenceInChannel() {
    return sequenceInChannel_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setSequenceInChannel(int value) {
    sequenceInChannel_ = value;
    bitField0_ |= 0x00000800;
    return this;
  }

  public boolean hasSequenceInChannel() {
    return (bitField0_ & 0x00000800) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearSequenceInChannel() {
    sequenceInChannel_ = 0;
    bitField0_ &= ~0x00000800;
    return this;
  }

  public String getTripActivityId() {
    return tripActivityId_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setTripActivityId(String value) {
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

  public com.ralravel.model.protobuf.composite.nano.Sense clearTripActivityId() {
    tripActivityId_ = "";
    bitField0_ &= ~0x00001000;
    return this;
  }

  public int getReplyCount() {
    return replyCount_;
  }

  /**
   * replyCount is wire field 104 but takes the next free bit, 0x2000. The bits follow declaration
   * order, not field numbers.
   */
  public com.ralravel.model.protobuf.composite.nano.Sense setReplyCount(int value) {
    replyCount_ = value;
    bitField0_ |= 0x00002000;
    return this;
  }

  public boolean hasReplyCount() {
    return (bitField0_ & 0x00002000) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearReplyCount() {
    replyCount_ = 0;
    bitField0_ &= ~0x00002000;
    return this;
  }

  public int getIsLiked() {
    return isLiked_;
  }

  /**
   * isLiked continues the bit sequence at 0x4000, after replyCount.
   */
  public com.ralravel.model.protobuf.composite.nano.Sense setIsLiked(int value) {
    isLiked_ = value;
    bitField0_ |= 0x00004000;
    return this;
  }

  public boolean hasIsLiked() {
    return (bitField0_ & 0x00004000) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearIsLiked() {
    isLiked_ = 0;
    bitField0_ &= ~0x00004000;
    return this;
  }

  public int getMyAttitude() {
    return myAttitude_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setMyAttitude(int value) {
    myAttitude_ = value;
    bitField0_ |= 0x00008000;
    return this;
  }

  public boolean hasMyAttitude() {
    return (bitField0_ & 0x00008000) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearMyAttitude() {
    myAttitude_ = 0;
    bitField0_ &= ~0x00008000;
    return this;
  }

  public int getProgress() {
    return progress_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setProgress(int value) {
    progress_ = value;
    bitField0_ |= 0x00010000;
    return this;
  }

  public boolean hasProgress() {
    return (bitField0_ & 0x00010000) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearProgress() {
    progress_ = 0;
    bitField0_ &= ~0x00010000;
    return this;
  }

  public int getIsSending() {
    return isSending_;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense setIsSending(int value) {
    isSending_ = value;
    bitField0_ |= 0x00020000;
    return this;
  }

  public boolean hasIsSending() {
    return (bitField0_ & 0x00020000) != 0;
  }

  public com.ralravel.model.protobuf.composite.nano.Sense clearIsSending() {
    isSending_ = 0;
    bitField0_ &= ~0x00020000;
    return this;
  }

  /**
   * Calls clear() so that a new instance has "" strings, zeros, null nested messages and no
   * presence bits.
   */
  public Sense() {
    clear();
  }

  /**
   * Resets every field and all presence bits together. Nested messages go to null rather than to
   * empty instances.
   */
  public com.ralravel.model.protobuf.composite.nano.Sense clear() {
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
    user = null;
    channel = null;
    content = null;
    replyCount_ = 0;
    // Uses the shared empty array instead of null, so code that reads replies.length needs no null
    // check.
    replies = com.ralravel.model.protobuf.composite.nano.Reply.emptyArray();
    isLiked_ = 0;
    myAttitude_ = 0;
    progress_ = 0;
    isSending_ = 0;
    // -1 marks the cached serialized size as unknown, so the next size request recomputes it from
    // the cleared fields.
    cachedSize = -1;
    return this;
  }

  /**
   * Writes fields in ascending field-number order. Each scalar or string goes out only when its
   * presence bit is set, and each nested message only when it is non-null. Any change to a
   * condition here must be repeated in computeSerializedSize.
   */
  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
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
    // Fields 101 to 103 are length-delimited nested messages, and each one sizes itself when it is
    // written.
    if (user != null) {
      output.writeMessage(101, user);
    }
    if (channel != null) {
      output.writeMessage(102, channel);
    }
    if (content != null) {
      output.writeMessage(103, content);
    }
    if ((bitField0_ & 0x00002000) != 0) {
      output.writeInt32(104, replyCount_);
    }
    // Each non-null Reply becomes its own field-105 entry, so three replies produce three
    // tag-plus-length records.
    if (replies != null && replies.length > 0) {
      for (int i = 0; i < replies.length; i++) {
        com.ralravel.model.protobuf.composite.nano.Reply element = replies[i];
        if (element != null) {
          output.writeMessage(105, element);
        }
      }
    }
    if ((bitField0_ & 0x00004000) != 0) {
      output.writeInt32(106, isLiked_);
    }
    if ((bitField0_ & 0x00008000) != 0) {
      output.writeInt32(107, myAttitude_);
    }
    if ((bitField0_ & 0x00010000) != 0) {
      output.writeInt32(108, progress_);
    }
    if ((bitField0_ & 0x00020000) != 0) {
      output.writeInt32(109, isSending_);
    }
    // Lets the superclass append anything it contributes after this message's own fields.
    super.writeTo(output);
  }

  /**
   * Must add exactly the bytes that writeTo emits, under the same conditions. It starts from the
   * superclass's size so that whatever super.writeTo adds is counted.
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
    // Fixed32 size is one tag byte plus four data bytes, so five bytes for field 5 whatever the
    // value.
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
    // Int32 uses a varint. For example, likes = 300 takes one tag byte plus two value bytes, three
    // in total. A negative value is sign-extended to a ten-byte varint.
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
    if (user != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(101, user);
    }
    if (channel != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(102, channel);
    }
    if (content != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(103, content);
    }
    // Field numbers above 15 need a two-byte tag: 104 << 3 = 832 takes two varint bytes.
    // replyCount = 5 therefore costs three bytes.
    if ((bitField0_ & 0x00002000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(104, replyCount_);
    }
    if (replies != null && replies.length > 0) {
      for (int i = 0; i < replies.length; i++) {
        com.ralravel.model.protobuf.composite.nano.Reply element = replies[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(105, element);
        }
      }
    }
    if ((bitField0_ & 0x00004000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(106, isLiked_);
    }
    if ((bitField0_ & 0x00008000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(107, myAttitude_);
    }
    if ((bitField0_ & 0x00010000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(108, progress_);
    }
    if ((bitField0_ & 0x00020000) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(109, isSending_);
    }
    return size;
  }

  /**
   * Reads tags until the input ends and merges them into this instance. A repeated scalar or
   * string field overwrites the earlier value and sets its bit. Nested messages merge into any
   * instance already present, and replies are appended to the existing array.
   */
  @Override
  public com.ralravel.model.protobuf.composite.nano.Sense mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      // A tag is (fieldNumber << 3) | wireType, so each case label below encodes both the field
      // and how its value is stored.
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the end of the input, so the merged message is returned.
        case 0:
          return this;
        // Unknown fields are skipped. parseUnknownField returns false on an end-group tag, which
        // ends this message.
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // 10 = (1 << 3) | 2, field 1 as a length-delimited string. The same rule gives 16 for
        // field 2 as a varint and 26 for field 3.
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
        // 45 = (5 << 3) | 5, field 5 using the fixed32 wire type, which matches writeFixed32 in
        // writeTo.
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
        case 106: {
          tripActivityId_ = input.readString();
          bitField0_ |= 0x00001000;
          break;
        }
        // 810 = (101 << 3) | 2. An existing user object is reused so that repeated occurrences
        // merge into it rather than replace it.
        case 810: {
          if (user == null) {
            user = new com.ralravel.model.protobuf.plain.nano.UserDescription();
          }
          // readMessage reads the length prefix and parses only that many bytes into the target.
          input.readMessage(user);
          break;
        }
        case 818: {
          if (channel == null) {
            channel = new com.ralravel.model.protobuf.composite.nano.Channel();
          }
          input.readMessage(channel);
          break;
        }
        case 826: {
          if (content == null) {
            content = new com.ralravel.model.protobuf.composite.nano.Content();
          }
          input.readMessage(content);
          break;
        }
        case 832: {
          replyCount_ = input.readInt32();
          bitField0_ |= 0x00002000;
          break;
        }
        // 842 = (105 << 3) | 2. The library counts a run of consecutive Reply entries so that the
        // array grows once per run instead of once per entry.
        case 842: {
          // The count includes the entry whose tag was just read, so it is at least 1.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 842);
          // i starts at the number of replies already held, so new entries are appended after
          // them.
          int i = replies == null ? 0 : replies.length;
          com.ralravel.model.protobuf.composite.nano.Reply[] newArray =
              new com.ralravel.model.protobuf.composite.nano.Reply[i + arrayLength];
          // Copies the earlier replies into the front of the larger array. For example, 2 existing
          // replies and a run of 3 make an array of 5 with new entries at 2, 3 and 4.
          if (i != 0) {
            java.lang.System.arraycopy(replies, 0, newArray, 0, i);
          }
          // Every entry except the last is followed by another field-105 tag, which the library
          // already counted.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.ralravel.model.protobuf.composite.nano.Reply();
            input.readMessage(newArray[i]);
            // Consumes that next 842 tag so the following readMessage starts at its length prefix.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.ralravel.model.protobuf.composite.nano.Reply();
          // The last entry in the run is read without a trailing readTag, so the outer loop reads
          // whatever tag comes next.
          input.readMessage(newArray[i]);
          replies = newArray;
          break;
        }
        case 848: {
          isLiked_ = input.readInt32();
          bitField0_ |= 0x00004000;
          break;
        }
        case 856: {
          myAttitude_ = input.readInt32();
          bitField0_ |= 0x00008000;
          break;
        }
        case 864: {
          progress_ = input.readInt32();
          bitField0_ |= 0x00010000;
          break;
        }
        case 872: {
          isSending_ = input.readInt32();
          bitField0_ |= 0x00020000;
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a fresh Sense, so nothing carries over from earlier data.
   */
  public static com.ralravel.model.protobuf.composite.nano.Sense parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new com.ralravel.model.protobuf.composite.nano.Sense(), data);
  }

  /**
   * Parses from a stream into a new instance until end of input or an end-group tag.
   */
  public static com.ralravel.model.protobuf.composite.nano.Sense parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new com.ralravel.model.protobuf.composite.nano.Sense().mergeFrom(input);
  }
}
