/*
 * Holds one tab's configuration as a protobuf nano message with six optional fields (five strings
 * and the int isSelected), tracking each field's presence as one bit in bitField0_. Setters write
 * a value and set its bit, and clear methods undo both. computeSerializedSize and writeTo handle
 * only flagged fields, in field-number order. mergeFrom reads tags from a coded stream until end
 * of input or an unskippable tag, and the parseFrom helpers apply it to a new instance.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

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

public final class ConfigurationTab extends ParcelableMessageNano
{
  /**
   * Parcelable creator that the nano library uses to rebuild this message from a Parcel.
   */
  public static final Parcelable.Creator<ConfigurationTab> CREATOR = new ParcelableMessageNanoCreator<>(ConfigurationTab.class);
  /**
   * Lazily created, shared empty array handed out by emptyArray.
   */
  private static volatile ConfigurationTab[] _emptyArray;
  /**
   * Bit layout: 0x1 url, 0x2 style, 0x4 title, 0x8 icon, 0x10 selectedIcon, 0x20 isSelected; has
   * methods read these bits rather than comparing values with defaults.
   */
  private int bitField0_;
  private String icon_;
  private int isSelected_;
  private String selectedIcon_;
  private String style_;
  private String title_;
  private String url_;

  public ConfigurationTab() {
    clear();
  }

  public static ConfigurationTab[] emptyArray() {
    // Double-checked locking on the library-wide lazy-init lock allocates the array once and hands
    // the same instance to all callers.
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ConfigurationTab[0];
        }
      }
    }
    return _emptyArray;
  }

  public String getIcon() {
    return this.icon_;
  }

  public boolean hasIcon() {
    return (0x8 & this.bitField0_) != 0;
  }

  public String getSelectedIcon() {
    return this.selectedIcon_;
  }

  public boolean hasSelectedIcon() {
    return (0x10 & this.bitField0_) != 0;
  }

  public String getStyle() {
    return this.style_;
  }

  public boolean hasStyle() {
    return (0x2 & this.bitField0_) != 0;
  }

  public String getTitle() {
    return this.title_;
  }

  public boolean hasTitle() {
    return (0x4 & this.bitField0_) != 0;
  }

  public String getUrl() {
    return this.url_;
  }

  public boolean hasUrl() {
    return (0x1 & this.bitField0_) != 0;
  }

  /**
   * Defaults are empty strings and 0 with no bits set; invalidating cachedSize forces the next
   * size request to recompute rather than reuse a stale length.
   */
  public ConfigurationTab clear() {
    this.bitField0_ = 0;
    this.url_ = "";
    this.style_ = "";
    this.title_ = "";
    this.icon_ = "";
    this.selectedIcon_ = "";
    this.isSelected_ = 0;
    this.cachedSize = -1;
    return this;
  }

  public ConfigurationTab clearIcon() {
    this.icon_ = "";
    this.bitField0_ = (0xFFFFFFF7 & this.bitField0_);
    return this;
  }

  public ConfigurationTab clearIsSelected() {
    this.isSelected_ = 0;
    // 0xFFFFFFDF clears exactly bit 0x20, leaving the other fields' presence unchanged.
    this.bitField0_ = (0xFFFFFFDF & this.bitField0_);
    return this;
  }

  public ConfigurationTab clearSelectedIcon() {
    this.selectedIcon_ = "";
    this.bitField0_ = (0xFFFFFFEF & this.bitField0_);
    return this;
  }

  public ConfigurationTab clearStyle() {
    this.style_ = "";
    this.bitField0_ = (0xFFFFFFFD & this.bitField0_);
    return this;
  }

  public ConfigurationTab clearTitle() {
    this.title_ = "";
    this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
    return this;
  }

  public ConfigurationTab clearUrl() {
    this.url_ = "";
    this.bitField0_ = (0xFFFFFFFE & this.bitField0_);
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    // Example: with only url set to "ab", this adds one tag byte, one length byte and two data
    // bytes, giving 4 plus the superclass share.
    int size = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.url_);
    }
    if ((0x2 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.style_);
    }
    if ((0x4 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
    }
    if ((0x8 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.icon_);
    }
    if ((0x10 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.selectedIcon_);
    }
    if ((0x20 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.isSelected_);
    }
    return size;
  }

  public int getIsSelected() {
    return this.isSelected_;
  }

  public boolean hasIsSelected() {
    return (0x20 & this.bitField0_) != 0;
  }

  @Override
  public ConfigurationTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      default:
        // A skippable unknown field is consumed and the loop continues; otherwise control falls
        // into case 0 and the merge stops, keeping the fields parsed so far.
        if (WireFormatNano.parseUnknownField(input, tag)) continue;
      case 0:
        return this;
      case 10:
        this.url_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      case 18:
        this.style_ = input.readString();
        this.bitField0_ = (0x2 | this.bitField0_);
        break;
      // 26 is (3 << 3) | 2, field 3 as a length-delimited string; isSelected below uses 48, which
      // is (6 << 3) | 0 for a varint.
      case 26:
        this.title_ = input.readString();
        this.bitField0_ = (0x4 | this.bitField0_);
        break;
      case 34:
        this.icon_ = input.readString();
        this.bitField0_ = (0x8 | this.bitField0_);
        break;
      case 42:
        this.selectedIcon_ = input.readString();
        this.bitField0_ = (0x10 | this.bitField0_);
        break;
      case 48:
        // Last case, so the switch ends here and the loop reads the next tag.
        this.isSelected_ = input.readInt32();
        this.bitField0_ = (0x20 | this.bitField0_);
      }
    }    
  }

  public static ConfigurationTab parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // Merging into a fresh instance means the result holds only what the stream contains.
    return new ConfigurationTab().mergeFrom(input);
  }

  public static ConfigurationTab parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    // Reads the full byte array; malformed data surfaces as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new ConfigurationTab(), data);
  }

  public ConfigurationTab setIcon(String value) {
    // Null is refused up front, so a string field that is present always has a value to encode.
    if (value == null) {
      throw new NullPointerException();
    }
    this.icon_ = value;
    this.bitField0_ = (0x8 | this.bitField0_);
    return this;
  }

  public ConfigurationTab setIsSelected(int value) {
    // Any int is stored and flagged, including 0, which is then still written as field 6.
    this.isSelected_ = value;
    this.bitField0_ = (0x20 | this.bitField0_);
    return this;
  }

  public ConfigurationTab setSelectedIcon(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.selectedIcon_ = value;
    this.bitField0_ = (0x10 | this.bitField0_);
    return this;
  }

  public ConfigurationTab setStyle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.style_ = value;
    this.bitField0_ = (0x2 | this.bitField0_);
    return this;
  }

  public ConfigurationTab setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.title_ = value;
    this.bitField0_ = (0x4 | this.bitField0_);
    return this;
  }

  public ConfigurationTab setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.url_ = value;
    this.bitField0_ = (0x1 | this.bitField0_);
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // The order and bit tests mirror computeSerializedSize so the written length matches the
    // computed one.
    if ((0x1 & this.bitField0_) != 0) {
      output.writeString(1, this.url_);
    }
    if ((0x2 & this.bitField0_) != 0) {
      output.writeString(2, this.style_);
    }
    if ((0x4 & this.bitField0_) != 0) {
      output.writeString(3, this.title_);
    }
    if ((0x8 & this.bitField0_) != 0) {
      output.writeString(4, this.icon_);
    }
    if ((0x10 & this.bitField0_) != 0) {
      output.writeString(5, this.selectedIcon_);
    }
    if ((0x20 & this.bitField0_) != 0) {
      output.writeInt32(6, this.isSelected_);
    }
    // Superclass output follows the known fields.
    super.writeTo(output);
  }
}
