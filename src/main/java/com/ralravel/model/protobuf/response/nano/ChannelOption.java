/*
 * Holds one channel option record as a protobuf-nano message that can also be passed through
 * Android Parcels. Twelve scalar fields each have a getter, setter, has-check and clear method,
 * and they share one presence mask, bitField0_. Each setter and each parsed tag turns on that
 * field's bit, and writeTo and computeSerializedSize emit only fields whose bit is set, so those
 * two methods must test the same bits the same way. The refs array of ChannelDescription messages
 * has no bit and is emitted whenever it holds non-null entries. mergeFrom reads tags in a loop,
 * overwriting scalars and appending to refs, while clear resets every field to its default.
 */
package com.ralravel.model.protobuf.response.nano;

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

import java.io.IOException;

public final class ChannelOption extends ParcelableMessageNano {

    /**
     * Parcel creator from the nano Android library, built with this class so it can make new
     * ChannelOption instances when reading from a Parcel.
     */
    public static final Parcelable.Creator<ChannelOption> CREATOR = new ParcelableMessageNanoCreator<ChannelOption>(ChannelOption.class);
    private static volatile ChannelOption[] _emptyArray;

    /**
     * Returns one shared zero-length array, created on first use, so callers that need an empty
     * ChannelOption[] do not allocate a new one each time.
     */
    public static ChannelOption[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the shared lock stops two threads that both passed the
            // first check from each creating an array, and the volatile field makes the stored
            // array visible to other threads.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelOption[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Repeated field 6. It is public with no presence bit, so any caller may replace it. writeTo
     * and computeSerializedSize accept null here and skip null elements, while mergeFrom appends
     * to whatever array is present.
     */
    public ChannelDescription[] refs;
    /**
     * Presence mask for the scalar fields, one bit each in declaration order: 0x1 id, 0x2
     * category, 0x4 icon, 0x8 description, 0x10 isReceiveEvent, 0x20 isOpenFriendship, 0x40
     * sexInFriendship, 0x80 bizTenantSummary, 0x100 bizTenantPromotion, 0x200
     * deletedBizTenantPhotos, 0x400 addedBizTenantPhotos, 0x800 headImageSrc. For example, after
     * setId and setIcon the mask is 0x1 | 0x4 = 0x5.
     */
    private int bitField0_;
    private String id_;
    private int category_;
    private String icon_;
    private String description_;
    private int isReceiveEvent_;
    private int isOpenFriendship_;
    private int sexInFriendship_;
    private String bizTenantSummary_;
    private String bizTenantPromotion_;
    private String deletedBizTenantPhotos_;
    private String addedBizTenantPhotos_;
    private String headImageSrc_;

    /**
     * Calling clear here means string fields start as "" rather than null, refs starts as an empty
     * array, and no presence bit is set.
     */
    public ChannelOption() {
        clear();
    }

    public String getId() {
        return id_;
    }

    /**
     * Rejects null so the string fields never hold null. The bit is set even when the value equals
     * the default, so setId("") still causes field 1 to be written.
     */
    public ChannelOption setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasId() {
        return (bitField0_ & 0x1) != 0;
    }

    /**
     * Restores the default and drops the presence bit, so writeTo no longer emits field 1 and
     * hasId returns false.
     */
    public ChannelOption clearId() {
        id_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public int getCategory() {
        return category_;
    }

    /**
     * Int setters have no null check. Setting 0 still marks the field present, which is different
     * from clearCategory.
     */
    public ChannelOption setCategory(int value) {
        category_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasCategory() {
        return (bitField0_ & 0x2) != 0;
    }

    public ChannelOption clearCategory() {
        category_ = 0;
        bitField0_ = (bitField0_ & ~0x2);
        return this;
    }

    public String getIcon() {
        return icon_;
    }

    public ChannelOption setIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        icon_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasIcon() {
        return (bitField0_ & 0x4) != 0;
    }

    public ChannelOption clearIcon() {
        icon_ = "";
        bitField0_ = (bitField0_ & ~0x4);
        return this;
    }

    public String getDescription() {
        return description_;
    }

    public ChannelOption setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        description_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasDescription() {
        return (bitField0_ & 0x8) != 0;
    }

    public ChannelOption clearDescription() {
        description_ = "";
        bitField0_ = (bitField0_ & ~0x8);
        return this;
    }

    public int getIsReceiveEvent() {
        return isReceiveEvent_;
    }

    public ChannelOption setIsReceiveEvent(int value) {
        isReceiveEvent_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasIsReceiveEvent() {
        return (bitField0_ & 0x10) != 0;
    }

    public ChannelOption clearIsReceiveEvent() {
        isReceiveEvent_ = 0;
        bitField0_ = (bitField0_ & ~0x10);
        return this;
    }

    public int getIsOpenFriendship() {
        return isOpenFriendship_;
    }

    public ChannelOption setIsOpenFriendship(int value) {
        isOpenFriendship_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasIsOpenFriendship() {
        return (bitField0_ & 0x20) != 0;
    }

    public ChannelOption clearIsOpenFriendship() {
        isOpenFriendship_ = 0;
        bitField0_ = (bitField0_ & ~0x20);
        return this;
    }

    public int getSexInFriendship() {
        return sexInFriendship_;
    }

    public ChannelOption setSexInFriendship(int value) {
        sexInFriendship_ = value;
        bitField0_ |= 0x40;
        return this;
    }

    public boolean hasSexInFriendship() {
        return (bitField0_ & 0x40) != 0;
    }

    public ChannelOption clearSexInFriendship() {
        sexInFriendship_ = 0;
        bitField0_ = (bitField0_ & ~0x40);
        return this;
    }

    public String getBizTenantSummary() {
        return bizTenantSummary_;
    }

    public ChannelOption setBizTenantSummary(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bizTenantSummary_ = value;
        bitField0_ |= 0x80;
        return this;
    }

    public boolean hasBizTenantSummary() {
        return (bitField0_ & 0x80) != 0;
    }

    public ChannelOption clearBizTenantSummary() {
        bizTenantSummary_ = "";
        bitField0_ = (bitField0_ & ~0x80);
        return this;
    }

    public String getBizTenantPromotion() {
        return bizTenantPromotion_;
    }

    public ChannelOption setBizTenantPromotion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bizTenantPromotion_ = value;
        bitField0_ |= 0x100;
        return this;
    }

    public boolean hasBizTenantPromotion() {
        return (bitField0_ & 0x100) != 0;
    }

    public ChannelOption clearBizTenantPromotion() {
        bizTenantPromotion_ = "";
        bitField0_ = (bitField0_ & ~0x100);
        return this;
    }

    public String getDeletedBizTenantPhotos() {
        return deletedBizTenantPhotos_;
    }

    public ChannelOption setDeletedBizTenantPhotos(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        deletedBizTenantPhotos_ = value;
        bitField0_ |= 0x200;
        return this;
    }

    public boolean hasDeletedBizTenantPhotos() {
        return (bitField0_ & 0x200) != 0;
    }

    public ChannelOption clearDeletedBizTenantPhotos() {
        deletedBizTenantPhotos_ = "";
        bitField0_ = (bitField0_ & ~0x200);
        return this;
    }

    public String getAddedBizTenantPhotos() {
        return addedBizTenantPhotos_;
    }

    public ChannelOption setAddedBizTenantPhotos(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        addedBizTenantPhotos_ = value;
        bitField0_ |= 0x400;
        return this;
    }

    public boolean hasAddedBizTenantPhotos() {
        return (bitField0_ & 0x400) != 0;
    }

    public ChannelOption clearAddedBizTenantPhotos() {
        addedBizTenantPhotos_ = "";
        bitField0_ = (bitField0_ & ~0x400);
        return this;
    }

    public String getHeadImageSrc() {
        return headImageSrc_;
    }

    public ChannelOption setHeadImageSrc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        headImageSrc_ = value;
        bitField0_ |= 0x800;
        return this;
    }

    public boolean hasHeadImageSrc() {
        return (bitField0_ & 0x800) != 0;
    }

    public ChannelOption clearHeadImageSrc() {
        headImageSrc_ = "";
        bitField0_ = (bitField0_ & ~0x800);
        return this;
    }

    /**
     * Resets every field to its default and empties the mask. It returns this so a call can be
     * chained, for example reusing an instance before another mergeFrom.
     */
    public ChannelOption clear() {
        bitField0_ = 0;
        id_ = "";
        category_ = 0;
        icon_ = "";
        description_ = "";
        refs = ChannelDescription.emptyArray();
        isReceiveEvent_ = 0;
        isOpenFriendship_ = 0;
        sexInFriendship_ = 0;
        bizTenantSummary_ = "";
        bizTenantPromotion_ = "";
        deletedBizTenantPhotos_ = "";
        addedBizTenantPhotos_ = "";
        headImageSrc_ = "";
        // Marks the cached serialized size as unknown so the library recomputes it after the reset
        // instead of reusing a stale length.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order. Only fields whose presence bit is
        // set are written, so a cleared field and a never-set field both produce no bytes.
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, category_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, icon_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(4, description_);
        }
        // Each non-null element is written as its own length-delimited field 6 entry. An empty or
        // null array writes nothing.
        if (refs != null && refs.length > 0) {
            for (int i = 0; i < refs.length; i++) {
                ChannelDescription element = refs[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeInt32(7, isReceiveEvent_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeInt32(8, isOpenFriendship_);
        }
        if ((bitField0_ & 0x40) != 0) {
            output.writeInt32(9, sexInFriendship_);
        }
        if ((bitField0_ & 0x80) != 0) {
            output.writeString(10, bizTenantSummary_);
        }
        if ((bitField0_ & 0x100) != 0) {
            output.writeString(11, bizTenantPromotion_);
        }
        if ((bitField0_ & 0x200) != 0) {
            output.writeString(12, deletedBizTenantPhotos_);
        }
        if ((bitField0_ & 0x400) != 0) {
            output.writeString(13, addedBizTenantPhotos_);
        }
        if ((bitField0_ & 0x800) != 0) {
            output.writeString(14, headImageSrc_);
        }
        // Called last so that anything the base message class writes follows this class's own
        // fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The total starts from the base class's size and then adds, for each field, the same test
        // that writeTo uses. The written length must match the computed length, so any change to a
        // condition in one method needs the same change in the other.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, category_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, icon_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, description_);
        }
        // Skips null elements exactly as writeTo does, so the counted size equals the bytes
        // actually written.
        if (refs != null && refs.length > 0) {
            for (int i = 0; i < refs.length; i++) {
                ChannelDescription element = refs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(6, element);
                }
            }
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, isReceiveEvent_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, isOpenFriendship_);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, sexInFriendship_);
        }
        if ((bitField0_ & 0x80) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, bizTenantSummary_);
        }
        if ((bitField0_ & 0x100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, bizTenantPromotion_);
        }
        if ((bitField0_ & 0x200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, deletedBizTenantPhotos_);
        }
        if ((bitField0_ & 0x400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(13, addedBizTenantPhotos_);
        }
        if ((bitField0_ & 0x800) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, headImageSrc_);
        }
        return size;
    }

