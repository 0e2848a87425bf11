/*
 * Describes a drawing as a nano protobuf message that is also Parcelable. It holds two colors
 * stored as fixed 32-bit values, an optional nested HandPainting used as the background mask, and
 * a list of Stroke messages. The colors track presence in bitField0_, backgroundMask counts as
 * present when non-null, and strokes writes each non-null element. Because the mask is itself a
 * HandPainting, writing, sizing and parsing all recurse through it. mergeFrom merges into an
 * existing mask and appends strokes instead of replacing either.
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
import com.ralravel.model.protobuf.composite.nano.Stroke;

import java.io.IOException;

/**
 * 手绘
 */
public final class HandPainting extends ParcelableMessageNano {

    /**
     * Parcelable factory that Android uses to rebuild a HandPainting from a Parcel.
     */
    public static final Parcelable.Creator<HandPainting> CREATOR = new ParcelableMessageNanoCreator<>(HandPainting.class);

    private static volatile HandPainting[] _emptyArray;

    /*
     * 笔画颜色
     */
    private int strokeColor_;

    /*
     * 背景颜色
     */
    private int backgroundColor_;

    /*
     * 背景遮罩图像
     */
    public HandPainting backgroundMask;

    /*
     * 笔画列表
     */
    public Stroke[] strokes;

    /**
     * 0x1 marks strokeColor_ and 0x2 marks backgroundColor_. The mask and the strokes have no
     * bits.
     */
    private int bitField0_;

    public HandPainting() {
        clear();
    }

    public static HandPainting[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HandPainting[0];
                }
            }
        }
        return _emptyArray;
    }

    public HandPainting clear() {
        strokeColor_ = 0;
        backgroundColor_ = 0;
        // A null mask means absent, and writeTo then omits field 3 entirely.
        backgroundMask = null;
        strokes = Stroke.emptyArray();
        bitField0_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            // Fixed32 always takes 4 bytes plus 1 tag byte, so each set color adds 5 bytes
            // whatever its value. A value such as 0xFF000000 is negative as an int and would need
            // 10 bytes as a varint.
            output.writeFixed32(1, strokeColor_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeFixed32(2, backgroundColor_);
        }
        if (backgroundMask != null) {
            // Serializes the nested HandPainting recursively, including its own mask and strokes.
            output.writeMessage(3, backgroundMask);
        }
        // Null entries are skipped here and in computeSerializedSize, so the two agree.
        if (strokes != null && strokes.length > 0) {
            for (int i = 0; i < strokes.length; i++) {
                Stroke element = strokes[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(1, strokeColor_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(2, backgroundColor_);
        }
        if (backgroundMask != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, backgroundMask);
        }
        if (strokes != null && strokes.length > 0) {
            for (int i = 0; i < strokes.length; i++) {
                Stroke element = strokes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public HandPainting mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 13:
                    // Tags 13 and 21 are fields 1 and 2 with wire type 5, a fixed 32-bit value.
                    strokeColor_ = input.readFixed32();
                    bitField0_ |= 0x00000001;
                    break;
                case 21:
                    backgroundColor_ = input.readFixed32();
                    bitField0_ |= 0x00000002;
                    break;
                case 26:
                    // An existing mask is merged into rather than replaced, so fields that the new
                    // bytes lack keep their old values. A fresh HandPainting is created only when
                    // none is set.
                    if (backgroundMask == null) {
                        backgroundMask = new HandPainting();
                    }
                    input.readMessage(backgroundMask);
                    break;
                case 34:
                    // Counts the consecutive tag-34 entries, including the one already read, then
                    // rewinds. Old strokes keep the front of the new array. Example: with no
                    // strokes and 1 entry, the array has 1 slot, the loop below runs zero times,
                    // and only the final read happens.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = strokes == null ? 0 : strokes.length;
                    Stroke[] newArray = new Stroke[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(strokes, 0, newArray, 0, i);
                    }
                    // Create and read interim instances
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Stroke();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag 34, which the count guarantees is present.
                        input.readTag();
                    }
                    // Create and read last instance directly
                    newArray[i] = new Stroke();
                    // The last read leaves the following tag for the outer loop to read.
                    input.readMessage(newArray[i]);
                    strokes = newArray;
                    break;
                default:
                    // Unknown or mistyped fields are skipped and not kept.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public int getStrokeColor() {
        return strokeColor_;
    }

    /**
     * Any int is accepted, and its 32 bits are written unchanged as fixed32.
     */
    public HandPainting setStrokeColor(int value) {
        strokeColor_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasStrokeColor() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores 0 and clears bit 0x1, so field 1 is no longer written.
     */
    public HandPainting clearStrokeColor() {
        strokeColor_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor_;
    }

    public HandPainting setBackgroundColor(int value) {
        backgroundColor_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasBackgroundColor() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public HandPainting clearBackgroundColor() {
        backgroundColor_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * Malformed data raises InvalidProtocolBufferNanoException.
     */
    public static HandPainting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HandPainting(), data);
    }

    public static HandPainting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HandPainting().mergeFrom(input);
    }

}
