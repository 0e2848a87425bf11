/*
 * Holds one protobuf message of eleven fields: eight singular strings (api, apiScheme, im,
 * imScheme, storage, storageScheme, bucket, bucketEndPoint) and three repeated string lists
 * (apiUrls, imUrls, storageUrls). Each singular field pairs a private value with a bit in
 * bitField0_ that records whether it was set. The fluent setters and parsing in mergeFrom turn
 * those bits on, and the clear methods turn them off. writeTo and computeSerializedSize read the
 * same bits and arrays under the same conditions, so the size they predict matches the bytes they
 * write. The class is also a Parcelable, through the CREATOR field.
 */
package com.ralravel.trip.model.protobuf.plain.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

public final class ConfigurationUrlDomain extends
    ParcelableMessageNano {

  /**
   * Shared zero-length array handed out by emptyArray(); volatile so that other threads see the
   * fully built array once the reference is published.
   */
  private static volatile ConfigurationUrlDomain[] _emptyArray;
  /**
   * Double-checked locking: the first null test avoids taking the lock on every call, and the
   * second test, made inside the lock, stops two racing threads from each creating an array.
   */
  public static ConfigurationUrlDomain[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ConfigurationUrlDomain[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Factory that Android uses to rebuild instances of this class from a Parcel.
   */
  public static final android.os.Parcelable.Creator<ConfigurationUrlDomain> CREATOR
      = new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<ConfigurationUrlDomain>(
          ConfigurationUrlDomain.class);

    /**
     * Presence bits for the singular fields: 0x01 api, 0x02 apiScheme, 0x04 im, 0x08 imScheme,
     * 0x10 storage, 0x20 storageScheme, 0x40 bucket, 0x80 bucketEndPoint. The repeated arrays have
     * no bit; their presence is just their length.
     */
    private int bitField0_;

    private java.lang.String api_ = "";

        public java.lang.String getApi() {
      return api_;
    }

        /**
         * Null is rejected before anything is assigned, so the value and its bit never disagree.
         * An empty string still sets the bit, so setApi("") causes field 1 to be written with zero
         * length.
         */
        public ConfigurationUrlDomain setApi(java.lang.String api) {
      if (api == null) {
        throw new NullPointerException();
      }
      api_ = api;
      bitField0_ |= 0x00000001;
      return this;
    }

        /**
         * Reports whether the field was set or parsed, not whether the value is non-empty.
         */
        public boolean hasApi() {
      return (bitField0_ & 0x00000001) != 0;
    }

        /**
         * Restores the default and drops the bit, so writeTo leaves field 1 out entirely.
         */
        public ConfigurationUrlDomain clearApi() {
      api_ = "";
      bitField0_ &= ~0x00000001;
      return this;
    }

    private java.lang.String apiScheme_ = "";

        public java.lang.String getApiScheme() {
      return apiScheme_;
    }

        public ConfigurationUrlDomain setApiScheme(java.lang.String apiScheme) {
      if (apiScheme == null) {
        throw new NullPointerException();
      }
      apiScheme_ = apiScheme;
      bitField0_ |= 0x00000002;
      return this;
    }

        public boolean hasApiScheme() {
      return (bitField0_ & 0x00000002) != 0;
    }

        public ConfigurationUrlDomain clearApiScheme() {
      apiScheme_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    /**
     * Public and mutable, unlike the singular fields: callers may assign null or put null elements
     * in it, and writeTo and computeSerializedSize skip both cases instead of failing.
     */
    public java.lang.String[] apiUrls;

    private java.lang.String im_ = "";

        public java.lang.String getIm() {
      return im_;
    }

        public ConfigurationUrlDomain setIm(java.lang.String im) {
      if (im == null) {
        throw new NullPointerException();
      }
      im_ = im;
      bitField0_ |= 0x00000004;
      return this;
    }

        public boolean hasIm() {
      return (bitField0_ & 0x00000004) != 0;
    }

        public ConfigurationUrlDomain clearIm() {
      im_ = "";
      bitField0_ &= ~0x00000004;
      return this;
    }

    private java.lang.String imScheme_ = "";

        public java.lang.String getImScheme() {
      return imScheme_;
    }

        public ConfigurationUrlDomain setImScheme(java.lang.String imScheme) {
      if (imScheme == null) {
        throw new NullPointerException();
      }
      imScheme_ = imScheme;
      bitField0_ |= 0x00000008;
      return this;
    }

        public boolean hasImScheme() {
      return (bitField0_ & 0x00000008) != 0;
    }

        public ConfigurationUrlDomain clearImScheme() {
      imScheme_ = "";
      bitField0_ &= ~0x00000008;
      return this;
    }

    public java.lang.String[] imUrls;

    private java.lang.String storage_ = "";

        public java.lang.String getStorage() {
      return storage_;
    }

        public ConfigurationUrlDomain setStorage(java.lang.String storage) {
      if (storage == null) {
        throw new NullPointerException();
      }
      storage_ = storage;
      bitField0_ |= 0x00000010;
      return this;
    }

        public boolean hasStorage() {
      return (bitField0_ & 0x00000010) != 0;
    }

        public ConfigurationUrlDomain clearStorage() {
      storage_ = "";
      bitField0_ &= ~0x00000010;
      return this;
    }

    private java.lang.String storageScheme_ = "";

        public java.lang.String getStorageScheme() {
      return storageScheme_;
    }

        public ConfigurationUrlDomain setStorageScheme(java.lang.String storageScheme) {
      if (storageScheme == null) {
        throw new NullPointerException();
      }
      storageScheme_ = storageScheme;
      bitField0_ |= 0x00000020;
      return this;
    }

        public boolean hasStorageScheme() {
      return (bitField0_ & 0x00000020) != 0;
    }

        public ConfigurationUrlDomain clearStorageScheme() {
      storageScheme_ = "";
      bitField0_ &= ~0x00000020;
      return this;
    }

    public java.lang.String[] storageUrls;

    private java.lang.String bucket_ = "";

        public java.lang.String getBucket() {
      return bucket_;
    }

        public ConfigurationUrlDomain setBucket(java.lang.String bucket) {
      if (bucket == null) {
        throw new NullPointerException();
      }
      bucket_ = bucket;
      bitField0_ |= 0x00000040;
      return this;
    }

        public boolean hasBucket() {
      return (bitField0_ & 0x00000040) != 0;
    }

        public ConfigurationUrlDomain clearBucket() {
      bucket_ = "";
      bitField0_ &= ~0x00000040;
      return this;
    }

    private java.lang.String bucketEndPoint_ = "";

        public java.lang.String getBucketEndPoint() {
      return bucketEndPoint_;
    }

        public ConfigurationUrlDomain setBucketEndPoint(java.lang.String bucketEndPoint) {
      if (bucketEndPoint == null) {
        throw new NullPointerException();
      }
      bucketEndPoint_ = bucketEndPoint;
      bitField0_ |= 0x00000080;
      return this;
    }

        public boolean hasBucketEndPoint() {
      return (bitField0_ & 0x00000080) != 0;
    }

        public ConfigurationUrlDomain clearBucketEndPoint() {
      bucketEndPoint_ = "";
      bitField0_ &= ~0x00000080;
      return this;
    }

    /**
     * Calling clear() here makes the three repeated fields start as the shared empty array rather
     * than null.
     */
    public ConfigurationUrlDomain() {
      clear();
    }

    /**
     * Resets every field and presence bit. Setting cachedSize to -1 marks any previously computed
     * size as stale, so the next size query recomputes it.
     */
    public ConfigurationUrlDomain clear() {
      bitField0_ = 0;
      api_ = "";
      apiScheme_ = "";
      apiUrls = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      im_ = "";
      imScheme_ = "";
      imUrls = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      storage_ = "";
      storageScheme_ = "";
      storageUrls = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      bucket_ = "";
      bucketEndPoint_ = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field-number order. Singular fields are written only when their
     * bit is set. Each non-null element of a repeated list is written as its own tagged entry
     * under the same field number.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                        throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, api_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, apiScheme_);
      }
      // Each element gets its own tag, so a three-element list produces three separate field-3
      // records, not one packed block.
      if (apiUrls != null && apiUrls.length > 0) {
        for (int i = 0; i < apiUrls.length; i++) {
          java.lang.String element = apiUrls[i];
          if (element != null) {
            output.writeString(3, element);
          }
        }
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(4, im_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(5, imScheme_);
      }
      if (imUrls != null && imUrls.length > 0) {
        for (int i = 0; i < imUrls.length; i++) {
          java.lang.String element = imUrls[i];
          if (element != null) {
            output.writeString(6, element);
          }
        }
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(7, storage_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(8, storageScheme_);
      }
      if (storageUrls != null && storageUrls.length > 0) {
        for (int i = 0; i < storageUrls.length; i++) {
          java.lang.String element = storageUrls[i];
          if (element != null) {
            output.writeString(9, element);
          }
        }
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeString(10, bucket_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeString(11, bucketEndPoint_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, api_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, apiScheme_);
      }
      // Only non-null elements are counted, mirroring the null skip in writeTo.
      if (apiUrls != null && apiUrls.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < apiUrls.length; i++) {
          java.lang.String element = apiUrls[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Adds one byte per element for its tag, because tag 26 fits in a single varint byte. For
        // example, {"a", null, "bc"} gives dataSize (1+1)+(1+2)=5 and dataCount 2, so 7 bytes are
        // added.
        size += dataCount;
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, im_);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, imScheme_);
      }
      if (imUrls != null && imUrls.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < imUrls.length; i++) {
          java.lang.String element = imUrls[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += dataCount;
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, storage_);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(8, storageScheme_);
      }
      if (storageUrls != null && storageUrls.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < storageUrls.length; i++) {
          java.lang.String element = storageUrls[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += dataCount;
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(10, bucket_);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(11, bucketEndPoint_);
      }
      return size;
    }

    /**
     * Reads tags until the input ends or an unknown-field check says to stop. Singular fields are
     * overwritten and their bits set, while repeated lists are appended to, so merging twice
     * doubles the lists. Each tag is the field number shifted left by 3, ORed with the wire type:
     * 10 = 1<<3|2 is field 1 as a length-delimited string.
     */
    @Override
    public ConfigurationUrlDomain mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the end of the input was reached.
          case 0:
            return this;
          // Java matches cases by value, so placing default first does not change dispatch.
          // Unrecognised fields are skipped; a false return, for example on an end-group tag, ends
          // this message.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            api_ = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            apiScheme_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            // Counts the run of consecutive tag-26 entries starting at the current one, without
            // consuming them, so the array can be sized once.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            // New entries are appended after any existing elements instead of replacing them.
            int i = apiUrls == null ? 0 : apiUrls.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(apiUrls, 0, newArray, 0, i);
            }
            // Every entry except the last is followed by a tag already known to be 26, which is
            // read and discarded here. Example: with 2 existing URLs and a run of 3, newArray has
            // length 5; indices 2 and 3 are read in the loop and index 4 after it.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            apiUrls = newArray;
            break;
          }
          case 34: {
            im_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 42: {
            imScheme_ = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 50: {
            // Same append scheme as apiUrls, for imUrls under tag 50 (6<<3|2).
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 50);
            int i = imUrls == null ? 0 : imUrls.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(imUrls, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            imUrls = newArray;
            break;
          }
          case 58: {
            storage_ = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          case 66: {
            storageScheme_ = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
          case 74: {
            // Same append scheme, for storageUrls under tag 74 (9<<3|2).
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 74);
            int i = storageUrls == null ? 0 : storageUrls.length;
            java.lang.String[] newArray = new java.lang.String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(storageUrls, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            storageUrls = newArray;
            break;
          }
          case 82: {
            bucket_ = input.readString();
            bitField0_ |= 0x00000040;
            break;
          }
          case 90: {
            bucketEndPoint_ = input.readString();
            bitField0_ |= 0x00000080;
            break;
          }
        }
      }
    }

    /**
     * Parses into a fresh instance, so nothing is merged with earlier state. Malformed bytes
     * surface as InvalidProtocolBufferNanoException.
     */
    public static ConfigurationUrlDomain parseFrom(
        byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ConfigurationUrlDomain(), data);
    }

    /**
     * Consumes the stream until its end or a stop tag, building a new message.
     */
    public static ConfigurationUrlDomain parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ConfigurationUrlDomain().mergeFrom(input);
    }
}
