/*
 * Holds a list of PunchRecord messages, four int counters, a description and a list of int status
 * codes, and converts them to and from protobuf wire format and Android Parcels. Each scalar field
 * has a presence bit in bitField0_: its setter and mergeFrom set the bit, and its clear method
 * removes it. writeTo and computeSerializedSize output only the flagged scalars plus the non-null
 * entries of the two arrays, in field-number order. mergeFrom reverses this, appending repeated
 * data and overwriting scalars. computeSerializedSize must count exactly what writeTo writes.
 */
package com.ralravel.model.protobuf.composite.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;
import com.ralravel.model.protobuf.plain.nano.PunchRecord;

import java.io.IOException;

public final class Punch extends ParcelableMessageNano {
  /**
   * Lets Android rebuild instances of this class from a Parcel, through the nano Parcelable
   * support.
   */
  public static final Parcelable.Creator<Punch> CREATOR = new ParcelableMessageNanoCreator<Punch>(
      Punch.class);

  /**
   * Shared zero-length array, created on first use by emptyArray so callers can reuse one instance
   * instead of allocating new ones.
   */
  private static volatile Punch[] _emptyArray;

  public static Punch[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating an array. Because the field is volatile, the published array is visible to other
      // threads.
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Punch[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits for the scalars: 0x01 totalPunches, 0x02 totalJoiners, 0x04 punchDesc, 0x08
   * punchTimes, 0x10 isPunched. The two repeated fields have no bit; they count as present when
   * they are non-null and non-empty.
   */
  private int bitField0_;
  public PunchRecord[] punches;
  private int totalPunches_;
  private int totalJoiners_;
  private String punchDesc_;
  public int[] punchStatus;
  private int punchTimes_;
  private int isPunched_;

  public int getTotalPunches() {
    return totalPunches_;
  }

  /**
   * Setting marks the field present, so writeTo outputs even a value of 0.
   */
  public Punch setTotalPunches(int value) {
    totalPunches_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasTotalPunches() {
    return (bitField0_ & 0x00000001) != 0;
  }

  /**
   * Clearing restores the default and drops the presence bit, so writeTo leaves the field out.
   */
  public Punch clearTotalPunches() {
    totalPunches_ = 0;
    bitField0_ &= ~0x00000001;
    return this;
  }

  public int getTotalJoiners() {
    return totalJoiners_;
  }

  public Punch setTotalJoiners(int value) {
    totalJoiners_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasTotalJoiners() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public Punch clearTotalJoiners() {
    totalJoiners_ = 0;
    bitField0_ &= ~0x00000002;
    return this;
  }

  public String getPunchDesc() {
    return punchDesc_;
  }

  /**
   * Null is rejected, so punchDesc_ never holds null. The clear methods use the empty string
   * instead.
   */
  public Punch setPunchDesc(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000004;
    punchDesc_ = value;
    return this;
  }

  public boolean hasPunchDesc() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public Punch clearPunchDesc() {
    punchDesc_ = "";
    bitField0_ &= ~0x00000004;
    return this;
  }

  public int getPunchTimes() {
    return punchTimes_;
  }

  public Punch setPunchTimes(int value) {
    punchTimes_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }

  public boolean hasPunchTimes() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public Punch clearPunchTimes() {
    punchTimes_ = 0;
    bitField0_ &= ~0x00000008;
    return this;
  }

  public int getIsPunched() {
    return isPunched_;
  }

  public Punch setIsPunched(int value) {
    isPunched_ = value;
    bitField0_ |= 0x00000010;
    return this;
  }

  public boolean hasIsPunched() {
    return (bitField0_ & 0x00000010) != 0;
  }

  public Punch clearIsPunched() {
    isPunched_ = 0;
    bitField0_ &= ~0x00000010;
    return this;
  }

  public Punch() {
    clear();
  }

  /**
   * Resets each field and all presence bits. The constructor calls this, so a new instance starts
   * with the shared empty arrays rather than null.
   */
  public Punch clear() {
    bitField0_ = 0;
    punches = PunchRecord.emptyArray();
    totalPunches_ = 0;
    totalJoiners_ = 0;
    punchDesc_ = "";
    punchStatus = WireFormatNano.EMPTY_INT_ARRAY;
    punchTimes_ = 0;
    isPunched_ = 0;
    // -1 marks the cached serialized size as stale, so the next size request recomputes it.
    cachedSize = -1;
    return this;
  }

  /**
   * Each repeated entry gets its own tag, so punchStatus is written unpacked even though mergeFrom
   * also accepts the packed form. Null slots in punches are skipped.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.punches != null && this.punches.length > 0) {
      for (int i = 0; i < this.punches.length; i++) {
        PunchRecord element = this.punches[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(2, this.totalPunches_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeInt32(3, this.totalJoiners_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(4, this.punchDesc_);
    }
    if (this.punchStatus != null && this.punchStatus.length > 0) {
      for (int i = 0; i < this.punchStatus.length; i++) {
        output.writeInt32(5, this.punchStatus[i]);
      }
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeInt32(6, this.punchTimes_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeInt32(7, this.isPunched_);
    }
    super.writeTo(output);
  }

  /**
   * Must mirror writeTo field by field. A length prefix taken from this count would not match the
   * bytes written otherwise.
   */
  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.punches != null && this.punches.length > 0) {
      for (int i = 0; i < this.punches.length; i++) {
        PunchRecord element = this.punches[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(1, element);
        }
      }
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.totalPunches_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.totalJoiners_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(4, this.punchDesc_);
    }
    if (this.punchStatus != null && this.punchStatus.length > 0) {
      int dataSize = 0;
      for (int i = 0; i < this.punchStatus.length; i++) {
        int element = this.punchStatus[i];
        dataSize += CodedOutputByteBufferNano
            .computeInt32SizeNoTag(element);
      }
      size += dataSize;
      // The tag for field 5 fits in one byte, so each element adds one byte. For example,
      // punchStatus {1, 300} has values of 1 and 2 bytes, giving 3 + 2 = 5 bytes. A negative value
      // takes 10 bytes as an int32 varint.
      size += 1 * this.punchStatus.length;
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.punchTimes_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.isPunched_);
    }
    return size;
  }

  /**
   * Reads tags until 0 (end of input) and dispatches on the full tag, which is the field number
   * shifted left by 3 plus the wire type. Tag 10 is field 1 length-delimited, and tag 16 is field
   * 2 varint.
   */
  @Override
  public Punch mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Unknown fields are skipped. A false result, as for an end-group tag, ends parsing of
        // this message.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // Counts the field-1 entries that follow back to back, so the array grows only once.
          // With 2 records held and 3 incoming, newArray has 5 slots, and slots 2 to 4 are filled.
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
          int i = this.punches == null ? 0 : this.punches.length;
          PunchRecord[] newArray = new PunchRecord[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.punches, 0, newArray, 0, i);
          }
          // Each readTag here consumes the repeated tag known to come before the next entry.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new PunchRecord();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new PunchRecord();
          input.readMessage(newArray[i]);
          this.punches = newArray;
          break;
        }
        case 16: {
          this.totalPunches_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 24: {
          this.totalJoiners_ = input.readInt32();
          bitField0_ |= 0x00000002;
          break;
        }
        case 34: {
          this.punchDesc_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        // Unpacked field 5 has one varint per tag and grows the array the same way as the records.
        case 40: {
          int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 40);
          int i = this.punchStatus == null ? 0 : this.punchStatus.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.punchStatus, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readInt32();
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readInt32();
          this.punchStatus = newArray;
          break;
        }
        // Packed field 5 (wire type 2) is a byte length followed by varints back to back. Both
        // encodings append to the same punchStatus array.
        case 42: {
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          // First pass to compute array length.
          int arrayLength = 0;
          int startPos = input.getPosition();
          // The first pass decodes values only to count them inside the length limit. The code
          // then rewinds and reads them into an array of exact size.
          while (input.getBytesUntilLimit() > 0) {
            input.readInt32();
            arrayLength++;
          }
          input.rewindToPosition(startPos);
          int i = this.punchStatus == null ? 0 : this.punchStatus.length;
          int[] newArray = new int[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.punchStatus, 0, newArray, 0, i);
          }
          for (; i < newArray.length; i++) {
            newArray[i] = input.readInt32();
          }
          this.punchStatus = newArray;
          // Restoring the outer limit lets the loop go on reading the rest of the enclosing input.
          input.popLimit(limit);
          break;
        }
        case 48: {
          this.punchTimes_ = input.readInt32();
          bitField0_ |= 0x00000008;
          break;
        }
        case 56: {
          this.isPunched_ = input.readInt32();
          bitField0_ |= 0x00000010;
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a fresh instance. Malformed data is reported as
   * InvalidProtocolBufferNanoException.
   */
  public static Punch parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new Punch(), data);
  }

  /**
   * Starts from an empty instance, so the result holds only what the input contains.
   */
  public static Punch parseFrom(
          CodedInputByteBufferNano input) throws IOException {
    return new Punch().mergeFrom(input);
  }
}
