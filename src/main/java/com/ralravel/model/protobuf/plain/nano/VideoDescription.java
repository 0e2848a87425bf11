/*
 * Holds a small protocol buffer message of three strings and one 32-bit integer, and converts it
 * to and from the protobuf wire format and Android parcels. Each setter stores a value and turns
 * on a bit in bitField0_, while clear and the clearX methods turn bits off. writeTo and
 * computeSerializedSize handle only fields whose bit is on, so whether a field is present is
 * tracked apart from its value. mergeFrom reads tags until the input ends, overwriting fields it
 * meets and setting their bits. The parseFrom helpers always start from a freshly cleared
 * instance.
 */
package com.ralravel.model.protobuf.plain.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class VideoDescription extends
        ParcelableMessageNano {

  /**
   * Shared zero-length array handed out by emptyArray; volatile so the double-checked lazy
   * creation below publishes a fully built array to other threads.
   */
  private static volatile VideoDescription[] _emptyArray;
  public static VideoDescription[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // their own array.
        if (_emptyArray == null) {
          _emptyArray = new VideoDescription[0];
        }
      }
    }
    return _emptyArray;
  }

  // string src = 1;
  private String src_;
  public String getSrc() {
    return src_;
  }
  /**
   * Throws before touching any state, so a null leaves the old value and presence bit as they
   * were. The empty string is accepted and still marks the field present, so writeTo emits it as
   * two bytes: tag 10 and a zero length.
   */
  public VideoDescription setSrc(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    src_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasSrc() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public VideoDescription clearSrc() {
    src_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // string cover = 2;
  private String cover_;
  public String getCover() {
    return cover_;
  }
  public VideoDescription setCover(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    cover_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasCover() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public VideoDescription clearCover() {
    cover_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  // string sticker = 3;
  private String sticker_;
  public String getSticker() {
    return sticker_;
  }
  public VideoDescription setSticker(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    sticker_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }
  public boolean hasSticker() {
    return (bitField0_ & 0x00000004) != 0;
  }
  public VideoDescription clearSticker() {
    sticker_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  // int32 duration = 4;
  private int duration_;
  public int getDuration() {
    return duration_;
  }
  /**
   * Any int is accepted; a negative value is written as a sign-extended varint, so setDuration(-1)
   * costs 11 bytes on the wire: one tag byte and ten value bytes.
   */
  public VideoDescription setDuration(int value) {
    duration_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }
  public boolean hasDuration() {
    return (bitField0_ & 0x00000008) != 0;
  }
  public VideoDescription clearDuration() {
    duration_ = 0;
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public static final Creator<VideoDescription> CREATOR = new ParcelableMessageNanoCreator<>(
      VideoDescription.class);

  /**
   * Presence bits: 0x1 src, 0x2 cover, 0x4 sticker, 0x8 duration.
   */
  private int bitField0_;

  public VideoDescription() {
    clear();
  }

  /**
   * Setting cachedSize to -1 marks any earlier byte count as stale, so the next size query
   * recomputes it.
   */
  public VideoDescription clear() {
    bitField0_ = 0;
    src_ = "";
    cover_ = "";
    sticker_ = "";
    duration_ = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, src_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, cover_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, sticker_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeInt32(4, duration_);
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
          .computeStringSize(3, sticker_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(4, duration_);
    }
    return size;
  }

  @Override
  public VideoDescription mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type: 10, 18 and 26 are
      // fields 1 to 3 as length-delimited strings, and 32 is field 4 as a varint. Zero means the
      // input has ended. A repeated tag overwrites the earlier value, so the last occurrence wins.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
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
          sticker_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 32: {
          duration_ = input.readInt32();
          bitField0_ |= 0x00000008;
          break;
        }
        default: {
          // Unrecognized fields are skipped and not kept; parseUnknownField returns false on an
          // end-group tag, which ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static VideoDescription parseFrom(
          byte[] data)
      throws InvalidProtocolBufferNanoException {
    // MessageNano.mergeFrom throws InvalidProtocolBufferNanoException on malformed input or input
    // that ends in the middle of a field.
    return MessageNano.mergeFrom(new VideoDescription(), data);
  }

  public static VideoDescription parseFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new VideoDescription().mergeFrom(input);
  }
}
