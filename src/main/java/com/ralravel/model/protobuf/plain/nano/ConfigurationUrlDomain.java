/*
 * Holds eight optional string settings in api, im, storage and bucket pairs, plus three repeated
 * string lists, and converts them to and from the protobuf nano wire format; instances can also be
 * passed as Android Parcelables. Each singular string has get, set, has and clear methods that
 * share the private bitField0_ mask, so whether a field is present is tracked apart from its
 * value: a setter stores the string and raises a bit, and clear restores "" and lowers it. writeTo
 * and computeSerializedSize read the same bits and the same null checks, so the bytes written
 * match the size computed. mergeFrom sets those bits and appends to the repeated arrays. The
 * constructor calls clear(), so every field starts as "" or an empty array.
 */
package com.ralravel.model.protobuf.plain.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class ConfigurationUrlDomain extends
        ParcelableMessageNano {

    /**
     * Shared zero-length array, created on the first request; volatile so a thread that reads it
     * as non-null also sees the finished array.
     */
    private static volatile ConfigurationUrlDomain[] _emptyArray;
    public static ConfigurationUrlDomain[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConfigurationUrlDomain[0];
                }
            }
        }
        return _emptyArray;
    }


    public String getApi() {
        return api_;
    }

    /**
     * <code>optional string api = 1;</code>
     */
    public ConfigurationUrlDomain setApi(String value) {
        // Refusing null keeps api_ non-null, so getApi, writeTo and computeSerializedSize use it
        // without checks; every string setter below follows the same rule.
        if (value == null) {
            throw new NullPointerException();
        }

        api_ = value;
        // Bit 1 marks api as present, and writeTo emits field 1 only while it is set, even when
        // the stored value is "".
        bitField0_ |= 1;
        return this;
    }
    /**
     * <code>optional string api = 1;</code>
     */
    public boolean hasApi() {
        return (bitField0_ & 1) != 0;
    }
    /**
     * <code>optional string api = 1;</code>
     */
    public ConfigurationUrlDomain clearApi() {
        // Restores the same "" that clear() uses and lowers bit 1, so the field is no longer
        // serialized.
        api_ = "";
        bitField0_ = (bitField0_ & ~1);
        return this;
    }


    public String getApiScheme() {
        return apiScheme_;
    }

    /**
     * <code>optional string api_scheme = 2;</code>
     */
    public ConfigurationUrlDomain setApiScheme(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        apiScheme_ = value;
        bitField0_ |= 2;
        return this;
    }
    /**
     * <code>optional string api_scheme = 2;</code>
     */
    public boolean hasApiScheme() {
        return (bitField0_ & 2) != 0;
    }
    /**
     * <code>optional string api_scheme = 2;</code>
     */
    public ConfigurationUrlDomain clearApiScheme() {
        apiScheme_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    /**
     * <code>repeated string api_urls = 3;</code>
     */
    public String[] apiUrls;


    public String getIm() {
        return im_;
    }

    /**
     * <code>optional string im = 4;</code>
     */
    public ConfigurationUrlDomain setIm(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        im_ = value;
        // im is field 4 but takes the third bit (value 4), because the repeated api_urls field has
        // no presence bit and bits follow the singular fields only.
        bitField0_ |= 4;
        return this;
    }
    /**
     * <code>optional string im = 4;</code>
     */
    public boolean hasIm() {
        return (bitField0_ & 4) != 0;
    }
    /**
     * <code>optional string im = 4;</code>
     */
    public ConfigurationUrlDomain clearIm() {
        im_ = "";
        bitField0_ = (bitField0_ & ~4);
        return this;
    }


    public String getImScheme() {
        return imScheme_;
    }

    /**
     * <code>optional string im_scheme = 5;</code>
     */
    public ConfigurationUrlDomain setImScheme(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        imScheme_ = value;
        bitField0_ |= 8;
        return this;
    }
    /**
     * <code>optional string im_scheme = 5;</code>
     */
    public boolean hasImScheme() {
        return (bitField0_ & 8) != 0;
    }
    /**
     * <code>optional string im_scheme = 5;</code>
     */
    public ConfigurationUrlDomain clearImScheme() {
        imScheme_ = "";
        bitField0_ = (bitField0_ & ~8);
        return this;
    }

    /**
     * <code>repeated string im_urls = 6;</code>
     */
    public String[] imUrls;


    public String getStorage() {
        return storage_;
    }

    /**
     * <code>optional string storage = 7;</code>
     */
    public ConfigurationUrlDomain setStorage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        storage_ = value;
        bitField0_ |= 16;
        return this;
    }
    /**
     * <code>optional string storage = 7;</code>
     */
    public boolean hasStorage() {
        return (bitField0_ & 16) != 0;
    }
    /**
     * <code>optional string storage = 7;</code>
     */
    public ConfigurationUrlDomain clearStorage() {
        storage_ = "";
        bitField0_ = (bitField0_ & ~16);
        return this;
    }


    public String getStorageScheme() {
        return storageScheme_;
    }

    /**
     * <code>optional string storage_scheme = 8;</code>
     */
    public ConfigurationUrlDomain setStorageScheme(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        storageScheme_ = value;
        bitField0_ |= 32;
        return this;
    }
    /**
     * <code>optional string storage_scheme = 8;</code>
     */
    public boolean hasStorageScheme() {
        return (bitField0_ & 32) != 0;
    }
    /**
     * <code>optional string storage_scheme = 8;</code>
     */
    public ConfigurationUrlDomain clearStorageScheme() {
        storageScheme_ = "";
        bitField0_ = (bitField0_ & ~32);
        return this;
    }

    /**
     * <code>repeated string storage_urls = 9;</code>
     */
    public String[] storageUrls;


    public String getBucket() {
        return bucket_;
    }

    /**
     * <code>optional string bucket = 10;</code>
     */
    public ConfigurationUrlDomain setBucket(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        bucket_ = value;
        bitField0_ |= 64;
        return this;
    }
    /**
     * <code>optional string bucket = 10;</code>
     */
    public boolean hasBucket() {
        return (bitField0_ & 64) != 0;
    }
    /**
     * <code>optional string bucket = 10;</code>
     */
    public ConfigurationUrlDomain clearBucket() {
        bucket_ = "";
        bitField0_ = (bitField0_ & ~64);
        return this;
    }


    public String getBucketEndPoint() {
        return bucketEndPoint_;
    }

    /**
     * <code>optional string bucket_end_point = 11;</code>
     */
    public ConfigurationUrlDomain setBucketEndPoint(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        bucketEndPoint_ = value;
        bitField0_ |= 128;
        return this;
    }
    /**
     * <code>optional string bucket_end_point = 11;</code>
     */
    public boolean hasBucketEndPoint() {
        return (bitField0_ & 128) != 0;
    }
    /**
     * <code>optional string bucket_end_point = 11;</code>
     */
    public ConfigurationUrlDomain clearBucketEndPoint() {
        bucketEndPoint_ = "";
        bitField0_ = (bitField0_ & ~128);
        return this;
    }



    /**
     * Presence mask for the singular strings: 1 api, 2 apiScheme, 4 im, 8 imScheme, 16 storage, 32
     * storageScheme, 64 bucket, 128 bucketEndPoint.
     */
    private int bitField0_;
    private String api_;
    private String apiScheme_;

    private String im_;
    private String imScheme_;

    private String storage_;
    private String storageScheme_;

    private String bucket_;
    private String bucketEndPoint_;

    public ConfigurationUrlDomain() {
        // Calling clear() gives every string "" and every list the shared empty array instead of
        // Java's null defaults.
        clear();
    }

    public ConfigurationUrlDomain clear() {
        bitField0_ = 0;
        api_ = "";
        apiScheme_ = "";

        // The shared array has length zero, so writeTo emits nothing for it and mergeFrom copies
        // no elements before appending.
        apiUrls = WireFormatNano.EMPTY_STRING_ARRAY;
        im_ = "";
        imScheme_ = "";
        imUrls = WireFormatNano.EMPTY_STRING_ARRAY;
        storage_ = "";
        storageScheme_ = "";
        storageUrls = WireFormatNano.EMPTY_STRING_ARRAY;
        bucket_ = "";
        bucketEndPoint_ = "";

        // -1 marks the cached serialized size as stale, so it is recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields are written in field-number order, each guarded by its presence bit; a cleared
        // field writes no bytes.
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, this.api_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(2, this.apiScheme_);
        }
        // Each non-null element becomes its own field-3 entry with its own tag; nulls are skipped
        // here and in computeSerializedSize so the two stay in step.
        if (this.apiUrls != null && this.apiUrls.length > 0) {
            for (int i = 0; i < this.apiUrls.length; i++) {
                String element = this.apiUrls[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(4, this.im_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeString(5, this.imScheme_);
        }
        if (this.imUrls != null && this.imUrls.length > 0) {
            for (int i = 0; i < this.imUrls.length; i++) {
                String element = this.imUrls[i];
                if (element != null) {
                    output.writeString(6, element);
                }
            }
        }
        if ((bitField0_ & 16) != 0) {
            output.writeString(7, this.storage_);
        }
        if ((bitField0_ & 32) != 0) {
            output.writeString(8, this.storageScheme_);
        }
        if (this.storageUrls != null && this.storageUrls.length > 0) {
            for (int i = 0; i < this.storageUrls.length; i++) {
                String element = this.storageUrls[i];
                if (element != null) {
                    output.writeString(9, element);
                }
            }
        }
        if ((bitField0_ & 64) != 0) {
            output.writeString(10, this.bucket_);
        }
        if ((bitField0_ & 128) != 0) {
            output.writeString(11, this.bucketEndPoint_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starting from the parent's size counts anything it contributes alongside these fields.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            // computeStringSize covers tag, length prefix and UTF-8 bytes; for example api "ab"
            // costs 1 tag byte + 1 length byte + 2 = 4.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.api_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.apiScheme_);
        }
        if (this.apiUrls != null && this.apiUrls.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.apiUrls.length; i++) {
                String element = this.apiUrls[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            // Element sizes come from computeStringSizeNoTag, so tags are added separately at one
            // byte each, since field 3's tag value 26 fits in one varint byte; two elements "x"
            // give dataSize 2 + 2 = 4 plus 2 tag bytes, 6 in all.
            size += dataSize;
            size += 1 * dataCount;
        }

        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.im_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.imScheme_);
        }
        if (this.imUrls != null && this.imUrls.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.imUrls.length; i++) {
                String element = this.imUrls[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Field 6's tag, 50, also fits in one byte, as does field 9's tag 74 below.
            size += 1 * dataCount;
        }

        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.storage_);
        }
        if ((bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.storageScheme_);
        }
        if (this.storageUrls != null && this.storageUrls.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.storageUrls.length; i++) {
                String element = this.storageUrls[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }

        if ((bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.bucket_);
        }
        if ((bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.bucketEndPoint_);
        }

        return size;
    }

    @Override
    public ConfigurationUrlDomain mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs field number and wire type as (number << 3) | type; strings use type
            // 2, so field 1 reads as 10, field 2 as 18 and field 11 as 90.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, so the message is complete.
                case 0:
                    return this;
                default: {
                    // Unrecognised tags are skipped; a false result ends parsing of this message
                    // and keeps the fields already read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // A repeated occurrence overwrites the earlier value, so the last one in the
                    // input wins.
                    this.api_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                }
                case 18: {
                    this.apiScheme_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                }
                case 26: {
                    // Counts how many field-3 entries follow back to back so the array grows once
                    // for the whole run; the reader is left at the first value.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    // New values are appended after existing entries, so merging twice accumulates
                    // the list rather than replacing it.
                    String[] newArray = new String[((this.apiUrls == null) ? 0 : this.apiUrls.length) + arrayLength];
                    if (this.apiUrls != null) {
                        System.arraycopy(this.apiUrls, 0, newArray, 0, this.apiUrls.length);
                    }
                    int i = (this.apiUrls == null) ? 0 : this.apiUrls.length;
                    // Every value but the last is followed by reading the next tag, which is
                    // another 26; the last value is read without taking a tag, so the outer loop
                    // reads what follows. Example: with 2 existing urls and a run of 3, newArray
                    // has 5 slots, the loop fills indexes 2 and 3, and index 4 is read after it.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = input.readString();
                    this.apiUrls = newArray;
                    break;
                }
                case 34: {
                    this.im_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                }
                case 42: {
                    this.imScheme_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                }
                case 50: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 50);
                    // Same append-and-read pattern as field 3, here for field 6.
                    String[] newArray = new String[((this.imUrls == null) ? 0 : this.imUrls.length) + arrayLength];
                    if (this.imUrls != null) {
                        System.arraycopy(this.imUrls, 0, newArray, 0, this.imUrls.length);
                    }
                    int i = (this.imUrls == null) ? 0 : this.imUrls.length;
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = input.readString();
                    this.imUrls = newArray;
                    break;
                }
                case 58: {
                    this.storage_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                }
                case 66: {
                    this.storageScheme_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                }
                case 74: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 74);
                    // Same pattern again for field 9, grown by the run length counted against tag
                    // 74.
                    String[] newArray = new String[((this.storageUrls == null) ? 0 : this.storageUrls.length) + arrayLength];
                    if (this.storageUrls != null) {
                        System.arraycopy(this.storageUrls, 0, newArray, 0, this.storageUrls.length);
                    }
                    int i = (this.storageUrls == null) ? 0 : this.storageUrls.length;
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        ++i;
                    }
                    newArray[i] = input.readString();
                    this.storageUrls = newArray;
                    break;
                }
                case 82: {
                    this.bucket_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                }
                case 90: {
                    this.bucketEndPoint_ = input.readString();
                    // No break is needed here, since leaving the switch returns to the loop either
                    // way.
                    this.bitField0_ |= 128;
                }
            }
        }
    }

    /**
     * Builds a cleared instance and fills it from the whole array; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.
                MessageNano.mergeFrom(new com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain(), data);
    }
    public static com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        // Reads until tag 0 or an unknown field that ends the message, starting from a cleared
        // instance.
        return new com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain().mergeFrom(input);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; it is given the class so it
     * can construct ConfigurationUrlDomain objects.
     */
    public static final Parcelable.Creator<com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain> CREATOR =
            new ParcelableMessageNanoCreator<>(com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain.class);


}
