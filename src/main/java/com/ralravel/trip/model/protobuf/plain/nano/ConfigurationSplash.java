/*
 * Holds splash-screen configuration as a protobuf nano message with seven optional fields, each
 * tracked by one presence bit in bitField0_. Setters store a value and raise its bit, the
 * per-field clear methods reset the value and drop the bit, and clear() resets everything. The has
 * methods, computeSerializedSize and writeTo all read those bits. mergeFrom fills fields tag by
 * tag from a coded input stream, and the parseFrom helpers run it on a fresh instance.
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

public final class ConfigurationSplash extends ParcelableMessageNano
{
  /**
   * Lets Android's Parcel machinery recreate instances of this class through the nano library's
   * generic creator.
   */
  public static final Parcelable.Creator<ConfigurationSplash> CREATOR = new ParcelableMessageNanoCreator<>(ConfigurationSplash.class);
  /**
   * Cached zero-length array shared by every caller; volatile so a thread that sees it non-null
   * also sees the constructed array.
   */
  private static volatile ConfigurationSplash[] _emptyArray;
  private String appVersion_;
  /**
   * Presence bits: 0x1 url, 0x2 style, 0x4 duration, 0x8 time, 0x10 isNeedLogin, 0x20 isFirstOpen,
   * 0x40 appVersion. A field counts as present because its bit is set, not because its value
   * differs from the default.
   */
  private int bitField0_;
  private int duration_;
  private int isFirstOpen_;
  private int isNeedLogin_;
  private String style_;
  private String time_;
  private String url_;

  public ConfigurationSplash() {
    clear();
  }

  public static ConfigurationSplash[] emptyArray() {
    // Checks once without the lock and again inside it, so only the first of several concurrent
    // callers allocates the array.
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ConfigurationSplash[0];
        }
      }
    }
    return _emptyArray;
  }

  public String getAppVersion() {
    return this.appVersion_;
  }

  public boolean hasAppVersion() {
    return (0x40 & this.bitField0_) != 0;
  }

  public String getStyle() {
    return this.style_;
  }

  public boolean hasStyle() {
    return (0x2 & this.bitField0_) != 0;
  }

  public String getTime() {
    return this.time_;
  }

  public boolean hasTime() {
    return (0x8 & this.bitField0_) != 0;
  }

  public String getUrl() {
    return this.url_;
  }

  public boolean hasUrl() {
    return (0x1 & this.bitField0_) != 0;
  }

  /**
   * Resets every field to its default with all presence bits off, so none of this message's fields
   * are serialized; the constructor relies on this to initialise.
   */
  public ConfigurationSplash clear() {
    this.bitField0_ = 0;
    this.url_ = "";
    this.style_ = "";
    this.duration_ = 0;
    this.time_ = "";
    this.isNeedLogin_ = 0;
    this.isFirstOpen_ = 0;
    this.appVersion_ = "";
    // -1 marks the cached size as stale so the next size query recomputes it.
    this.cachedSize = -1;
    return this;
  }

  public ConfigurationSplash clearAppVersion()
  {
    this.appVersion_ = "";
    // 0xFFFFFFBF is every bit except 0x40, so only the appVersion presence bit is dropped; the
    // other clear methods mask their own bit the same way.
    this.bitField0_ = (0xFFFFFFBF & this.bitField0_);
    return this;
  }

  public ConfigurationSplash clearIsFirstOpen() {
    this.isFirstOpen_ = 0;
    this.bitField0_ = (0xFFFFFFDF & this.bitField0_);
    return this;
  }

  public ConfigurationSplash clearIsNeedLogin() {
    this.isNeedLogin_ = 0;
    this.bitField0_ = (0xFFFFFFEF & this.bitField0_);
    return this;
  }

  public ConfigurationSplash clearTime() {
    this.time_ = "";
    this.bitField0_ = (0xFFFFFFF7 & this.bitField0_);
    return this;
  }

  public ConfigurationSplash clearDuration() {
    this.duration_ = 0;
    this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
    return this;
  }

  public ConfigurationSplash clearStyle() {
    this.style_ = "";
    this.bitField0_ = (0xFFFFFFFD & this.bitField0_);
    return this;
  }

  public ConfigurationSplash clearUrl() {
    this.url_ = "";
    this.bitField0_ = (0xFFFFFFFE & this.bitField0_);
    return this;
  }

  @Override
  protected int computeSerializedSize() {
    // Sums the encoded length of each present field, tag included, on top of what the superclass
    // counts; it tests the same bits as writeTo so the reported size matches the bytes written.
    int size = super.computeSerializedSize();
    if ((0x1 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.url_);
    }
    if ((0x2 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.style_);
    }
    if ((0x4 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.duration_);
    }
    if ((0x8 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.time_);
    }
    if ((0x10 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.isNeedLogin_);
    }
    if ((0x20 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.isFirstOpen_);
    }
    if ((0x40 & this.bitField0_) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(7, this.appVersion_);
    }
    return size;
  }

  public int getDuration() {
    return this.duration_;
  }

  public boolean hasDuration() {
    return (0x4 & this.bitField0_) != 0;
  }

  public int getIsFirstOpen() {
    return this.isFirstOpen_;
  }

  public boolean hasIsFirstOpen() {
    return (0x20 & this.bitField0_) != 0;
  }

  public int getIsNeedLogin() {
    return this.isNeedLogin_;
  }

  public boolean hasIsNeedLogin() {
    return (0x10 & this.bitField0_) != 0;
  }

  @Override
  public ConfigurationSplash mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Each tag is the field number shifted left by three plus the wire type, e.g. 10 = (1 << 3)
      // | 2 for the length-delimited url and 24 = (3 << 3) | 0 for the varint duration.
      int tag = input.readTag();
      switch (tag) {
      default:
        // Unknown tags are skipped and parsing continues; if the skip returns false the case falls
        // through to the return below, ending the merge as tag 0 does at end of input.
        if (WireFormatNano.parseUnknownField(input, tag)) continue;
      case 0:
        return this;
      case 10:
        // A repeated field overwrites the earlier value, and bits are only ever set here, so
        // fields present before the merge stay present.
        this.url_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      case 18:
        this.style_ = input.readString();
        this.bitField0_ = (0x2 | this.bitField0_);
        break;
      case 24:
        this.duration_ = input.readInt32();
        this.bitField0_ = (0x4 | this.bitField0_);
        break;
      case 34:
        this.time_ = input.readString();
        this.bitField0_ = (0x8 | this.bitField0_);
        break;
      case 40:
        this.isNeedLogin_ = input.readInt32();
        this.bitField0_ = (0x10 | this.bitField0_);
        break;
      case 48:
        this.isFirstOpen_ = input.readInt32();
        this.bitField0_ = (0x20 | this.bitField0_);
        break;
      case 58:
        this.appVersion_ = input.readString();
        // Being last in the switch, this case needs no break; control returns to the loop for the
        // next tag.
        this.bitField0_ |= 64;
      }
    }    
  }

  public static ConfigurationSplash parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new ConfigurationSplash().mergeFrom(input);
  }

  public static ConfigurationSplash parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    // Parses the whole array into a new instance, reporting malformed bytes as
    // InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new ConfigurationSplash(), data);
  }

  public ConfigurationSplash setAppVersion(String value)
  {
    // String setters reject null so writeTo never has to encode one; int setters accept any value.
    if (value == null) {
      throw new NullPointerException();
    }
    this.appVersion_ = value;
    this.bitField0_ |= 64;
    return this;
  }

  public ConfigurationSplash setDuration(int value) {
    // The bit is set even for 0, so setDuration(0) still puts field 3 on the wire, while a cleared
    // duration is omitted.
    this.duration_ = value;
    this.bitField0_ = (0x4 | this.bitField0_);
    return this;
  }

  public ConfigurationSplash setIsFirstOpen(int value) {
    this.isFirstOpen_ = value;
    this.bitField0_ = (0x20 | this.bitField0_);
    return this;
  }

  public ConfigurationSplash setIsNeedLogin(int value) {
    this.isNeedLogin_ = value;
    this.bitField0_ = (0x10 | this.bitField0_);
    return this;
  }

  public ConfigurationSplash setStyle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.style_ = value;
    this.bitField0_ = (0x2 | this.bitField0_);
    return this;
  }

  public ConfigurationSplash setTime(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.time_ = value;
    this.bitField0_ = (0x8 | this.bitField0_);
    return this;
  }

  public ConfigurationSplash setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.url_ = value;
    this.bitField0_ = (0x1 | this.bitField0_);
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields go out in field-number order, and only those whose presence bit is set.
    if ((0x1 & this.bitField0_) != 0) {
      output.writeString(1, this.url_);
    }
    if ((0x2 & this.bitField0_) != 0) {
      output.writeString(2, this.style_);
    }
    if ((0x4 & this.bitField0_) != 0) {
      output.writeInt32(3, this.duration_);
    }
    if ((0x8 & this.bitField0_) != 0) {
      output.writeString(4, this.time_);
    }
    if ((0x10 & this.bitField0_) != 0) {
      output.writeInt32(5, this.isNeedLogin_);
    }
    if ((0x20 & this.bitField0_) != 0) {
      output.writeInt32(6, this.isFirstOpen_);
    }
    if ((0x40 & this.bitField0_) != 0) {
      output.writeString(7, this.appVersion_);
    }
    // Appends anything the superclass holds after the known fields.
    super.writeTo(output);
  }
}
