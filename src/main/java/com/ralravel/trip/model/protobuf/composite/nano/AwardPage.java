/*
 * Holds one award round as a protobuf nano message: an int32 round id (field 1), two repeated
 * TripPlan lists (fields 2 and 3) and a fixed32 expiry value (field 4). The scalars record
 * presence in bitField0_, so writeTo and computeSerializedSize emit them only once a setter or
 * mergeFrom has set their bit. The lists are emitted element by element. mergeFrom appends list
 * entries and overwrites scalars, and clear, which the constructor calls, resets everything.
 */
package com.ralravel.trip.model.protobuf.composite.nano;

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

public final class AwardPage extends ParcelableMessageNano {


  
  public static final Parcelable.Creator<AwardPage> CREATOR = new ParcelableMessageNanoCreator<>(AwardPage.class);

  /**
   * This zero-length array is created lazily and shared. It is volatile so that a thread that sees
   * it non-null outside the lock also sees the finished array.
   */
  private static volatile AwardPage[] _emptyArray;
  public static AwardPage[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new AwardPage[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits for the scalars: 0x1 marks roundId and 0x2 marks expireAtPB. The two lists have
   * no bit.
   */
  private int bitField0_;

  // optional int32 roundId = 1;
  private int roundId_;
  public int getRoundId() {
    return roundId_;
  }
  /**
   * The setter also sets the presence bit, so even setRoundId(0) gets written, while a cleared or
   * never-set id is left out.
   */
  public AwardPage setRoundId(int value) {
    roundId_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasRoundId() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public AwardPage clearRoundId() {
    roundId_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // repeated .TripPlan topList = 2;
  public TripPlan[] topList;

  // repeated .TripPlan luckyList = 3;
  public TripPlan[] luckyList;

  // optional fixed32 expireAtPB = 4;
  private int expireAtPB_;
  public int getExpireAtPB() {
    return expireAtPB_;
  }
  public AwardPage setExpireAtPB(int value) {
    expireAtPB_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasExpireAtPB() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public AwardPage clearExpireAtPB() {
    expireAtPB_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public AwardPage() {
    clear();
  }

  /**
   * Both lists point at the shared empty TripPlan array; mergeFrom never writes into that array
   * because it always builds a new one. Setting cachedSize to -1 drops any size computed earlier.
   */
  public AwardPage clear() {
    bitField0_ = 0;
    roundId_ = 0;
    topList = TripPlan.emptyArray();
    luckyList = TripPlan.emptyArray();
    expireAtPB_ = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields go out in field-number order. Each write here needs a matching term in
    // computeSerializedSize, because an enclosing message length-prefixes this one using that
    // size.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, roundId_);
    }
    if (topList != null && topList.length > 0) {
      for (int i = 0; i < topList.length; i++) {
        TripPlan element = topList[i];
        // Null entries are skipped, so a list of three with one null serializes as two entries.
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (luckyList != null && luckyList.length > 0) {
      for (int i = 0; i < luckyList.length; i++) {
        TripPlan element = luckyList[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeFixed32(4, expireAtPB_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, roundId_);
    }
    if (topList != null && topList.length > 0) {
      for (int i = 0; i < topList.length; i++) {
        TripPlan element = topList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if (luckyList != null && luckyList.length > 0) {
      for (int i = 0; i < luckyList.length; i++) {
        TripPlan element = luckyList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeFixed32Size(4, expireAtPB_);
    }
    return size;
  }

  @Override
  public AwardPage mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Other tags are skipped; a false return, such as on an end-group tag, stops parsing.
          // Java matches cases by value, so this default placed first does not shadow the cases
          // below it.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // A tag is the field number shifted left three bits plus the wire type: 8 is field 1 as a
        // varint, 18 and 26 are fields 2 and 3 length-delimited, and 37 is field 4 as fixed32
        // (4*8+5).
        case 8: {
          roundId_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          // This counts the current tag and the directly following tags of 18, so the array grows
          // once. For example, with 2 plans already held and 3 consecutive on the wire, newArray
          // gets 5 slots, the first 2 are copied and slots 2 to 4 are read.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = topList == null ? 0 : topList.length;
          TripPlan[] newArray = new TripPlan[i + arrayLength];
          if (i != 0) {
            System.arraycopy(topList, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new TripPlan();
            input.readMessage(newArray[i]);
            // This consumes the tag of the next entry, which the count guarantees is another 18.
            // The last entry skips it so the outer loop reads the following tag itself.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new TripPlan();
          input.readMessage(newArray[i]);
          topList = newArray;
          break;
        }
        case 26: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = luckyList == null ? 0 : luckyList.length;
          TripPlan[] newArray = new TripPlan[i + arrayLength];
          if (i != 0) {
            System.arraycopy(luckyList, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new TripPlan();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new TripPlan();
          input.readMessage(newArray[i]);
          luckyList = newArray;
          break;
        }
        case 37: {
          expireAtPB_ = input.readFixed32();
          bitField0_ |= 0x00000002;
          break;
        }
      }
    }
  }

  /**
   * Malformed bytes surface as InvalidProtocolBufferNanoException.
   */
  public static AwardPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new AwardPage(), data);
  }

  public static AwardPage parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new AwardPage().mergeFrom(input);
  }
}
