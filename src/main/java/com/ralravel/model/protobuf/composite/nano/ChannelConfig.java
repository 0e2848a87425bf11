/*
 * Carries a channel's configuration as a protobuf nano message. It holds a repeated list of user
 * identities, six optional sub-messages, one optional string and an optional fixed32 media type.
 * Sub-messages signal absence by being null, while the string and the media type keep presence in
 * bitField0_. writeTo and computeSerializedSize walk the fields in the same order under the same
 * presence tests, so a change to one must be matched in the other. mergeFrom merges into existing
 * sub-messages and appends identities, so parsing into a used instance combines data; parseFrom
 * always starts from a fresh one.
 */
package com.ralravel.model.protobuf.composite.nano;

public final class ChannelConfig extends
    com.google.protobuf.nano.android.ParcelableMessageNano {

  /**
   * Lets Android rebuild the message from a Parcel.
   */
  public static final android.os.Parcelable.Creator<ChannelConfig> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<ChannelConfig>(
      ChannelConfig.class);

  private static volatile ChannelConfig[] _emptyArray;
  /**
   * Hands out one shared zero-length array, created at most once thanks to the volatile field and
   * the second null check under the lock.
   */
  public static ChannelConfig[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChannelConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  // repeated ChannelUserIdentity user_identities = 1;
  public com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity[] userIdentities;

  // optional VideoConfig video = 2;
  public com.ralravel.model.protobuf.plain.nano.VideoConfig video;

  // optional PunchConfig punch = 3;
  public com.ralravel.model.protobuf.plain.nano.PunchConfig punch;

  // optional VoteConfig vote = 4;
  public VoteConfig vote;

  // optional string media_page_url = 5;
  private java.lang.String mediaPageUrl_;
  public java.lang.String getMediaPageUrl() {
    return mediaPageUrl_;
  }
  /**
   * Null is rejected. An empty string set here still counts as present and is written.
   */
  public ChannelConfig setMediaPageUrl(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    mediaPageUrl_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasMediaPageUrl() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public ChannelConfig clearMediaPageUrl() {
    mediaPageUrl_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // optional ScenicConfig scenic = 6;
  public ScenicConfig scenic;

  // optional PlaceDescription place = 7;
  public com.ralravel.model.protobuf.plain.nano.PlaceDescription place;

  // optional BizTenantConfig biz_tenant = 8;
  public BizTenantConfig bizTenant;

  // optional fixed32 media_type = 20;
  private int mediaType_;
  public int getMediaType() {
    return mediaType_;
  }
  /**
   * Any int is accepted. fixed32 always encodes it in four bytes, so negative values cost no more
   * than positive ones.
   */
  public ChannelConfig setMediaType(int value) {
    mediaType_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasMediaType() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public ChannelConfig clearMediaType() {
    mediaType_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  /**
   * Bit 0x1 marks mediaPageUrl and bit 0x2 marks mediaType; sub-messages track presence by being
   * non-null instead.
   */
  private int bitField0_;

  public ChannelConfig() {
    clear();
  }

  public ChannelConfig clear() {
    bitField0_ = 0;
    // After clear(), userIdentities is the shared empty array, not null, while every sub-message
    // field is null, meaning absent.
    userIdentities = com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity.emptyArray();;
    video = null;
    punch = null;
    vote = null;
    mediaPageUrl_ = "";
    scenic = null;
    place = null;
    bizTenant = null;
    mediaType_ = 0;
    // -1 marks the cached size as stale, so it is recomputed the next time it is needed.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Null slots in userIdentities are skipped here and in computeSerializedSize, so they do not
    // survive a round trip.
    if (this.userIdentities != null && this.userIdentities.length > 0) {
      for (int i = 0; i < this.userIdentities.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity element = this.userIdentities[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    // A non-null sub-message is written even when all its own fields are empty, producing an empty
    // length-delimited entry.
    if (this.video != null) {
      output.writeMessage(2, this.video);
    }
    if (this.punch != null) {
      output.writeMessage(3, this.punch);
    }
    if (this.vote != null) {
      output.writeMessage(4, this.vote);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(5, mediaPageUrl_);
    }
    if (this.scenic != null) {
      output.writeMessage(6, this.scenic);
    }
    if (this.place != null) {
      output.writeMessage(7, this.place);
    }
    if (this.bizTenant != null) {
      output.writeMessage(8, this.bizTenant);
    }
    // Field 20 comes last, keeping ascending field-number order.
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeFixed32(20, mediaType_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.userIdentities != null && this.userIdentities.length > 0) {
      for (int i = 0; i < this.userIdentities.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity element = this.userIdentities[i];
        if (element != null) {
          // Each entry costs its tag, a length prefix and the nested message's own size, which
          // computeMessageSize obtains from that message.
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
        }
      }
    }
    if (this.video != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.video);
    }
    if (this.punch != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.punch);
    }
    if (this.vote != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.vote);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, mediaPageUrl_);
    }
    if (this.scenic != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(6, this.scenic);
    }
    if (this.place != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(7, this.place);
    }
    if (this.bizTenant != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(8, this.bizTenant);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      // Tag 165 needs two varint bytes because it is at least 128, so this adds 2 + 4 = 6 bytes
      // whatever the value of mediaType_.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeFixed32Size(20, mediaType_);
    }
    return size;
  }

  @Override
  public ChannelConfig mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1, length-delimited. The back-to-back entries are counted so the array
        // grows once per run, and each is parsed into a fresh ChannelUserIdentity and appended
        // after any existing ones.
        case 10: {
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
          int i = this.userIdentities == null ? 0 : this.userIdentities.length;
          com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity[] newArray =
              new com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.userIdentities, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity();
            input.readMessage(newArray[i]);
            // Consumes the next entry's tag. The final entry is read after the loop without this
            // call, leaving the following tag for the outer loop's readTag.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.ralravel.model.protobuf.plain.nano.ChannelUserIdentity();
          input.readMessage(newArray[i]);
          this.userIdentities = newArray;
          break;
        }
        case 18: {
          // Reusing an existing VideoConfig makes a repeated field 2, or an earlier mergeFrom
          // call, merge into it rather than replace it. punch, vote, scenic, place and bizTenant
          // below follow the same rule.
          if (this.video == null) {
            this.video = new com.ralravel.model.protobuf.plain.nano.VideoConfig();
          }
          input.readMessage(this.video);
          break;
        }
        case 26: {
          if (this.punch == null) {
            this.punch = new com.ralravel.model.protobuf.plain.nano.PunchConfig();
          }
          input.readMessage(this.punch);
          break;
        }
        case 34: {
          if (this.vote == null) {
            this.vote = new VoteConfig();
          }
          input.readMessage(this.vote);
          break;
        }
        case 42: {
          // A later occurrence of field 5 replaces the earlier string.
          mediaPageUrl_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 50: {
          if (this.scenic == null) {
            this.scenic = new ScenicConfig();
          }
          input.readMessage(this.scenic);
          break;
        }
        case 58: {
          if (this.place == null) {
            this.place = new com.ralravel.model.protobuf.plain.nano.PlaceDescription();
          }
          input.readMessage(this.place);
          break;
        }
        case 66: {
          if (this.bizTenant == null) {
            this.bizTenant = new BizTenantConfig();
          }
          input.readMessage(this.bizTenant);
          break;
        }
        // 165 is (20 << 3) | 5: field 20 with the 32-bit fixed wire type, read as four
        // little-endian bytes.
        case 165: {
          mediaType_ = input.readFixed32();
          bitField0_ |= 0x00000002;
          break;
        }
      }
    }
  }

  public static ChannelConfig parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    // Parses into a fresh instance; malformed bytes raise InvalidProtocolBufferNanoException.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelConfig(), data);
  }

  public static ChannelConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Consumes the input up to its end or an end-group tag, treating everything before that as
    // fields of this message.
    return new ChannelConfig().mergeFrom(input);
  }
}
