/*
 * Carries an optional string url and an optional int32 duration, and reads and writes them in
 * protobuf wire format; CREATOR gives Parcelable support. Each field's presence is a bit in
 * bitField0_: 0x1 for url and 0x2 for duration. writeTo and computeSerializedSize skip any field
 * whose bit is clear, and mergeFrom sets the bit for each field it reads. clear(), called by the
 * constructor, resets both fields and the cached size.
 */
package com.ralravel.model.protobuf.composite.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

/**
 * 语音消息：地址和时长(毫秒)。
 */
public final class Speech extends
    ParcelableMessageNano {

  /**
   * One zero-length array shared by all callers; double-checked under the library lock so it is
   * built at most once.
   */
  private static volatile Speech[] _emptyArray;
  public static Speech[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Speech[0];
        }
      }
    }
    return _emptyArray;
  }

  // optional string url = 1;
  private String url_;
  public String getUrl() {
    return url_;
  }
  /**
   * Rejects null, so url_ stays non-null and writeString never receives null from this setter.
   */
  public Speech setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    url_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasUrl() {
    return (bitField0_ & 0x00000001) != 0;
  }
  /**
   * Drops the presence bit as well as the value, so hasUrl() turns false and writeTo omits field 1
   * entirely.
   */
  public Speech clearUrl() {
    url_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // optional int32 duration = 2;
  private int duration_;
  public int getDuration() {
    return duration_;
  }
  public Speech setDuration(int value) {
    duration_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasDuration() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public Speech clearDuration() {
    duration_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public static final Creator<Speech> CREATOR = new ParcelableMessageNanoCreator<>(
      Speech.class);

  private int bitField0_;

  public Speech() {
    clear();
  }

  public Speech clear() {
    bitField0_ = 0;
    url_ = "";
    duration_ = 0;
    // Forces the next size query to recompute instead of returning a size cached before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, url_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(2, duration_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, url_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(2, duration_);
    }
    return size;
  }

  @Override
  public Speech mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // 10 is field 1 length-delimited (1 * 8 + 2), the way strings are sent; 16 is field 2 as a
      // varint (2 * 8 + 0). A url sent with any other wire type gets a different tag and falls to
      // the default branch.
      switch (tag) {
        case 0:
          return this;
        case 10: {
          url_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 16: {
          duration_ = input.readInt32();
          bitField0_ |= 0x00000002;
          break;
        }
        default: {
          // Unknown fields are skipped. A false return, on an end-group tag, ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static Speech parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Speech(), data);
  }

  public static Speech parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new Speech().mergeFrom(input);
  }
}
