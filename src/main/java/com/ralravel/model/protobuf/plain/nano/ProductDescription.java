/*
 * Holds one product record as a protobuf nano message that can also be passed through Android
 * Parcels. Each of the thirteen fields has a getter, a setter that sets one bit in bitField0_, a
 * has-check that reads that bit, and a clear method that restores the default and drops the bit.
 * writeTo and computeSerializedSize emit or measure only fields whose bit is set, in ascending
 * field-number order. mergeFrom reads tags from the wire, stores the values and sets the same
 * bits, so a round trip keeps which fields were present. Both parseFrom methods start from a
 * freshly constructed, cleared instance before merging.
 */
package com.ralravel.model.protobuf.plain.nano;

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

public final class ProductDescription extends
        ParcelableMessageNano {

    /**
     * Zero-length array shared by all callers and built once. It is volatile so that the
     * double-checked locking below publishes the array to other threads only after it is fully
     * built.
     */
    private static volatile ProductDescription[] _emptyArray;
    public static com.ralravel.model.protobuf.plain.nano.ProductDescription[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Locks on the library's shared lazy-init lock. The second null check inside stops two
            // threads that both saw null from each building an array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.ralravel.model.protobuf.plain.nano.ProductDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string title = 1;
    private String title_;
    /**
     * <code>optional string title = 1;</code>
     */
    public String getTitle() {
        return title_;
    }
    /**
     * <code>optional string title = 1;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setTitle(String value) {
        // Null is rejected, so getTitle never returns null. An empty string is accepted, and
        // because the bit is set, it is still written to the wire.
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        // Bit 0x1 marks field 1 as present, and writeTo and computeSerializedSize test only this
        // bit. Setting the default value "" therefore still serialises the field.
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * <code>optional string title = 1;</code>
     */
    public boolean hasTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * <code>optional string title = 1;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearTitle() {
        // Restores the same default that clear() uses. Dropping bit 0x1 keeps the field out of all
        // later output.
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string description = 2;
    private String description_;
    /**
     * <code>optional string description = 2;</code>
     */
    public String getDescription() {
        return description_;
    }
    /**
     * <code>optional string description = 2;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        description_ = value;
        // Each field owns one presence bit, doubling from 0x1 for field 1 to 0x1000 for field 13,
        // so field n uses 1 << (n - 1). Here, field 2 uses 0x2.
        bitField0_ |= 0x00000002;
        return this;
    }
    /**
     * <code>optional string description = 2;</code>
     */
    public boolean hasDescription() {
        return (bitField0_ & 0x00000002) != 0;
    }
    /**
     * <code>optional string description = 2;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearDescription() {
        description_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string pictures = 3;
    private String pictures_;
    /**
     * <code>optional string pictures = 3;</code>
     */
    public String getPictures() {
        return pictures_;
    }
    /**
     * <code>optional string pictures = 3;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setPictures(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        pictures_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    /**
     * <code>optional string pictures = 3;</code>
     */
    public boolean hasPictures() {
        return (bitField0_ & 0x00000004) != 0;
    }
    /**
     * <code>optional string pictures = 3;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearPictures() {
        pictures_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional int32 price = 4;
    private int price_;
    /**
     * <code>optional int32 price = 4;</code>
     */
    public int getPrice() {
        return price_;
    }
    /**
     * <code>optional int32 price = 4;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setPrice(int value) {
        // Any int is accepted, including 0 and negatives. With bit 0x8 set, setPrice(0) is still
        // written. A negative value such as -1 is sign-extended as a varint and costs 10 bytes
        // plus the 1-byte tag.
        price_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    /**
     * <code>optional int32 price = 4;</code>
     */
    public boolean hasPrice() {
        return (bitField0_ & 0x00000008) != 0;
    }
    /**
     * <code>optional int32 price = 4;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearPrice() {
        // Zeroing the value alone would not hide the field; clearing bit 0x8 is what drops it from
        // output.
        price_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional int32 remaining_count = 5;
    private int remainingCount_;
    /**
     * <code>optional int32 remaining_count = 5;</code>
     */
    public int getRemainingCount() {
        return remainingCount_;
    }
    /**
     * <code>optional int32 remaining_count = 5;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setRemainingCount(int value) {
        remainingCount_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    /**
     * <code>optional int32 remaining_count = 5;</code>
     */
    public boolean hasRemainingCount() {
        return (bitField0_ & 0x00000010) != 0;
    }
    /**
     * <code>optional int32 remaining_count = 5;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearRemainingCount() {
        remainingCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional int32 sold_cont = 6;
    private int soldCont_;
    /**
     * <code>optional int32 sold_cont = 6;</code>
     */
    public int getSoldCont() {
        return soldCont_;
    }
    /**
     * <code>optional int32 sold_cont = 6;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setSoldCont(int value) {
        soldCont_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    /**
     * <code>optional int32 sold_cont = 6;</code>
     */
    public boolean hasSoldCont() {
        return (bitField0_ & 0x00000020) != 0;
    }
    /**
     * <code>optional int32 sold_cont = 6;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearSoldCont() {
        soldCont_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // optional int32 max_buy = 7;
    private int maxBuy_;
    /**
     * <code>optional int32 max_buy = 7;</code>
     */
    public int getMaxBuy() {
        return maxBuy_;
    }
    /**
     * <code>optional int32 max_buy = 7;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setMaxBuy(int value) {
        maxBuy_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }
    /**
     * <code>optional int32 max_buy = 7;</code>
     */
    public boolean hasMaxBuy() {
        return (bitField0_ & 0x00000040) != 0;
    }
    /**
     * <code>optional int32 max_buy = 7;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearMaxBuy() {
        maxBuy_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    // optional int32 origin_price = 8;
    private int originPrice_;
    /**
     * <code>optional int32 origin_price = 8;</code>
     */
    public int getOriginPrice() {
        return originPrice_;
    }
    /**
     * <code>optional int32 origin_price = 8;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setOriginPrice(int value) {
        originPrice_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }
    /**
     * <code>optional int32 origin_price = 8;</code>
     */
    public boolean hasOriginPrice() {
        return (bitField0_ & 0x00000080) != 0;
    }
    /**
     * <code>optional int32 origin_price = 8;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearOriginPrice() {
        originPrice_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    // optional int32 express_price = 9;
    private int expressPrice_;
    /**
     * <code>optional int32 express_price = 9;</code>
     */
    public int getExpressPrice() {
        return expressPrice_;
    }
    /**
     * <code>optional int32 express_price = 9;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setExpressPrice(int value) {
        expressPrice_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }
    /**
     * <code>optional int32 express_price = 9;</code>
     */
    public boolean hasExpressPrice() {
        return (bitField0_ & 0x00000100) != 0;
    }
    /**
     * <code>optional int32 express_price = 9;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearExpressPrice() {
        expressPrice_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    // optional int32 is_active = 10;
    private int isActive_;
    /**
     * <code>optional int32 is_active = 10;</code>
     */
    public int getIsActive() {
        return isActive_;
    }
    /**
     * <code>optional int32 is_active = 10;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setIsActive(int value) {
        isActive_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }
    /**
     * <code>optional int32 is_active = 10;</code>
     */
    public boolean hasIsActive() {
        return (bitField0_ & 0x00000200) != 0;
    }
    /**
     * <code>optional int32 is_active = 10;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearIsActive() {
        isActive_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    // optional fixed32 create_at = 11;
    private int createAt_;
    /**
     * <code>optional fixed32 create_at = 11;</code>
     */
    public int getCreateAt() {
        return createAt_;
    }
    /**
     * <code>optional fixed32 create_at = 11;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setCreateAt(int value) {
        // create_at is a fixed32 field, so it always takes 4 bytes on the wire whatever the int
        // holds. A negative int round-trips as the same 32-bit pattern.
        createAt_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }
    /**
     * <code>optional fixed32 create_at = 11;</code>
     */
    public boolean hasCreateAt() {
        return (bitField0_ & 0x00000400) != 0;
    }
    /**
     * <code>optional fixed32 create_at = 11;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearCreateAt() {
        createAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    // optional fixed32 update_at = 12;
    private int updateAt_;
    /**
     * <code>optional fixed32 update_at = 12;</code>
     */
    public int getUpdateAt() {
        return updateAt_;
    }
    /**
     * <code>optional fixed32 update_at = 12;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setUpdateAt(int value) {
        updateAt_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }
    /**
     * <code>optional fixed32 update_at = 12;</code>
     */
    public boolean hasUpdateAt() {
        return (bitField0_ & 0x00000800) != 0;
    }
    /**
     * <code>optional fixed32 update_at = 12;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearUpdateAt() {
        updateAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    // optional fixed32 start_at = 13;
    private int startAt_;
    /**
     * <code>optional fixed32 start_at = 13;</code>
     */
    public int getStartAt() {
        return startAt_;
    }
    /**
     * <code>optional fixed32 start_at = 13;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription setStartAt(int value) {
        startAt_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }
    /**
     * <code>optional fixed32 start_at = 13;</code>
     */
    public boolean hasStartAt() {
        return (bitField0_ & 0x00001000) != 0;
    }
    /**
     * <code>optional fixed32 start_at = 13;</code>
     */
    public com.ralravel.model.protobuf.plain.nano.ProductDescription clearStartAt() {
        startAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    /**
     * Android rebuilds parcelled instances of this class through this public static CREATOR field.
     * The library creator is given the class so it can construct the right message type.
     */
    public static final Parcelable.Creator<ProductDescription> CREATOR = new ParcelableMessageNanoCreator<>(
            com.ralravel.model.protobuf.plain.nano.ProductDescription.class);

    /**
     * Presence bits for the thirteen fields, 0x1 through 0x1000. No method in this class sets a
     * bit above 0x1000.
     */
    private int bitField0_;

    public ProductDescription() {
        // Running clear() here gives every string field "" rather than null and every presence bit
        // 0. A new message is therefore empty, and its getters return defaults.
        clear();
    }

    /**
     * Resets every field and presence bit in one step and returns this so calls can be chained.
     * The message can be reused for another mergeFrom afterwards.
     */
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
        // -1 tells the base class that the cached serialized size is stale, so the next size query
        // runs computeSerializedSize again. Without this, a reused message could report the size
        // of its earlier contents.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, and each one only when its presence
        // bit is set. Unset fields add nothing, and an empty message writes no field bytes of its
        // own.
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
            // writeFixed32 emits 4 little-endian bytes after the tag, whatever the value is.
            output.writeFixed32(11, createAt_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeFixed32(12, updateAt_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeFixed32(13, startAt_);
        }
        // The base class write runs after all known fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's contribution, then adds tag bytes plus payload for each
        // present field. For example, title "abc" adds 1 tag byte, 1 length byte and 3 UTF-8
        // bytes, which is 5 bytes. Every field here has a 1-byte tag, so each fixed32 field adds 1
        // + 4 = 5. This must test the same bits as writeTo, or buffers sized from it would not
        // match what is written.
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
    public com.ralravel.model.protobuf.plain.nano.ProductDescription mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Reads one tag per pass until the input ends. Fields found in the input overwrite current
        // values, and fields absent from the input keep theirs, so merging into a filled message
        // combines the two. If a field appears twice, the last value wins.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which finishes the merge and returns
                // this.
                case 0:
                    return this;
                default: {
                    // Any tag not matched below is skipped, including a known field number sent
                    // with a different wire type. A false result, such as for an end-group tag,
                    // stops parsing and keeps what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each case label is the full wire tag, (field number << 3) | wire type. Here, 1
                // << 3 | 2 = 10 for a length-delimited string.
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
                // 32 = 4 << 3 | 0, the varint wire type. readInt32 returns the low 32 bits, so a
                // 10-byte negative varint comes back as the original negative int.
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
                // 93 = 11 << 3 | 5, the fixed32 wire type. The value is read as 4 raw bytes
                // straight into the int.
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
     * Parses a complete byte array into a new instance through the library helper. Malformed data
     * raises InvalidProtocolBufferNanoException rather than returning a partial message.
     */
    public static com.ralravel.model.protobuf.plain.nano.ProductDescription parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new com.ralravel.model.protobuf.plain.nano.ProductDescription(), data);
    }

    /**
     * Reads from an existing stream until tag 0 or an end-group stop. Unlike the byte[] form, this
     * one reports failures as a plain IOException.
     */
    public static com.ralravel.model.protobuf.plain.nano.ProductDescription parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new com.ralravel.model.protobuf.plain.nano.ProductDescription().mergeFrom(input);
    }

}
