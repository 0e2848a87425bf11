/*
 * Holds one channel record as a protobuf nano message and converts it to and from the protobuf
 * wire format, and to and from Android Parcels through the creator. Scalar and string fields sit
 * in private fields with get, set, has and clear methods, and one int bit mask records which of
 * them are present. Nested messages and repeated arrays are public fields; a nested message counts
 * as present when it is non-null. The constructor runs clear() to set every default; writeTo and
 * computeSerializedSize walk the fields in the same order under the same conditions, so the
 * computed size matches the bytes written. mergeFrom reads tags until the input ends, overwriting
 * scalars, merging into nested messages and appending to arrays, and both parseFrom helpers start
 * it on a fresh instance.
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
import com.ralravel.model.protobuf.plain.nano.ChannelDescription;
import com.ralravel.model.protobuf.plain.nano.ChannelPermission;
import com.ralravel.model.protobuf.plain.nano.SensePermission;
import com.ralravel.model.protobuf.plain.nano.UserDescription;

import java.io.IOException;

/**
 * Instances are mutable and unsynchronized; setters return this so calls can be chained, for
 * example new Channel().setId(x).setName(y).
 */
public final class Channel extends ParcelableMessageNano {

    /**
     * Lets Android rebuild a Channel from a Parcel; the nano creator is given the class so it can
     * instantiate Channel and fill it from the serialized bytes carried in the Parcel.
     */
    public static final Parcelable.Creator<Channel> CREATOR
            = new ParcelableMessageNanoCreator<>(Channel.class);

