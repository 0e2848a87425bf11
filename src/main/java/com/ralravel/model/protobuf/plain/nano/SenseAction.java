/*
 * Holds one action entry as a protobuf nano message with four optional string fields (title,
 * action, icon and selectedIcon), each tracked by one bit in bitField0_. Setters reject null,
 * store the value and raise the bit, and clear methods put back "" and drop it. writeTo and
 * computeSerializedSize emit only fields whose bit is on, fields 1 to 4 in order. mergeFrom reads
 * the same fields back from a stream, so parsing the written bytes restores both the values and
 * their presence. parseFrom and CREATOR build new instances through the clearing constructor.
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

/**
 * 动作
 */
public final class SenseAction extends ParcelableMessageNano {

    /**
     * Lazily created zero-length array shared by every caller; volatile makes the write done under
     * the lock visible to the unlocked first check.
     */
    private static volatile SenseAction[] _emptyArray;
    public static SenseAction[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SenseAction[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Bit 0x1 marks title, 0x2 action, 0x4 icon and 0x8 selectedIcon; presence comes from these
     * bits alone, so a field set to "" is still written.
     */
    private int bitField0_;

    // optional string title = 1;
    private java.lang.String title_;
    public java.lang.String getTitle() {
      return title_;
    }
    /**
     * Null throws NullPointerException, which keeps getters non-null because clear() starts each
     * field at "".
     */
    public SenseAction setTitle(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      title_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }
    public boolean hasTitle() {
      return (bitField0_ & 0x00000001) != 0;
    }
    public SenseAction clearTitle() {
      title_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    // optional string action = 2;
    private java.lang.String action_;
    public java.lang.String getAction() {
      return action_;
    }
    public SenseAction setAction(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      action_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }
    public boolean hasAction() {
      return (bitField0_ & 0x00000002) != 0;
    }
    public SenseAction clearAction() {
      action_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    // optional string icon = 3;
    private java.lang.String icon_;
    public java.lang.String getIcon() {
      return icon_;
    }
    public SenseAction setIcon(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      icon_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }
    public boolean hasIcon() {
      return (bitField0_ & 0x00000004) != 0;
    }
    public SenseAction clearIcon() {
      icon_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    // optional string selectedIcon = 4;
    private java.lang.String selectedIcon_;
    public java.lang.String getSelectedIcon() {
      return selectedIcon_;
    }
    public SenseAction setSelectedIcon(java.lang.String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      selectedIcon_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }
    public boolean hasSelectedIcon() {
      return (bitField0_ & 0x00000008) != 0;
    }
    public SenseAction clearSelectedIcon() {
      selectedIcon_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    /**
     * Starts every string at "" with no bits set, so a new instance writes no bytes of its own.
     */
    public SenseAction() {
      clear();
    }

    public SenseAction clear() {
      bitField0_ = 0;
      title_ = "";
      action_ = "";
      icon_ = "";
      selectedIcon_ = "";
      // -1 makes MessageNano recompute the size on the next getSerializedSize call.
      cachedSize = -1;
      return this;
    }

    /**
     * Order and guards must match computeSerializedSize. Example: with only title = "Go" set, this
     * writes tag byte 10, length byte 2, then the two characters, four bytes in all.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, this.title_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, this.action_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, this.icon_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, this.selectedIcon_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.action_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.icon_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.selectedIcon_);
      }
      return size;
    }

    /**
     * Returns at tag 0 (end of input), or when parseUnknownField reports an end-group tag; unknown
     * fields are skipped and dropped. Tags are (field << 3) | 2, so 10, 18, 26 and 34 are fields 1
     * to 4 as strings, and a repeated field keeps its last value.
     */
    @Override
    public SenseAction mergeFrom(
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
          case 10: {
            this.title_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            this.action_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            this.icon_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            this.selectedIcon_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException; fields missing from the data stay
     * "" with their bits off.
     */
    public static SenseAction parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SenseAction(), data);
    }

    public static SenseAction parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SenseAction().mergeFrom(input);
    }

    public static final Parcelable.Creator<SenseAction> CREATOR =
            new ParcelableMessageNanoCreator<>(SenseAction.class);
  }
