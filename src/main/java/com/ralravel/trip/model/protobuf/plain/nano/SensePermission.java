/*
 * Holds a protobuf nano message of five optional int32 fields and converts it to and from the wire
 * format and an Android Parcel. Each setter stores the value and sets one bit in bitField0_, and
 * each clear method zeroes the value and drops that bit. writeTo, computeSerializedSize and the
 * has methods test those bits, so only fields set or parsed are emitted. mergeFrom sets the same
 * bits as it reads, and the parseFrom helpers and CREATOR start from a cleared instance.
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

public final class SensePermission extends
        ParcelableMessageNano {

    private static volatile SensePermission[] _emptyArray;
    /**
     * Returns one shared zero-length array; the volatile field and the second null check under the
     * lock make concurrent first calls create and publish a single array.
     */
    public static SensePermission[] emptyArray() {
        // Lazily initializes the empty array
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
    // optional int32 ignore = 1;
    private int ignore_;
    public int getIgnore() {
        return ignore_;
    }
    /**
     * Any int is accepted, and setting 0 still marks the field present, so it is written as tag 8
     * followed by a zero byte.
     */
    public SensePermission setIgnore(int value) {
        ignore_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * Needed because getIgnore returns 0 both when unset and when set to 0; only this bit tells
     * the two apart.
     */
    public boolean hasIgnore() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public SensePermission clearIgnore() {
        ignore_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional int32 fold = 2;
    private int fold_;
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

    // optional int32 indict = 3;
    private int indict_;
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

    // optional int32 delete = 4;
    private int delete_;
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
    public SensePermission clearDelete() {
        delete_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional int32 mark_as_spam = 5;
    private int markAsSpam_;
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
     * Zeroes all five fields and all presence bits; a cachedSize of -1 makes the next size query
     * recompute rather than reuse a count from before the clear.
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
     * Emits present fields in field-number order, each as a one-byte tag and a varint;
     * computeSerializedSize must test the same bits so that the reported size matches the bytes
     * written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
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
    @Override
    protected int computeSerializedSize() {
        // For example, fold set to 1 and delete set to 300 count 2 plus 3 bytes; a negative value
        // would count 11, because int32 negatives take ten varint bytes.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, ignore_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, fold_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, indict_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, delete_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, markAsSpam_);
        }
        return size;
    }
    /**
     * Reads tags until the end of input and overwrites any known field it meets. Fields not in the
     * input keep their current values, so merging into a used instance combines old and new data.
     */
    @Override
    public SensePermission mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped so that extra fields from a sender do not fail
                    // parsing; a false return ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags 8, 16, 24, 32 and 40 are fields 1 to 5 shifted left by three, with wire
                // type 0, a varint.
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
     * Malformed bytes raise InvalidProtocolBufferNanoException rather than returning a partly
     * filled message.
     */
    public static SensePermission parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SensePermission(), data);
    }

    public static SensePermission parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new SensePermission().mergeFrom(input);
    }

    /**
     * Bits 0x1 to 0x10 mark ignore, fold, indict, delete and mark_as_spam, in that order.
     */
    private int bitField0_;

    /**
     * Lets Android recreate instances of this class when they are read back from a Parcel.
     */
    public static final Parcelable.Creator<SensePermission> CREATOR = new ParcelableMessageNanoCreator<>(
            SensePermission.class);
}
