/*
 * Holds an order record as a protocol buffer message that can also be passed through an Android
 * Parcel. Scalar fields carry presence bits, and three message-valued fields are held directly.
 * Setters record a bit in bitField0_. writeTo and computeSerializedSize test the same bits and the
 * same null or empty checks, so the computed size matches the bytes written. mergeFrom reads tags
 * until the input ends: it overwrites scalars, appends to the participants array and merges into
 * any nested messages already present. The constructor calls clear, which resets every field and
 * bit, so a new instance has nothing to write.
 */
package com.ralravel.model.protobuf.composite.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;
import com.ralravel.model.protobuf.plain.nano.Participant;
import com.ralravel.model.protobuf.plain.nano.UserDescription;

import java.io.IOException;

public final class TripActivityOrder extends ParcelableMessageNano {
    /**
     * Shared zero-length array, published through a volatile field so that other threads see it
     * fully built after the double-checked lazy init in emptyArray.
     */
    private static volatile TripActivityOrder[] _emptyArray;

    /**
     * Returns one shared zero-length array, created on first call under the library's lazy-init
     * lock. The second null check inside the lock stops two racing threads from each creating one.
     */
    public static TripActivityOrder[] emptyArray(){
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TripActivityOrder[0];
                }
            }
        }
        return _emptyArray;
    }


    /**
     * Presence bits, one per scalar field. The bit, not the value, decides whether writeTo emits a
     * field, so a field set to an empty string or 0 is still written. Bits follow the scalar
     * fields in field-number order, from 0x1 for field 1 to 0x10000 for field 104.
     */
    private int bitField0_;
    private int isOwner_;
    private int  payState_;
    private String refTenantId_;
    private String refCommodityId_;
    private String id_;
    private String userId_;
    private String tripActivityId_;
    private String name_;
    private String mobile_;
    private String urgentContact_;
    private String urgentCall_;
    private int participantTotal_;
    private int costTotal_;
    private int state_;
    private String payOrderId_;
    /**
     * Written as fixed32, so it always takes four value bytes on the wire whatever its value.
     */
    private int createAt_;
    private int updateAt_;

    public String getId() {
        return id_;
    }

    /**
     * <code>string id = 1;</code>
     */
    public TripActivityOrder setId(String value) {
        // Null is rejected up front so that writeTo and the size computation never meet a null
        // string. Every string setter in this class follows the same rule.
        if (value == null) {
            throw new NullPointerException();
        }
        this.id_ = value;
        // Marks id as present. From here on writeTo emits field 1 even if the value is the empty
        // string.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasId() {
        // Reports only the presence bit. A value read by mergeFrom or passed to the setter counts;
        // the default left by clear does not.
        return (bitField0_ & 0x00000001) != 0;
    }

    public TripActivityOrder clearId() {
        // Resets both the value and the bit, so the field is dropped from output while the getter
        // returns an empty string rather than null.
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getUserId() {
        return userId_;
    }

    /**
     * <code>string user_id = 2;</code>
     */
    public TripActivityOrder setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasUserId() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public TripActivityOrder clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }


    public String getTripActivityId() {
        return tripActivityId_;
    }

    /**
     * <code>string trip_activity_id = 3;</code>
     */
    public TripActivityOrder setTripActivityId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tripActivityId_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasTripActivityId() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public TripActivityOrder clearTripActivityId() {
        tripActivityId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }


    public String getName() {
        return name_;
    }

    /**
     * <code>string name = 4;</code>
     */
    public TripActivityOrder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasName() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public TripActivityOrder clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public String getMobile() {
        return mobile_;
    }

    /**
     * <code>string mobile = 5;</code>
     */
    public TripActivityOrder setMobile(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.mobile_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasMobile() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public TripActivityOrder clearMobile() {
        mobile_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    public String getUrgentContact() {
        return urgentContact_;
    }

    /**
     * <code>string urgent_contact = 6;</code>
     */
    public TripActivityOrder setUrgentContact(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.urgentContact_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasUrgentContact() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public TripActivityOrder clearUrgentContact() {
        urgentContact_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    public String getUrgentCall() {
        return urgentCall_;
    }

    /**
     * <code>string urgent_call = 7;</code>
     */
    public TripActivityOrder setUrgentCall(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.urgentCall_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasUrgentCall() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public TripActivityOrder clearUrgentCall() {
        urgentCall_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    public int getParticipantTotal() {
        return participantTotal_;
    }

    /**
     * <code>int32 participant_total = 8;</code>
     */
    public TripActivityOrder setParticipantTotal(int value) {
        // Any int is accepted with no check. A negative value is stored as is and, written as an
        // int32 varint, costs ten bytes plus the tag.
        this.participantTotal_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasParticipantTotal() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public TripActivityOrder clearParticipantTotal() {
        participantTotal_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    public int getCostTotal() {
        return costTotal_;
    }

    /**
     * <code>int32 cost_total = 9;</code>
     */
    public TripActivityOrder setCostTotal(int value) {
        this.costTotal_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasCostTotal() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public TripActivityOrder clearCostTotal() {
        costTotal_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }


    /**
     * Repeated field 10 has no presence bit. It is written when non-empty, with null entries
     * skipped, and mergeFrom appends to it rather than replacing it.
     */
    public Participant[] participants;


    public int getState() {
        return state_;
    }

    /**
     * Field 11 (int32), tracked by bit 0x200. Its tag in mergeFrom is 88, from 11 × 8 + 0 for a
     * varint.
     */
    public TripActivityOrder setState(int value) {
        this.state_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }

    public boolean hasState() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public TripActivityOrder clearState() {
        state_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    public String getPayOrderId() {
        return payOrderId_;
    }

    /**
     * <code>string pay_order_id = 12;</code>
     */
    public TripActivityOrder setPayOrderId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.payOrderId_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }

    public boolean hasPayOrderId() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public TripActivityOrder clearPayOrderId() {
        payOrderId_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    public int getCreateAt() {
        return createAt_;
    }

    /**
     * <code>fixed32 create_at = 13;</code>
     */
    public TripActivityOrder setCreateAt(int value) {
        // Fixed32 field. computeSerializedSize counts a one-byte tag plus four value bytes, 5
        // bytes for any value.
        this.createAt_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }

    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000800) != 0;
    }

    public TripActivityOrder clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    public int getUpdateAt() {
        return updateAt_;
    }

    /**
     * <code>fixed32 update_at = 14;</code>
     */
    public TripActivityOrder setUpdateAt(int value) {
        this.updateAt_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }

    public boolean hasUpdateAt() {
        return (bitField0_ & 0x00001000) != 0;
    }

    public TripActivityOrder clearUpdateAt() {
        updateAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    public String getRefTenantId() {
        return refTenantId_;
    }

    /**
     * <code>string ref_tenant_id = 15;</code>
     */
    public TripActivityOrder setRefTenantId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.refTenantId_ = value;
        // Bits skip the repeated field 10, so field 15 is the fourteenth scalar and gets bit
        // 0x2000 rather than a bit matching its number.
        bitField0_ |= 0x00002000;
        return this;
    }

    public boolean hasRefTenantId() {
        return (bitField0_ & 0x00002000) != 0;
    }

    public TripActivityOrder clearRefTenantId() {
        refTenantId_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
    }


    public String getRefCommodityId() {
        return refCommodityId_;
    }

    /**
     * <code>string ref_commodity_id = 16;</code>
     */
    public TripActivityOrder setRefCommodityId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.refCommodityId_ = value;
        bitField0_ |= 0x00004000;
        return this;
    }

    public boolean hasRefCommodityId() {
        return (bitField0_ & 0x00004000) != 0;
    }

    public TripActivityOrder clearRefCommodityId() {
        refCommodityId_ = "";
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
    }


    /**
     * Nested message fields 101 and 102. Presence here means non-null rather than a bit, and clear
     * sets both back to null.
     */
    public TripActivity tripActivity;
    public UserDescription owner;
    public int getIsOwner() {
        return isOwner_;
    }

    /**
     * <code>int32 is_owner = 103;</code>
     */
    public TripActivityOrder setIsOwner(int value) {
        // Field 103 needs a two-byte tag on the wire, because 103 × 8 = 824 exceeds the 127 that
        // fits in one varint byte.
        this.isOwner_ = value;
        bitField0_ |= 0x00008000;
        return this;
    }
    public boolean hasIsOwner() {
        return (bitField0_ & 0x00008000) != 0;
    }

    public TripActivityOrder clearIsOwner() {
        isOwner_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }

    public int getPayState() {
        return payState_;
    }

    /**
     * <code>int32 pay_state = 104;</code>
     */
    public TripActivityOrder setPayState(int value) {
        this.payState_ = value;
        bitField0_ |= 0x00010000;
        return this;
    }

    public boolean hasPayState() {
        return (bitField0_ & 0x00010000) != 0;
    }

    public TripActivityOrder clearPayState() {
        payState_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
    }

    public TripActivityOrder() {
        // Starts from the cleared state, so strings are empty rather than null and participants is
        // the shared empty array.
        clear();
    }

    /**
     * Resets every field and all presence bits in place and returns this for chaining. Nested
     * messages are dropped, not cleared, so other references to them keep their contents.
     */
    public TripActivityOrder clear() {
        bitField0_ = 0;
        id_ = "";
        userId_ = "";
        tripActivityId_ = "";
        name_ = "";
        mobile_ = "";
        urgentContact_ = "";
        urgentCall_ = "";
        participantTotal_ = 0;
        costTotal_ = 0;
        // The shared empty array avoids an allocation for orders with no participants. mergeFrom
        // copies into a new array before adding entries, so the shared array is never written to.
        participants = Participant.emptyArray();
        state_ = 0;
        payOrderId_ = "";
        createAt_ = 0;
        updateAt_ = 0;
        refTenantId_ = "";
        refCommodityId_ = "";
        tripActivity = null;
        owner = null;
        isOwner_ = 0;
        payState_ = 0;
        // -1 marks the cached size as unknown, so the next size query recomputes it after the
        // reset.
        cachedSize = -1;
        return this;
    }
    /**
     * Writes fields in ascending field number, each under the same condition used in
     * computeSerializedSize. A change to one condition must be made in both, or the length prefix
     * an enclosing message writes will not match these bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, userId_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, tripActivityId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, name_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, mobile_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, urgentContact_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, urgentCall_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeInt32(8, participantTotal_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(9, costTotal_);
        }
        // An array holding only nulls writes nothing for field 10.
        if (participants != null && participants.length > 0) {
            for (int i = 0; i < participants.length; i++) {
                Participant element = participants[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        // state goes between participants and payOrderId to keep the field numbers ascending on
        // the wire.
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeInt32(11, state_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(12, payOrderId_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeFixed32(13, createAt_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeFixed32(14, updateAt_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            output.writeString(15, refTenantId_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            output.writeString(16, refCommodityId_);
        }

        // Written whenever non-null, even if the nested message has nothing set. Such a message
        // yields a two-byte tag plus a zero length byte.
        if (tripActivity != null) {
            output.writeMessage(101, tripActivity);
        }
        if (owner != null) {
            output.writeMessage(102, owner);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeInt32(103, isOwner_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            output.writeInt32(104, payState_);
        }
        super.writeTo(output);
    }

     /**
      * Sums tag and value bytes for exactly the fields writeTo emits. For example, an order with
      * only id set to "abc" costs 1 tag byte + 1 length byte + 3 bytes = 5.
      */
     protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, userId_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, tripActivityId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, name_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, mobile_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, urgentContact_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, urgentCall_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, participantTotal_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, costTotal_);
        }
        // Each non-null participant adds its own tag, length prefix and message bytes. Nulls add
        // nothing, matching writeTo.
        if (participants != null && participants.length > 0) {
            for (int i = 0; i < participants.length; i++) {
                Participant element = participants[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
            }
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, state_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, payOrderId_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(13, createAt_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(14, updateAt_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(15, refTenantId_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(16, refCommodityId_);
        }
        if (tripActivity != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(101, tripActivity);
        }
        if (owner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(102, owner);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(103, isOwner_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(104, payState_);
        }
        return size;
    }

    @Override
    public TripActivityOrder mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Reads tag by tag. Each tag is the field number × 8 plus the wire type, so case 10 is
        // field 1 as a length-delimited string (1 × 8 + 2) and case 109 is field 13 as fixed32 (13
        // × 8 + 5). A scalar found twice keeps the last value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, so merging ends normally and returns this.
                case 0:
                    return this;
                default: {
                    // Fields with no case here are skipped and not kept. A false result, as for an
                    // end-group tag, stops parsing and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    userId_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    tripActivityId_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    name_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    mobile_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    urgentContact_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    urgentCall_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                // Tag 64 is field 8 as a varint. Reading it also sets the bit, so the value
                // survives a later writeTo even when it is 0.
                case 64: {
                    participantTotal_ = input.readInt32();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 72: {
                    costTotal_ = input.readInt32();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 82: {
                    // Counts how many field-10 entries follow back to back and leaves the input at
                    // the first one, so the loop below can read them in turn.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    // Existing entries are kept, so merging twice appends rather than replaces.
                    int i = participants == null ? 0 : participants.length;
                    Participant[] newArray = new Participant[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(participants, 0, newArray, 0, i);
                    }
                    // Reads each message and then the next tag, which the count above guarantees
                    // is another field-10 tag. The last message is read outside the loop, so the
                    // tag after it is left for the outer loop. Example: with 2 existing and 3
                    // incoming entries, newArray has 5 slots, the loop fills slots 2 and 3, and
                    // slot 4 is read below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Participant();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Participant();
                    input.readMessage(newArray[i]);
                    participants = newArray;
                    break;
                }
                case 88: {
                    state_ = input.readInt32();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 98: {
                    payOrderId_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                }
                // Fixed32 values are read as raw four-byte ints, so the full unsigned range comes
                // back as negative ints above 2^31 − 1.
                case 109: {
                    createAt_ = input.readFixed32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 117: {
                    updateAt_ = input.readFixed32();
                    bitField0_ |= 0x00001000;
                    break;
                }
                case 122: {
                    refTenantId_ = input.readString();
                    bitField0_ |= 0x00002000;
                    break;
                }
                case 130: {
                    refCommodityId_ = input.readString();
                    bitField0_ |= 0x00004000;
                    break;
                }

                // Tag 810 is field 101 as a length-delimited message, from 101 × 8 + 2.
                case 810: {
                    // A repeated occurrence merges into the existing nested message instead of
                    // replacing it, so fields from both occurrences combine.
                    if (tripActivity == null) {
                        tripActivity = new TripActivity();
                    }
                    input.readMessage(tripActivity);
                    break;
                }
                case 818: {
                    if (owner == null) {
                        owner = new UserDescription();
                    }
                    input.readMessage(owner);
                    break;
                }
                // Tag 824 is field 103 as a varint (103 × 8 + 0), and 832 below is field 104 the
                // same way.
                case 824: {
                    isOwner_ = input.readInt32();
                    bitField0_ |= 0x00008000;
                    break;
                }
                case 832: {
                    payState_ = input.readInt32();
                    bitField0_ |= 0x00010000;
                    break;
                }
            }
        }
    }

    public static TripActivityOrder parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a fresh instance. Malformed or truncated data surfaces
        // as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new TripActivityOrder(), data);
    }

    public static TripActivityOrder parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads from the input's current position until tag 0 or an end-group tag, so the caller
        // controls where parsing stops.
        return new TripActivityOrder().mergeFrom(input);
    }


    /**
     * Lets Android rebuild instances from a Parcel. The creator is given this class so it builds
     * and parses the right type.
     */
    public static final Parcelable.Creator<TripActivityOrder> CREATOR
            = new ParcelableMessageNanoCreator<TripActivityOrder>(TripActivityOrder.class);
}
