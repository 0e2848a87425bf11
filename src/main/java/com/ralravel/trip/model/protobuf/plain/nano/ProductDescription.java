/*
 * Holds a product listing as three strings, seven int32 values and three fixed32 values, and
 * converts it to and from the protocol buffer wire format and an Android Parcel. Each setter
 * stores a value and raises one bit in bitField0_, and mergeFrom raises the same bit as it decodes
 * each field. writeTo and computeSerializedSize then walk the same thirteen bits in field-number
 * order, so they must agree on which fields are present. clear, which the constructor calls,
 * resets everything and drops the cached size, and both parseFrom overloads fill a fresh instance
 * through mergeFrom.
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

public final class ProductDescription extends
        ParcelableMessageNano {

    private static volatile ProductDescription[] _emptyArray;
    /**
     * Double-checked locking on the volatile field gives every caller one shared zero-length
     * array, created on the first call.
     */
    public static ProductDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ProductDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Lets Android rebuild instances from a Parcel; the class object is passed so the creator can
     * construct new ProductDescription objects.
     */
    public static final Parcelable.Creator<ProductDescription> CREATOR = new ParcelableMessageNanoCreator<>(
            ProductDescription.class);

    /**
     * Holds thirteen presence bits, one per field, where field number n uses bit 1 << (n - 1):
     * title is 0x1, price (field 4) is 0x8 and startAt (field 13) is 0x1000. A set bit means the
     * field is serialized even if its value is the default.
     */
    private int bitField0_;

    // string title = 1;
    private String title_;
    public String getTitle() {
        return title_;
    }
    public ProductDescription setTitle(String value) {
        // Rejecting null keeps getTitle from ever returning null; absence is expressed through
        // clearTitle, which stores "" and drops bit 0x1.
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * After this call, hasTitle is false and writeTo omits field 1 entirely rather than writing an
     * empty string.
     */
    public ProductDescription clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // string description = 2;
    private String description_;
    public String getDescription() {
        return description_;
    }
    public ProductDescription setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        description_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasDescription() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public ProductDescription clearDescription() {
        description_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // string pictures = 3;
    private String pictures_;
    public String getPictures() {
        return pictures_;
    }
    public ProductDescription setPictures(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        pictures_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasPictures() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public ProductDescription clearPictures() {
        pictures_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // int32 price = 4;
    private int price_;
    /**
     * Returns 0 when price was never set; only hasPrice distinguishes that from an explicit 0.
     */
    public int getPrice() {
        return price_;
    }
    /**
     * No range check is made. A negative int32 is accepted but takes 10 varint bytes on the wire,
     * so setPrice(-1) adds 11 bytes with the tag.
     */
    public ProductDescription setPrice(int value) {
        price_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasPrice() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public ProductDescription clearPrice() {
        price_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // int32 remaining_count = 5;
    private int remainingCount_;
    /**
     * Like the other int32 getters, returns 0 both when the field is unset and when it was set to
     * 0; use hasRemainingCount to tell the two apart.
     */
    public int getRemainingCount() {
        return remainingCount_;
    }
    public ProductDescription setRemainingCount(int value) {
        remainingCount_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasRemainingCount() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public ProductDescription clearRemainingCount() {
        remainingCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // int32 sold_cont = 6;
    private int soldCont_;
    public int getSoldCont() {
        return soldCont_;
    }
    public ProductDescription setSoldCont(int value) {
        soldCont_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasSoldCont() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public ProductDescription clearSoldCont() {
        soldCont_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // int32 max_buy = 7;
    private int maxBuy_;
    public int getMaxBuy() {
        return maxBuy_;
    }
    public ProductDescription setMaxBuy(int value) {
        maxBuy_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }
    public boolean hasMaxBuy() {
        return (bitField0_ & 0x00000040) != 0;
    }
    public ProductDescription clearMaxBuy() {
        maxBuy_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    // int32 origin_price = 8;
    private int originPrice_;
    public int getOriginPrice() {
        return originPrice_;
    }
    public ProductDescription setOriginPrice(int value) {
        originPrice_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }
    public boolean hasOriginPrice() {
        return (bitField0_ & 0x00000080) != 0;
    }
    public ProductDescription clearOriginPrice() {
        originPrice_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    // int32 express_price = 9;
    private int expressPrice_;
    public int getExpressPrice() {
        return expressPrice_;
    }
    public ProductDescription setExpressPrice(int value) {
        expressPrice_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }
    public boolean hasExpressPrice() {
        return (bitField0_ & 0x00000100) != 0;
    }
    public ProductDescription clearExpressPrice() {
        expressPrice_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    // int32 is_active = 10;
    private int isActive_;
    public int getIsActive() {
        return isActive_;
    }
    /**
     * The value is kept as an int32 rather than a boolean, so any int is stored and written
     * unchanged.
     */
    public ProductDescription setIsActive(int value) {
        isActive_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }
    public boolean hasIsActive() {
        return (bitField0_ & 0x00000200) != 0;
    }
    public ProductDescription clearIsActive() {
        isActive_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    // fixed32 create_at = 11;
    private int createAt_;
    public int getCreateAt() {
        return createAt_;
    }
    /**
     * The field uses the fixed32 encoding, which always occupies 4 bytes whatever the value. The
     * Java int is written bit for bit, so an unsigned wire value above Integer.MAX_VALUE reads
     * back as a negative int.
     */
    public ProductDescription setCreateAt(int value) {
        createAt_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }
    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000400) != 0;
    }
    public ProductDescription clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    // fixed32 update_at = 12;
    private int updateAt_;
    public int getUpdateAt() {
        return updateAt_;
    }
    public ProductDescription setUpdateAt(int value) {
        updateAt_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }
    public boolean hasUpdateAt() {
        return (bitField0_ & 0x00000800) != 0;
    }
    public ProductDescription clearUpdateAt() {
        updateAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    // fixed32 start_at = 13;
    private int startAt_;
    public int getStartAt() {
        return startAt_;
    }
    public ProductDescription setStartAt(int value) {
        startAt_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }
    public boolean hasStartAt() {
        return (bitField0_ & 0x00001000) != 0;
    }
    public ProductDescription clearStartAt() {
        startAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    /**
     * Runs clear so the three strings start as "" instead of null and no presence bit is set.
     */
    public ProductDescription() {
        clear();
    }

    public ProductDescription clear() {
        bitField0_ = 0;
        title_ = "";
        description_ = "";
        pictures_ = "";
        price_ = 0;
        remainingCount_ = 0;
        soldCont_ = 0;
        maxBuy_ = 0;
        originPrice_ = 0;
        expressPrice_ = 0;
        isActive_ = 0;
        createAt_ = 0;
        updateAt_ = 0;
        startAt_ = 0;
        // -1 invalidates any cached size, forcing computeSerializedSize to run again before the
        // size is next needed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Each field is written only when its bit is set, in ascending field-number order; varint
        // fields go through writeInt32 and the last three through writeFixed32.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, title_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, description_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, pictures_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, price_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(5, remainingCount_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeInt32(6, soldCont_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeInt32(7, maxBuy_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeInt32(8, originPrice_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(9, expressPrice_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeInt32(10, isActive_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeFixed32(11, createAt_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeFixed32(12, updateAt_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeFixed32(13, startAt_);
        }
        // The base class's output follows all of this message's own fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each branch must test the same bit as the matching branch in writeTo. For example, price
        // 1500 needs 11 bits, so it takes 2 varint bytes + 1 tag byte = 3; any present createAt
        // takes 1 + 4 = 5; and a negative remainingCount takes 1 + 10 = 11.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, title_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, description_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, pictures_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, price_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, remainingCount_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(6, soldCont_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(7, maxBuy_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(8, originPrice_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(9, expressPrice_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(10, isActive_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(11, createAt_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(12, updateAt_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(13, startAt_);
        }
        return size;
    }

    @Override
    public ProductDescription mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 signals the end of the input.
                case 0:
                    return this;
                default: {
                    // Unrecognized tags are skipped so newer senders with extra fields still
                    // parse; a false result, from an end-group tag, ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A tag combines field number and wire type as (n << 3) | type: 10, 18 and 26 are
                // fields 1 to 3 with the length-delimited type 2.
                case 10: {
                    title_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    description_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    pictures_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                // The int32 fields use wire type 0, so their tags are n << 3: 32 for price, rising
                // by 8 for each later field up to 80 for isActive.
                case 32: {
                    price_ = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 40: {
                    remainingCount_ = input.readInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 48: {
                    soldCont_ = input.readInt32();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 56: {
                    maxBuy_ = input.readInt32();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 64: {
                    originPrice_ = input.readInt32();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 72: {
                    expressPrice_ = input.readInt32();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 80: {
                    isActive_ = input.readInt32();
                    bitField0_ |= 0x00000200;
                    break;
                }
                // 93 = (11 << 3) | 5 uses the 32-bit fixed wire type; 101 and 109 are the same for
                // fields 12 and 13.
                case 93: {
                    createAt_ = input.readFixed32();
                    bitField0_ |= 0x00000400;
                    break;
                }
                case 101: {
                    updateAt_ = input.readFixed32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 109: {
                    startAt_ = input.readFixed32();
                    bitField0_ |= 0x00001000;
                    break;
                }
            }
        }
    }

    /**
     * Malformed input is reported as InvalidProtocolBufferNanoException rather than yielding a
     * half-filled object.
     */
    public static ProductDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ProductDescription(), data);
    }

    /**
     * Reads from the stream's current position until an end-of-input or end-group tag, leaving any
     * later data unread.
     */
    public static ProductDescription parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new ProductDescription().mergeFrom(input);
    }
}
