/*
 * Holds one protobuf message of five fields: two int32 values (supportVersion, lastVersion) and
 * three strings (lastVersionName, lastVersionUrl, lastVersionMessage). Each field has a presence
 * bit in bitField0_, set by its setter or by parsing and cleared by its clear method. writeTo and
 * computeSerializedSize emit only the fields whose bit is set. mergeFrom reads tags until the
 * input ends and overwrites fields as they arrive.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

public final class ConfigurationVersion extends
    ParcelableMessageNano {

  /**
   * Lazily created zero-length array, published through a volatile field.
   */
  private static volatile ConfigurationVersion[] _emptyArray;
  /**
   * Double-checked locking on the library's shared lock, so at most one array is ever stored.
   */
  public static ConfigurationVersion[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ConfigurationVersion[0];
        }
      }
    }
    return _emptyArray;
  }

  public static final android.os.Parcelable.Creator<ConfigurationVersion> CREATOR
      = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<ConfigurationVersion>(
          ConfigurationVersion.class);

    /**
     * Presence bits: 0x01 supportVersion, 0x02 lastVersion, 0x04 lastVersionName, 0x08
     * lastVersionUrl, 0x10 lastVersionMessage.
     */
    private int bitField0_;

    private int supportVersion_ = 0;

        public int getSupportVersion() {
      return supportVersion_;
    }

        /**
         * Primitive parameter, so there is no null check. Setting 0 still marks the field present,
         * so it is serialized even though it equals the default.
         */
        public ConfigurationVersion setSupportVersion(int supportVersion) {
      supportVersion_ = supportVersion;
      bitField0_ |= 0x00000001;
      return this;
    }

        public boolean hasSupportVersion() {
      return (bitField0_ & 0x00000001) != 0;
    }

        public ConfigurationVersion clearSupportVersion() {
      supportVersion_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }

    private int lastVersion_ = 0;

        public int getLastVersion() {
      return lastVersion_;
    }

        public ConfigurationVersion setLastVersion(int lastVersion) {
      lastVersion_ = lastVersion;
      bitField0_ |= 0x00000002;
      return this;
    }

        public boolean hasLastVersion() {
      return (bitField0_ & 0x00000002) != 0;
    }

        public ConfigurationVersion clearLastVersion() {
      lastVersion_ = 0;
      bitField0_ &= ~0x00000002;
      return this;
    }

    private java.lang.String lastVersionName_ = "";

        public java.lang.String getLastVersionName() {
      return lastVersionName_;
    }

        /**
         * Null is rejected before assignment, leaving both the value and the bit unchanged.
         */
        public ConfigurationVersion setLastVersionName(java.lang.String lastVersionName) {
      if (lastVersionName == null) {
        throw new NullPointerException();
      }
      lastVersionName_ = lastVersionName;
      bitField0_ |= 0x00000004;
      return this;
    }

        public boolean hasLastVersionName() {
      return (bitField0_ & 0x00000004) != 0;
    }

        public ConfigurationVersion clearLastVersionName() {
      lastVersionName_ = "";
      bitField0_ &= ~0x00000004;
      return this;
    }

    private java.lang.String lastVersionUrl_ = "";

        public java.lang.String getLastVersionUrl() {
      return lastVersionUrl_;
    }

        public ConfigurationVersion setLastVersionUrl(java.lang.String lastVersionUrl) {
      if (lastVersionUrl == null) {
        throw new NullPointerException();
      }
      lastVersionUrl_ = lastVersionUrl;
      bitField0_ |= 0x00000008;
      return this;
    }

        public boolean hasLastVersionUrl() {
      return (bitField0_ & 0x00000008) != 0;
    }

        public ConfigurationVersion clearLastVersionUrl() {
      lastVersionUrl_ = "";
      bitField0_ &= ~0x00000008;
      return this;
    }

    private java.lang.String lastVersionMessage_ = "";

        public java.lang.String getLastVersionMessage() {
      return lastVersionMessage_;
    }

        public ConfigurationVersion setLastVersionMessage(java.lang.String lastVersionMessage) {
      if (lastVersionMessage == null) {
        throw new NullPointerException();
      }
      lastVersionMessage_ = lastVersionMessage;
      bitField0_ |= 0x00000010;
      return this;
    }

        public boolean hasLastVersionMessage() {
      return (bitField0_ & 0x00000010) != 0;
    }

        public ConfigurationVersion clearLastVersionMessage() {
      lastVersionMessage_ = "";
      bitField0_ &= ~0x00000010;
      return this;
    }

    public ConfigurationVersion() {
      clear();
    }

    /**
     * Zeroes every value and bit, and invalidates the cached size with -1.
     */
    public ConfigurationVersion clear() {
      bitField0_ = 0;
      supportVersion_ = 0;
      lastVersion_ = 0;
      lastVersionName_ = "";
      lastVersionUrl_ = "";
      lastVersionMessage_ = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Fields go out in field-number order, each only if its presence bit is set.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        // int32 values are varint-encoded, so a negative supportVersion takes ten bytes on the
        // wire while small positive values take one.
        output.writeInt32(1, supportVersion_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(2, lastVersion_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, lastVersionName_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, lastVersionUrl_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(5, lastVersionMessage_);
      }
      super.writeTo(output);
    }

    /**
     * Uses the same bit checks as writeTo so that the predicted size equals the bytes written; the
     * int32 sizes account for the ten-byte form of negatives.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, supportVersion_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, lastVersion_);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, lastVersionName_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, lastVersionUrl_);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, lastVersionMessage_);
      }
      return size;
    }

    /**
     * Tags 8 and 16 are varint fields 1 and 2 (wire type 0); 26, 34 and 42 are length-delimited
     * fields 3 to 5. A field that appears more than once keeps the last value read.
     */
    @Override
    public ConfigurationVersion mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Zero is returned once the input is exhausted, which ends the merge.
          case 0:
            return this;
          // Matched by value despite its position. Unknown fields are skipped, and a false return
          // stops parsing and returns this.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            supportVersion_ = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            lastVersion_ = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            lastVersionName_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            lastVersionUrl_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            lastVersionMessage_ = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    }

    /**
     * Builds a new instance from a complete byte array; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static ConfigurationVersion parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ConfigurationVersion(), data);
    }

    /**
     * Reads from an existing stream into a new instance until the end of input or a stop tag.
     */
    public static ConfigurationVersion parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ConfigurationVersion().mergeFrom(input);
    }
}
