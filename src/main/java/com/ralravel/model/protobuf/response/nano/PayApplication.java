/*
 * Carries a payment id, a URL string and a string-to-string map, and converts them to and from the
 * protobuf binary format and Android parcels. The two strings use presence bits in bitField0_,
 * which their setters and mergeFrom set. The map counts as present simply when wxMap is non-null.
 * writeTo and computeSerializedSize test the same conditions in the same order, and mergeFrom adds
 * map entries one at a time as they appear in the input.
 */
package com.ralravel.model.protobuf.response.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class PayApplication extends
        ParcelableMessageNano {

    private static volatile PayApplication[] _emptyArray;

    /**
     * Hands out one shared zero-length array. The lock plus the second null check keeps concurrent
     * first calls from creating two different arrays.
     */
    public static PayApplication[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PayApplication[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <code>optional string payId = 1;</code>
     */
    private String payId_;

    public String getPayId() {
        return payId_;
    }

    public PayApplication setPayId(
            String value) {
        // Null is refused because, once the bit is set, writeTo writes the stored value as is. Use
        // clearPayId to make the field absent.
        if (value == null) {
            throw new NullPointerException();
        }
        payId_ = value;
        // Bit 0x1 marks payId as present, even when the value is empty.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPayId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public PayApplication clearPayId() {
        payId_ = "";
        bitField0_ =
                (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * <code>optional string aliUrl = 2;</code>
     */
    private String aliUrl_;

    public String getAliUrl() {
        return aliUrl_;
    }

    public PayApplication setAliUrl(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        aliUrl_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasAliUrl() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public PayApplication clearAliUrl() {
        aliUrl_ = "";
        bitField0_ =
                (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * <code>map&lt;string, string&gt; wxMap = 3;</code>
     */
    public java.util.Map<String, String> wxMap;

    /**
     * Only bit 0x1 (payId) and bit 0x2 (aliUrl) are used; the map field has no bit.
     */
    private int bitField0_;

    public PayApplication() {
        clear();
    }

    public PayApplication clear() {
        bitField0_ = 0;
        payId_ = "";
        aliUrl_ = "";
        // Set to null rather than an empty map, so a cleared message writes nothing for field 3
        // and mergeFrom creates the map when the first entry arrives.
        wxMap = null;
        cachedSize = -1;
        return this;
    }

    @java.lang.Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.payId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.aliUrl_);
        }
        // Each map entry is written as its own field-3 record that holds key and value as a small
        // embedded message. A non-null but empty map writes no records.
        if (this.wxMap != null) {
            InternalNano.serializeMapField(
                    output, this.wxMap,
                    3, com.google.protobuf.nano.InternalNano.TYPE_STRING, com.google.protobuf.nano.InternalNano.TYPE_STRING);
        }
        super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.payId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.aliUrl_);
        }
        // Adds the same per-entry records that writeTo emits, so the two must stay in step.
        if (this.wxMap != null) {
            size += InternalNano.
                    computeMapFieldSize(this.wxMap,
                            3, com.google.protobuf.nano.InternalNano.TYPE_STRING, com.google.protobuf.nano.InternalNano.TYPE_STRING);
        }
        return size;
    }

    @java.lang.Override
    public PayApplication mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        // Factory that creates wxMap when the first entry arrives while the field is still null.
        MapFactories.MapFactory mapFactory = com.google.protobuf.nano.MapFactories
                .getMapFactory();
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
                case 10: {
                    payId_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    // A repeated occurrence overwrites the earlier value, so the last one read
                    // wins.
                    aliUrl_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    // Tag 26 is field 3, length-delimited. Each record is one entry whose key uses
                    // inner tag 10 (field 1) and whose value uses inner tag 18 (field 2). The
                    // entry is put into wxMap, so a later entry with the same key replaces the
                    // earlier value.
                    this.wxMap = InternalNano.mergeMapEntry(input, this.wxMap, mapFactory,
                            com.google.protobuf.nano.InternalNano.TYPE_STRING, com.google.protobuf.nano.InternalNano.TYPE_STRING, null,
                            10, 18);
                    break;
                }
            }
        }
    }

    public static PayApplication parseFrom(
            byte[] data) throws
            InvalidProtocolBufferNanoException {
        // Decodes the full byte array into a fresh, cleared instance, reporting bad input as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new PayApplication(), data);
    }

    public static PayApplication parseFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return new PayApplication().mergeFrom(input);
    }

    /**
     * Lets Android rebuild a PayApplication from a Parcel through the ParcelableMessageNano base
     * class.
     */
    public static final Parcelable.Creator<PayApplication> CREATOR
            = new ParcelableMessageNanoCreator<PayApplication>(
            PayApplication.class);
}
