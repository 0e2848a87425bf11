/*
 * Carries one vote choice as a protocol buffer message: a title string, a 32-bit vote count and an
 * image string, each with its own presence bit in bitField0_. Setters set the bit and the clear
 * methods reset both value and bit. writeTo, computeSerializedSize and mergeFrom all go by the
 * same bits, so a field set to its default value is still written and read back as present.
 * Instances also pass through Android parcels via CREATOR.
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

public final class VoteChoice extends
        ParcelableMessageNano {

  /**
   * Single shared zero-length array, created once under the library's lazy-init lock.
   */
  private static volatile VoteChoice[] _emptyArray;
  public static VoteChoice[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new VoteChoice[0];
        }
      }
    }
    return _emptyArray;
  }

  // string title = 1;
  private String title_;
  public String getTitle() {
    return title_;
  }
  /**
   * Rejects null before changing anything; the empty string is accepted and still counts as
   * present.
   */
  public VoteChoice setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasTitle() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public VoteChoice clearTitle() {
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // int32 votes = 2;
  private int votes_;
  public int getVotes() {
    return votes_;
  }
  /**
   * Any int is accepted: a count of 300 takes two varint bytes plus one tag byte, while any
   * negative count takes ten value bytes.
   */
  public VoteChoice setVotes(int value) {
    votes_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasVotes() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public VoteChoice clearVotes() {
    votes_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  // string img = 3;
  private String img_;
  public String getImg() {
    return img_;
  }
  public VoteChoice setImg(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    img_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }
  public boolean hasImg() {
    return (bitField0_ & 0x00000004) != 0;
  }
  public VoteChoice clearImg() {
    img_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public static final Creator<VoteChoice> CREATOR = new ParcelableMessageNanoCreator<>(
      VoteChoice.class);

  /**
   * Presence bits: 0x1 title, 0x2 votes, 0x4 img.
   */
  private int bitField0_;

  public VoteChoice() {
    clear();
  }

  public VoteChoice clear() {
    bitField0_ = 0;
    title_ = "";
    votes_ = 0;
    img_ = "";
    // -1 marks the cached size as stale, so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, title_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(2, votes_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, img_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, title_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(2, votes_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(3, img_);
    }
    return size;
  }

  @Override
  public VoteChoice mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 16 is field 2 as a varint (2 << 3 | 0); 10 and 26 are fields 1 and 3 as
      // length-delimited strings. A later duplicate of a field replaces the earlier value.
      switch (tag) {
        case 0:
          return this;
        case 10: {
          title_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 16: {
          votes_ = input.readInt32();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          img_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        default: {
          // Unknown fields are skipped and dropped, so writing this message back out loses them.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static VoteChoice parseFrom(
          byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Throws InvalidProtocolBufferNanoException on truncated or malformed bytes.
    return MessageNano.mergeFrom(new VoteChoice(), data);
  }

  public static VoteChoice parseFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new VoteChoice().mergeFrom(input);
  }
}
