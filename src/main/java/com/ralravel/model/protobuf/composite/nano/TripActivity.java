/*
 * Holds one trip activity as a protobuf nano message, with string, integer, nested place and user
 * messages, and repeated channel, tag and content fields, and moves it to and from the protobuf
 * wire format. Scalar and string fields each track whether they were set through one bit in a
 * shared bit mask. The accessors, writeTo, computeSerializedSize and mergeFrom all read or update
 * that same mask, so a field only reaches the wire after a setter or a parse has marked it. Nested
 * messages count as present when non-null, and repeated fields when their arrays hold non-null
 * elements. Android parcels carry instances through the static creator.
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
import com.ralravel.model.protobuf.plain.nano.PlaceDescription;
import com.ralravel.model.protobuf.plain.nano.UserDescription;

import java.io.IOException;

/**
 * Message type whose members follow one pattern: a private value plus a presence bit for single
 * fields, and public fields for nested and repeated ones; writing, sizing and parsing must all
 * agree on the field numbers and bits used here.
 */
public final class TripActivity extends ParcelableMessageNano {

    /**
     * Lets Android rebuild instances from a Parcel through the nano parcelable creator, which goes
     * through this class's serialized form, so any change to the wire encoding also changes what
     * parcels carry.
     */
    public static final Parcelable.Creator<TripActivity> CREATOR = new ParcelableMessageNanoCreator<>(TripActivity.class);

    /**
     * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile TripActivity[] _emptyArray;

    /**
     * Presence mask, one bit per single-valued scalar or string field in declaration order: 0x1 is
     * id, 0x2 title, and so on up to 0x400000 for registerOrderId, so 23 bits are in use. The
     * nested fields fromPlace, destPlace and owner and the three arrays have no bit.
     */
    private int bitField0_;

