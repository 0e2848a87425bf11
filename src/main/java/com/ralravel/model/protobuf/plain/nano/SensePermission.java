/*
 * Protobuf-nano message of five optional int32 values (ignore, fold, indict, delete and
 * markAsSpam), stored as fields 1 to 5 with presence bits 0x1 through 0x10 in bitField0_. Setters
 * and mergeFrom set a bit, while the clear methods reset the value to 0 and unset the bit. Only
 * fields with a set bit are written or counted in the size. Because presence is tracked apart from
 * the value, a field set to 0 is still serialized and reported by its has method.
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

public final class SensePermission extends ParcelableMessageNano {
    private volatile static SensePermission[] _emptyArray;
    public static final Parcelable.Creator<SensePermission> CREATOR = new ParcelableMessageNanoCreator<SensePermission>(SensePermission.class);
    /**
     * Presence mask. For example, setFold(1) then setMarkAsSpam(0) leaves 0x2 | 0x10 = 0x12, and
     * both fields are written.
     */
    private int bitField0_;
    // int32 ignore = 1;
    private int ignore_;
    // int32 fold = 2;
    private int fold_;
    // int32 indict = 3;
    private int indict_;
    // int32 delete = 4;
    private int delete_;
    // int32 markAsSpam = 5;
    private int markAsSpam_;
    /**
     * Zero-length array shared by all callers, built once under InternalNano.LAZY_INIT_LOCK with a
     * second null check inside the lock.
     */
    public static SensePermission[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SensePermission[0];
                }
            }
        }
        return _emptyArray;
    }
    // int32 ignore = 1;
    public int getIgnore() {
        return ignore_;
    }
    /**
     * Accepts any int with no range check; a negative value still becomes a ten-byte varint when
     * written.
     */
    public SensePermission setIgnore(int value) {
        ignore_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasIgnore() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public SensePermission clearIgnore() {
        ignore_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }
    // int32 fold = 2;
    public int getFold() {
        return fold_;
    }
    public SensePermission setFold(int value) {
        fold_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasFold() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public SensePermission clearFold() {
        fold_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }
    // int32 indict = 3;
    public int getIndict() {
        return indict_;
    }
    public SensePermission setIndict(int value) {
        indict_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasIndict() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public SensePermission clearIndict() {
        indict_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }
    // int32 delete = 4;
    public int getDelete() {
        return delete_;
    }
    public SensePermission setDelete(int value) {
        delete_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasDelete() {
        return (bitField0_ & 0x00000008) != 0;
    }
    /**
     * Sets the value back to 0 and unsets bit 0x8, so field 4 is left out of the next writeTo.
     */
    public SensePermission clearDelete() {
        delete_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }
    // int32 markAsSpam = 5;
    public int getMarkAsSpam() {
        return markAsSpam_;
    }
    public SensePermission setMarkAsSpam(int value) {
        markAsSpam_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasMarkAsSpam() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public SensePermission clearMarkAsSpam() {
        markAsSpam_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public SensePermission() {
        clear();
    }
    /**
     * Used by the constructor and for reuse: zeroes all five values and the mask, and sets the
     * cached size to -1 to mark it unknown.
     */
    public SensePermission clear() {
        bitField0_ = 0;
        ignore_ = 0;
        fold_ = 0;
        indict_ = 0;
        delete_ = 0;
        markAsSpam_ = 0;
        cachedSize = -1;
        return this;
    }
    /**
     * Writes fields 1 to 5 in order, each only when its bit is set; any output from the base class
     * comes after them.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, ignore_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, fold_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(3, indict_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, delete_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(5, markAsSpam_);
        }
        super.writeTo(output);
    }
    /**
     * Must match writeTo exactly. Each present field costs 1 tag byte plus its varint, so fold 1
     * takes 2 bytes and a negative value takes 11.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, ignore_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, fold_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, indict_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(4, delete_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(5, markAsSpam_);
        }
        return size;
    }
    @Override
    public SensePermission mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Reads tags until 0 (end of input). Tags 8, 16, 24, 32 and 40 are fields 1 to 5 with the
        // varint type (n*8+0); any other tag is skipped by the library, and an end-group tag ends
        // the loop.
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
                case 8: {
                    ignore_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    fold_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    indict_ = input.readInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    delete_ = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 40: {
                    markAsSpam_ = input.readInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
            }
        }
    }
    /**
     * Builds a new instance from a complete byte array and reports parse failures as
     * InvalidProtocolBufferNanoException.
     */
    public static SensePermission parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SensePermission(), data);
    }
    /**
     * Reads one message from an open stream into a new instance, keeping the last value for any
     * field that repeats.
     */
    public static SensePermission parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new SensePermission().mergeFrom(input);
    }
}
