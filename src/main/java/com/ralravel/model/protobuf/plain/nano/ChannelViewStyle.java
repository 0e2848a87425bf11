/*
 * Represents five optional string fields as a protobuf nano message, reading and writing them in
 * the protobuf wire format, and exposes CREATOR so the message can be passed as a Parcelable.
 * Every field has a getter, a setter that rejects null, a has-check and a clearer, all tied to one
 * bit of bitField0_. Serialization follows that mask. writeTo emits set fields in number order,
 * and computeSerializedSize must add exactly the bytes writeTo emits. mergeFrom sets the bit for
 * each field it reads. The constructor calls clear(), so fresh instances hold "" everywhere with
 * no bits set.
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

public final class ChannelViewStyle extends ParcelableMessageNano {
  public static final Parcelable.Creator<ChannelViewStyle> CREATOR =
      new ParcelableMessageNanoCreator<>(ChannelViewStyle.class);
  private static volatile ChannelViewStyle[] _emptyArray;
  /**
   * Presence bits: 1 name_, 2 bgColor_, 4 majorColor_, 8 subColor_, 16 deactiveColor_; the
   * has-methods and serialization read only this mask, not the string contents.
   */
  private int bitField0_;
  private String name_;
  private String bgColor_;
  private String majorColor_;
  private String subColor_;
  private String deactiveColor_;

  public ChannelViewStyle() {
    clear();
  }

  /**
   * Returns one shared zero-length array, created at most once under the lazy-init lock; the
   * volatile read lets later calls skip the lock.
   */
  public static ChannelViewStyle[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChannelViewStyle[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Parsing into a new cleared instance means only fields present in the input end up with their
   * bits set.
   */
  public static ChannelViewStyle parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChannelViewStyle().mergeFrom(input);
  }

  public static ChannelViewStyle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChannelViewStyle(), data);
  }

  public String getName() {
    return name_;
  }

  public ChannelViewStyle setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    name_ = value;
    bitField0_ |= 1;
    return this;
  }

  public boolean hasName() {
    return (bitField0_ & 1) != 0;
  }

  public ChannelViewStyle clearName() {
    name_ = "";
    bitField0_ = (bitField0_ & ~1);
    return this;
  }

  public String getBgColor() {
    return bgColor_;
  }

  public ChannelViewStyle setBgColor(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bgColor_ = value;
    bitField0_ |= 2;
    return this;
  }

  public boolean hasBgColor() {
    return (bitField0_ & 2) != 0;
  }

  public ChannelViewStyle clearBgColor() {
    bgColor_ = "";
    bitField0_ = (bitField0_ & ~2);
    return this;
  }

  public String getMajorColor() {
    return majorColor_;
  }

  public ChannelViewStyle setMajorColor(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    majorColor_ = value;
    bitField0_ |= 4;
    return this;
  }

  public boolean hasMajorColor() {
    return (bitField0_ & 4) != 0;
  }

  public ChannelViewStyle clearMajorColor() {
    majorColor_ = "";
    bitField0_ = (bitField0_ & ~4);
    return this;
  }

  public String getSubColor() {
    return subColor_;
  }

  public ChannelViewStyle setSubColor(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    subColor_ = value;
    bitField0_ |= 8;
    return this;
  }

  public boolean hasSubColor() {
    return (bitField0_ & 8) != 0;
  }

  public ChannelViewStyle clearSubColor() {
    subColor_ = "";
    bitField0_ = (bitField0_ & ~8);
    return this;
  }

  public String getDeactiveColor() {
    return deactiveColor_;
  }

  /**
   * A null value throws before anything changes, so the field and its bit stay as they were.
   */
  public ChannelViewStyle setDeactiveColor(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    deactiveColor_ = value;
    bitField0_ |= 16;
    return this;
  }

  public boolean hasDeactiveColor() {
    return (bitField0_ & 16) != 0;
  }

  /**
   * Drops bit 16, so writeTo skips field 5 entirely; this differs from setDeactiveColor(""), which
   * still emits the field.
   */
  public ChannelViewStyle clearDeactiveColor() {
    deactiveColor_ = "";
    bitField0_ = (bitField0_ & ~16);
    return this;
  }

  /**
   * cachedSize of -1 marks the cached serialized size as stale, forcing a recompute after the
   * reset.
   */
  public ChannelViewStyle clear() {
    bitField0_ = 0;
    name_ = "";
    bgColor_ = "";
    majorColor_ = "";
    subColor_ = "";
    deactiveColor_ = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 1) != 0) {
      output.writeString(1, name_);
    }
    if ((bitField0_ & 2) != 0) {
      output.writeString(2, bgColor_);
    }
    if ((bitField0_ & 4) != 0) {
      output.writeString(3, majorColor_);
    }
    if ((bitField0_ & 8) != 0) {
      output.writeString(4, subColor_);
    }
    if ((bitField0_ & 16) != 0) {
      output.writeString(5, deactiveColor_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, name_);
    }
    if ((bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, bgColor_);
    }
    if ((bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, majorColor_);
    }
    if ((bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, subColor_);
    }
    if ((bitField0_ & 16) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, deactiveColor_);
    }
    return size;
  }

  @Override
  public ChannelViewStyle mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 means the input is exhausted.
        case 0:
          return this;
        case 10:
          name_ = input.readString();
          bitField0_ |= 1;
          break;
        case 18:
          bgColor_ = input.readString();
          bitField0_ |= 2;
          break;
        case 26:
          majorColor_ = input.readString();
          bitField0_ |= 4;
          break;
        case 34:
          subColor_ = input.readString();
          bitField0_ |= 8;
          break;
        case 42:
          deactiveColor_ = input.readString();
          bitField0_ |= 16;
          break;
        default:
          // Unknown tags are skipped so newer data still parses; a false result stops reading this
          // message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
