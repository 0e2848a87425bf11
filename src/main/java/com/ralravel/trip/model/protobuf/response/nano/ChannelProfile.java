/*
 * Holds three optional int32 values as a protobuf nano message that can also travel through an
 * Android Parcel via CREATOR. Each value has its own presence bit in bitField0_, which its setter
 * or mergeFrom sets and its clear method drops. writeTo and computeSerializedSize handle only
 * values whose bit is set, in field order 1 to 3. mergeFrom overwrites only the values present in
 * the new bytes and leaves the rest as they were.
 */
package com.ralravel.trip.model.protobuf.response.nano;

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

public final class ChannelProfile
    extends ParcelableMessageNano {
  /**
   * Shared zero-length array, built lazily; volatile plus the second null check inside the lock
   * give every thread the same fully built instance.
   */
  private static volatile ChannelProfile[] _emptyArray;
  public static final Parcelable.Creator<ChannelProfile> CREATOR =
    new ParcelableMessageNanoCreator<ChannelProfile>(
        ChannelProfile.class);

  public static ChannelProfile[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChannelProfile[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits: 0x1 isReceiveEvent_, 0x2 isOpenFriendship_, 0x4 sexInFriendship_; a set bit
   * means the value is written even when it is 0.
   */
  private int bitField0_;
  private int isReceiveEvent_;
  private int isOpenFriendship_;
  private int sexInFriendship_;

  public int getIsReceiveEvent() {
    return isReceiveEvent_;
  }

  public ChannelProfile setIsReceiveEvent(int value) {
    isReceiveEvent_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasIsReceiveEvent() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public ChannelProfile clearIsReceiveEvent() {
    isReceiveEvent_ = 0;
    // Only this value's bit is dropped, so the other two keep their presence.
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  public int getIsOpenFriendship() {
    return isOpenFriendship_;
  }

  public ChannelProfile setIsOpenFriendship(int value) {
    isOpenFriendship_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasIsOpenFriendship() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public ChannelProfile clearIsOpenFriendship() {
    isOpenFriendship_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public int getSexInFriendship() {
    return sexInFriendship_;
  }

  public ChannelProfile setSexInFriendship(int value) {
    sexInFriendship_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasSexInFriendship() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public ChannelProfile clearSexInFriendship() {
    sexInFriendship_ = 0;
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public ChannelProfile() {
    clear();
  }

  public ChannelProfile clear() {
    bitField0_ = 0;
    isReceiveEvent_ = 0;
    isOpenFriendship_ = 0;
    sexInFriendship_ = 0;
    // -1 marks the cached serialized size as stale so the next size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, isReceiveEvent_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(2, isOpenFriendship_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeInt32(3, sexInFriendship_);
    }
    // The base class adds its own output last, in the same order computeSerializedSize counts it.
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(1, isReceiveEvent_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(2, isOpenFriendship_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(3, sexInFriendship_);
    }
    return size;
  }

  @Override
  public ChannelProfile mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // A tag is the field number shifted left by 3 plus the wire type, so 8, 16 and 24 are fields
      // 1, 2 and 3 as varints, e.g. 2<<3|0 = 16.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown fields are skipped; parseUnknownField returns false on an end-group tag, which
          // ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          isReceiveEvent_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 16: {
          isOpenFriendship_ = input.readInt32();
          bitField0_ |= 0x00000002;
          break;
        }
        case 24: {
          sexInFriendship_ = input.readInt32();
          bitField0_ |= 0x00000004;
          break;
        }
      }
    }
  }

  public static ChannelProfile parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Starts from a fresh instance, so the result holds only what the bytes carry; malformed data
    // raises InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new ChannelProfile(), data);
  }

  public static ChannelProfile parseFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    return new ChannelProfile().mergeFrom(input);
  }
}
