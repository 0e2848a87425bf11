/*
 * Carries three optional string fields as a protobuf nano message and serializes them in the
 * protobuf wire format, with Parcelable support through CREATOR. A presence bit in bitField0_
 * records which fields have been set. Setters and mergeFrom turn that bit on, clearers turn it
 * off, and writeTo and computeSerializedSize emit only the fields whose bits are on.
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

public final class ChannelViewHead extends ParcelableMessageNano {
  public static final Parcelable.Creator<ChannelViewHead> CREATOR =
      new ParcelableMessageNanoCreator<>(ChannelViewHead.class);
  private static volatile ChannelViewHead[] _emptyArray;
  /**
   * Bit 1 is imageSrc_, 2 is url_ and 4 is style_; an unset field reads as "".
   */
  private int bitField0_;
  private String imageSrc_;
  private String url_;
  private String style_;

  public ChannelViewHead() {
    clear();
  }

  /**
   * Volatile field plus the shared lazy-init lock means the array is created once and reused by
   * every caller.
   */
  public static ChannelViewHead[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChannelViewHead[0];
        }
      }
    }
    return _emptyArray;
  }

  public static ChannelViewHead parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChannelViewHead().mergeFrom(input);
  }

  /**
   * Builds a cleared instance and parses the whole array into it.
   */
  public static ChannelViewHead parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChannelViewHead(), data);
  }

  public String getImageSrc() {
    return imageSrc_;
  }

  /**
   * Null throws at once, so getters never return null after a set.
   */
  public ChannelViewHead setImageSrc(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    imageSrc_ = value;
    bitField0_ |= 1;
    return this;
  }

  public boolean hasImageSrc() {
    return (bitField0_ & 1) != 0;
  }

  /**
   * After this call writeTo omits imageSrc_ entirely, whereas setImageSrc("") still writes an
   * empty field.
   */
  public ChannelViewHead clearImageSrc() {
    imageSrc_ = "";
    bitField0_ = (bitField0_ & ~1);
    return this;
  }

  public String getUrl() {
    return url_;
  }

  public ChannelViewHead setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    bitField0_ |= 2;
    return this;
  }

  public boolean hasUrl() {
    return (bitField0_ & 2) != 0;
  }

  public ChannelViewHead clearUrl() {
    url_ = "";
    bitField0_ = (bitField0_ & ~2);
    return this;
  }

  public String getStyle() {
    return style_;
  }

  public ChannelViewHead setStyle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    style_ = value;
    bitField0_ |= 4;
    return this;
  }

  public boolean hasStyle() {
    return (bitField0_ & 4) != 0;
  }

  public ChannelViewHead clearStyle() {
    style_ = "";
    bitField0_ = (bitField0_ & ~4);
    return this;
  }

  /**
   * Resetting cachedSize to -1 keeps a stale size from being reused after the fields change.
   */
  public ChannelViewHead clear() {
    bitField0_ = 0;
    imageSrc_ = "";
    url_ = "";
    style_ = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 1) != 0) {
      output.writeString(1, imageSrc_);
    }
    if ((bitField0_ & 2) != 0) {
      output.writeString(2, url_);
    }
    if ((bitField0_ & 4) != 0) {
      output.writeString(3, style_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, imageSrc_);
    }
    if ((bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, url_);
    }
    if ((bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, style_);
    }
    return size;
  }

  @Override
  public ChannelViewHead mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          imageSrc_ = input.readString();
          bitField0_ |= 1;
          break;
        case 18:
          url_ = input.readString();
          bitField0_ |= 2;
          break;
        case 26:
          style_ = input.readString();
          bitField0_ |= 4;
          break;
        default:
          // Skips tags it does not know; a false result ends the message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
