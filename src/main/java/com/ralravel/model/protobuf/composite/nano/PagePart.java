/*
 * Protobuf nano message with six optional strings and two repeated message fields, parcelable
 * through CREATOR. Each string setter stores the value and sets that field's bit in bitField0_.
 * writeTo and computeSerializedSize write or count a string only when its bit is set. mergeFrom
 * reads tags in a loop, filling strings and appending repeated entries to the existing arrays,
 * until the input ends or an end-group tag appears. clear resets every field and bit.
 */
package com.ralravel.model.protobuf.composite.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;

/**
 * 首页的一个版块：样式决定用哪个控件显示，items 为版块的条目，senses 为商家推荐的新鲜事。
 * moduleCd、refType、refId 在点击"更多"时带给下一页。
 */
public final class PagePart extends
    ParcelableMessageNano {

  private static volatile PagePart[] _emptyArray;
  /**
   * Double-checked lazy creation, so every caller gets the same zero-length array.
   */
  public static PagePart[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new PagePart[0];
        }
      }
    }
    return _emptyArray;
  }

  // optional string style = 1;
  private String style_;
  /**
   * Returns "" when the field is unset; hasStyle tells unset apart from a set empty value.
   */
  public String getStyle() {
    return style_;
  }
  public PagePart setStyle(String value) {
    // Null is rejected. Setting "" still sets the bit, so the empty string is written out.
    if (value == null) {
      throw new NullPointerException();
    }
    style_ = value;
    // Bit 0x01 stands for style; the other strings use 0x02 up to 0x20 in field order, ending with
    // refId.
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasStyle() {
    return (bitField0_ & 0x00000001) != 0;
  }
  /**
   * Clearing restores "" and drops the bit, so the field is left out of the output.
   */
  public PagePart clearStyle() {
    style_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // optional string title = 2;
  private String title_;
  public String getTitle() {
    return title_;
  }
  public PagePart setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasTitle() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public PagePart clearTitle() {
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  // optional string subTitle = 3;
  private String subTitle_;
  public String getSubTitle() {
    return subTitle_;
  }
  public PagePart setSubTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    subTitle_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }
  public boolean hasSubTitle() {
    return (bitField0_ & 0x00000004) != 0;
  }
  public PagePart clearSubTitle() {
    subTitle_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  // optional string moduleCd = 4;
  private String moduleCd_;
  public String getModuleCd() {
    return moduleCd_;
  }
  public PagePart setModuleCd(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    moduleCd_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }
  public boolean hasModuleCd() {
    return (bitField0_ & 0x00000008) != 0;
  }
  public PagePart clearModuleCd() {
    moduleCd_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  // optional string refType = 5;
  private String refType_;
  public String getRefType() {
    return refType_;
  }
  public PagePart setRefType(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    refType_ = value;
    bitField0_ |= 0x00000010;
    return this;
  }
  public boolean hasRefType() {
    return (bitField0_ & 0x00000010) != 0;
  }
  public PagePart clearRefType() {
    refType_ = "";
    bitField0_ = (bitField0_ & ~0x00000010);
    return this;
  }

  // optional string refId = 6;
  private String refId_;
  public String getRefId() {
    return refId_;
  }
  public PagePart setRefId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    refId_ = value;
    bitField0_ |= 0x00000020;
    return this;
  }
  public boolean hasRefId() {
    // True after setRefId or after parsing field 6, even if the value is empty.
    return (bitField0_ & 0x00000020) != 0;
  }
  public PagePart clearRefId() {
    refId_ = "";
    bitField0_ = (bitField0_ & ~0x00000020);
    return this;
  }

  // repeated .PagePartItem items = 7;
  public PagePartItem[] items;

  // repeated .Sense senses = 8;
  public Sense[] senses;

  /**
   * Lets PagePart be written to and read from a Parcel through ParcelableMessageNano.
   */
  public static final Creator<PagePart> CREATOR = new ParcelableMessageNanoCreator<>(
      PagePart.class);

  /**
   * One presence bit per optional string field, read by the has methods, writeTo and
   * computeSerializedSize.
   */
  private int bitField0_;

  public PagePart() {
    clear();
  }

  /**
   * Resets strings to "", bits to 0 and both arrays to shared empty arrays. The constructor calls
   * it, so a new instance has nothing set.
   */
  public PagePart clear() {
    bitField0_ = 0;
    style_ = "";
    title_ = "";
    subTitle_ = "";
    moduleCd_ = "";
    refType_ = "";
    refId_ = "";
    items = PagePartItem.emptyArray();
    senses = Sense.emptyArray();
    // -1 forces the serialized size to be recomputed on next use.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Fields are written in field-number order, each only if its presence bit is set.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, style_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, title_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, subTitle_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, moduleCd_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeString(5, refType_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.writeString(6, refId_);
    }
    // Each non-null element is written as its own field-7 entry; null slots are skipped.
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        PagePartItem element = items[i];
        if (element != null) {
          output.writeMessage(7, element);
        }
      }
    }
    if (senses != null && senses.length > 0) {
      for (int i = 0; i < senses.length; i++) {
        Sense element = senses[i];
        if (element != null) {
          output.writeMessage(8, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    // Must follow the same conditions as writeTo, field by field. Otherwise the length written
    // ahead of a nested PagePart will not match its bytes.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(1, style_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(2, title_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(3, subTitle_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(4, moduleCd_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(5, refType_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      size += CodedOutputByteBufferNano
          .computeStringSize(6, refId_);
    }
    // Null elements add nothing, matching writeTo skipping them.
    if (items != null && items.length > 0) {
      for (int i = 0; i < items.length; i++) {
        PagePartItem element = items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(7, element);
        }
      }
    }
    if (senses != null && senses.length > 0) {
      for (int i = 0; i < senses.length; i++) {
        Sense element = senses[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .computeMessageSize(8, element);
        }
      }
    }
    return size;
  }

  @Override
  public PagePart mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is the field number times 8 plus wire type 2 for length-delimited data: style is
      // 1*8+2 = 10, refId 6*8+2 = 50, items 58 and senses 66.
      switch (tag) {
        case 0:
          return this;
        case 10: {
          style_ = input.readString();
          // A parsed value sets the bit just as the setter does, so it is written back out on
          // serialization.
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          title_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          subTitle_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 34: {
          moduleCd_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
        case 42: {
          refType_ = input.readString();
          bitField0_ |= 0x00000010;
          break;
        }
        case 50: {
          refId_ = input.readString();
          bitField0_ |= 0x00000020;
          break;
        }
        case 58: {
          // Counts how many field-7 entries follow back to back, so the array grows once per run
          // instead of once per element.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          // Parsed entries are appended to the existing array, so merging twice keeps both sets.
          int i = items == null ? 0 : items.length;
          PagePartItem[] newArray = new PagePartItem[i + arrayLength];
          if (i != 0) {
            System.arraycopy(items, 0, newArray, 0, i);
          }
          // Example: with 2 existing items and a run of 3, the new array has 5 slots. Slots 2 and
          // 3 are each read and then followed by readTag, which consumes the next field-7 tag;
          // slot 4 is read without it.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new PagePartItem();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new PagePartItem();
          // The tag after the last entry is left for the loop's next readTag, since it may belong
          // to a different field.
          input.readMessage(newArray[i]);
          items = newArray;
          break;
        }
        case 66: {
          // Senses are read the same way as items, under tag 66.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
          int i = senses == null ? 0 : senses.length;
          Sense[] newArray = new Sense[i + arrayLength];
          if (i != 0) {
            System.arraycopy(senses, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Sense();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new Sense();
          input.readMessage(newArray[i]);
          senses = newArray;
          break;
        }
        default: {
          // Unknown fields are skipped. A false return, on an end-group tag, ends this message.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static PagePart parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // Parses a whole byte array into a fresh instance, so nothing is merged into an existing
    // object.
    return MessageNano.mergeFrom(new PagePart(), data);
  }

  public static PagePart parseFrom(CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Reads from the stream's current position until its end or an end-group tag.
    return new PagePart().mergeFrom(input);
  }
}
