/*
 * Protocol buffer nano message for locally stored user state: two optional strings, two
 * string-keyed maps of per-channel and per-conversation profiles, a blacklist and a user
 * description. Each string's presence is tracked in a bit field, so an empty string that was set
 * is still written, while messages and maps count as present when non-null. writeTo and
 * computeSerializedSize test the same conditions in field order 1 to 6, and mergeFrom reverses
 * them by dispatching on each tag. Map entries are parsed one at a time into lazily created maps.
 */
package com.ralravel.model.protobuf.storge.nano;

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
 * 本地用户易变信息
 */
public final class UserLocalProfile extends ParcelableMessageNano {
  private static volatile UserLocalProfile[] _emptyArray;
  public static UserLocalProfile[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new UserLocalProfile[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Bit 0x1 marks tokenServer_ as set and bit 0x2 marks recommendAttitude_; writeTo emits those
   * strings only when their bit is on.
   */
  private int bitField0_;
  private java.lang.String tokenServer_;
  public java.util.Map<java.lang.String, com.ralravel.model.protobuf.storge.nano.ChannelLocalProfile>
      channelProfiles;
  public com.ralravel.model.protobuf.response.nano.Blacklist blacklist;
  public java.util.Map<java.lang.String, com.ralravel.model.protobuf.storge.nano.ConversationLocalProfile>
      conversationProfiles;
  /**
   * 用户信息
   */
  public com.ralravel.model.protobuf.plain.nano.UserDescription user;
  /**
   * 用户对于系统推荐的态度
   */
  private java.lang.String recommendAttitude_;

  public java.lang.String getTokenServer() {
    return tokenServer_;
  }
  /**
   * A null value is rejected; any other value, including "", sets the presence bit and will be
   * serialized.
   */
  public UserLocalProfile setTokenServer(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    tokenServer_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasTokenServer() {
    return (bitField0_ & 0x00000001) != 0;
  }
  /**
   * The value returns to "" and the bit is cleared, so hasTokenServer() is false and field 1 is no
   * longer written.
   */
  public UserLocalProfile clearTokenServer() {
    tokenServer_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public java.lang.String getRecommendAttitude() {
    return recommendAttitude_;
  }
  public UserLocalProfile setRecommendAttitude(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    recommendAttitude_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasRecommendAttitude() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public UserLocalProfile clearRecommendAttitude() {
    recommendAttitude_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public UserLocalProfile() {
    clear();
  }

  /**
   * Both maps start as null rather than empty; writeTo and computeSerializedSize skip them until
   * mergeFrom or a caller creates them.
   */
  public UserLocalProfile clear() {
    bitField0_ = 0;
    tokenServer_ = "";
    channelProfiles = null;
    blacklist = null;
    conversationProfiles = null;
    user = null;
    recommendAttitude_ = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, tokenServer_);
    }
    // Field 2 is written as map entries with key type 9 (string) and value type 11 (message), the
    // standard descriptor type numbers.
    if (this.channelProfiles != null) {
      InternalNano.serializeMapField(
          output, this.channelProfiles,
          2, 9, 11);
    }
    if (blacklist != null) {
      output.writeMessage(3, blacklist);
    }
    if (this.conversationProfiles != null) {
      InternalNano.serializeMapField(
          output, this.conversationProfiles,
          4, 9, 11);
    }
    if (user != null) {
      output.writeMessage(5, user);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(6, recommendAttitude_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, tokenServer_);
    }
    if (this.channelProfiles != null) {
      size += InternalNano.computeMapFieldSize(
          this.channelProfiles,
          2, 9, 11);
    }
    if (blacklist != null) {
      size += CodedOutputByteBufferNano
          .computeMessageSize(3, blacklist);
    }
    // The map arguments repeat those in writeTo so the computed size matches the bytes written.
    if (this.conversationProfiles != null) {
      size += InternalNano.computeMapFieldSize(
          this.conversationProfiles,
          4, 9, 11);
    }
    if (user != null) {
      size += CodedOutputByteBufferNano
          .computeMessageSize(5, user);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(6, recommendAttitude_);
    }
    return size;
  }

  @Override
  public UserLocalProfile mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    // One map factory is fetched per merge and reused for every map entry parsed below.
    com.google.protobuf.nano.MapFactories.MapFactory mapFactory
        = com.google.protobuf.nano.MapFactories.getMapFactory();
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // 10 is field 1 as a length-delimited string; reading it also sets the presence bit.
        case 10: {
          tokenServer_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        // 18 is field 2. Each tag carries one map entry whose key is tagged 10 and whose value is
        // tagged 18; the map is created on first use and returned. A fresh ChannelLocalProfile is
        // built for every entry.
        case 18: {
          this.channelProfiles = InternalNano.mergeMapEntry(
              input, this.channelProfiles, mapFactory,
              9,
              11,
              new com.ralravel.model.protobuf.storge.nano.ChannelLocalProfile(),
              10,
              18);
          break;
        }
        // 26 is field 3; an existing blacklist is merged into rather than replaced.
        case 26: {
          if (blacklist == null) {
            blacklist = new com.ralravel.model.protobuf.response.nano.Blacklist();
          }
          input.readMessage(blacklist);
          break;
        }
        // 34 is field 4, parsed like field 2 but into conversationProfiles.
        case 34: {
          this.conversationProfiles = InternalNano.mergeMapEntry(
              input, this.conversationProfiles, mapFactory,
              9,
              11,
              new com.ralravel.model.protobuf.storge.nano.ConversationLocalProfile(),
              10,
              18);
          break;
        }
        // 42 is field 5, merged into any existing user.
        case 42: {
          if (user == null) {
            user = new com.ralravel.model.protobuf.plain.nano.UserDescription();
          }
          input.readMessage(user);
          break;
        }
        // 50 is field 6, the second tracked string.
        case 50: {
          recommendAttitude_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
      }
    }
  }

  public static UserLocalProfile parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new UserLocalProfile(), data);
  }

  public static UserLocalProfile parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    return new UserLocalProfile().mergeFrom(input);
  }

  /**
   * Rebuilds UserLocalProfile instances when they are read back from a Parcel.
   */
  public static final Parcelable.Creator<UserLocalProfile> CREATOR
      = new ParcelableMessageNanoCreator<UserLocalProfile>(UserLocalProfile.class);
}
