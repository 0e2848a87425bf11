/*
 * Holds a vote setup as an optional int32 total and a repeated list of VoteChoice messages, in
 * protobuf wire format; CREATOR lets it travel as an Android Parcelable. Only total carries a
 * presence bit. choices is written whenever it is non-empty, one field-2 entry per non-null
 * element. Parsing appends incoming choices to the current array. clear(), run by the constructor,
 * restores the defaults and invalidates the cached size.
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
import com.ralravel.model.protobuf.plain.nano.VoteChoice;

/**
 * 投票频道的配置：参与人数和两个选项(0 红方、1 蓝方)。
 */
public final class VoteConfig extends
    ParcelableMessageNano {

  private static volatile VoteConfig[] _emptyArray;
  public static VoteConfig[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new VoteConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  // optional int32 total = 1;
  private int total_;
  public int getTotal() {
    return total_;
  }
  /**
   * Setting total to 0 still marks it present, so field 1 is written with value 0; clearTotal is
   * the way to omit it.
   */
  public VoteConfig setTotal(int value) {
    total_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasTotal() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public VoteConfig clearTotal() {
    total_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // repeated .VoteChoice choices = 2;
  public VoteChoice[] choices;

  public static final Creator<VoteConfig> CREATOR = new ParcelableMessageNanoCreator<>(
      VoteConfig.class);

  private int bitField0_;

  public VoteConfig() {
    clear();
  }

  public VoteConfig clear() {
    bitField0_ = 0;
    total_ = 0;
    choices = VoteChoice.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, total_);
    }
    if (choices != null && choices.length > 0) {
      for (int i = 0; i < choices.length; i++) {
        VoteChoice element = choices[i];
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
          .computeInt32Size(1, total_);
    }
    // Must match writeTo element for element, skipping the same nulls, or the cached size would
    // disagree with the bytes written.
    if (choices != null && choices.length > 0) {
      for (int i = 0; i < choices.length; i++) {
        VoteChoice element = choices[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public VoteConfig mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          total_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          // Counts the run of consecutive tag-18 entries beginning at the current one. Example:
          // with choices empty and two choices back to back in the input, arrayLength is 2 and i
          // is 0. The loop reads index 0 and consumes the second tag 18. Index 1 is then read
          // after the loop, which leaves the outer readTag to fetch whatever follows.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = choices == null ? 0 : choices.length;
          VoteChoice[] newArray = new VoteChoice[i + arrayLength];
          if (i != 0) {
            System.arraycopy(choices, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new VoteChoice();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new VoteChoice();
          input.readMessage(newArray[i]);
          choices = newArray;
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

  public static VoteConfig parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new VoteConfig(), data);
  }

  public static VoteConfig parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new VoteConfig().mergeFrom(input);
  }
}
