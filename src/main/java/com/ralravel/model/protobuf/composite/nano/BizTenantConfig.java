/*
 * Holds a protobuf nano message with four optional strings (fields 1, 2, 4 and 5) and one repeated
 * string list, album (field 3), and converts it to and from wire bytes. Each optional string pairs
 * a private field with one bit of bitField0_. Its setter or a parsed value sets the bit, while
 * clearX or clear() drops it, and writeTo and computeSerializedSize emit the field only while the
 * bit is on. The album array has no bit: it is written entry by entry, skipping nulls. mergeFrom
 * adds to an existing instance, while both parseFrom overloads start from a freshly cleared one.
 */
package com.ralravel.model.protobuf.composite.nano;

public final class BizTenantConfig extends
    com.google.protobuf.nano.android.ParcelableMessageNano {

  /**
   * Lets Android rebuild the message from a Parcel, so instances can travel in Bundles and
   * Intents.
   */
  public static final android.os.Parcelable.Creator<BizTenantConfig> CREATOR = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<BizTenantConfig>(
      BizTenantConfig.class);

  private static volatile BizTenantConfig[] _emptyArray;
  /**
   * Returns one shared zero-length array, created on first use under the library's lock. The
   * volatile field and the second null check stop two threads from each installing their own copy.
   */
  public static BizTenantConfig[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new BizTenantConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits: 0x1 is summary, 0x2 is promotion, 0x4 is phone and 0x8 is refTenantId; album
   * has no bit.
   */
  private int bitField0_;
  // optional string summary = 1;
  private java.lang.String summary_;
  public java.lang.String getSummary() {
    return summary_;
  }
  /**
   * Rejects null, so getSummary cannot return null once the constructor's clear() has run. Setting
   * "" still turns the bit on, so an empty summary is then written.
   */
  public BizTenantConfig setSummary(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    summary_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasSummary() {
    return (bitField0_ & 0x00000001) != 0;
  }
  /**
   * Resets the value to "" as well as dropping the bit, so afterwards getSummary reads "" and
   * hasSummary reads false.
   */
  public BizTenantConfig clearSummary() {
    summary_ = "";
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  // optional string promotion = 2;
  private java.lang.String promotion_;
  public java.lang.String getPromotion() {
    return promotion_;
  }
  public BizTenantConfig setPromotion(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    promotion_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasPromotion() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public BizTenantConfig clearPromotion() {
    promotion_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  // repeated string album = 3;
  public java.lang.String[] album;

  // optional string phone = 4;
  private java.lang.String phone_;
  public java.lang.String getPhone() {
    return phone_;
  }
  public BizTenantConfig setPhone(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    phone_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }
  public boolean hasPhone() {
    return (bitField0_ & 0x00000004) != 0;
  }
  public BizTenantConfig clearPhone() {
    phone_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  // optional string ref_tenant_id = 5;
  private java.lang.String refTenantId_;
  public java.lang.String getRefTenantId() {
    return refTenantId_;
  }
  public BizTenantConfig setRefTenantId(java.lang.String value) {
    if (value == null) {
      throw new java.lang.NullPointerException();
    }
    refTenantId_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }
  public boolean hasRefTenantId() {
    return (bitField0_ & 0x00000008) != 0;
  }
  public BizTenantConfig clearRefTenantId() {
    refTenantId_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }

  public BizTenantConfig() {
    // Runs clear() so every string starts as "" and album starts as the library's shared empty
    // array rather than null.
    clear();
  }

  public BizTenantConfig clear() {
    bitField0_ = 0;
    summary_ = "";
    promotion_ = "";
    album = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
    phone_ = "";
    refTenantId_ = "";
    // -1 marks the cached serialized size as not yet computed, so a size cached before clearing is
    // not reused.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // Fields go out in ascending field-number order, with album (field 3) between promotion and
    // phone.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(1, summary_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, promotion_);
    }
    if (this.album != null && this.album.length > 0) {
      for (int i = 0; i < this.album.length; i++) {
        java.lang.String element = this.album[i];
        // Null slots in album are skipped rather than written, so they vanish on a round trip.
        if (element != null) {
          output.writeString(3, element);
        }
      }
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(4, phone_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(5, refTenantId_);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, summary_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, promotion_);
    }
    if (this.album != null && this.album.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.album.length; i++) {
        java.lang.String element = this.album[i];
        if (element != null) {
          dataCount++;
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeStringSizeNoTag(element);
        }
      }
      size += dataSize;
      // Each album entry costs its length prefix and bytes, counted by computeStringSizeNoTag,
      // plus a one-byte tag, because tag 26 is below 128. For {"ab", "c"}: 3 + 2 = 5 data bytes
      // plus 2 tag bytes gives 7.
      size += 1 * dataCount;
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, phone_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, refTenantId_);
    }
    return size;
  }

  @Override
  public BizTenantConfig mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input is exhausted, so parsing ends and returns this instance.
        case 0:
          return this;
        default: {
          // Any other tag is skipped and not kept. parseUnknownField returns false on an end-group
          // tag, which also ends this message.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // A tag is (field number << 3) | wire type, so 10 is field 1, length-delimited; 18, 34 and
        // 42 are fields 2, 4 and 5. A repeated occurrence overwrites the earlier string.
        case 10: {
          summary_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          promotion_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          // Counts how many field-3 entries follow back to back, so the array grows once per run.
          // For example, an album of 2 followed by a run of 3 gives a new array of 5, filled from
          // index 2; old entries are kept and the new ones appended.
          int arrayLength = com.google.protobuf.nano.WireFormatNano
              .getRepeatedFieldArrayLength(input, 26);
          int i = this.album == null ? 0 : this.album.length;
          java.lang.String[] newArray = new java.lang.String[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.album, 0, newArray, 0, i);
          }
          // Every entry but the last is read in this loop. The last is read afterwards without
          // readTag, so the outer loop's readTag sees the tag that follows the run.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            // Consumes the next entry's tag, which getRepeatedFieldArrayLength has already shown
            // to be 26.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = input.readString();
          this.album = newArray;
          break;
        }
        case 34: {
          phone_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 42: {
          refTenantId_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
      }
    }
  }

  public static BizTenantConfig parseFrom(byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    // Parses into a fresh instance; malformed bytes raise InvalidProtocolBufferNanoException.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new BizTenantConfig(), data);
  }

  public static BizTenantConfig parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    // Reads until the input ends or an end-group tag appears, so any bytes after this message in
    // the same input are taken as its fields.
    return new BizTenantConfig().mergeFrom(input);
  }
}
