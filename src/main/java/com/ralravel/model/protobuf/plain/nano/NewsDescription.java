/*
 * Holds the link, cover image and title of one news item as a protobuf nano message that can also
 * be passed as an Android Parcelable. bitField0_ records which of the three strings were set.
 * Setters and mergeFrom turn those bits on, clear turns them off, and writeTo and
 * computeSerializedSize emit and count only fields whose bit is on. Unlike MusicDescription, src
 * is field 1 and title is field 3 here, so the two messages are not interchangeable on the wire.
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

public final class NewsDescription extends ParcelableMessageNano {
  private static volatile NewsDescription[] _emptyArray;
  public static final Parcelable.Creator<NewsDescription> CREATOR = new ParcelableMessageNanoCreator<NewsDescription>(NewsDescription.class);
  public static NewsDescription[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new NewsDescription[0];

        }
      }
    }

    return _emptyArray;
  }
  /**
   * Presence bits: 1 for src (field 1), 2 for cover (field 2), 4 for title (field 3).
   */
  private int bitField0_;
  /**
   * 新闻文章的url路径
   *
   * 新闻文章的url路径
   */
  private String src_;
  /**
   * 新闻图片url
   *
   * 新闻图片url
   */
  private String cover_;
  private String title_;

  public String getSrc() {
    return src_;
  }
  /**
   * Rejects null so serialization never meets a null string. Passing "" still marks src as
   * present, so it is written as tag 10 with length 0.
   */
  public NewsDescription setSrc(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    src_ = value;
    bitField0_ |= 1;
    return this;
  }
  public boolean hasSrc() {
    return (bitField0_ & 1) != 0;
  }
  public NewsDescription clearSrc() {
    src_ = "";
    bitField0_ &= ~1;
    return this;
  }

  public String getCover() {
    return cover_;
  }
  public NewsDescription setCover(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cover_ = value;
    bitField0_ |= 2;
    return this;
  }
  public boolean hasCover() {
    return (bitField0_ & 2) != 0;
  }
  public NewsDescription clearCover() {
    cover_ = "";
    bitField0_ &= ~2;
    return this;
  }

  public String getTitle() {
    return title_;
  }
  public NewsDescription setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    bitField0_ |= 4;
    return this;
  }
  public boolean hasTitle() {
    return (bitField0_ & 4) != 0;
  }
  public NewsDescription clearTitle() {
    title_ = "";
    bitField0_ &= ~4;
    return this;
  }

  public NewsDescription() {
    clear();
  }

  /**
   * Resets the strings, the bits and the cached size (-1 means not yet computed) together, leaving
   * the same state as a newly built instance.
   */
  public NewsDescription clear() {
    bitField0_ = 0;
    src_ = "";
    cover_ = "";
    title_ = "";
    cachedSize = -1;
    return this;
  }

  /**
   * Writes only fields whose bit is set, in order src, cover, title. computeSerializedSize below
   * must test the same bits with the same field numbers to stay in step.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, src_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, cover_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, title_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, src_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(2, cover_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(3, title_);
    }
    return size;
  }

  /**
   * Loops over tags until tag 0 or an end-group tag. Unknown tags are skipped, and known ones
   * overwrite the current value and set its bit, so repeated fields keep the last value.
   */
  @Override
  public NewsDescription mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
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
        // Tag 10 = (1 << 3) | 2, a length-delimited field 1. Likewise 18 is cover (field 2) and 26
        // is title (field 3).
        case 10: {
          src_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          cover_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          title_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
      }
    }
  }

  /**
   * Parses the whole array into a new instance and throws InvalidProtocolBufferNanoException on
   * malformed input.
   */
  public static NewsDescription parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new NewsDescription(), data);
  }

  public static NewsDescription parseFrom(
      CodedInputByteBufferNano input) throws IOException {
    return new NewsDescription().mergeFrom(input);
  }
}
