/*
 * Protobuf-nano message with two optional strings, txt (field 1) and icon (field 2), whose
 * presence is tracked in bits 0x1 and 0x2 of bitField0_. Setters and mergeFrom raise a bit and the
 * clear methods drop it. writeTo and computeSerializedSize include a field only when its bit is
 * set, and they check the fields in the same order.
 */
package com.ralravel.model.protobuf.plain.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

public final class SenseFoot extends ParcelableMessageNano {
    private volatile static SenseFoot[] _emptyArray;
    public static final Parcelable.Creator<SenseFoot> CREATOR = new ParcelableMessageNanoCreator<SenseFoot>(SenseFoot.class);
    /**
     * Presence mask: 0x1 for txt and 0x2 for icon, so having both set gives 0x3.
     */
    private int bitField0_;
    // string txt = 1;
    private String txt_;
    // string icon = 2;
    private String icon_;
    /**
     * Shared zero-length array, created once through double-checked locking on the library's
     * lazy-init lock.
     */
    public static SenseFoot[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SenseFoot[0];
                }
            }
        }
        return _emptyArray;
    }
    // string txt = 1;
    public String getTxt() {
        return txt_;
    }
    /**
     * Null is refused, so writeString never receives null; "" is accepted and still counts as
     * present.
     */
    public SenseFoot setTxt(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        txt_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasTxt() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public SenseFoot clearTxt() {
        txt_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    // string icon = 2;
    public String getIcon() {
        return icon_;
    }
    public SenseFoot setIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        icon_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasIcon() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public SenseFoot clearIcon() {
        icon_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public SenseFoot() {
        clear();
    }
    /**
     * Resets both strings and the mask, and sets the cached size to -1 to mean not yet computed;
     * the constructor runs this too.
     */
    public SenseFoot clear() {
        bitField0_ = 0;
        txt_ = "";
        icon_ = "";
        cachedSize = -1;
        return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, txt_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, icon_);
        }
        super.writeTo(output);
    }
    /**
     * Mirrors writeTo field for field; txt "hi" alone takes 1 tag byte + 1 length byte + 2 = 4
     * bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, txt_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, icon_);
        }
        return size;
    }
    @Override
    public SenseFoot mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // Tag 10 is field 1 and tag 18 is field 2 (2*8+2), both length-delimited. Tag 0 means
            // end of input, and other tags are skipped until the library reports an end-group tag.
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
                    txt_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    icon_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
            }
        }
    }
    /**
     * Parses a full byte array into a new instance and reports bad data as
     * InvalidProtocolBufferNanoException.
     */
    public static SenseFoot parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SenseFoot(), data);
    }
    public static SenseFoot parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new SenseFoot().mergeFrom(input);
    }
}
