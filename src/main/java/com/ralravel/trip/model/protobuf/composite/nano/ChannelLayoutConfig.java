/*
 * Describes a channel's view layout as a protobuf nano message: an optional ChannelViewHead (field
 * 1), an int32 defaultTab (field 2), and repeated ChannelViewTab and ChannelViewStyle lists
 * (fields 3 and 4). Only defaultTab uses bitField0_; head counts as present when non-null, and
 * each list by its non-null elements. mergeFrom fills these from the wire and writeTo emits them
 * in field order. computeSerializedSize must add up exactly what writeTo writes.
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
import com.ralravel.model.protobuf.plain.nano.ChannelViewHead;
import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;
import com.ralravel.model.protobuf.plain.nano.ChannelViewTab;

import java.io.IOException;

public final class ChannelLayoutConfig extends ParcelableMessageNano {


  public static final Parcelable.Creator<ChannelLayoutConfig> CREATOR =
          new ParcelableMessageNanoCreator<>(ChannelLayoutConfig.class);

  private static volatile ChannelLayoutConfig[] _emptyArray;

  public static ChannelLayoutConfig[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChannelLayoutConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Bit 0x1 records whether defaultTab was set or parsed; it is the only bit used.
   */
  private int bitField0_;

  // optional .ChannelViewHead head = 1;
  public ChannelViewHead head;

  // optional int32 defaultTab = 2;
  private int defaultTab_;

  public int getDefaultTab() {
    return defaultTab_;
  }

  /**
   * The setter sets the bit, so setDefaultTab(0) is still serialized, while an unset tab is
   * omitted.
   */
  public ChannelLayoutConfig setDefaultTab(int value) {
    defaultTab_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasDefaultTab() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public ChannelLayoutConfig clearDefaultTab() {
    defaultTab_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // repeated .ChannelViewTab tabs = 3;
  public ChannelViewTab[] tabs;

  // repeated .ChannelViewStyle styles = 4;
  public ChannelViewStyle[] styles;

  public ChannelLayoutConfig() {
    clear();
  }

  /**
   * head becomes null (absent), and both lists point at shared empty arrays, which mergeFrom
   * replaces rather than fills. A cachedSize of -1 discards any stale size.
   */
  public ChannelLayoutConfig clear() {
    bitField0_ = 0;
    head = null;
    defaultTab_ = 0;
    tabs = ChannelViewTab.emptyArray();
    styles = ChannelViewStyle.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (head != null) {
      output.writeMessage(1, head);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(2, defaultTab_);
    }
    if (tabs != null && tabs.length > 0) {
      for (int i = 0; i < tabs.length; i++) {
        ChannelViewTab element = tabs[i];
        // A null tab is skipped, so the list on the wire can be shorter than the array.
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (styles != null && styles.length > 0) {
      for (int i = 0; i < styles.length; i++) {
        ChannelViewStyle element = styles[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (head != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, head);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      // As a varint, a defaultTab of 3 costs 2 bytes with its tag, while a negative value costs
      // 11.
      size += CodedOutputByteBufferNano.computeInt32Size(2, defaultTab_);
    }
    if (tabs != null && tabs.length > 0) {
      for (int i = 0; i < tabs.length; i++) {
        ChannelViewTab element = tabs[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (styles != null && styles.length > 0) {
      for (int i = 0; i < styles.length; i++) {
        ChannelViewStyle element = styles[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        }
      }
    }
    return size;
  }

  @Override
  public ChannelLayoutConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // When field 1 repeats, it merges into the existing head instead of replacing it.
          if (head == null) {
            head = new ChannelViewHead();
          }
          input.readMessage(head);
          break;
        }
        // Tag 16 is field 2 as a varint (2*8+0); 10, 26 and 34 are fields 1, 3 and 4
        // length-delimited.
        case 16: {
          defaultTab_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 26: {
          // This counts this tag and any directly following tags of 26. For example, with no tabs
          // held and a single tag on the wire, arrayLength is 1, the loop body runs zero times,
          // and only the trailing read fills slot 0.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = tabs == null ? 0 : tabs.length;
          ChannelViewTab[] newArray = new ChannelViewTab[i + arrayLength];
          if (i != 0) {
            System.arraycopy(tabs, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new ChannelViewTab();
            input.readMessage(newArray[i]);
            // This consumes the next tab's tag, which the count guarantees is 26; the last entry
            // leaves the following tag for the outer loop.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new ChannelViewTab();
          input.readMessage(newArray[i]);
          tabs = newArray;
          break;
        }
        case 34: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = styles == null ? 0 : styles.length;
          ChannelViewStyle[] newArray = new ChannelViewStyle[i + arrayLength];
          if (i != 0) {
            System.arraycopy(styles, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new ChannelViewStyle();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new ChannelViewStyle();
          input.readMessage(newArray[i]);
          styles = newArray;
          break;
        }
        default: {
          // Unrecognized fields are skipped; a false return ends parsing with what has been read
          // so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  /**
   * Malformed bytes surface as InvalidProtocolBufferNanoException.
   */
  public static ChannelLayoutConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new ChannelLayoutConfig(), data);
  }

  public static ChannelLayoutConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
    return new ChannelLayoutConfig().mergeFrom(input);
  }
}
