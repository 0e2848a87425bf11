/*
 * Holds a protobuf nano message with two optional strings, fields 1 and 2, and converts it to and
 * from the wire format and an Android Parcel. Setters store a non-null value and set a bit in
 * bitField0_, and clear methods restore "" and drop the bit. writeTo, computeSerializedSize and
 * the has methods read those bits, so only present fields are emitted, and mergeFrom sets the same
 * bits while parsing.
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

public final class SenseFoot extends
        ParcelableMessageNano {

    private static volatile SenseFoot[] _emptyArray;
    /**
     * Returns one shared zero-length array, created once under the library's lazy-init lock; the
     * second null check makes concurrent first calls still create a single array.
     */
    public static SenseFoot[] emptyArray() {
        // Lazily initializes the empty array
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
    // optional string txt = 1;
    private String txt_;
    public String getTxt() {
        return txt_;
    }
    /**
     * Null is rejected so txt_ never holds null; "" is accepted and marks the field present.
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
    /**
     * Restores "" and drops bit 0x1, so the text is no longer written or counted.
     */
    public SenseFoot clearTxt() {
        txt_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string icon = 2;
    private String icon_;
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

    /**
     * Going through clear makes both strings start as "" rather than null, with no presence bits
     * set.
     */
    public SenseFoot() {
        clear();
    }
    /**
     * Resets both strings and all presence bits; a cachedSize of -1 forces the next size query to
     * recompute.
     */
    public SenseFoot clear() {
        bitField0_ = 0;
        txt_ = "";
        icon_ = "";
        cachedSize = -1;
        return this;
    }
    /**
     * Only present fields are written, field 1 before field 2, and computeSerializedSize below
     * must make the same choice.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, txt_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, icon_);
        }
        super.writeTo(output);
    }
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // For example, a txt of "hi" counts 4 bytes: tag, length and two bytes of text.
            size += CodedOutputByteBufferNano.computeStringSize(1, txt_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, icon_);
        }
        return size;
    }
    /**
     * Tag 10 is field 1 and tag 18 is field 2, both length-delimited; tag 0 ends the loop, unknown
     * tags are skipped, and a repeated field keeps its last value.
     */
    @Override
    public SenseFoot mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
     * Malformed bytes raise InvalidProtocolBufferNanoException rather than returning a partly
     * filled message.
     */
    public static SenseFoot parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SenseFoot(), data);
    }

    public static SenseFoot parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new SenseFoot().mergeFrom(input);
    }

    /**
     * Bit 0x1 marks txt and bit 0x2 marks icon.
     */
    private int bitField0_;

    public static final Parcelable.Creator<SenseFoot> CREATOR = new ParcelableMessageNanoCreator<>(
            SenseFoot.class);
}
