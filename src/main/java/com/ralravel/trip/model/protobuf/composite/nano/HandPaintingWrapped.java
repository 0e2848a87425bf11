/*
 * Holds a message with a bool zipped (field 1), an embedded HandPainting hp (field 2) and raw
 * bytes zip (field 3). It converts that message to and from the protocol buffer wire format with
 * the nano runtime, and to an Android Parcel through CREATOR. zipped and zip record presence in
 * bitField0_, while hp counts as present whenever it is non-null. writeTo and
 * computeSerializedSize test the same conditions, so the computed size matches the bytes written.
 * mergeFrom reads tags until the input ends, and both parseFrom helpers run it on a fresh, cleared
 * instance.
 */
package com.ralravel.trip.model.protobuf.composite.nano;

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

public final class HandPaintingWrapped extends ParcelableMessageNano {

    /**
     * Shared zero-length array returned by emptyArray; volatile so that the double-checked lazy
     * creation below publishes it fully to other threads.
     */
    private static volatile HandPaintingWrapped[] _emptyArray;

    /**
     * Creates the array at most once, under the runtime's shared lock, and hands back that same
     * instance on every later call.
     */
    public static HandPaintingWrapped[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HandPaintingWrapped[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 1 marks zipped as set and 2 marks zip as set; hp uses no bit.
     */
    private int bitField0_;
    private boolean zipped_;
    public HandPainting hp;
    private byte[] zip_;

    public HandPaintingWrapped() {
        clear();
    }

    /**
     * <code>optional bool zipped = 1;</code>
     */
    public boolean getZipped() {
        return zipped_;
    }

    public HandPaintingWrapped setZipped(boolean value) {
        zipped_ = value;
        // Sets presence even for false, so writeTo still emits field 1 although the value equals
        // the default.
        bitField0_ |= 1;
        return this;
    }

    /**
     * <code>optional bool zipped = 1;</code>
     */
    public boolean hasZipped() {
        return (bitField0_ & 1) != 0;
    }

    public HandPaintingWrapped clearZipped() {
        zipped_ = false;
        bitField0_ &= ~1;
        return this;
    }

    /**
     * <code>optional bytes zip = 3;</code>
     */
    public byte[] getZip() {
        return zip_;
    }

    public HandPaintingWrapped setZip(byte[] value) {
        // Null is rejected so zip_ never holds null through this setter; use clearZip to unset the
        // field.
        if (value == null) {
            throw new NullPointerException();
        }
        zip_ = value;
        bitField0_ |= 2;
        return this;
    }

    /**
     * <code>optional bytes zip = 3;</code>
     */
    public boolean hasZip() {
        return (bitField0_ & 2) != 0;
    }

    public HandPaintingWrapped clearZip() {
        // Resets to the shared empty array rather than to null, so getZip still returns a non-null
        // array after clearing.
        zip_ = WireFormatNano.EMPTY_BYTES;
        bitField0_ &= ~2;
        return this;
    }

    public HandPaintingWrapped clear() {
        bitField0_ = 0;
        zipped_ = false;
        hp = null;
        zip_ = WireFormatNano.EMPTY_BYTES;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeBool(1, zipped_);
        }
        if (hp != null) {
            output.writeMessage(2, hp);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeBytes(3, zip_);
        }
        // Appends any unknown fields kept by the base class after the known ones.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(1, zipped_);
        }
        if (hp != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, hp);
        }
        if ((bitField0_ & 2)
                != 0) {
            size
                    += CodedOutputByteBufferNano.computeBytesSize(3, zip_);
        }
        return size;
    }

    @Override
    public HandPaintingWrapped mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips a field this class does not know; a false result, such as for an
                    // end-group tag, stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a later occurrence
                // overwrites the earlier value.
                case 8: {
                    zipped_ = input.readBool();
                    bitField0_ |= 1;
                    break;
                }
                case 18: {
                    // A repeated occurrence of field 2 merges into the existing HandPainting
                    // instead of replacing it.
                    if (hp == null) {
                        hp = new HandPainting();
                    }
                    input.readMessage(hp);
                    break;
                }
                // Tag 26 is field 3, length-delimited (3 << 3 | 2); a later occurrence replaces
                // the earlier bytes.
                case 26: {
                    zip_ = input.readBytes();
                    bitField0_ |= 2;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array; malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static HandPaintingWrapped parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HandPaintingWrapped(), data);
    }

    public static HandPaintingWrapped parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HandPaintingWrapped().mergeFrom(input);
    }

    /**
     * Lets Android rebuild this message when it is read back from a Parcel.
     */
    public static final
    Parcelable.Creator<HandPaintingWrapped> CREATOR = new
            ParcelableMessageNanoCreator<>(
                    HandPaintingWrapped.class);
}