    /**
     * Volatile so a thread that sees a non-null reference also sees the finished zero-length
     * array, which double-checked locking relies on.
     */
    private static volatile Channel[] _emptyArray;
    public static Channel[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The lock is shared with other nano messages, and the second null test stops two
            // threads that both passed the first test from each creating an array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Channel[0];
                }
            }
        }
        // Every caller gets the same zero-length instance; it has no slots, so sharing it cannot
        // leak state.
        return _emptyArray;
    }

    // Presence bits of the optional scalar fields
    private int bitField0_;

    /**
    * 频道 ID
    *
    * <code>optional string id = 1;</code>
    */
    private String id_;
    /**
     * Returns "" rather than null when the field was never set or was cleared, because clear() and
     * clearId() store "" and setId refuses null.
     */
    public String getId() {
        return id_;
    }
    /**
     * Rejects null so the getter never returns null, and sets bit 0x1 even for "", so an
     * explicitly empty id is still written as field 1.
     */
    public Channel setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.id_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * True only after setId or after parsing tag 10; a value of "" can still be present.
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Clears only bit 0x1 and keeps the other presence bits, so the rest of the message is
     * untouched.
     */
    public Channel clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
    * 频道类型
    *
    * <code>optional int32 category = 2;</code>
    */
    private int category_;
    public int getCategory() {
        return category_;
    }
    /**
     * Marks the field present even for 0, so writeTo then emits tag 16 followed by a one-byte
     * varint 0, two bytes in all, instead of leaving it out.
     */
    public Channel setCategory(final int value) {
        this.category_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasCategory() {
        return (bitField0_ & 0x00000002) != 0;
    }
    /**
     * After this call writeTo skips field 2 and the getter reports 0, the same as a field never
     * sent.
     */
    public Channel clearCategory() {
        category_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
    * 拥有者用户 ID
    *
    * <code>optional string user_id = 3;</code>
    */
    private String userId_;
    public String getUserId() {
        return userId_;
    }
    /**
     * Same null rule and presence handling as setId, using bit 0x4 for field 3.
     */
    public Channel setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasUserId() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public Channel clearUserId() {
        userId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
    * 频道名称
    *
    * <code>optional string name = 4;</code>
    */
    private String name_;
    public String getName() {
        return name_;
    }
    /**
     * Bit 0x8 tracks field 4; each optional scalar or string field owns one distinct bit, which
     * the setters, has, clear, writeTo, computeSerializedSize and mergeFrom all test or set.
     */
    public Channel setName(String value) {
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
    public Channel clearName() {
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
    * 图标 URL
    *
    * <code>optional string icon = 5;</code>
    */
    private String icon_;
    public String getIcon() {
        return icon_;
    }
    public Channel setIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.icon_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasIcon() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public Channel clearIcon() {
        icon_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    /**
    * 频道介绍
    *
    * <code>optional string description = 6;</code>
    */
    private String description_;
    public String getDescription() {
        return description_;
    }
    public Channel setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.description_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasDescription() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public Channel clearDescription() {
        description_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    /**
    * 频道是否有效
    *
    * <code>optional int32 is_active = 8;</code>
    */
    private int isActive_;
    public int getIsActive() {
        return isActive_;
    }
    /**
     * Bit 0x40 belongs to field 8, so a bit's position follows declaration order, not the field
     * number.
     */
    public Channel setIsActive(final int value) {
        this.isActive_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }
    public boolean hasIsActive() {
        return (bitField0_ & 0x00000040) != 0;
    }
    public Channel clearIsActive() {
        isActive_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    /**
    * 频道是否认证
    *
    * <code>optional int32 is_verify = 9;</code>
    */
    private int isVerify_;
    public int getIsVerify() {
        return isVerify_;
    }
    public Channel setIsVerify(final int value) {
        this.isVerify_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }
    public boolean hasIsVerify() {
        return (bitField0_ & 0x00000080) != 0;
    }
    public Channel clearIsVerify() {
        isVerify_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    /**
    * 频道是否被推荐
    *
    * <code>optional int32 is_recommend = 10;</code>
    */
    private int isRecommend_;
    public int getIsRecommend() {
        return isRecommend_;
    }
    public Channel setIsRecommend(final int value) {
        this.isRecommend_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }
    public boolean hasIsRecommend() {
        return (bitField0_ & 0x00000100) != 0;
    }
    public Channel clearIsRecommend() {
        isRecommend_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    /**
    * 频道是否是匿名
    *
    * <code>optional int32 is_anonymous = 11;</code>
    */
    private int isAnonymous_;
    public int getIsAnonymous() {
        return isAnonymous_;
    }
    /**
     * Bit 0x200 marks field 11; the int is written as a varint, so a negative value costs ten
     * bytes on the wire.
     */
    public Channel setIsAnonymous(final int value) {
        this.isAnonymous_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }
    public boolean hasIsAnonymous() {
        return (bitField0_ & 0x00000200) != 0;
    }
    public Channel clearIsAnonymous() {
        isAnonymous_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    /**
    * 建立时间
    *
    * <code>fixed32 create_at = 12;</code>
    */
    private int createAt_;
    public int getCreateAt() {
        return createAt_;
    }
    /**
     * Field 12 is a fixed32, so it always takes four bytes after its one-byte tag, whatever the
     * value, and negative ints pass through as the same 32 bits.
     */
    public Channel setCreateAt(final int value) {
        this.createAt_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }
    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000400) != 0;
    }
    public Channel clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    /**
    * 更新时间戳
    *
    * <code>fixed32 update_at = 13;</code>
    */
    private int updateAt_;
    public int getUpdateAt() {
        return updateAt_;
    }
    public Channel setUpdateAt(final int value) {
        this.updateAt_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }
    public boolean hasUpdateAt() {
        return (bitField0_ & 0x00000800) != 0;
    }
    public Channel clearUpdateAt() {
        updateAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    /**
    * 频道内的灵感数量
    *
    * <code>optional int32 sense_count = 14;</code>
    */
    private int senseCount_;
    public int getSenseCount() {
        return senseCount_;
    }
    /**
     * Plain int32 with bit 0x1000; setting 0 still sends the field, as with every bit-tracked
     * field here.
     */
    public Channel setSenseCount(final int value) {
        this.senseCount_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }
    public boolean hasSenseCount() {
        return (bitField0_ & 0x00001000) != 0;
    }
    public Channel clearSenseCount() {
        senseCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    /**
    * 订阅次数
    *
    * <code>int32 subscribe_times = 15;</code>
    */
    private int subscribeTimes_;
    public int getSubscribeTimes() {
        return subscribeTimes_;
    }
    /**
     * Uses bit 0x2000 and presence tracking like the optional fields, so has and clear work the
     * same way here.
     */
    public Channel setSubscribeTimes(final int value) {
        this.subscribeTimes_ = value;
        bitField0_ |= 0x00002000;
        return this;
    }
    public boolean hasSubscribeTimes() {
        return (bitField0_ & 0x00002000) != 0;
    }
    public Channel clearSubscribeTimes() {
        subscribeTimes_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
    }

    /**
    * 描述最后更新时间
    *
    * <code>fixed32 update_desc_at = 16;</code>
    */
    private int updateDescAt_;
    public int getUpdateDescAt() {
        return updateDescAt_;
    }
    /**
     * Fixed32 with bit 0x4000; written under field 16, whose tag 133 still fits in one byte.
     */
    public Channel setUpdateDescAt(final int value) {
        this.updateDescAt_ = value;
        bitField0_ |= 0x00004000;
        return this;
    }
    public boolean hasUpdateDescAt() {
        return (bitField0_ & 0x00004000) != 0;
    }
    public Channel clearUpdateDescAt() {
        updateDescAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
    }

    /**
    * 上次发表灵感时间
    *
    * <code>fixed32 last_post_at = 17;</code>
    */
    private int lastPostAt_;
    public int getLastPostAt() {
        return lastPostAt_;
    }
    /**
     * Bit 0x8000 is the last bit used before the nested-message fields, which track presence by
     * null rather than by bit.
     */
    public Channel setLastPostAt(final int value) {
        this.lastPostAt_ = value;
        bitField0_ |= 0x00008000;
        return this;
    }
    public boolean hasLastPostAt() {
        return (bitField0_ & 0x00008000) != 0;
    }
    public Channel clearLastPostAt() {
        lastPostAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
    }

    /**
    * 频道拥有者描述
    *
    * <code>optional .com.ralravel.model.protobuf.plain.UserDescription user = 101;</code>
    */
    public UserDescription user;

    /**
    * 频道布局配置
    *
    * <code>optional .com.ralravel.model.protobuf.composite.ChannelLayoutConfig layout_config = 102;</code>
    */
    public com.ralravel.model.protobuf.composite.nano.ChannelLayoutConfig layoutConfig;

    /**
    * 频道配置
    *
    * <code>optional .com.ralravel.model.protobuf.composite.ChannelConfig channel_config = 103;</code>
    */
    public com.ralravel.model.protobuf.composite.nano.ChannelConfig channelConfig;

    /**
    * 灵感配置
    *
    * <code>optional .com.ralravel.model.protobuf.composite.SenseConfig sense_config = 104;</code>
    */
    public com.ralravel.model.protobuf.composite.nano.SenseConfig senseConfig;

    /**
    * 频道权限
    *
    * <code>optional .com.ralravel.model.protobuf.plain.ChannelPermission channel_permission = 106;</code>
    */
    public ChannelPermission channelPermission;

    /**
    * 灵感权限
    *
    * <code>optional .com.ralravel.model.protobuf.plain.SensePermission sense_permission = 107;</code>
    */
    public SensePermission sensePermission;

    /**
    * 关联的频道信息
    *
    * <code>repeated .com.ralravel.model.protobuf.plain.ChannelDescription refs = 108;</code>
    */
    public ChannelDescription[] refs;

    /**
    * <code>optional int32 is_follow = 109;</code>
    */
    private int isFollow_;
    public int getIsFollow() {
        return isFollow_;
    }
    /**
     * Bit numbering carries on at 0x10000 after the message fields, so bits stay packed while
     * field numbers jump to 109.
     */
    public Channel setIsFollow(final int value) {
        this.isFollow_ = value;
        bitField0_ |= 0x00010000;
        return this;
    }
    public boolean hasIsFollow() {
        return (bitField0_ & 0x00010000) != 0;
    }
    public Channel clearIsFollow() {
        isFollow_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
    }

    /**
    * <code>optional int32 is_topping = 110;</code>
    */
    private int isTopping_;
    public int getIsTopping() {
        return isTopping_;
    }
    public Channel setIsTopping(final int value) {
        this.isTopping_ = value;
        bitField0_ |= 0x00020000;
        return this;
    }
    public boolean hasIsTopping() {
        return (bitField0_ & 0x00020000) != 0;
    }
    public Channel clearIsTopping() {
        isTopping_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
    }

    /**
    * 未读灵感数
    *
    * <code>optional string unread_sense_count = 111;</code>
    */
    private String unreadSenseCount_;
    public String getUnreadSenseCount() {
        return unreadSenseCount_;
    }
    /**
     * The count is kept as a string; setting "" still marks bit 0x40000 and is written as field
     * 111.
     */
    public Channel setUnreadSenseCount(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.unreadSenseCount_ = value;
        bitField0_ |= 0x00040000;
        return this;
    }
    public boolean hasUnreadSenseCount() {
        return (bitField0_ & 0x00040000) != 0;
    }
    public Channel clearUnreadSenseCount() {
        unreadSenseCount_ = "";
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
    }

    /**
    * 已发灵感数
    *
    * <code>optional string own_sense_count = 112;</code>
    */
    private String ownSenseCount_;
    public String getOwnSenseCount() {
        return ownSenseCount_;
    }
    public Channel setOwnSenseCount(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.ownSenseCount_ = value;
        bitField0_ |= 0x00080000;
        return this;
    }
    public boolean hasOwnSenseCount() {
        return (bitField0_ & 0x00080000) != 0;
    }
    public Channel clearOwnSenseCount() {
        ownSenseCount_ = "";
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
    }

    /**
    * 今日打卡次数
    *
    * <code>optional int32 today_punch_times = 113;</code>
    */
    private int todayPunchTimes_;
    public int getTodayPunchTimes() {
        return todayPunchTimes_;
    }
    /**
     * Bit 0x100000 for field 113; its tag 904 needs two varint bytes, like every field numbered 16
     * or higher.
     */
    public Channel setTodayPunchTimes(final int value) {
        this.todayPunchTimes_ = value;
        bitField0_ |= 0x00100000;
        return this;
    }
    public boolean hasTodayPunchTimes() {
        return (bitField0_ & 0x00100000) != 0;
    }
    public Channel clearTodayPunchTimes() {
        todayPunchTimes_ = 0;
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
    }

    /**
    * 我的反馈
    *
    * <code>optional int32 my_attitude = 114;</code>
    */
    private int myAttitude_;
    public int getMyAttitude() {
        return myAttitude_;
    }
    public Channel setMyAttitude(final int value) {
        this.myAttitude_ = value;
        bitField0_ |= 0x00200000;
        return this;
    }
    public boolean hasMyAttitude() {
        return (bitField0_ & 0x00200000) != 0;
    }
    public Channel clearMyAttitude() {
        myAttitude_ = 0;
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
    }

    /**
    * 打卡信息
    *
    * <code>optional .com.ralravel.model.protobuf.composite.Punch punch = 115;</code>
    */
    public com.ralravel.model.protobuf.composite.nano.Punch punch;

    /**
    * 空频道插图
    *
    * <code>optional string null_channel_sticker = 116;</code>
    */
    private String nullChannelSticker_;
    public String getNullChannelSticker() {
        return nullChannelSticker_;
    }
    /**
     * Bit 0x400000 is the highest one used, so 23 of the mask's 32 bits are taken.
     */
    public Channel setNullChannelSticker(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.nullChannelSticker_ = value;
        bitField0_ |= 0x00400000;
        return this;
    }
    public boolean hasNullChannelSticker() {
        return (bitField0_ & 0x00400000) != 0;
    }
    public Channel clearNullChannelSticker() {
        nullChannelSticker_ = "";
        bitField0_ = (bitField0_ & ~0x00400000);
        return this;
    }

    /**
    * <code>repeated string photos = 117;</code>
    */
    public String[] photos;

    /**
     * Runs clear() so string fields start as "", arrays as empty arrays and the cached size as
     * unknown.
     */
    public Channel() {
        clear();
    }

    /**
     * Resets the message for reuse: the mask goes to 0 first so every has method returns false,
     * and each field returns to the value its clear method would give.
     */
    public Channel clear() {
        bitField0_ = 0;
        id_ = "";
        category_ = 0;
        userId_ = "";
        name_ = "";
        icon_ = "";
        description_ = "";
        isActive_ = 0;
        isVerify_ = 0;
        isRecommend_ = 0;
        isAnonymous_ = 0;
        createAt_ = 0;
        updateAt_ = 0;
        senseCount_ = 0;
        subscribeTimes_ = 0;
        updateDescAt_ = 0;
        lastPostAt_ = 0;
        // Null nested messages mean absent; writeTo and computeSerializedSize skip them, and
        // mergeFrom creates one on first use.
        user = null;
        layoutConfig = null;
        channelConfig = null;
        senseConfig = null;
        channelPermission = null;
        sensePermission = null;
        // An empty array rather than null, so readers can loop over refs without a null test;
        // parsing replaces the array and never writes into this shared one.
        refs = ChannelDescription.emptyArray();
        isFollow_ = 0;
        isTopping_ = 0;
        unreadSenseCount_ = "";
        ownSenseCount_ = "";
        todayPunchTimes_ = 0;
        myAttitude_ = 0;
        punch = null;
        nullChannelSticker_ = "";
        // Same rule as refs: the shared empty array is replaced by a new one when photos arrive,
        // never filled in place.
        photos = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        // Marks the cached size as not computed, so the next size request recomputes it instead of
        // reusing a value from before the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending field-number order; each bit-tracked field is written only when
     * its bit is set, so a field set to its default is still sent.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, this.category_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.userId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, this.name_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, this.icon_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(6, this.description_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeInt32(8, this.isActive_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeInt32(9, this.isVerify_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(10, this.isRecommend_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeInt32(11, this.isAnonymous_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeFixed32(12, this.createAt_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeFixed32(13, this.updateAt_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeInt32(14, this.senseCount_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            output.writeInt32(15, this.subscribeTimes_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            output.writeFixed32(16, this.updateDescAt_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeFixed32(17, this.lastPostAt_);
        }
        // Nested messages are written whenever non-null, even if every field inside them is empty;
        // the nested size is needed for the length prefix.
        if (this.user != null) {
            output.writeMessage(101, this.user);
        }
        if (this.layoutConfig != null) {
            output.writeMessage(102, this.layoutConfig);
        }
        if (this.channelConfig != null) {
            output.writeMessage(103, this.channelConfig);
        }
        if (this.senseConfig != null) {
            output.writeMessage(104, this.senseConfig);
        }
        if (this.channelPermission != null) {
            output.writeMessage(106, this.channelPermission);
        }
        if (this.sensePermission != null) {
            output.writeMessage(107, this.sensePermission);
        }
        // Each non-null element becomes its own field-108 entry; null slots are skipped, so they
        // do not survive a round trip.
        if (this.refs != null && this.refs.length > 0) {
            for (int i = 0; i < this.refs.length; i++) {
                ChannelDescription element = this.refs[i];
                if (element != null) {
                    output.writeMessage(108, element);
                }
            }
        }
        if ((bitField0_ & 0x00010000) != 0) {
            output.writeInt32(109, this.isFollow_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            output.writeInt32(110, this.isTopping_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            output.writeString(111, this.unreadSenseCount_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            output.writeString(112, this.ownSenseCount_);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            output.writeInt32(113, this.todayPunchTimes_);
        }
        if ((bitField0_ & 0x00200000) != 0) {
            output.writeInt32(114, this.myAttitude_);
        }
        if (this.punch != null) {
            output.writeMessage(115, this.punch);
        }
        if ((bitField0_ & 0x00400000) != 0) {
            output.writeString(116, this.nullChannelSticker_);
        }
        // Strings are written one tag each, since repeated strings cannot be packed; null entries
        // are skipped, matching the size count below.
        if (this.photos != null && this.photos.length > 0) {
            for (int i = 0; i < this.photos.length; i++) {
                String element = this.photos[i];
                if (element != null) {
                    output.writeString(117, element);
                }
            }
        }
        // Lets the base class add any bytes of its own after this message's fields.
        super.writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo, since callers size buffers and length
     * prefixes from this result and any mismatch corrupts the output.
     */
    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's size so that whatever super.writeTo adds is counted too.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.category_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.userId_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.icon_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.description_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.isActive_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.isVerify_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.isRecommend_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.isAnonymous_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(12, this.createAt_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(13, this.updateAt_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.senseCount_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.subscribeTimes_);
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(16, this.updateDescAt_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputByteBufferNano.computeFixed32Size(17, this.lastPostAt_);
        }
        if (this.user != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(101, this.user);
        }
        if (this.layoutConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(102, this.layoutConfig);
        }
        if (this.channelConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(103, this.channelConfig);
        }
        if (this.senseConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(104, this.senseConfig);
        }
        if (this.channelPermission != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(106, this.channelPermission);
        }
        if (this.sensePermission != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(107, this.sensePermission);
        }
        // Null elements are left out here as well, keeping the total equal to what writeTo emits.
        if (this.refs != null && this.refs.length > 0) {
            for (int i = 0; i < this.refs.length; i++) {
                ChannelDescription element = this.refs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(108, element);
                }
            }
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(109, this.isFollow_);
        }
        if ((bitField0_ & 0x00020000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(110, this.isTopping_);
        }
        if ((bitField0_ & 0x00040000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(111, this.unreadSenseCount_);
        }
        if ((bitField0_ & 0x00080000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(112, this.ownSenseCount_);
        }
        if ((bitField0_ & 0x00100000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(113, this.todayPunchTimes_);
        }
        if ((bitField0_ & 0x00200000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(114, this.myAttitude_);
        }
        if (this.punch != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(115, this.punch);
        }
        if ((bitField0_ & 0x00400000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(116, this.nullChannelSticker_);
        }
        // Counts only non-null photos, to match writeTo, which skips null entries.
        if (this.photos != null && this.photos.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.photos.length; i++) {
                String element = this.photos[i];
                if (element != null) {
                    dataCount++;
                    // The NoTag variant counts the length prefix and UTF-8 bytes only; the tag
                    // bytes are added once below for all elements.
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Tag 938 (field 117, wire type 2) is a two-byte varint, so each element adds 2: three
            // photos of 5 ASCII bytes each give 3 x (1 + 5) + 2 x 3 = 24 bytes.
            size += 2 * dataCount;
        }
        return size;
    }

    /**
     * Merges into the current contents instead of replacing them: scalars are overwritten, nested
     * messages merge field by field into any existing instance, and arrays are extended.
     */
    @Override
    public Channel
            mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // Each pass reads one tag, computed as field number times 8 plus wire type, and dispatches
        // on it; the loop ends only through a return or an exception from the input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is used up, which ends a top-level parse.
                case 0:
                    return this;
                default: {
                    // Tags not listed below are skipped; a false result means an end-group tag was
                    // reached, which also ends this message.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (length-delimited): 1 x 8 + 2 = 10.
                case 10: {
                    this.id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // Tag 16 is field 2 with wire type 0 (varint): 2 x 8 + 0 = 16.
                case 16: {
                    this.category_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    this.userId_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    this.name_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    this.icon_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 50: {
                    this.description_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 64: {
                    this.isActive_ = input.readInt32();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 72: {
                    this.isVerify_ = input.readInt32();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 80: {
                    this.isRecommend_ = input.readInt32();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 88: {
                    this.isAnonymous_ = input.readInt32();
                    bitField0_ |= 0x00000200;
                    break;
                }
                // Tag 101 is field 12 with wire type 5 (fixed32): 12 x 8 + 5 = 101, which is why
                // the value is read with readFixed32.
                case 101: {
                    this.createAt_ = input.readFixed32();
                    bitField0_ |= 0x00000400;
                    break;
                }
                case 109: {
                    this.updateAt_ = input.readFixed32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 112: {
                    this.senseCount_ = input.readInt32();
                    bitField0_ |= 0x00001000;
                    break;
                }
                case 120: {
                    this.subscribeTimes_ = input.readInt32();
                    bitField0_ |= 0x00002000;
                    break;
                }
                // Tag 133 is field 16 as fixed32: 16 x 8 + 5 = 133.
                case 133: {
                    this.updateDescAt_ = input.readFixed32();
                    bitField0_ |= 0x00004000;
                    break;
                }
                case 141: {
                    this.lastPostAt_ = input.readFixed32();
                    bitField0_ |= 0x00008000;
                    break;
                }
                // Tag 810 is field 101 as length-delimited: 101 x 8 + 2 = 810. An existing user
                // object is reused, so a second occurrence merges into it instead of replacing it.
                case 810: {
                    if (this.user == null) {
                        this.user = new UserDescription();
                    }
                    input.readMessage(this.user);
                    break;
                }
                case 818: {
                    if (this.layoutConfig == null) {
                        this.layoutConfig = new com.ralravel.model.protobuf.composite.nano.ChannelLayoutConfig();
                    }
                    input.readMessage(this.layoutConfig);
                    break;
                }
                case 826: {
                    if (this.channelConfig == null) {
                        this.channelConfig = new com.ralravel.model.protobuf.composite.nano.ChannelConfig();
                    }
                    input.readMessage(this.channelConfig);
                    break;
                }
                case 834: {
                    if (this.senseConfig == null) {
                        this.senseConfig = new com.ralravel.model.protobuf.composite.nano.SenseConfig();
                    }
                    input.readMessage(this.senseConfig);
                    break;
                }
                // Tag 850 is field 106: 106 x 8 + 2.
                case 850: {
                    if (this.channelPermission == null) {
                        this.channelPermission = new ChannelPermission();
                    }
                    input.readMessage(this.channelPermission);
                    break;
                }
                case 858: {
                    if (this.sensePermission == null) {
                        this.sensePermission = new SensePermission();
                    }
                    input.readMessage(this.sensePermission);
                    break;
                }
                // Tag 866 is field 108; the helper counts this tag and any identical tags that
                // follow in a row and then rewinds, so arrayLength is at least 1.
                case 866: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 866);
                    // New entries go after any parsed earlier, so refs split across the input are
                    // concatenated.
                    int i = this.refs == null ? 0 : this.refs.length;
                    // Example: with 2 existing refs and 3 consecutive tags, the new array has
                    // length 5, and slots 2 to 4 are filled below.
                    ChannelDescription[] newArray = new ChannelDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.refs, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by its repeated tag, already counted,
                    // so readTag consumes it; in the example, slots 2 and 3 read a message and
                    // then a tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ChannelDescription();
                    // Slot 4 in the example; skipping readTag here leaves the next tag for the
                    // outer loop to dispatch.
                    input.readMessage(newArray[i]);
                    // The field is replaced by the larger array; the old array is not modified, so
                    // a shared empty array stays empty.
                    this.refs = newArray;
                    break;
                }
                case 872: {
                    this.isFollow_ = input.readInt32();
                    bitField0_ |= 0x00010000;
                    break;
                }
                case 880: {
                    this.isTopping_ = input.readInt32();
                    bitField0_ |= 0x00020000;
                    break;
                }
                case 890: {
                    this.unreadSenseCount_ = input.readString();
                    bitField0_ |= 0x00040000;
                    break;
                }
                case 898: {
                    this.ownSenseCount_ = input.readString();
                    bitField0_ |= 0x00080000;
                    break;
                }
                case 904: {
                    this.todayPunchTimes_ = input.readInt32();
                    bitField0_ |= 0x00100000;
                    break;
                }
                case 912: {
                    this.myAttitude_ = input.readInt32();
                    bitField0_ |= 0x00200000;
                    break;
                }
                // Tag 922 is field 115; as with user, an existing punch object is merged into.
                case 922: {
                    if (this.punch == null) {
                        this.punch = new com.ralravel.model.protobuf.composite.nano.Punch();
                    }
                    input.readMessage(this.punch);
                    break;
                }
                case 930: {
                    this.nullChannelSticker_ = input.readString();
                    bitField0_ |= 0x00400000;
                    break;
                }
                // Tag 938 is field 117; the same append scheme as refs, with each element read as
                // a string.
                case 938: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 938);
                    int i = this.photos == null ? 0 : this.photos.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.photos, 0, newArray, 0, i);
                    }
                    // Reads a string and then consumes the following tag 938 for every element but
                    // the last one.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readString();
                    this.photos = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new Channel; malformed or truncated data raises
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static Channel parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Channel(), data);
    }

    /**
     * Reads from the current position until tag 0 or an end-group tag, so the stream should hold
     * just this one message.
     */
    public static Channel parseFrom(CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new Channel().mergeFrom(input);
    }

}
