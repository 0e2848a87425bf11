/*
 * Describes a channel's screen layout as a protobuf nano message. It holds an optional head
 * sub-message, an optional int32 default tab and two repeated message lists, tabs and styles. Only
 * defaultTab uses bitField0_ for presence. head is absent when null, and the lists are written
 * entry by entry, skipping nulls. writeTo and computeSerializedSize must agree field for field.
 * mergeFrom appends to the lists and merges into an existing head, so reusing an instance combines
 * data.
 */
package com.ralravel.model.protobuf.composite.nano;

public final class ChannelLayoutConfig extends
    com.google.protobuf.nano.android.ParcelableMessageNano {

  /**
   * Lets Android rebuild the message from a Parcel.
   */
  public static final android.os.Parcelable.Creator<ChannelLayoutConfig> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<ChannelLayoutConfig>(
      ChannelLayoutConfig.class);

  private static volatile ChannelLayoutConfig[] _emptyArray;
  /**
   * Returns one shared zero-length array, created at most once under the library's lock with a
   * double null check on the volatile field.
   */
  public static ChannelLayoutConfig[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ChannelLayoutConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  // optional ChannelViewHead head = 1;
  public com.ralravel.model.protobuf.plain.nano.ChannelViewHead head;

  // optional int32 default_tab = 2;
  private int defaultTab_;
  public int getDefaultTab() {
    return defaultTab_;
  }
  /**
   * Any int is stored as given. On the wire, writeInt32 sign-extends negatives, so -1 takes ten
   * varint bytes.
   */
  public ChannelLayoutConfig setDefaultTab(int value) {
    defaultTab_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasDefaultTab() {
    return (bitField0_ & 0x00000001) != 0;
  }
  /**
   * Resets the value to 0 and drops the bit, so hasDefaultTab reads false and the field is no
   * longer written.
   */
  public ChannelLayoutConfig clearDefaultTab() {
    defaultTab_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // repeated ChannelViewTab tabs = 3;
  public com.ralravel.model.protobuf.plain.nano.ChannelViewTab[] tabs;

  // repeated ChannelViewStyle styles = 4;
  public com.ralravel.model.protobuf.plain.nano.ChannelViewStyle[] styles;

  /**
   * Only bit 0x1 is used, for defaultTab.
   */
  private int bitField0_;

  public ChannelLayoutConfig() {
    clear();
  }

  public ChannelLayoutConfig clear() {
    bitField0_ = 0;
    head = null;
    defaultTab_ = 0;
    // After clear(), both lists are their types' shared empty arrays. writeTo and
    // computeSerializedSize still check for null because the fields are public and may be assigned
    // null.
    tabs = com.ralravel.model.protobuf.plain.nano.ChannelViewTab.emptyArray();;
    styles = com.ralravel.model.protobuf.plain.nano.ChannelViewStyle.emptyArray();;
    // -1 marks the cached serialized size as stale, so a size from before clearing is not reused.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // head is written whenever it is non-null, even if all its own fields are empty.
    if (this.head != null) {
      output.writeMessage(1, this.head);
    }
    // The test uses the bit, not the value, so an explicitly set 0 is written and survives a round
    // trip.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(2, defaultTab_);
    }
    if (this.tabs != null && this.tabs.length > 0) {
      for (int i = 0; i < this.tabs.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ChannelViewTab element = this.tabs[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    // Styles are written after all tabs, and null slots are dropped.
    if (this.styles != null && this.styles.length > 0) {
      for (int i = 0; i < this.styles.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ChannelViewStyle element = this.styles[i];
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
    if (this.head != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.head);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      // For defaultTab_ = 3 this adds 1 tag byte plus 1 value byte; for -1 it adds 1 + 10 = 11.
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, defaultTab_);
    }
    if (this.tabs != null && this.tabs.length > 0) {
      for (int i = 0; i < this.tabs.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ChannelViewTab element = this.tabs[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
        }
      }
    }
    if (this.styles != null && this.styles.length > 0) {
      for (int i = 0; i < this.styles.length; i++) {
        com.ralravel.model.protobuf.plain.nano.ChannelViewStyle element = this.styles[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
        }
      }
    }
    return size;
  }

  @Override
  public ChannelLayoutConfig mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // A repeated field 1 merges into the existing head rather than replacing it.
          if (this.head == null) {
            this.head = new com.ralravel.model.protobuf.plain.nano.ChannelViewHead();
          }
          input.readMessage(this.head);
          break;
        }
        // Tag 16 is field 2 with the varint wire type; the last occurrence wins.
        case 16: {
          defaultTab_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 26: {
          // Counts back-to-back tag-26 entries. For example, 1 existing tab and a run of 2 gives
          // an array of 3, with the new tabs at indexes 1 and 2.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 26);
          int i = this.tabs == null ? 0 : this.tabs.length;
          com.ralravel.model.protobuf.plain.nano.ChannelViewTab[] newArray =
              new com.ralravel.model.protobuf.plain.nano.ChannelViewTab[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.tabs, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.ralravel.model.protobuf.plain.nano.ChannelViewTab();
            input.readMessage(newArray[i]);
            // Consumes the next entry's tag. The last entry skips this call, so the outer loop
            // reads the tag that follows the run.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.ralravel.model.protobuf.plain.nano.ChannelViewTab();
          input.readMessage(newArray[i]);
          this.tabs = newArray;
          break;
        }
        case 34: {
          // The same pattern for styles under tag 34 (field 4). A styles run split by another
          // field grows the array twice, keeping entries in arrival order.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 34);
          int i = this.styles == null ? 0 : this.styles.length;
          com.ralravel.model.protobuf.plain.nano.ChannelViewStyle[] newArray =
              new com.ralravel.model.protobuf.plain.nano.ChannelViewStyle[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.styles, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new com.ralravel.model.protobuf.plain.nano.ChannelViewStyle();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new com.ralravel.model.protobuf.plain.nano.ChannelViewStyle();
          input.readMessage(newArray[i]);
          this.styles = newArray;
          break;
        }
      }
    }
  }

  public static ChannelLayoutConfig parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    // Parses into a fresh instance; malformed bytes raise InvalidProtocolBufferNanoException.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelLayoutConfig(), data);
  }

  public static ChannelLayoutConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Reads until the input ends or an end-group tag appears, so every earlier byte is taken as
    // part of this message.
    return new ChannelLayoutConfig().mergeFrom(input);
  }
}
