/*
 * Holds a protobuf-nano message with two string fields and converts it to and from the protobuf
 * wire format and Android Parcels. Setters store a non-null string and set a bit in bitField0_,
 * and clear methods reset the string to empty and drop the bit. writeTo, computeSerializedSize and
 * mergeFrom write, size or set only the fields whose bits are marked.
 */
package com.ralravel.model.protobuf.plain.nano;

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

/**
 * 地址中地区的描述
 */
public final class RegionDescription extends
        ParcelableMessageNano {

    /**
     * Shared zero-length array for emptyArray; volatile so the double-checked lock below publishes
     * a fully built array.
     */
    private static volatile RegionDescription[] _emptyArray;

    public static RegionDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Rechecked under the lock so concurrent first calls allocate only once.
                if (_emptyArray == null) {
                    _emptyArray = new RegionDescription[0];
                }
            }
        }
        return _emptyArray;
    }
    public static final Parcelable.Creator<RegionDescription> CREATOR
            = new ParcelableMessageNanoCreator<RegionDescription>(RegionDescription.class);

    /**
     * Presence bits: 0x1 for name_ and 0x2 for pinyin_.
     */
    private int bitField0_;
    /**
     * 名字
     */
    private String name_;

    public String getName() {
        return name_;
    }

    public RegionDescription setName(String value) {
        // Null is refused so that serialization never meets a null string while the bit is set.
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasName() {
        return ((bitField0_ & 0x1) != 0);
    }

    public RegionDescription clearName() {
        // After clearing, getName still returns "", but writeTo omits field 1 because the bit is
        // gone.
        name_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    /**
     * 拼音
     */
    private String pinyin_;

    public String getPinyin() {
        return pinyin_;
    }

    public RegionDescription setPinyin(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        pinyin_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasPinyin() {
        return ((bitField0_ & 0x2) != 0);
    }

    public RegionDescription clearPinyin() {
        pinyin_ = "";
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    public RegionDescription() {
        clear();
    }

    public RegionDescription clear() {
        bitField0_ = 0;
        name_ = "";
        pinyin_ = "";
        // -1 forces the serialized size to be recomputed after a reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Presence, not content, decides output: setName("") still writes tag 10 and a zero
        // length, two bytes.
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, name_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, pinyin_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Tests the same bits as writeTo so that the size matches the written bytes.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, pinyin_);
        }
        return size;
    }

    @Override
    public RegionDescription mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Both fields are length-delimited (wire type 2): 1<<3|2 = 10 for name_ and 2<<3|2
                // = 18 for pinyin_.
                case 10: {
                    name_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    pinyin_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                default: {
                    // Unknown fields are skipped; a false return, which happens only on an
                    // end-group tag, ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RegionDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new RegionDescription(), data);
    }

    public static RegionDescription parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // A fresh, cleared instance means absent fields read back as "" with has methods returning
        // false.
        return new RegionDescription().mergeFrom(input);
    }
}
