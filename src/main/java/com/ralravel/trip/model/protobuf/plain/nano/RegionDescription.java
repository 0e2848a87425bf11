/*
 * Holds a two-string protocol buffer message, with name_ as field 1 and pinyin_ as field 2, each
 * with a presence bit in bitField0_. Setters reject null and raise the bit, and clear methods
 * restore "" and drop it. writeTo and computeSerializedSize encode only the flagged strings, and
 * mergeFrom reads them back under tags 10 and 18. parseFrom builds a fresh instance, and CREATOR
 * moves it through an Android Parcel.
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

public final class RegionDescription extends ParcelableMessageNano {
    /**
     * Lazily created shared empty array, volatile for the double-checked read.
     */
    private static volatile RegionDescription[] _emptyArray;

    /**
     * Bit 1 marks name_ and bit 2 marks pinyin_ as present. An empty string that was set is still
     * written, as a tag plus a zero length byte.
     */
    private int bitField0_;
    private String name_;
    private String pinyin_;

    public static RegionDescription[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RegionDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getName() {
        return name_;
    }

    public RegionDescription setName(String value) {
        // Rejecting null keeps name_ non-null for the getter and the string encoder.
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasName() {
        return (bitField0_ & 1) != 0;
    }

    public RegionDescription clearName() {
        name_ = "";
        bitField0_ &= ~1;
        return this;
    }

    public String getPinyin() {
        return pinyin_;
    }

    public RegionDescription setPinyin(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        pinyin_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasPinyin() {
        return (bitField0_ & 2) != 0;
    }

    /**
     * Restores "" and clears only bit 2, so pinyin_ is left out of later encodings.
     */
    public RegionDescription clearPinyin() {
        pinyin_ = "";
        bitField0_ &= ~2;
        return this;
    }

    public RegionDescription() {
        clear();
    }

    public RegionDescription clear() {
        bitField0_ = 0;
        name_ = "";
        pinyin_ = "";
        // -1 marks the cached size as stale after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, name_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(2, pinyin_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Counts UTF-8 bytes, not characters. A name of two CJK characters adds 6 bytes plus 1
        // length byte and 1 tag byte, 8 in all.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, pinyin_);
        }
        return size;
    }

    @Override
    public RegionDescription mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // 10 is field 1 and 18 is field 2, both wire type 2 (length-delimited).
                case 10: {
                    name_ = input.readString();
                    bitField0_ |= 1;
                    break;
                }
                case 18: {
                    pinyin_ = input.readString();
                    bitField0_ |= 2;
                    break;
                }
            }
        }
    }

    /**
     * Parses into a fresh cleared instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static RegionDescription parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RegionDescription(), data);
    }

    public static RegionDescription parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RegionDescription().mergeFrom(input);
    }

    /**
     * The Parcelable CREATOR Android uses to rebuild this message when unparceling.
     */
    public static final Parcelable.Creator<RegionDescription> CREATOR = new ParcelableMessageNanoCreator<>(RegionDescription.class);
}
