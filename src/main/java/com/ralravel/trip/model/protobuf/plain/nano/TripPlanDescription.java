/*
 * Defines a protocol buffer nano message of 27 optional fields, each a string or a 32-bit integer,
 * which can be encoded to and decoded from the protobuf wire format and passed through Android
 * parcels. Each field has a getter, a chainable setter, a has-check and a clear method, and every
 * setter and clear changes that field's bit in the shared bitField0_ mask. writeTo and
 * computeSerializedSize both walk the same bits in field-number order and handle only the fields
 * that are marked present, so the two must be kept in step. mergeFrom reads tags until the input
 * ends, storing each value and setting its bit, and both parseFrom methods run it on a freshly
 * cleared instance.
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

/**
 * Extending ParcelableMessageNano makes the message Parcelable by way of its serialized bytes, so
 * the wire methods below also decide what goes into a parcel.
 */
public final class TripPlanDescription extends
ParcelableMessageNano {

    /**
     * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it
     * non-null also sees the fully built array.
     */
    private static volatile TripPlanDescription[] _emptyArray;
    /**
     * Double-checked lazy creation: the unsynchronized check makes later calls cheap, and only the
     * first calls take the library's shared lock.
     */
    public static TripPlanDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock because another thread may have created the array
                // between the first check and acquiring the lock; without it two different empty
                // arrays could be handed out.
                if (_emptyArray == null) {
                    _emptyArray = new TripPlanDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string id = 1;
    private String id_;
    /**
     * Returns "" rather than null when the field was never set, because the constructor runs
     * clear; use hasId to tell an unset field from one set to "".
     */
    public String getId() {
        return id_;
    }
    /**
     * Rejects null with NullPointerException before touching any state, so id_ can never hold null
     * and writeTo never has to handle a null string.
     */
    public TripPlanDescription setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        // Field n is tracked by bit 1 << (n - 1); for field 1 that is 0x00000001, and setting the
        // bit is what makes writeTo emit the field.
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * Presence comes only from the bit, not from the value: setId("") still reports true and is
     * serialized as an empty string, while clearId reports false.
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Restores the same default that clear uses and drops the bit, so the field disappears from
     * writeTo and computeSerializedSize output.
     */
    public TripPlanDescription clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string title = 2;
    private String title_;
    public String getTitle() {
        return title_;
    }
    /**
     * Field 2 uses bit 1 << 1 = 0x00000002; like every string setter here it refuses null and
     * returns this, so calls can be chained.
     */
    public TripPlanDescription setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasTitle() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public TripPlanDescription clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string photo = 3;
    private String photo_;
    public String getPhoto() {
        return photo_;
    }
    /**
     * Field 3 maps to bit 0x00000004; any non-null value, even an empty one, marks the field
     * present.
     */
    public TripPlanDescription setPhoto(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        photo_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasPhoto() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public TripPlanDescription clearPhoto() {
        photo_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional string desc = 4;
    private String desc_;
    public String getDesc() {
        return desc_;
    }
    /**
     * Field 4 maps to bit 0x00000008, following the same null check and presence rule as the other
     * string setters.
     */
    public TripPlanDescription setDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        desc_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasDesc() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public TripPlanDescription clearDesc() {
        desc_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional string plate_no = 5;
    private String plateNo_;
    public String getPlateNo() {
        return plateNo_;
    }
    /**
     * Field 5 maps to bit 0x00000010 (1 << 4); the Java name differs from the wire name plate_no,
     * but only the field number 5 reaches the wire.
     */
    public TripPlanDescription setPlateNo(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        plateNo_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasPlateNo() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public TripPlanDescription clearPlateNo() {
        plateNo_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional string mobile = 6;
    private String mobile_;
    public String getMobile() {
        return mobile_;
    }
    /**
     * Field 6 maps to bit 0x00000020; a null value throws before the bit is set, so a failed call
     * leaves the previous state untouched.
     */
    public TripPlanDescription setMobile(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        mobile_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasMobile() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public TripPlanDescription clearMobile() {
        mobile_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // optional string user_id = 7;
    private String userId_;
    public String getUserId() {
        return userId_;
    }
    /**
     * Field 7 maps to bit 0x00000040, the last of the seven leading string fields.
     */
    public TripPlanDescription setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userId_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }
    public boolean hasUserId() {
        return (bitField0_ & 0x00000040) != 0;
    }
    public TripPlanDescription clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    // optional fixed32 beginAtPB = 8;
    private int beginAtPB_;
    /**
     * fixed32 values are stored as a plain Java int, so a wire value of 2^31 or above reads back
     * as a negative number.
     */
    public int getBeginAtPB() {
        return beginAtPB_;
    }
    /**
     * Numeric setters take any int, including 0, and still mark the field present, so setting 0
     * differs from clearing: setBeginAtPB(0) makes writeTo emit five bytes, while clearBeginAtPB
     * emits nothing.
     */
    public TripPlanDescription setBeginAtPB(int value) {
        beginAtPB_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }
    public boolean hasBeginAtPB() {
        return (bitField0_ & 0x00000080) != 0;
    }
    /**
     * Resets to 0 and clears bit 0x00000080, so the field is dropped from serialization.
     */
    public TripPlanDescription clearBeginAtPB() {
        beginAtPB_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    // optional fixed32 endAtPB = 9;
    private int endAtPB_;
    public int getEndAtPB() {
        return endAtPB_;
    }
    /**
     * Field 9 maps to bit 0x00000100 (1 << 8), the first bit beyond the lowest byte of the mask.
     */
    public TripPlanDescription setEndAtPB(int value) {
        endAtPB_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }
    public boolean hasEndAtPB() {
        return (bitField0_ & 0x00000100) != 0;
    }
    public TripPlanDescription clearEndAtPB() {
        endAtPB_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    // optional fixed32 createAtPB = 10;
    private int createAtPB_;
    public int getCreateAtPB() {
        return createAtPB_;
    }
    /**
     * Field 10 maps to bit 0x00000200; encoded as fixed32, so it always costs four value bytes
     * whatever the number.
     */
    public TripPlanDescription setCreateAtPB(int value) {
        createAtPB_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }
    public boolean hasCreateAtPB() {
        return (bitField0_ & 0x00000200) != 0;
    }
    public TripPlanDescription clearCreateAtPB() {
        createAtPB_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    // optional fixed32 updateAtPB = 11;
    private int updateAtPB_;
    public int getUpdateAtPB() {
        return updateAtPB_;
    }
    /**
     * Field 11 maps to bit 0x00000400, the last of the four fixed32 fields.
     */
    public TripPlanDescription setUpdateAtPB(int value) {
        updateAtPB_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }
    public boolean hasUpdateAtPB() {
        return (bitField0_ & 0x00000400) != 0;
    }
    public TripPlanDescription clearUpdateAtPB() {
        updateAtPB_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    // optional int32 state = 12;
    private int state_;
    public int getState() {
        return state_;
    }
    /**
     * Field 12 is an int32 varint and maps to bit 0x00000800; small non-negative values encode in
     * one byte, but any negative value is sign-extended and takes ten.
     */
    public TripPlanDescription setState(int value) {
        state_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }
    public boolean hasState() {
        return (bitField0_ & 0x00000800) != 0;
    }
    public TripPlanDescription clearState() {
        state_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    // optional int32 estimated_distance = 13;
    private int estimatedDistance_;
    public int getEstimatedDistance() {
        return estimatedDistance_;
    }
    /**
     * Field 13 maps to bit 0x00001000 and follows the int32 rules of setState.
     */
    public TripPlanDescription setEstimatedDistance(int value) {
        estimatedDistance_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }
    public boolean hasEstimatedDistance() {
        return (bitField0_ & 0x00001000) != 0;
    }
    public TripPlanDescription clearEstimatedDistance() {
        estimatedDistance_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    // optional int32 estimated_oil_reward = 14;
    private int estimatedOilReward_;
    public int getEstimatedOilReward() {
        return estimatedOilReward_;
    }
    /**
     * Field 14 maps to bit 0x00002000.
     */
    public TripPlanDescription setEstimatedOilReward(int value) {
        estimatedOilReward_ = value;
        bitField0_ |= 0x00002000;
        return this;
    }
    public boolean hasEstimatedOilReward() {
        return (bitField0_ & 0x00002000) != 0;
    }
    public TripPlanDescription clearEstimatedOilReward() {
        estimatedOilReward_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
    }

    // optional int32 approved_cash_reward = 15;
    private int approvedCashReward_;
    public int getApprovedCashReward() {
        return approvedCashReward_;
    }
    /**
     * Field 15 maps to bit 0x00004000 and is the last field whose tag fits in a single byte (15 <<
     * 3 = 120).
     */
    public TripPlanDescription setApprovedCashReward(int value) {
        approvedCashReward_ = value;
        bitField0_ |= 0x00004000;
        return this;
    }
    public boolean hasApprovedCashReward() {
        return (bitField0_ & 0x00004000) != 0;
    }
    public TripPlanDescription clearApprovedCashReward() {
        approvedCashReward_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
    }

    // optional int32 approved_oil_reward = 16;
    private int approvedOilReward_;
    public int getApprovedOilReward() {
        return approvedOilReward_;
    }
    /**
     * Field 16 maps to bit 0x00008000; its tag 16 << 3 = 128 no longer fits in seven bits, so from
     * here on each present field costs two tag bytes.
     */
    public TripPlanDescription setApprovedOilReward(int value) {
        approvedOilReward_ = value;
        bitField0_ |= 0x00008000;
        return this;
    }
    public boolean hasApprovedOilReward() {
        return (bitField0_ & 0x00008000) != 0;
    }
    public TripPlanDescription clearApprovedOilReward() {
        approvedOilReward_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }

    // optional int32 is_cash_reward_accept = 17;
    private int isCashRewardAccept_;
    public int getIsCashRewardAccept() {
        return isCashRewardAccept_;
    }
    /**
     * Field 17 maps to bit 0x00010000; the value is an int32, and nothing here restricts it to 0
     * or 1.
     */
    public TripPlanDescription setIsCashRewardAccept(int value) {
        isCashRewardAccept_ = value;
        bitField0_ |= 0x00010000;
        return this;
    }
    public boolean hasIsCashRewardAccept() {
        return (bitField0_ & 0x00010000) != 0;
    }
    public TripPlanDescription clearIsCashRewardAccept() {
        isCashRewardAccept_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
    }

    // optional int32 is_oil_reward_accept = 18;
    private int isOilRewardAccept_;
    public int getIsOilRewardAccept() {
        return isOilRewardAccept_;
    }
    /**
     * Field 18 maps to bit 0x00020000.
     */
    public TripPlanDescription setIsOilRewardAccept(int value) {
        isOilRewardAccept_ = value;
        bitField0_ |= 0x00020000;
        return this;
    }
    public boolean hasIsOilRewardAccept() {
        return (bitField0_ & 0x00020000) != 0;
    }
    public TripPlanDescription clearIsOilRewardAccept() {
        isOilRewardAccept_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
    }

    // optional int32 round_sequence = 19;
    private int roundSequence_;
    public int getRoundSequence() {
        return roundSequence_;
    }
    /**
     * Field 19 maps to bit 1 << 18 = 0x00040000.
     */
    public TripPlanDescription setRoundSequence(int value) {
        roundSequence_ = value;
        bitField0_ |= 0x00040000;
        return this;
    }
    public boolean hasRoundSequence() {
        return (bitField0_ & 0x00040000) != 0;
    }
    public TripPlanDescription clearRoundSequence() {
        roundSequence_ = 0;
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
    }

    // optional int32 round_id = 20;
    private int roundId_;
    public int getRoundId() {
        return roundId_;
    }
    /**
     * Field 20 maps to bit 0x00080000.
     */
    public TripPlanDescription setRoundId(int value) {
        roundId_ = value;
        bitField0_ |= 0x00080000;
        return this;
    }
    public boolean hasRoundId() {
        return (bitField0_ & 0x00080000) != 0;
    }
    public TripPlanDescription clearRoundId() {
        roundId_ = 0;
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
    }

    // optional string red_packet_id = 21;
    private String redPacketId_;
    public String getRedPacketId() {
        return redPacketId_;
    }
    /**
     * Field 21 is a string among the int32 fields and maps to bit 1 << 20 = 0x00100000; it keeps
     * the null check and the "" default that the other string fields use.
     */
    public TripPlanDescription setRedPacketId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        redPacketId_ = value;
        bitField0_ |= 0x00100000;
        return this;
    }
    public boolean hasRedPacketId() {
        return (bitField0_ & 0x00100000) != 0;
    }
    public TripPlanDescription clearRedPacketId() {
        redPacketId_ = "";
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
    }

    // optional int32 rank = 22;
    private int rank_;
    public int getRank() {
        return rank_;
    }
    /**
     * Field 22 maps to bit 0x00200000.
     */
    public TripPlanDescription setRank(int value) {
        rank_ = value;
        bitField0_ |= 0x00200000;
        return this;
    }
    public boolean hasRank() {
        return (bitField0_ & 0x00200000) != 0;
    }
    public TripPlanDescription clearRank() {
        rank_ = 0;
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
    }

    // optional int32 praise_total = 23;
    private int praiseTotal_;
    public int getPraiseTotal() {
        return praiseTotal_;
    }
    /**
     * Field 23 maps to bit 0x00400000.
     */
    public TripPlanDescription setPraiseTotal(int value) {
        praiseTotal_ = value;
        bitField0_ |= 0x00400000;
        return this;
    }
    public boolean hasPraiseTotal() {
        return (bitField0_ & 0x00400000) != 0;
    }
    public TripPlanDescription clearPraiseTotal() {
        praiseTotal_ = 0;
        bitField0_ = (bitField0_ & ~0x00400000);
        return this;
    }

    // optional int32 reply_total = 24;
    private int replyTotal_;
    public int getReplyTotal() {
        return replyTotal_;
    }
    /**
     * Field 24 maps to bit 0x00800000.
     */
    public TripPlanDescription setReplyTotal(int value) {
        replyTotal_ = value;
        bitField0_ |= 0x00800000;
        return this;
    }
    public boolean hasReplyTotal() {
        return (bitField0_ & 0x00800000) != 0;
    }
    public TripPlanDescription clearReplyTotal() {
        replyTotal_ = 0;
        bitField0_ = (bitField0_ & ~0x00800000);
        return this;
    }

    // optional int32 is_cash_reward_confirm = 25;
    private int isCashRewardConfirm_;
    public int getIsCashRewardConfirm() {
        return isCashRewardConfirm_;
    }
    /**
     * Field 25 maps to bit 0x01000000.
     */
    public TripPlanDescription setIsCashRewardConfirm(int value) {
        isCashRewardConfirm_ = value;
        bitField0_ |= 0x01000000;
        return this;
    }
    public boolean hasIsCashRewardConfirm() {
        return (bitField0_ & 0x01000000) != 0;
    }
    public TripPlanDescription clearIsCashRewardConfirm() {
        isCashRewardConfirm_ = 0;
        bitField0_ = (bitField0_ & ~0x01000000);
        return this;
    }

    // optional int32 is_oil_reward_confirm = 26;
    private int isOilRewardConfirm_;
    public int getIsOilRewardConfirm() {
        return isOilRewardConfirm_;
    }
    /**
     * Field 26 maps to bit 0x02000000.
     */
    public TripPlanDescription setIsOilRewardConfirm(int value) {
        isOilRewardConfirm_ = value;
        bitField0_ |= 0x02000000;
        return this;
    }
    public boolean hasIsOilRewardConfirm() {
        return (bitField0_ & 0x02000000) != 0;
    }
    public TripPlanDescription clearIsOilRewardConfirm() {
        isOilRewardConfirm_ = 0;
        bitField0_ = (bitField0_ & ~0x02000000);
        return this;
    }

    // optional string cover_pic = 27;
    private String coverPic_;
    public String getCoverPic() {
        return coverPic_;
    }
    /**
     * Field 27 maps to bit 1 << 26 = 0x04000000, the highest bit in use, so all fields fit in one
     * int with five bits left over.
     */
    public TripPlanDescription setCoverPic(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        coverPic_ = value;
        bitField0_ |= 0x04000000;
        return this;
    }
    public boolean hasCoverPic() {
        return (bitField0_ & 0x04000000) != 0;
    }
    public TripPlanDescription clearCoverPic() {
        coverPic_ = "";
        bitField0_ = (bitField0_ & ~0x04000000);
        return this;
    }

    /**
     * Presence mask shared by every accessor, writeTo, computeSerializedSize and mergeFrom; a
     * value field only counts as set when its bit here is 1.
     */
    private int bitField0_;

    /**
     * Runs clear so that strings start as "" rather than null and all presence bits start at 0.
     */
    public TripPlanDescription() {
        clear();
    }

    /**
     * Resets the mask first and then every value to its default, returning this so a reused
     * instance can be refilled by chaining setters or calling mergeFrom.
     */
    public TripPlanDescription clear() {
        bitField0_ = 0;
        id_ = "";
        title_ = "";
        photo_ = "";
        desc_ = "";
        plateNo_ = "";
        mobile_ = "";
        userId_ = "";
        beginAtPB_ = 0;
        endAtPB_ = 0;
        createAtPB_ = 0;
        updateAtPB_ = 0;
        state_ = 0;
        estimatedDistance_ = 0;
        estimatedOilReward_ = 0;
        approvedCashReward_ = 0;
        approvedOilReward_ = 0;
        isCashRewardAccept_ = 0;
        isOilRewardAccept_ = 0;
        roundSequence_ = 0;
        roundId_ = 0;
        redPacketId_ = "";
        rank_ = 0;
        praiseTotal_ = 0;
        replyTotal_ = 0;
        isCashRewardConfirm_ = 0;
        isOilRewardConfirm_ = 0;
        coverPic_ = "";
        // -1 marks the cached serialized size as not yet computed, so the next size request
        // recomputes it instead of reusing a value from the old contents.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes each present field as tag plus value in ascending field-number order; absent fields
     * produce no bytes at all, so an empty message encodes to zero bytes.
     */
    @Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws java.io.IOException {
        // Each check here must test the same bit as the matching block in computeSerializedSize;
        // if they differ, the computed size no longer matches the bytes written.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.title_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.photo_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, this.desc_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, this.plateNo_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, this.mobile_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, this.userId_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            // writeFixed32 always writes four little-endian bytes after the tag, whatever the
            // value.
            output.writeFixed32(8, this.beginAtPB_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeFixed32(9, this.endAtPB_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeFixed32(10, this.createAtPB_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeFixed32(11, this.updateAtPB_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            // writeInt32 uses varint encoding: 5 becomes one byte, 300 two bytes, and -1 ten bytes
            // after sign extension.
            output.writeInt32(12, this.state_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeInt32(13, this.estimatedDistance_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            output.writeInt32(14, this.estimatedOilReward_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            output.writeInt32(15, this.approvedCashReward_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeInt32(16, this.approvedOilReward_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            output.writeInt32(17, this.isCashRewardAccept_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            output.writeInt32(18, this.isOilRewardAccept_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            output.writeInt32(19, this.roundSequence_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            output.writeInt32(20, this.roundId_);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            output.writeString(21, this.redPacketId_);
        }
        if ((bitField0_ & 0x00200000) != 0) {
            output.writeInt32(22, this.rank_);
        }
        if ((bitField0_ & 0x00400000) != 0) {
            output.writeInt32(23, this.praiseTotal_);
        }
        if ((bitField0_ & 0x00800000) != 0) {
            output.writeInt32(24, this.replyTotal_);
        }
        if ((bitField0_ & 0x01000000) != 0) {
            output.writeInt32(25, this.isCashRewardConfirm_);
        }
        if ((bitField0_ & 0x02000000) != 0) {
            output.writeInt32(26, this.isOilRewardConfirm_);
        }
        if ((bitField0_ & 0x04000000) != 0) {
            output.writeString(27, this.coverPic_);
        }
        // Called last so the base class can write anything it adds after the declared fields.
        super.writeTo(output);
    }

    /**
     * Sums the encoded length of every present field; the result is what the base class caches in
     * cachedSize.
     */
    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's share so the total matches what writeTo produces, including
        // super.writeTo.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // A string costs its tag byte, a varint length and its UTF-8 bytes; for id "abc" that
            // is 1 + 1 + 3 = 5 bytes.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.title_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.photo_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, this.desc_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.plateNo_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, this.mobile_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, this.userId_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            // fixed32 always costs one tag byte plus four value bytes, so 5 for any of fields 8 to
            // 11.
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(8, this.beginAtPB_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(9, this.endAtPB_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(10, this.createAtPB_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(11, this.updateAtPB_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            // int32 costs one tag byte plus the varint length: state 5 gives 2 bytes, state -1
            // gives 1 + 10 = 11.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(12, this.state_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(13, this.estimatedDistance_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(14, this.estimatedOilReward_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(15, this.approvedCashReward_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            // From field 16 the tag is two bytes, so approvedOilReward 3 costs 2 + 1 = 3 bytes.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(16, this.approvedOilReward_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(17, this.isCashRewardAccept_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(18, this.isOilRewardAccept_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(19, this.roundSequence_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(20, this.roundId_);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(21, this.redPacketId_);
        }
        if ((bitField0_ & 0x00200000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(22, this.rank_);
        }
        if ((bitField0_ & 0x00400000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(23, this.praiseTotal_);
        }
        if ((bitField0_ & 0x00800000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(24, this.replyTotal_);
        }
        if ((bitField0_ & 0x01000000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(25, this.isCashRewardConfirm_);
        }
        if ((bitField0_ & 0x02000000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(26, this.isOilRewardConfirm_);
        }
        if ((bitField0_ & 0x04000000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(27, this.coverPic_);
        }
        // Only present fields were added, so a message with no bits set returns just the base
        // size.
        return size;
    }

    /**
     * Reads fields into this instance without clearing it first, so fields missing from the input
     * keep their current values and a field that repeats in the input ends with its last value.
     */
    @Override
    public TripPlanDescription mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Each tag is field number << 3 | wire type, read as a varint; this value selects the
            // case below.
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted, which ends the loop normally.
                case 0:
                    return this;
                default: {
                    // Any tag without its own case, including a known field number sent with a
                    // different wire type, is skipped here and stored nowhere; a false result ends
                    // parsing and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(
                            input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 = 1 << 3 | 2: field 1 with length-delimited wire type. The same field sent as
                // a varint would have tag 8 and fall to the default branch, leaving id_ unchanged.
                case 10: {
                    this.id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    this.title_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    this.photo_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    this.desc_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    this.plateNo_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    this.mobile_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    this.userId_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                // 69 = 8 << 3 | 5: field 8 with the 32-bit fixed wire type; cases 77, 85 and 93
                // follow the same pattern for fields 9 to 11.
                case 69: {
                    this.beginAtPB_ = input.readFixed32();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 77: {
                    this.endAtPB_ = input.readFixed32();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 85: {
                    this.createAtPB_ = input.readFixed32();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 93: {
                    this.updateAtPB_ = input.readFixed32();
                    bitField0_ |= 0x00000400;
                    break;
                }
                // 96 = 12 << 3 | 0: field 12 with varint wire type; every later int32 case adds 8
                // per field number.
                case 96: {
                    this.state_ = input.readInt32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 104: {
                    this.estimatedDistance_ = input.readInt32();
                    bitField0_ |= 0x00001000;
                    break;
                }
                case 112: {
                    this.estimatedOilReward_ = input.readInt32();
                    bitField0_ |= 0x00002000;
                    break;
                }
                case 120: {
                    this.approvedCashReward_ = input.readInt32();
                    bitField0_ |= 0x00004000;
                    break;
                }
                // 128 = 16 << 3: the first tag that spans two varint bytes, which readTag has
                // already decoded into this single int.
                case 128: {
                    this.approvedOilReward_ = input.readInt32();
                    bitField0_ |= 0x00008000;
                    break;
                }
                case 136: {
                    this.isCashRewardAccept_ = input.readInt32();
                    bitField0_ |= 0x00010000;
                    break;
                }
                case 144: {
                    this.isOilRewardAccept_ = input.readInt32();
                    bitField0_ |= 0x00020000;
                    break;
                }
                case 152: {
                    this.roundSequence_ = input.readInt32();
                    bitField0_ |= 0x00040000;
                    break;
                }
                case 160: {
                    this.roundId_ = input.readInt32();
                    bitField0_ |= 0x00080000;
                    break;
                }
                // 170 = 21 << 3 | 2: field 21 read as a length-delimited string, unlike its int32
                // neighbors.
                case 170: {
                    this.redPacketId_ = input.readString();
                    bitField0_ |= 0x00100000;
                    break;
                }
                case 176: {
                    this.rank_ = input.readInt32();
                    bitField0_ |= 0x00200000;
                    break;
                }
                case 184: {
                    this.praiseTotal_ = input.readInt32();
                    bitField0_ |= 0x00400000;
                    break;
                }
                case 192: {
                    this.replyTotal_ = input.readInt32();
                    bitField0_ |= 0x00800000;
                    break;
                }
                case 200: {
                    this.isCashRewardConfirm_ = input.readInt32();
                    bitField0_ |= 0x01000000;
                    break;
                }
                case 208: {
                    this.isOilRewardConfirm_ = input.readInt32();
                    bitField0_ |= 0x02000000;
                    break;
                }
                // 218 = 27 << 3 | 2: the last known field; any tag above it takes the default
                // branch.
                case 218: {
                    this.coverPic_ = input.readString();
                    bitField0_ |= 0x04000000;
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh, cleared instance and lets the library merge the whole array into it;
     * malformed or truncated bytes are reported as InvalidProtocolBufferNanoException.
     */
    public static TripPlanDescription parseFrom(
            byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TripPlanDescription(), data);
    }

    /**
     * Parses from an already open stream, reading until readTag reports the end, so the caller
     * controls where the input stops.
     */
    public static TripPlanDescription parseFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return new TripPlanDescription().mergeFrom(input);
    }

    /**
     * Android finds Parcelable factories through a public static field named CREATOR; giving it
     * this class lets parcel reading rebuild TripPlanDescription instances from the serialized
     * message written by ParcelableMessageNano.
     */
    public static final Parcelable.Creator<TripPlanDescription> CREATOR
            = new ParcelableMessageNanoCreator<TripPlanDescription>(
            TripPlanDescription.class);

}
