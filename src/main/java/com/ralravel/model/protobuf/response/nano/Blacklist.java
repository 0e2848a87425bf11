/*
 * Holds two lists of user id strings, a list of UserDescription messages and two integers, and
 * converts them to and from the protobuf wire format. The three lists are public arrays with no
 * presence bit: writeTo and computeSerializedSize walk them and skip null elements. The integers
 * go through setters that mark bits in bitField0_. mergeFrom appends incoming list entries to the
 * arrays already held but overwrites the integers. clear resets the lists to shared empty arrays
 * rather than null.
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
import com.ralravel.model.protobuf.plain.nano.UserDescription;

public final class Blacklist extends
        ParcelableMessageNano {

  private static volatile Blacklist[] _emptyArray;
  public static Blacklist[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Blacklist[0];
        }
      }
    }
    return _emptyArray;
  }

  // repeated string hate_user_ids = 1;
  public String[] hateUserIds;

  // repeated string be_hated_user_ids = 2;
  public String[] beHatedUserIds;

  // int32 is_mute = 3;
  private int isMute_;
  public int getIsMute() {
    return isMute_;
  }
  /**
   * Plain int32 with presence: setting 0 still marks it present, so it is written.
   */
  public Blacklist setIsMute(int value) {
    isMute_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasIsMute() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public Blacklist clearIsMute() {
    isMute_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // fixed32 mute_end_at = 4;
  private int muteEndAt_;
  public int getMuteEndAt() {
    return muteEndAt_;
  }
  /**
   * Written as fixed32, so a set value always costs five bytes on the wire, one tag byte and four
   * value bytes, whatever its size.
   */
  public Blacklist setMuteEndAt(int value) {
    muteEndAt_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasMuteEndAt() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public Blacklist clearMuteEndAt() {
    muteEndAt_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  // repeated .UserDescription hate_users = 5;
  public UserDescription[] hateUsers;

  public static final Creator<Blacklist> CREATOR = new ParcelableMessageNanoCreator<>(
      Blacklist.class);

  /**
   * Bits: 0x1 isMute, 0x2 muteEndAt; the arrays carry no bits.
   */
  private int bitField0_;

  public Blacklist() {
    clear();
  }

  /**
   * Lists become empty arrays, not null, so readers can use length directly; writeTo,
   * computeSerializedSize and mergeFrom still accept null arrays.
   */
  public Blacklist clear() {
    bitField0_ = 0;
    hateUserIds = WireFormatNano.EMPTY_STRING_ARRAY;
    beHatedUserIds = WireFormatNano.EMPTY_STRING_ARRAY;
    isMute_ = 0;
    muteEndAt_ = 0;
    hateUsers = UserDescription.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Each non-null id becomes its own field-1 entry, unpacked; nulls are left out, so the array
    // read back can be shorter than the one written.
    if (hateUserIds != null && hateUserIds.length > 0) {
      for (int i = 0; i < hateUserIds.length; i++) {
        String element = hateUserIds[i];
        if (element != null) {
          output.writeString(1, element);
        }
      }
    }
    if (beHatedUserIds != null && beHatedUserIds.length > 0) {
      for (int i = 0; i < beHatedUserIds.length; i++) {
        String element = beHatedUserIds[i];
        if (element != null) {
          output.writeString(2, element);
        }
      }
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(3, isMute_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeFixed32(4, muteEndAt_);
    }
    if (hateUsers != null && hateUsers.length > 0) {
      for (int i = 0; i < hateUsers.length; i++) {
        UserDescription element = hateUsers[i];
        if (element != null) {
          output.writeMessage(5, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Tags 10 and 18 each fit in one varint byte, so each written id costs one tag byte plus its
    // length-prefixed UTF-8 bytes. For ids "ab" and "c", dataSize is (1+2)+(1+1)=5 and dataCount
    // is 2, so 7 bytes.
    if (hateUserIds != null && hateUserIds.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < hateUserIds.length; i++) {
        String element = hateUserIds[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano
              .computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      size += 1 * dataCount;
    }
    if (beHatedUserIds != null && beHatedUserIds.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < beHatedUserIds.length; i++) {
        String element = beHatedUserIds[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano
              .computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      size += 1 * dataCount;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(3, isMute_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeFixed32Size(4, muteEndAt_);
    }
    // Each non-null element adds its tag, its length prefix and its own serialized size, matching
    // the writeMessage calls in writeTo.
    if (hateUsers != null && hateUsers.length > 0) {
      for (int i = 0; i < hateUsers.length; i++) {
        UserDescription element = hateUsers[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(5, element);
        }
      }
    }
    return size;
  }

  @Override
  public Blacklist mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // getRepeatedFieldArrayLength counts how many field-1 tags follow in a row, counting the
          // one just read, then rewinds the input. With two ids already held and three tags in a
          // row, the new array has five slots: the old two are copied in and three are read.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
          int i = hateUserIds == null ? 0 : hateUserIds.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(hateUserIds, 0, newArray, 0, i);
          }
          // After each element but the last, readTag consumes the next identical tag, which the
          // count guarantees is there; the tag after the last element is left for the loop's own
          // readTag.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          hateUserIds = newArray;
          break;
        }
        case 18: {
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
          int i = beHatedUserIds == null ? 0 : beHatedUserIds.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(beHatedUserIds, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          beHatedUserIds = newArray;
          break;
        }
        case 24: {
          isMute_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        // 37 is field 4 with wire type 5 (4 << 3 | 5), a four-byte little-endian value.
        case 37: {
          muteEndAt_ = input.readFixed32();
          bitField0_ |= 0x00000002;
          break;
        }
        case 42: {
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 42);
          int i = hateUsers == null ? 0 : hateUsers.length;
          // Same append scheme as the ids, but each slot gets a fresh UserDescription that
          // readMessage fills within the embedded length.
          UserDescription[] newArray = new UserDescription[i + arrayLength];
          if (i != 0) {
            System.arraycopy(hateUsers, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new UserDescription();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new UserDescription();
          input.readMessage(newArray[i]);
          hateUsers = newArray;
          break;
        }
        default: {
          // Unknown fields are skipped and discarded; an end-group tag stops parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static Blacklist parseFrom(
          byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Throws InvalidProtocolBufferNanoException on truncated or malformed bytes.
    return MessageNano.mergeFrom(new Blacklist(), data);
  }

  public static Blacklist parseFrom(
          CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new Blacklist().mergeFrom(input);
  }
}
