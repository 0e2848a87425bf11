/*
 * Holds a titled action with two icon strings as a protobuf-nano message of four string fields,
 * each tracked by one presence bit in bitField0_. Setters store a non-null value and raise the
 * bit, and writeTo and computeSerializedSize emit only flagged fields in field order. mergeFrom
 * decodes tagged input back into the fields, parseFrom runs it on a fresh instance, and CREATOR
 * carries the message through Android Parcels.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class SenseAction extends
    ParcelableMessageNano {

  /**
   * Shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK with a second null
   * check so concurrent first callers build only one.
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

  public static final android.os.Parcelable.Creator<SenseAction> CREATOR
      = new ParcelableMessageNanoCreator<SenseAction>(
      SenseAction.class);

  /**
   * Bits 1, 2, 4 and 8 flag title, action, icon and selectedIcon, so a mask of 10 means action and
   * selectedIcon are set.
   */
  private int bitField0_;
  private java.lang.String title_;
  private java.lang.String action_;
  private java.lang.String icon_;
  private java.lang.String selectedIcon_;

  /**
   * <code>string title = 1;</code>
   */
  public java.lang.String getTitle() {
    return title_;
  }
  /**
   * <code>string title = 1;</code>
   */
  public SenseAction setTitle(java.lang.String value) {
    // Null is refused so every string field stays non-null for writeTo and the size computation.
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    bitField0_ |= 1;
    return this;
  }
  /**
   * <code>string title = 1;</code>
   */
  public boolean hasTitle() {
    return (bitField0_ & 1) != 0;
  }
  /**
   * <code>string title = 1;</code>
   */
  public SenseAction clearTitle() {
    title_ = "";
    // The value goes back to the empty string along with the bit, so a cleared title looks the
    // same as a never-set one.
    bitField0_ = (bitField0_ & ~1);
    return this;
  }

  /**
   * <code>string action = 2;</code>
   */
  public java.lang.String getAction() {
    return action_;
  }
  /**
   * <code>string action = 2;</code>
   */
  public SenseAction setAction(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    action_ = value;
    bitField0_ |= 2;
    return this;
  }
  /**
   * <code>string action = 2;</code>
   */
  public boolean hasAction() {
    return (bitField0_ & 2) != 0;
  }
  /**
   * <code>string action = 2;</code>
   */
  public SenseAction clearAction() {
    action_ = "";
    bitField0_ = (bitField0_ & ~2);
    return this;
  }

  /**
   * <code>string icon = 3;</code>
   */
  public java.lang.String getIcon() {
    return icon_;
  }
  /**
   * <code>string icon = 3;</code>
   */
  public SenseAction setIcon(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    icon_ = value;
    bitField0_ |= 4;
    return this;
  }
  /**
   * <code>string icon = 3;</code>
   */
  public boolean hasIcon() {
    return (bitField0_ & 4) != 0;
  }
  /**
   * <code>string icon = 3;</code>
   */
  public SenseAction clearIcon() {
    icon_ = "";
    bitField0_ = (bitField0_ & ~4);
    return this;
  }

  /**
   * <code>string selectedIcon = 4;</code>
   */
  public java.lang.String getSelectedIcon() {
    return selectedIcon_;
  }
  /**
   * <code>string selectedIcon = 4;</code>
   */
  public SenseAction setSelectedIcon(java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    selectedIcon_ = value;
    bitField0_ |= 8;
    return this;
  }
  /**
   * <code>string selectedIcon = 4;</code>
   */
  public boolean hasSelectedIcon() {
    return (bitField0_ & 8) != 0;
  }
  /**
   * <code>string selectedIcon = 4;</code>
   */
  public SenseAction clearSelectedIcon() {
    selectedIcon_ = "";
    bitField0_ = (bitField0_ & ~8);
    return this;
  }

  public SenseAction() {
    clear();
  }

  public SenseAction clear() {
    // Resets the mask and all four strings; the constructor calls this, so a new message flags
    // nothing.
    bitField0_ = 0;
    title_ = "";
    action_ = "";
    icon_ = "";
    selectedIcon_ = "";
    // Forces the next size query to recompute rather than reuse a size from before the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // A flagged empty string is still written, as its tag plus a zero length byte.
    if ((bitField0_ & 1) != 0) {
      output.writeString(1, title_);
    }
    if ((bitField0_ & 2) != 0) {
      output.writeString(2, action_);
    }
    if ((bitField0_ & 4) != 0) {
      output.writeString(3, icon_);
    }
    if ((bitField0_ & 8) != 0) {
      output.writeString(4, selectedIcon_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Adds each flagged field on top of the base class share; a title of "Go" contributes 1 tag +
    // 1 length + 2 bytes = 4.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, title_);
    }
    if ((bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, action_);
    }
    if ((bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, icon_);
    }
    if ((bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, selectedIcon_);
    }
    return size;
  }

  @Override
  public SenseAction mergeFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Merges without clearing first, so absent fields keep their values; tag 0 ends the loop,
    // unknown tags are skipped, and an end-group tag (parseUnknownField returning false) also ends
    // it.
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
        // All four fields are length-delimited strings, so their tags run 10, 18, 26 and 34: field
        // number times 8 plus wire type 2.
        case 10: {
          title_ = input.readString();
          bitField0_ |= 1;
          break;
        }
        case 18: {
          action_ = input.readString();
          bitField0_ |= 2;
          break;
        }
        case 26: {
          icon_ = input.readString();
          bitField0_ |= 4;
          break;
        }
        case 34: {
          selectedIcon_ = input.readString();
          bitField0_ |= 8;
          break;
        }
      }
    }
  }

  public static SenseAction parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    // Bytes that do not decode as a valid message raise InvalidProtocolBufferNanoException instead
    // of returning an object.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new SenseAction(), data);
  }

  public static SenseAction parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    return new SenseAction().mergeFrom(input);
  }
}
