/*
 * Holds a point as two optional int32 fields, x and y, and converts it to and from the protobuf
 * wire format; CREATOR also lets it pass as an Android Parcelable. Each field has a presence bit
 * in bitField0_. Setters and mergeFrom set the bit, and the clear methods drop it. writeTo and
 * computeSerializedSize include a field only while its bit is set. clear() is the one full reset
 * path, and the constructor uses it.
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
 * 手绘的点，单位为百分之一毫米，与屏幕密度无关。
 */
public final class Point extends
    ParcelableMessageNano {

  /**
   * Shared zero-length array, created on first use under the library lock; volatile so the
   * unlocked first read sees a fully built array.
   */
  private static volatile Point[] _emptyArray;
  public static Point[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Point[0];
        }
      }
    }
    return _emptyArray;
  }

  // optional int32 x = 1;
  private int x_;
  public int getX() {
    return x_;
  }
  /**
   * Marks x present even when value is 0, so a set zero is still written, unlike a never-set or
   * cleared x.
   */
  public Point setX(int value) {
    x_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasX() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public Point clearX() {
    x_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // optional int32 y = 2;
  private int y_;
  public int getY() {
    return y_;
  }
  public Point setY(int value) {
    y_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasY() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public Point clearY() {
    y_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public static final Creator<Point> CREATOR = new ParcelableMessageNanoCreator<>(
      Point.class);

  private int bitField0_;

  public Point() {
    clear();
  }

  public Point clear() {
    bitField0_ = 0;
    x_ = 0;
    y_ = 0;
    // -1 means no size is cached, so the next size query recomputes it instead of reusing a stale
    // value.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, x_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(2, y_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(1, x_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(2, y_);
    }
    return size;
  }

  @Override
  public Point mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tags combine field number and wire type as number * 8 + type: 8 is field 1 as a varint, 16
      // is field 2 as a varint, and 0 means the input is exhausted.
      switch (tag) {
        case 0:
          return this;
        case 8: {
          x_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 16: {
          y_ = input.readInt32();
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

  public static Point parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Point(), data);
  }

  public static Point parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new Point().mergeFrom(input);
  }
}