    @Override
    public ChannelOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three bits, combined with the wire type.
            // readTag returns 0 when the input is used up, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 = (1 << 3) | 2, which is field 1 with length-delimited wire type. Likewise 16
                // = (2 << 3) | 0 is field 2 as a varint, and 50 = (6 << 3) | 2 is field 6. No case
                // handles field 5, so such data falls to the default branch.
                case 10:
                    id_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                case 16:
                    category_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                case 26:
                    icon_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                case 34:
                    description_ = input.readString();
                    bitField0_ |= 0x8;
                    break;
                // Incoming refs entries are appended to any existing array, never replacing it. A
                // run of consecutive field 6 entries is read in one pass into a single new array.
                case 50: {
                    // Counts how many consecutive tag-50 entries start at the current position,
                    // including the tag already read, and leaves the read position where it was so
                    // the loop below can read them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = refs == null ? 0 : refs.length;
                    ChannelDescription[] newArray = new ChannelDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(refs, 0, newArray, 0, i);
                    }
                    // Every entry except the last is followed by reading the next tag, which uses
                    // up the tag-50 that begins the next entry. For example, with 2 existing refs
                    // and 3 incoming, newArray has 5 slots and the loop fills slots 2 and 3.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last entry is read without consuming a following tag, so the outer
                    // loop's readTag sees whatever field comes next. In the example above this
                    // fills slot 4.
                    newArray[i] = new ChannelDescription();
                    input.readMessage(newArray[i]);
                    refs = newArray;
                    break;
                }
                case 56:
                    isReceiveEvent_ = input.readInt32();
                    bitField0_ |= 0x10;
                    break;
                case 64:
                    isOpenFriendship_ = input.readInt32();
                    bitField0_ |= 0x20;
                    break;
                case 72:
                    sexInFriendship_ = input.readInt32();
                    bitField0_ |= 0x40;
                    break;
                case 82:
                    bizTenantSummary_ = input.readString();
                    bitField0_ |= 0x80;
                    break;
                case 90:
                    bizTenantPromotion_ = input.readString();
                    bitField0_ |= 0x100;
                    break;
                case 98:
                    deletedBizTenantPhotos_ = input.readString();
                    bitField0_ |= 0x200;
                    break;
                case 106:
                    addedBizTenantPhotos_ = input.readString();
                    bitField0_ |= 0x400;
                    break;
                case 114:
                    headImageSrc_ = input.readString();
                    bitField0_ |= 0x800;
                    break;
                // Tags with no case are skipped through the library. If it returns false, for
                // example on an end-group tag, parsing stops. The skipped bytes are not stored in
                // any field of this class.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh instance from a complete byte array. Malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ChannelOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ChannelOption(), data);
    }

    /**
     * Reads from an existing stream until readTag yields 0 or an unknown-field skip reports a
     * stop.
     */
    public static ChannelOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChannelOption().mergeFrom(input);
    }
}
