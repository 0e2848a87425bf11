/*
 * Pairs a rule string with a 32-bit integer as a protocol buffer message, each field tracked by a
 * presence bit in bitField0_. Setters and mergeFrom set the bits, and clear and the clearX methods
 * unset them. writeTo and computeSerializedSize write or count only the fields whose bit is on, so
 * the two must stay in step.
 */
package com.ralravel.model.protobuf.response.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class ChannelCreateRule extends
        ParcelableMessageNano {

  private static volatile ChannelCreateRule[] _emptyArray;
  public static ChannelCreateRule[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChannelCreateRule[0];
        }
      }
    }
    return _emptyArray;
  }

  // string rule = 1;
  private String rule_;
  public String getRule() {
    return rule_;
  }
  /**
   * Throws before any change, so a null keeps the prior value and bit.
   */
  public ChannelCreateRule setRule(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    rule_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasRule() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public ChannelCreateRule clearRule() {
    rule_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // int32 is_passed = 2;
  private int isPassed_;
  public int getIsPassed() {
    return isPassed_;
  }
  /**
   * Presence is tracked apart from the value: setIsPassed(0) makes hasIsPassed true, and writeTo
   * then emits two bytes, tag 16 and value 0.
   */
  public ChannelCreateRule setIsPassed(int value) {
    isPassed_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasIsPassed() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public ChannelCreateRule clearIsPassed() {
    isPassed_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public static final Creator<ChannelCreateRule> CREATOR = new ParcelableMessageNanoCreator<>(
      ChannelCreateRule.class);

  /**
   * Bits: 0x1 rule, 0x2 isPassed.
   */
  private int bitField0_;

  public ChannelCreateRule() {
    clear();
  }

  /**
   * -1 marks the cached size as stale, so it is recomputed on the next query.
   */
  public ChannelCreateRule clear() {
    bitField0_ = 0;
    rule_ = "";
    isPassed_ = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, rule_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(2, isPassed_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Example: a set rule of "abc" counts 1 tag + 1 length + 3 = 5 bytes, and a set isPassed of 1
    // counts 2 bytes, giving 7 plus whatever the base class counts.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, rule_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(2, isPassed_);
    }
    return size;
  }

  @Override
  public ChannelCreateRule mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      // Reads tags until 0: 10 is rule as a length-delimited string, 16 is isPassed as a varint,
      // and a repeated field keeps its last value.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          rule_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 16: {
          isPassed_ = input.readInt32();
          bitField0_ |= 0x00000002;
          break;
        }
        default: {
          // Unknown fields are skipped and not kept; an end-group tag ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static ChannelCreateRule parseFrom(
          byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Throws InvalidProtocolBufferNanoException on truncated or malformed bytes.
    return MessageNano.mergeFrom(new ChannelCreateRule(), data);
  }

  public static ChannelCreateRule parseFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Parses into a new instance, so no earlier state is merged in.
    return new ChannelCreateRule().mergeFrom(input);
  }
}
