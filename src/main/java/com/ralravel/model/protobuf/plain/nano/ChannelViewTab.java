/*
 * Stores five optional string fields as a protobuf nano message, encodes and decodes them in the
 * protobuf wire format, and supports Parcelable transfer through CREATOR. bitField0_ is the state
 * the other members share. Setters and mergeFrom set a field's bit, clearers and clear() remove
 * it, and writeTo and computeSerializedSize include a field only when its bit is present. The size
 * computation and writeTo must test the same bits in the same way, or the computed size will not
 * match the bytes written.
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

public final class ChannelViewTab extends ParcelableMessageNano {
  public static final Parcelable.Creator<ChannelViewTab> CREATOR =
      new ParcelableMessageNanoCreator<>(ChannelViewTab.class);
  private static volatile ChannelViewTab[] _emptyArray;
  /**
   * Bit 1 title_, 2 url_, 4 style_, 8 description_, 16 emptyDescription_; a bit can be set while
   * its string is "".
   */
  private int bitField0_;
  private String title_;
  private String url_;
  private String style_;
  private String description_;
  private String emptyDescription_;

  public ChannelViewTab() {
    clear();
  }

  /**
   * Lazily builds a single zero-length array under the shared lock and returns the same instance
   * on every later call.
   */
  public static ChannelViewTab[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChannelViewTab[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * A fresh instance starts cleared, so the result reflects only the fields found in the input.
   */
  public static ChannelViewTab parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChannelViewTab().mergeFrom(input);
  }

  /**
   * Parses the whole array into a new cleared instance.
   */
  public static ChannelViewTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChannelViewTab(), data);
  }

  public String getTitle() {
    return title_;
  }

  public ChannelViewTab setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    bitField0_ |= 1;
    return this;
  }

  public boolean hasTitle() {
    return (bitField0_ & 1) != 0;
  }

  public ChannelViewTab clearTitle() {
    title_ = "";
    bitField0_ = (bitField0_ & ~1);
    return this;
  }

  public String getUrl() {
    return url_;
  }

  public ChannelViewTab setUrl(String value) {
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

  public ChannelViewTab clearUrl() {
    url_ = "";
    bitField0_ = (bitField0_ & ~2);
    return this;
  }

  public String getStyle() {
    return style_;
  }

  public ChannelViewTab setStyle(String value) {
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

  public ChannelViewTab clearStyle() {
    style_ = "";
    bitField0_ = (bitField0_ & ~4);
    return this;
  }

  public String getDescription() {
    return description_;
  }

  public ChannelViewTab setDescription(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    description_ = value;
    bitField0_ |= 8;
    return this;
  }

  public boolean hasDescription() {
    return (bitField0_ & 8) != 0;
  }

  public ChannelViewTab clearDescription() {
    description_ = "";
    bitField0_ = (bitField0_ & ~8);
    return this;
  }

  public String getEmptyDescription() {
    return emptyDescription_;
  }

  /**
   * Null is rejected before the assignment, leaving the previous value and bit untouched.
   */
  public ChannelViewTab setEmptyDescription(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    emptyDescription_ = value;
    bitField0_ |= 16;
    return this;
  }

  public boolean hasEmptyDescription() {
    return (bitField0_ & 16) != 0;
  }

  /**
   * Removing bit 16 stops writeTo from emitting field 5; by contrast setEmptyDescription("") keeps
   * the field and writes it with length 0.
   */
  public ChannelViewTab clearEmptyDescription() {
    emptyDescription_ = "";
    bitField0_ = (bitField0_ & ~16);
    return this;
  }

  /**
   * cachedSize of -1 discards any previously computed serialized size so it is recalculated for
   * the cleared fields.
   */
  public ChannelViewTab clear() {
    bitField0_ = 0;
    title_ = "";
    url_ = "";
    style_ = "";
    description_ = "";
    emptyDescription_ = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((bitField0_ & 1) != 0) {
      output.writeString(1, title_);
    }
    if ((bitField0_ & 2) != 0) {
      output.writeString(2, url_);
    }
    if ((bitField0_ & 4) != 0) {
      output.writeString(3, style_);
    }
    if ((bitField0_ & 8) != 0) {
      output.writeString(4, description_);
    }
    if ((bitField0_ & 16) != 0) {
      output.writeString(5, emptyDescription_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, title_);
    }
    if ((bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, url_);
    }
    if ((bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, style_);
    }
    if ((bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, description_);
    }
    if ((bitField0_ & 16) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, emptyDescription_);
    }
    return size;
  }

  @Override
  public ChannelViewTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          title_ = input.readString();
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
        case 34:
          description_ = input.readString();
          bitField0_ |= 8;
          break;
        case 42:
          emptyDescription_ = input.readString();
          bitField0_ |= 16;
          break;
        default:
          // Skips unrecognized tags; a false result ends the message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
