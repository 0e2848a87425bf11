/*
 * Represents a stroke as an optional int32 style and a repeated list of Point messages, read and
 * written in protobuf wire format; CREATOR lets it pass as a Parcelable. style has a presence bit
 * in bitField0_. points has no bit and is written element by element whenever the array is
 * non-empty. mergeFrom appends parsed points to any already present, so merging twice concatenates
 * the lists rather than replacing them.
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
 * 手绘的一笔：笔画样式(Stroke.Style 的序号)和经过的点。
 */
public final class Stroke extends
    ParcelableMessageNano {

  private static volatile Stroke[] _emptyArray;
  public static Stroke[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Stroke[0];
        }
      }
    }
    return _emptyArray;
  }

  // optional int32 style = 1;
  private int style_;
  public int getStyle() {
    return style_;
  }
  public Stroke setStyle(int value) {
    style_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasStyle() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public Stroke clearStyle() {
    style_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // repeated .Point points = 2;
  public Point[] points;

  public static final Creator<Stroke> CREATOR = new ParcelableMessageNanoCreator<>(
      Stroke.class);

  private int bitField0_;

  public Stroke() {
    clear();
  }

  public Stroke clear() {
    bitField0_ = 0;
    style_ = 0;
    // Uses the shared empty array rather than null, so right after construction or clear callers
    // can iterate without a null check.
    points = Point.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, style_);
    }
    if (points != null && points.length > 0) {
      for (int i = 0; i < points.length; i++) {
        Point element = points[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(1, style_);
    }
    if (points != null && points.length > 0) {
      for (int i = 0; i < points.length; i++) {
        Point element = points[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public Stroke mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          style_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        // 18 is field 2 length-delimited (2 * 8 + 2). The helper counts how many tag-18 entries
        // follow back to back, starting with the one already read, so one array allocation covers
        // the whole run. Example: with 2 existing points and 3 consecutive entries, newArray has 5
        // slots. The first 2 are copied. Slots 2 and 3 are each read and followed by readTag to
        // consume the next tag 18, and slot 4 is read last.
        case 18: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = points == null ? 0 : points.length;
          Point[] newArray = new Point[i + arrayLength];
          if (i != 0) {
            System.arraycopy(points, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Point();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new Point();
          input.readMessage(newArray[i]);
          points = newArray;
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

  public static Stroke parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Stroke(), data);
  }

  public static Stroke parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new Stroke().mergeFrom(input);
  }
}