    /**
     * Returns one shared empty array, created on first use with double-checked locking so
     * concurrent first callers still end up with a single instance.
     */
    public static TripActivity[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Locks on the library-wide lazy-init lock instead of this class, so all nano messages
            // share one lock for this rare step.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again inside the lock because another thread may have created the array
                // while this one waited.
                if (_emptyArray == null) {
                    _emptyArray = new TripActivity[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Holds "" rather than null when unset, so getId never returns null even when hasId is false.
     */
    private String id_;

    public String getId() {
        return id_;
    }

    /**
     * Null is refused with a NullPointerException so that writeTo never has to encode a null
     * string; any accepted value, including "", sets bit 0x1 and is then written.
     */
    public TripActivity setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.id_ = value;
        this.bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * Reports the bit, not the value: after setId("") this is true and the empty string is still
     * serialized as field 1.
     */
    public boolean hasId() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores the default and drops bit 0x1, so the field is left out of writeTo and
     * computeSerializedSize until set again.
     */
    public TripActivity clearId() {
        this.id_ = "";
        this.bitField0_ &= ~0x00000001;
        return this;
    }

    private String title_;
    public String getTitle() {
        return title_;
    }

    /**
     * Same contract as setId, using bit 0x2 and wire field 2.
     */
    public TripActivity setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public TripActivity clearTitle() {
        this.title_ = "";
        this.bitField0_ &= ~0x00000002;
        return this;
    }

    private String photo_;
    /**
     * 相册
     *
     * @return photo
     */
    public String getPhoto() {
        return photo_;
    }

    public TripActivity setPhoto(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.photo_ = value;
        this.bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasPhoto() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public TripActivity clearPhoto() {
        this.photo_ = "";
        this.bitField0_ &= ~0x00000004;
        return this;
    }

    private String desc_;
    public String getDesc() {
        return desc_;
    }

    public TripActivity setDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.desc_ = value;
        this.bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 0x00000008) != 0;
    }

    public TripActivity clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= ~0x00000008;
        return this;
    }

    /**
     * Nested message with no presence bit: null means absent, and any non-null value, even an
     * empty one, is written as field 5.
     */
    public PlaceDescription fromPlace;

    /**
     * Written as field 6 whenever non-null; parsing merges into an existing instance rather than
     * replacing it.
     */
    public PlaceDescription destPlace;
    /**
     * 拥有者id
     */
    private String userId_;
    public String getUserId() {
        return userId_;
    }

    public TripActivity setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
        this.bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 0x00000010) != 0;
    }

    public TripActivity clearUserId() {
        this.userId_ = "";
        this.bitField0_ &= ~0x00000010;
        return this;
    }

    /**
     * Serialized as fixed32, so it always takes four payload bytes whatever its value.
     */
    private int beginAt_;
    /**
     * 开始时间
     *
     * @return beginAt
     */
    public int getBeginAt() {
        return beginAt_;
    }

    /**
     * Takes any int, negative values included, and sets bit 0x20; no range check is made against
     * endAt.
     */
    public TripActivity setBeginAt(int value) {
        this.beginAt_ = value;
        this.bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasBeginAt() {
        return (this.bitField0_ & 0x00000020) != 0;
    }

    public TripActivity clearBeginAt() {
        this.beginAt_ = 0;
        this.bitField0_ &= ~0x00000020;
        return this;
    }

    private int endAt_;
    /**
     * 结束时间
     *
     * @return endAt
     */
    public int getEndAt() {
        return endAt_;
    }

    public TripActivity setEndAt(int value) {
        this.endAt_ = value;
        this.bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasEndAt() {
        return (this.bitField0_ & 0x00000040) != 0;
    }

    public TripActivity clearEndAt() {
        this.endAt_ = 0;
        this.bitField0_ &= ~0x00000040;
        return this;
    }

    /**
     * Like beginAt_ and endAt_, written as fixed32 field 10 under bit 0x80.
     */
    private int createAt_;
    public int getCreateAt() {
        return createAt_;
    }

    public TripActivity setCreateAt(int value) {
        this.createAt_ = value;
        this.bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasCreateAt() {
        return (this.bitField0_ & 0x00000080) != 0;
    }

    public TripActivity clearCreateAt() {
        this.createAt_ = 0;
        this.bitField0_ &= ~0x00000080;
        return this;
    }

    private int updateAt_;
    /**
     * 修改时间
     *
     * @return updateAt
     */
    public int getUpdateAt() {
        return updateAt_;
    }

    public TripActivity setUpdateAt(int value) {
        this.updateAt_ = value;
        this.bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasUpdateAt() {
        return (this.bitField0_ & 0x00000100) != 0;
    }

    public TripActivity clearUpdateAt() {
        this.updateAt_ = 0;
        this.bitField0_ &= ~0x00000100;
        return this;
    }

    /**
     * Encoded as a plain int32 varint under field 12; a negative value costs ten payload bytes on
     * the wire.
     */
    private int state_;
    public int getState() {
        return state_;
    }

    public TripActivity setState(int value) {
        this.state_ = value;
        this.bitField0_ |= 0x00000200;
        return this;
    }

    public boolean hasState() {
        return (this.bitField0_ & 0x00000200) != 0;
    }

    public TripActivity clearState() {
        this.state_ = 0;
        this.bitField0_ &= ~0x00000200;
        return this;
    }

    /**
     * 费用描述相关
     */
    private int expenseType_;
    public int getExpenseType() {
        return expenseType_;
    }

    public TripActivity setExpenseType(int value) {
        this.expenseType_ = value;
        this.bitField0_ |= 0x00000400;
        return this;
    }

    public boolean hasExpenseType() {
        return (this.bitField0_ & 0x00000400) != 0;
    }

    public TripActivity clearExpenseType() {
        this.expenseType_ = 0;
        this.bitField0_ &= ~0x00000400;
        return this;
    }

    /**
     * Written as int32 field 14 when bit 0x800 is set; no range or sign check is made here.
     */
    private int expensePrice_;
    public int getExpensePrice() {
        return expensePrice_;
    }

    public TripActivity setExpensePrice(int value) {
        this.expensePrice_ = value;
        this.bitField0_ |= 0x00000800;
        return this;
    }

    public boolean hasExpensePrice() {
        return (this.bitField0_ & 0x00000800) != 0;
    }

    public TripActivity clearExpensePrice() {
        this.expensePrice_ = 0;
        this.bitField0_ &= ~0x00000800;
        return this;
    }

    private String expenseDesc_;
    /**
     * 费用详细说明
     *
     * @return expenseDesc
     */
    public String getExpenseDesc() {
        return expenseDesc_;
    }

    public TripActivity setExpenseDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.expenseDesc_ = value;
        this.bitField0_ |= 0x00001000;
        return this;
    }

    public boolean hasExpenseDesc() {
        return (this.bitField0_ & 0x00001000) != 0;
    }

    public TripActivity clearExpenseDesc() {
        this.expenseDesc_ = "";
        this.bitField0_ &= ~0x00001000;
        return this;
    }

    /**
     * Written as field 16, whose tag needs two bytes because field numbers from 16 up no longer
     * fit a one-byte tag.
     */
    private int peopleLimitation_;

    /**
     * 人数限制
     *
     * @return peopleLimitation
     */
    public int getPeopleLimitation() {
        return peopleLimitation_;
    }

    public TripActivity setPeopleLimitation(int value) {
        this.peopleLimitation_ = value;
        this.bitField0_ |= 0x00002000;
        return this;
    }

    public boolean hasPeopleLimitation() {
        return (this.bitField0_ & 0x00002000) != 0;
    }

    public TripActivity clearPeopleLimitation() {
        this.peopleLimitation_ = 0;
        this.bitField0_ &= ~0x00002000;
        return this;
    }

    /**
     * channels 返回前端 用于显示标签
     */
    public String[] refChannels;

    /**
     * 行程标签
     */
    public String[] tags;

    /**
     * 参与人数
     */
    private int participantTotal_;

    /**
     * Returns 0 both when unset and when explicitly set to 0; use hasParticipantTotal to tell the
     * two apart.
     */
    public int getParticipantTotal() {
        return participantTotal_;
    }

    public TripActivity setParticipantTotal(int value) {
        this.participantTotal_ = value;
        this.bitField0_ |= 0x00004000;
        return this;
    }

    public boolean hasParticipantTotal() {
        return (this.bitField0_ & 0x00004000) != 0;
    }

    public TripActivity clearParticipantTotal() {
        this.participantTotal_ = 0;
        this.bitField0_ &= ~0x00004000;
        return this;
    }

    /**
     * 关联商户
     */
    private String refTenantId_;

    public String getRefTenantId() {
        return refTenantId_;
    }

    public TripActivity setRefTenantId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.refTenantId_ = value;
        this.bitField0_ |= 0x00008000;
        return this;
    }

    public boolean hasRefTenantId() {
        return (this.bitField0_ & 0x00008000) != 0;
    }

    public TripActivity clearRefTenantId() {
        this.refTenantId_ = "";
        this.bitField0_ &= ~0x00008000;
        return this;
    }

    /**
     * 关联商品id
     */
    private String refCommodityId_;


    public String getRefCommodityId() {
        return refCommodityId_;
    }

    public TripActivity setRefCommodityId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.refCommodityId_ = value;
        this.bitField0_ |= 0x00010000;
        return this;
    }

    public boolean hasRefCommodityId() {
        return (this.bitField0_ & 0x00010000) != 0;
    }

    public TripActivity clearRefCommodityId() {
        this.refCommodityId_ = "";
        this.bitField0_ &= ~0x00010000;
        return this;
    }

    /**
     * 活动详情
     */
    public Content[] contents;

    /**
     * 封面图
     */
    private String coverPic_;

    public String getCoverPic() {
        return coverPic_;
    }

    public TripActivity setCoverPic(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.coverPic_ = value;
        this.bitField0_ |= 0x00020000;
        return this;
    }

    public boolean hasCoverPic() {
        return (this.bitField0_ & 0x00020000) != 0;
    }

    public TripActivity clearCoverPic() {
        this.coverPic_ = "";
        this.bitField0_ &= ~0x00020000;
        return this;
    }

    /**
     * Accessors for field 24 sit above its backing field; the field is still reset in clear and
     * guarded by bit 0x40000.
     */
    public int getNeedIdentityCard() {
        return needIdentityCard_;
    }

    public TripActivity setNeedIdentityCard(int value) {
        this.needIdentityCard_ = value;
        this.bitField0_ |= 0x00040000;
        return this;
    }

    public boolean hasNeedIdentityCard() {
        return (this.bitField0_ & 0x00040000) != 0;
    }

    public TripActivity clearNeedIdentityCard() {
        this.needIdentityCard_ = 0;
        this.bitField0_ &= ~0x00040000;
        return this;
    }

    /**
     * Backing value for field 24, guarded by bit 0x40000.
     */
    private int needIdentityCard_;


    /**
     * Written under field number 101 with bit 0x80000; field numbers jump from 24 to 101 here, so
     * parsing and writing both use the larger numbers and two-byte tags.
     */
    private int isOwner_;

    public int getIsOwner() {
        return isOwner_;
    }

    public TripActivity setIsOwner(int value) {
        this.isOwner_ = value;
        this.bitField0_ |= 0x00080000;
        return this;
    }

    public boolean hasIsOwner() {
        return (this.bitField0_ & 0x00080000) != 0;
    }

    public TripActivity clearIsOwner() {
        this.isOwner_ = 0;
        this.bitField0_ &= ~0x00080000;
        return this;
    }


    /**
     * Nested user message written as field 102 whenever non-null; like fromPlace it has no
     * presence bit.
     */
    public UserDescription owner;
    private String postChannelId_;

    public String getPostChannelId() {
        return postChannelId_;
    }

    public TripActivity setPostChannelId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.postChannelId_ = value;
        this.bitField0_ |= 0x00100000;
        return this;
    }

    public boolean hasPostChannelId() {
        return (this.bitField0_ & 0x00100000) != 0;
    }

    public TripActivity clearPostChannelId() {
        this.postChannelId_ = "";
        this.bitField0_ &= ~0x00100000;
        return this;
    }

    /**
     * Written as int32 field 104 under bit 0x200000; any int is accepted.
     */
    private int registered_;
    /**
     * 是否已参加 1：已参加 0：未参加
     *
     * @return registered
     */
    public int getRegistered() {
        return registered_;
    }

    public TripActivity setRegistered(int value) {
        this.registered_ = value;
        this.bitField0_ |= 0x00200000;
        return this;
    }

    public boolean hasRegistered() {
        return (this.bitField0_ & 0x00200000) != 0;
    }

    public TripActivity clearRegistered() {
        this.registered_ = 0;
        this.bitField0_ &= ~0x00200000;
        return this;
    }

    /**
     * 活动下单成功时 此字段才有内容
     */
    private String registerOrderId_;

    public String getRegisterOrderId() {
        return registerOrderId_;
    }

    public TripActivity setRegisterOrderId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.registerOrderId_ = value;
        this.bitField0_ |= 0x00400000;
        return this;
    }

    public boolean hasRegisterOrderId() {
        return (this.bitField0_ & 0x00400000) != 0;
    }

    public TripActivity clearRegisterOrderId() {
        this.registerOrderId_ = "";
        this.bitField0_ &= ~0x00400000;
        return this;
    }

    /**
     * Runs clear so a new instance starts with every bit off, "" and 0 defaults, null nested
     * messages and empty arrays.
     */
    public TripActivity() {
        clear();
    }

    /**
     * Resets every field and the presence mask, so a reused instance serializes to nothing until
     * fields are set or parsed again.
     */
    public TripActivity clear() {
        bitField0_ = 0;
        id_ = "";
        title_ = "";
        photo_ = "";
        desc_ = "";
        fromPlace = null;
        destPlace = null;
        userId_ = "";
        beginAt_ = 0;
        endAt_ = 0;
        createAt_ = 0;
        updateAt_ = 0;
        state_ = 0;
        expenseType_ = 0;
        expensePrice_ = 0;
        expenseDesc_ = "";
        peopleLimitation_ = 0;
        // Points at the library's shared empty array instead of allocating one; the parser copies
        // into new arrays when appending, so the shared array is not written to.
        refChannels = WireFormatNano.EMPTY_STRING_ARRAY;
        tags = WireFormatNano.EMPTY_STRING_ARRAY;
        participantTotal_ = 0;
        refTenantId_ = "";
        refCommodityId_ = "";
        // Uses the Content type's shared empty array, matching the empty string arrays above.
        contents = Content.emptyArray();
        coverPic_ = "";
        needIdentityCard_ = 0;
        isOwner_ = 0;
        owner = null;
        postChannelId_ = "";
        registered_ = 0;
        registerOrderId_ = "";

        // Marks the cached serialized size as unknown so the base class recomputes it after the
        // reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes set fields in ascending field-number order, each guarded by the same test
     * computeSerializedSize uses, so the bytes written match the size computed for them.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each bit test mirrors the matching setter, so an unset field emits no bytes at all
        // rather than a default value.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, title_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, photo_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, desc_);
        }
        // Nested messages are written with a length prefix whenever the reference is non-null,
        // whatever their content.
        if (fromPlace != null) {
            output.writeMessage(5, fromPlace);
        }
        if (destPlace != null) {
            output.writeMessage(6, destPlace);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(7, userId_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // Fixed32 fields use wire type 5: a one-byte tag plus four bytes, five bytes in all
            // for field 8.
            output.writeFixed32(8, beginAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeFixed32(9, endAt_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeFixed32(10, createAt_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeFixed32(11, updateAt_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            // int32 fields go out as varints; a negative value is sign-extended to ten payload
            // bytes, so small non-negative values are cheapest.
            output.writeInt32(12, state_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeInt32(13, expenseType_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeInt32(14, expensePrice_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeString(15, expenseDesc_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            output.writeInt32(16, peopleLimitation_);
        }
        // Each non-null element becomes its own field-17 record rather than a packed list, the
        // form the parser's case 138 reads back.
        if (refChannels != null && refChannels.length > 0) {
            for (int i = 0; i < refChannels.length; i++) {
                String element = refChannels[i];
                // Null elements are skipped here and in computeSerializedSize alike, keeping the
                // two counts equal.
                if (element != null) {
                    output.writeString(17, element);
                }
            }
        }
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                String element = tags[i];
                if (element != null) {
                    output.writeString(18, element);
                }
            }
        }
        if ((bitField0_ & 0x00004000) != 0) {
            output.writeInt32(19, participantTotal_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeString(20, refTenantId_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            output.writeString(21, refCommodityId_);
        }
        if (contents != null && contents.length > 0) {
            for (int i = 0; i < contents.length; i++) {
                Content element = contents[i];
                if (element != null) {
                    output.writeMessage(22, element);
                }
            }
        }
        if ((bitField0_ & 0x00020000) != 0) {
            output.writeString(23, coverPic_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            output.writeInt32(24, needIdentityCard_);
        }
        // Field 101 needs a two-byte tag, which computeInt32Size accounts for on the sizing side.
        if ((bitField0_ & 0x00080000) != 0) {
            output.writeInt32(101, isOwner_);
        }
        if (owner != null) {
            output.writeMessage(102, owner);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            output.writeString(103, postChannelId_);
        }
        if ((bitField0_ & 0x00200000) != 0) {
            output.writeInt32(104, registered_);
        }
        if ((bitField0_ & 0x00400000) != 0) {
            output.writeString(105, registerOrderId_);
        }

        // Lets the base class add whatever it writes after the fields, matching its contribution
        // to computeSerializedSize.
        super.writeTo(output);
    }

    /**
     * Sums the encoded size of every field writeTo will emit, under exactly the same presence
     * tests, starting from the base class's size.
     */
    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's size, which super.writeTo's output must match.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, photo_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, desc_);
        }
        if (fromPlace != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, fromPlace);
        }
        if (destPlace != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, destPlace);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, userId_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(8, beginAt_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(9, endAt_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(10, createAt_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(11, updateAt_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, state_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, expenseType_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, expensePrice_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(15, expenseDesc_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(16, peopleLimitation_);
        }
        // Repeated strings are sized as payload sizes without tags, then one tag cost per non-null
        // element is added afterwards.
        if (refChannels != null && refChannels.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < refChannels.length; i++) {
                String element = refChannels[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Tags for field 17 and field 18 are 138 and 146, both two-byte varints, hence two
            // bytes per element; for tags {"a", "bc"} the payloads are 2 and 3 bytes, giving 5 +
            // 2*2 = 9.
            size += dataCount * 2;
        }
        if (tags != null && tags.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < tags.length; i++) {
                String element = tags[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += dataCount * 2;
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(19, participantTotal_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(20, refTenantId_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(21, refCommodityId_);
        }
        // Each non-null Content is sized with its own tag and length prefix, as writeMessage emits
        // it.
        if (contents != null && contents.length > 0) {
            for (int i = 0; i < contents.length; i++) {
                Content element = contents[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(22, element);
                }
            }
        }
        if ((bitField0_ & 0x00020000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(23, coverPic_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(24, needIdentityCard_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            // Fields 101 to 105 each take a two-byte tag, which computeInt32Size and
            // computeStringSize include from the field number.
            size += CodedOutputByteBufferNano.computeInt32Size(101, isOwner_);
        }
        if (owner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(102, owner);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(103, postChannelId_);
        }
        if ((bitField0_ & 0x00200000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(104, registered_);
        }
        if ((bitField0_ & 0x00400000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(105, registerOrderId_);
        }
        return size;
    }

    /**
     * Reads tag after tag and dispatches on it until the input ends, setting values and presence
     * bits as it goes; values already in this instance stay unless the same field arrives again,
     * and repeated fields are appended to.
     */
    @Override
    public TripActivity mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs field number and wire type as (field << 3) | type, so each case label
            // below encodes both.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, which ends the parse normally.
                case 0:
                    return this;
                // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited string; a later occurrence
                // overwrites an earlier one.
                case 10: {
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    photo_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    desc_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                // Tag 42 is field 5; an existing fromPlace receives the new data merged into it
                // instead of being replaced.
                case 42: {
                    if (fromPlace == null) {
                        fromPlace = new PlaceDescription();
                    }
                    input.readMessage(fromPlace);
                    break;
                }
                case 50: {
                    if (destPlace == null) {
                        destPlace = new PlaceDescription();
                    }
                    input.readMessage(destPlace);
                    break;
                }
                case 58: {
                    userId_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                // Tag 69 is (8 << 3) | 5, field 8 with fixed32 wire type, matching writeFixed32 in
                // writeTo.
                case 69: {
                    beginAt_ = input.readFixed32();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 77: {
                    endAt_ = input.readFixed32();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 85: {
                    createAt_ = input.readFixed32();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 93: {
                    updateAt_ = input.readFixed32();
                    bitField0_ |= 0x00000100;
                    break;
                }
                // Tag 96 is (12 << 3) | 0, a varint; from here on each case reads a plain int32.
                case 96: {
                    state_ = input.readInt32();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 104: {
                    expenseType_ = input.readInt32();
                    bitField0_ |= 0x00000400;
                    break;
                }
                case 112: {
                    expensePrice_ = input.readInt32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 122: {
                    expenseDesc_ = input.readString();
                    bitField0_ |= 0x00001000;
                    break;
                }
                // Tag 128 is field 16 with varint type, the first field whose tag takes two bytes.
                case 128: {
                    peopleLimitation_ = input.readInt32();
                    bitField0_ |= 0x00002000;
                    break;
                }
                // Tag 138 is (17 << 3) | 2; the run of consecutive field-17 records starting here
                // is read in one pass.
                case 138: {
                    // Counts how many field-17 records follow back to back, including the current
                    // one, so the array can be grown once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
                    // Existing elements are kept and the new ones appended; with 2 held and a run
                    // of 3 records, the new array has 5 slots and filling starts at index 2.
                    int i = refChannels == null ? 0 : refChannels.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(refChannels, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by a readTag that consumes the next
                    // record's tag, already known to be 138 from the counting step.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readString();
                    // Replaced only after the whole run is read, so a failing read leaves the
                    // previous array in place.
                    refChannels = newArray;
                    break;
                }
                case 146: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                    int i = tags == null ? 0 : tags.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tags, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readString();
                    tags = newArray;
                    break;
                }
                case 152: {
                    participantTotal_ = input.readInt32();
                    bitField0_ |= 0x00004000;
                    break;
                }
                case 162: {
                    refTenantId_ = input.readString();
                    bitField0_ |= 0x00008000;
                    break;
                }
                case 170: {
                    refCommodityId_ = input.readString();
                    bitField0_ |= 0x00010000;
                    break;
                }
                // Tag 178 is field 22; the same run-and-append scheme as the string arrays, but
                // each element is parsed into a fresh Content.
                case 178: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 178);
                    int i = contents == null ? 0 : contents.length;
                    Content[] newArray = new Content[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(contents, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        // A fresh Content per slot, so parsed data never merges into earlier
                        // elements.
                        newArray[i] = new Content();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Content();
                    input.readMessage(newArray[i]);
                    contents = newArray;
                    break;
                }
                case 186: {
                    coverPic_ = input.readString();
                    bitField0_ |= 0x00020000;
                    break;
                }
                case 192: {
                    needIdentityCard_ = input.readInt32();
                    bitField0_ |= 0x00040000;
                    break;
                }
                // Tag 808 is (101 << 3) | 0, the varint isOwner field.
                case 808: {
                    isOwner_ = input.readInt32();
                    bitField0_ |= 0x00080000;
                    break;
                }

                // Tag 818 is (102 << 3) | 2; like the place fields, an existing owner is merged
                // into rather than replaced.
                case 818: {
                    if (owner == null) {
                        owner = new UserDescription();

                    }
                    input.readMessage(owner);
                    break;

                }
                case 826: {
                    postChannelId_ = input.readString();
                    bitField0_ |= 0x00100000;
                    break;
                }
                case 832: {
                    registered_ = input.readInt32();
                    bitField0_ |= 0x00200000;
                    break;
                }
                case 842: {
                    registerOrderId_ = input.readString();
                    bitField0_ |= 0x00400000;
                    break;
                }
                // Tags not listed here, including known field numbers arriving with a different
                // wire type, are handed to the library to skip.
                default: {
                    // A false result from the skipper means the tag ended the current group, so
                    // parsing stops and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; input that does not decode raises
     * InvalidProtocolBufferNanoException.
     */
    public static TripActivity parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TripActivity(), data);
    }

    /**
     * Parses from an already open coded stream into a new instance, stopping at tag 0 or at the
     * end of a group.
     */
    public static TripActivity parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new TripActivity().mergeFrom(input);
    }
}
