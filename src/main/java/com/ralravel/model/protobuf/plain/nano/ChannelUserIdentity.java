/*
 * Holds four optional string fields as a protobuf nano message, converts them to and from the
 * protobuf wire format, and makes the message Parcelable through CREATOR. Each setter stores a
 * value and sets one bit in bitField0_, and each clearer resets the value to "" and drops that
 * bit. writeTo, computeSerializedSize and mergeFrom all read or update that same mask, so a field
 * is serialized only when its bit is set. The constructor calls clear(), so new instances start
 * with every field "" and no bits set.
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

public final class ChannelUserIdentity extends ParcelableMessageNano {
  public static final Parcelable.Creator<ChannelUserIdentity> CREATOR =
      new ParcelableMessageNanoCreator<>(ChannelUserIdentity.class);
  private static volatile ChannelUserIdentity[] _emptyArray;
  /**
   * Presence mask: 1 is id_, 2 is title_, 4 is bgColor_ and 8 is userName_; a field holding "" is
   * still written when its bit is set.
   */
  private int bitField0_;
  private String id_;
  private String title_;
  private String bgColor_;
  private String userName_;

  public ChannelUserIdentity() {
    clear();
  }

  /**
   * Double-checked locking on the volatile field makes every caller get one shared zero-length
   * array once it has been created.
   */
  public static ChannelUserIdentity[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChannelUserIdentity[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Starts from a fresh cleared instance, so fields missing from the input stay "" with their bits
   * unset.
   */
  public static ChannelUserIdentity parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChannelUserIdentity().mergeFrom(input);
  }

  public static ChannelUserIdentity parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChannelUserIdentity(), data);
  }

  public String getId() {
    return id_;
  }

  /**
   * Rejecting null keeps the field non-null when writeTo later hands it to writeString.
   */
  public ChannelUserIdentity setId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    id_ = value;
    bitField0_ |= 1;
    return this;
  }

  public boolean hasId() {
    return (bitField0_ & 1) != 0;
  }

  public ChannelUserIdentity clearId() {
    id_ = "";
    bitField0_ = (bitField0_ & ~1);
    return this;
  }

  public String getTitle() {
    return title_;
  }

  public ChannelUserIdentity setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    bitField0_ |= 2;
    return this;
  }

  public boolean hasTitle() {
    return (bitField0_ & 2) != 0;
  }

  public ChannelUserIdentity clearTitle() {
    title_ = "";
    bitField0_ = (bitField0_ & ~2);
    return this;
  }

  public String getBgColor() {
    return bgColor_;
  }

  public ChannelUserIdentity setBgColor(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bgColor_ = value;
    bitField0_ |= 4;
    return this;
  }

  public boolean hasBgColor() {
    return (bitField0_ & 4) != 0;
  }

  public ChannelUserIdentity clearBgColor() {
    bgColor_ = "";
    bitField0_ = (bitField0_ & ~4);
    return this;
  }

  public String getUserName() {
    return userName_;
  }

  public ChannelUserIdentity setUserName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    userName_ = value;
    bitField0_ |= 8;
    return this;
  }

  public boolean hasUserName() {
    return (bitField0_ & 8) != 0;
  }

  public ChannelUserIdentity clearUserName() {
    userName_ = "";
    bitField0_ = (bitField0_ & ~8);
    return this;
  }

  /**
   * Setting cachedSize to -1 marks any earlier computed size as stale, so the next size query
   * recomputes it for the new field values.
   */
  public ChannelUserIdentity clear() {
    bitField0_ = 0;
    id_ = "";
    title_ = "";
    bgColor_ = "";
    userName_ = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 1) != 0) {
      output.writeString(1, id_);
    }
    if ((bitField0_ & 2) != 0) {
      output.writeString(2, title_);
    }
    if ((bitField0_ & 4) != 0) {
      output.writeString(3, bgColor_);
    }
    if ((bitField0_ & 8) != 0) {
      output.writeString(4, userName_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, id_);
    }
    if ((bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, title_);
    }
    if ((bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, bgColor_);
    }
    if ((bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, userName_);
    }
    return size;
  }

  @Override
  public ChannelUserIdentity mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          id_ = input.readString();
          bitField0_ |= 1;
          break;
        case 18:
          title_ = input.readString();
          bitField0_ |= 2;
          break;
        case 26:
          bgColor_ = input.readString();
          bitField0_ |= 4;
          break;
        case 34:
          userName_ = input.readString();
          bitField0_ |= 8;
          break;
        default:
          // Skips tags it does not recognize; a false result ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
