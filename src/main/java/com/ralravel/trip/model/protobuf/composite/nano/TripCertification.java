/*
 * Holds a protocol buffer message made of a fixed32 int (`expireAtPB_`), four photo/audit message
 * pairs, two text/audit pairs and a comment string, and converts it to and from the binary wire
 * format and Android parcels. The four scalar fields record whether they are set in bits of
 * `bitField0_`, while nested message fields count as present whenever they are non-null. `clear()`
 * resets both kinds of state and is run by the constructor. `writeTo` and `computeSerializedSize`
 * apply the same presence checks over fields 1 to 14 in order, and `mergeFrom` reads tagged fields
 * until input ends, so the two sides must stay in step.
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
import com.ralravel.trip.model.protobuf.plain.nano.AuditDescription;
import com.ralravel.trip.model.protobuf.plain.nano.PhotoDescription;

import java.io.IOException;

public final class TripCertification extends ParcelableMessageNano {

    /**
     * Shared zero-length array, created on first use; `volatile` makes a thread that sees a
     * non-null value also see the finished array.
     */
    private static volatile TripCertification[] _emptyArray;

    /**
     * Double-checked locking: the unlocked test skips the lock once the array exists, and the test
     * inside the lock stops a second array being built when two threads arrive together.
     */
    public static TripCertification[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TripCertification[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 过期时间
     */
    private int expireAtPB_;

    public int getExpireAtPB() {
        return expireAtPB_;
    }

    /**
     * Sets bit 0x1 besides storing the value, so field 1 is written even when the value is 0.
     */
    public TripCertification setExpireAtPB(int value) {
        expireAtPB_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * Reports the presence bit, not whether the value is non-zero; after `setExpireAtPB(0)` this
     * returns true.
     */
    public boolean hasExpireAtPB() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Drops bit 0x1 as well as zeroing, so `writeTo` stops emitting field 1.
     */
    public TripCertification clearExpireAtPB() {
        expireAtPB_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * Nested message fields have no presence bit: null means absent, and any non-null instance is
     * written, even one with no fields set.
     */
    public PhotoDescription fromPhoto;

    public AuditDescription fromPhotoAudit;

    public PhotoDescription destPhoto;

    public AuditDescription destPhotoAudit;

    public PhotoDescription eatPhoto;

    public AuditDescription eatPhotoAudit;

    public PhotoDescription playPhoto;

    public AuditDescription playPhotoAudit;

    /**
     * 感受描写
     */
    private String feelDescription_;

    public AuditDescription feelDescriptionAudit;

    public String getFeelDescription() {
        return feelDescription_;
    }

    /**
     * Rejects null so the string field never holds null; `clear` uses "" as the unset value
     * instead.
     */
    public TripCertification setFeelDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        feelDescription_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasFeelDescription() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * Resets to "" and drops bit 0x2, so field 10 is no longer serialized.
     */
    public TripCertification clearFeelDescription() {
        feelDescription_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * 玩乐描写
     */
    private String playDescription_;

    public AuditDescription playDescriptionAudit;

    public String getPlayDescription() {
        return playDescription_;
    }

    /**
     * Same rule as `setFeelDescription`, using bit 0x4 and field 12.
     */
    public TripCertification setPlayDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        playDescription_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasPlayDescription() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public TripCertification clearPlayDescription() {
        playDescription_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * 评价内容
     */
    private String comment_;

    public String getComment() {
        return comment_;
    }

    /**
     * Same rule again, using bit 0x8 and field 14.
     */
    public TripCertification setComment(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        comment_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasComment() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public TripCertification clearComment() {
        comment_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * Presence bits for the scalar fields: 0x1 `expireAtPB_`, 0x2 `feelDescription_`, 0x4
     * `playDescription_`, 0x8 `comment_`; for example a value of 0x5 means only `expireAtPB_` and
     * `playDescription_` are set.
     */
    private int bitField0_;

    /**
     * Lets Android rebuild instances from a Parcel through the library's generic creator, which is
     * given this class to instantiate.
     */
    public static final Parcelable.Creator<TripCertification> CREATOR
            = new ParcelableMessageNanoCreator<TripCertification>(TripCertification.class);

    /**
     * Starting from `clear()` gives "" strings, null messages and no presence bits rather than
     * Java's null defaults for the strings.
     */
    public TripCertification() {
        clear();
    }

    /**
     * Setting `cachedSize` to -1 marks any previously computed size as stale, so the next size
     * query recomputes it.
     */
    public TripCertification clear() {
        bitField0_ = 0;
        expireAtPB_ = 0;
        fromPhoto = null;
        fromPhotoAudit = null;
        destPhoto = null;
        destPhotoAudit = null;
        eatPhoto = null;
        eatPhotoAudit = null;
        playPhoto = null;
        playPhotoAudit = null;
        feelDescription_ = "";
        feelDescriptionAudit = null;
        playDescription_ = "";
        playDescriptionAudit = null;
        comment_ = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Fields are emitted in ascending field-number order, 1 through 14, and the base class output
     * follows them.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Tests the presence bit rather than the value, so an explicitly set zero is still written
        // and an unset field is skipped.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeFixed32(1, expireAtPB_);
        }
        if (fromPhoto != null) {
            output.writeMessage(2, fromPhoto);
        }
        if (fromPhotoAudit != null) {
            output.writeMessage(3, fromPhotoAudit);
        }
        if (destPhoto != null) {
            output.writeMessage(4, destPhoto);
        }
        if (destPhotoAudit != null) {
            output.writeMessage(5, destPhotoAudit);
        }
        if (eatPhoto != null) {
            output.writeMessage(6, eatPhoto);
        }
        if (eatPhotoAudit != null) {
            output.writeMessage(7, eatPhotoAudit);
        }
        if (playPhoto != null) {
            output.writeMessage(8, playPhoto);
        }
        if (playPhotoAudit != null) {
            output.writeMessage(9, playPhotoAudit);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(10, feelDescription_);
        }
        if (feelDescriptionAudit != null) {
            output.writeMessage(11, feelDescriptionAudit);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(12, playDescription_);
        }
        if (playDescriptionAudit != null) {
            output.writeMessage(13, playDescriptionAudit);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(14, comment_);
        }
        super.writeTo(output);
    }

    /**
     * Must apply exactly the same conditions as `writeTo`; if the two disagree, the length prefix
     * written for an enclosing message will not match the bytes actually written.
     */
    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's contribution, which `writeTo` writes last.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(1, expireAtPB_);
        }
        if (fromPhoto != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, fromPhoto);
        }
        if (fromPhotoAudit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, fromPhotoAudit);
        }
        if (destPhoto != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, destPhoto);
        }
        if (destPhotoAudit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, destPhotoAudit);
        }
        if (eatPhoto != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, eatPhoto);
        }
        if (eatPhotoAudit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, eatPhotoAudit);
        }
        if (playPhoto != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, playPhoto);
        }
        if (playPhotoAudit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, playPhotoAudit);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, feelDescription_);
        }
        if (feelDescriptionAudit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, feelDescriptionAudit);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, playDescription_);
        }
        if (playDescriptionAudit != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, playDescriptionAudit);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, comment_);
        }
        return size;
    }

    /**
     * Each tag is the field number shifted left by 3, ORed with the wire type. For example 13 = (1
     * << 3) | 5 is field 1 as fixed32, 18 = (2 << 3) | 2 is field 2 length-delimited, and 114 =
     * (14 << 3) | 2 is field 14.
     */
    @Override
    public TripCertification mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input is exhausted, so the merge ends normally.
                case 0:
                    return this;
                // Unrecognized tags are skipped by the library; a false return ends the loop,
                // leaving fields read so far in place.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 13: {
                    // Reads four little-endian bytes regardless of value and marks the field
                    // present, overwriting any earlier value.
                    expireAtPB_ = input.readFixed32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Merges into an existing nested instance instead of replacing it, so a field that
                // appears twice in the input combines both occurrences.
                case 18: {
                    if (fromPhoto == null) {
                        fromPhoto = new PhotoDescription();
                    }
                    input.readMessage(fromPhoto);
                    break;
                }
                case 26: {
                    if (fromPhotoAudit == null) {
                        fromPhotoAudit = new AuditDescription();
                    }
                    input.readMessage(fromPhotoAudit);
                    break;
                }
                case 34: {
                    if (destPhoto == null) {
                        destPhoto = new PhotoDescription();
                    }
                    input.readMessage(destPhoto);
                    break;
                }
                case 42: {
                    if (destPhotoAudit == null) {
                        destPhotoAudit = new AuditDescription();
                    }
                    input.readMessage(destPhotoAudit);
                    break;
                }
                case 50: {
                    if (eatPhoto == null) {
                        eatPhoto = new PhotoDescription();
                    }
                    input.readMessage(eatPhoto);
                    break;
                }
                case 58: {
                    if (eatPhotoAudit == null) {
                        eatPhotoAudit = new AuditDescription();
                    }
                    input.readMessage(eatPhotoAudit);
                    break;
                }
                case 66: {
                    if (playPhoto == null) {
                        playPhoto = new PhotoDescription();
                    }
                    input.readMessage(playPhoto);
                    break;
                }
                case 74: {
                    if (playPhotoAudit == null) {
                        playPhotoAudit = new AuditDescription();
                    }
                    input.readMessage(playPhotoAudit);
                    break;
                }
                case 82: {
                    // String fields are replaced, not merged: if tag 82 appears twice, the last
                    // value wins.
                    feelDescription_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 90: {
                    if (feelDescriptionAudit == null) {
                        feelDescriptionAudit = new AuditDescription();
                    }
                    input.readMessage(feelDescriptionAudit);
                    break;
                }
                case 98: {
                    playDescription_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 106: {
                    if (playDescriptionAudit == null) {
                        playDescriptionAudit = new AuditDescription();
                    }
                    input.readMessage(playDescriptionAudit);
                    break;
                }
                case 114: {
                    comment_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh message and parses the whole array into it; malformed bytes surface as
     * `InvalidProtocolBufferNanoException`.
     */
    public static TripCertification parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TripCertification(), data);
    }

    /**
     * Reads from the stream's current position until `readTag` returns 0, then returns the new
     * message.
     */
    public static TripCertification parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new TripCertification().mergeFrom(input);
    }

}
