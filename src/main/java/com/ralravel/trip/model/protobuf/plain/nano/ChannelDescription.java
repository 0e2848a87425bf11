/*
 * A nano protocol buffer message describing a channel, with six string fields, six int32 fields
 * and four fixed32 fields, and one presence bit per field in bitField0_. Setters store a value and
 * set its bit, and the clear methods restore the default and drop the bit. writeTo and
 * computeSerializedSize emit only fields whose bit is set, so presence, not the value, decides
 * what goes on the wire. mergeFrom reads tagged fields from a coded stream into the current
 * instance. The parseFrom helpers run mergeFrom on a fresh, cleared instance, and CREATOR lets
 * Android rebuild instances from a Parcel.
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

public final class ChannelDescription extends ParcelableMessageNano {
    /**
     * Android's Parcel machinery looks up a static CREATOR field; the nano creator is given the
     * class so it can build ChannelDescription instances when unparcelling.
     */
    public static final Parcelable.Creator<ChannelDescription> CREATOR = new ParcelableMessageNanoCreator<ChannelDescription>(
            ChannelDescription.class);
    /**
     * Shared zero-length array built on first use by emptyArray; volatile is required so the
     * double-checked locking there publishes a fully built array to other threads.
     */
    private static volatile ChannelDescription[] _emptyArray;
    /**
     * Presence bits, one per field in field-number order: 1 id, 2 category, 4 userId, 8 name, 16
     * icon, 32 description, 64 isActive, 128 isVerify, 256 isRecommend, 512 isAnonymous, 1024
     * createAt, 2048 updateAt, 4096 senseCount, 8192 subscribeTimes, 16384 updateDescAt, 32768
     * lastPostAt.
     */
    private int bitField0_;
    private int category_;
    /**
     * createAt_, lastPostAt_, updateAt_ and updateDescAt_ are encoded as fixed32, always four
     * bytes on the wire, while the other ints use int32 varints.
     */
    private int createAt_;
    private String description_;
    private String icon_;
    private String id_;
    private int isActive_;
    private int isAnonymous_;
    private int isRecommend_;
    private int isVerify_;
    private int lastPostAt_;
    private String name_;
    private int senseCount_;
    private int subscribeTimes_;
    private int updateAt_;
    private int updateDescAt_;
    private String userId_;

    /**
     * clear sets string fields to "" instead of leaving them null, zeroes the presence bits and
     * marks the cached size as unknown.
     */
    public ChannelDescription() {
        clear();
    }

    /**
     * Checks once without the lock for the common case, then again inside it so two racing threads
     * create only one array.
     */
    public static ChannelDescription[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChannelDescription[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Merges the whole byte array into a new cleared instance; malformed input raises
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static ChannelDescription parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return (ChannelDescription) MessageNano.mergeFrom(new ChannelDescription(), data);
    }

    /**
     * Reads from the stream's current position until mergeFrom stops, advancing the stream past
     * the consumed bytes.
     */
    public static ChannelDescription parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        return new ChannelDescription().mergeFrom(codedInputByteBufferNano);
    }

    public String getId() {
        return this.id_;
    }

    /**
     * Null is rejected so writeTo never has to encode a null string; an empty string is accepted
     * and still sets the bit, so it is written as a zero-length field 1.
     */
    public ChannelDescription setId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.id_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ChannelDescription clearId() {
        this.id_ = "";
        // -2 is ~1 in two's complement, so only bit 0 is cleared and every other field's presence
        // is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public int getCategory() {
        return this.category_;
    }

    /**
     * Setting 0 still marks the field present, so setCategory(0) causes field 2 to be written with
     * value 0, unlike a never-set field, which is omitted.
     */
    public ChannelDescription setCategory(int value) {
        this.category_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCategory() {
        return (this.bitField0_ & 2) != 0;
    }

    public ChannelDescription clearCategory() {
        this.category_ = 0;
        // -3 is ~2; each clear method ANDs with the complement of its own bit, for example -1025
        // for createAt's 1024.
        this.bitField0_ &= -3;
        return this;
    }

    public String getUserId() {
        return this.userId_;
    }

    /**
     * Same null rule as setId; the three other string setters follow it as well.
     */
    public ChannelDescription setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ChannelDescription clearUserId() {
        this.userId_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getName() {
        return this.name_;
    }

    public ChannelDescription setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasName() {
        return (this.bitField0_ & 8) != 0;
    }

    public ChannelDescription clearName() {
        this.name_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getIcon() {
        return this.icon_;
    }

    public ChannelDescription setIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.icon_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasIcon() {
        return (this.bitField0_ & 16) != 0;
    }

    public ChannelDescription clearIcon() {
        this.icon_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getDescription() {
        return this.description_;
    }

    public ChannelDescription setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.description_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasDescription() {
        return (this.bitField0_ & 32) != 0;
    }

    public ChannelDescription clearDescription() {
        this.description_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public int getIsActive() {
        return this.isActive_;
    }

    /**
     * Stored as a plain int, not a boolean; any value, including negatives, is kept and written as
     * an int32 varint under field 8.
     */
    public ChannelDescription setIsActive(int value) {
        this.isActive_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasIsActive() {
        return (this.bitField0_ & 64) != 0;
    }

    /**
     * Resets to the default 0 and drops the bit, so hasIsActive becomes false and field 8 is left
     * out of the output.
     */
    public ChannelDescription clearIsActive() {
        this.isActive_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public int getIsVerify() {
        return this.isVerify_;
    }

    public ChannelDescription setIsVerify(int value) {
        this.isVerify_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasIsVerify() {
        return (this.bitField0_ & 128) != 0;
    }

    public ChannelDescription clearIsVerify() {
        this.isVerify_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public int getIsRecommend() {
        return this.isRecommend_;
    }

    public ChannelDescription setIsRecommend(int value) {
        this.isRecommend_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasIsRecommend() {
        return (this.bitField0_ & 256) != 0;
    }

    public ChannelDescription clearIsRecommend() {
        this.isRecommend_ = 0;
        this.bitField0_ &= -257;
        return this;
    }

    public int getIsAnonymous() {
        return this.isAnonymous_;
    }

    public ChannelDescription setIsAnonymous(int value) {
        this.isAnonymous_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasIsAnonymous() {
        return (this.bitField0_ & 512) != 0;
    }

    public ChannelDescription clearIsAnonymous() {
        this.isAnonymous_ = 0;
        this.bitField0_ &= -513;
        return this;
    }

    public int getCreateAt() {
        return this.createAt_;
    }

    /**
     * Written with writeFixed32 under field 12, so any value costs four bytes regardless of
     * magnitude.
     */
    public ChannelDescription setCreateAt(int value) {
        this.createAt_ = value;
        this.bitField0_ |= 1024;
        return this;
    }

    public boolean hasCreateAt() {
        return (this.bitField0_ & 1024) != 0;
    }

    public ChannelDescription clearCreateAt() {
        this.createAt_ = 0;
        this.bitField0_ &= -1025;
        return this;
    }

    public int getUpdateAt() {
        return this.updateAt_;
    }

    public ChannelDescription setUpdateAt(int value) {
        this.updateAt_ = value;
        this.bitField0_ |= 2048;
        return this;
    }

    public boolean hasUpdateAt() {
        return (this.bitField0_ & 2048) != 0;
    }

    public ChannelDescription clearUpdateAt() {
        this.updateAt_ = 0;
        this.bitField0_ &= -2049;
        return this;
    }

    public int getSenseCount() {
        return this.senseCount_;
    }

    /**
     * Written as an int32 varint under field 14; a negative count would be sign-extended to ten
     * bytes by the varint encoding.
     */
    public ChannelDescription setSenseCount(int value) {
        this.senseCount_ = value;
        this.bitField0_ |= 4096;
        return this;
    }

    public boolean hasSenseCount() {
        return (this.bitField0_ & 4096) != 0;
    }

    public ChannelDescription clearSenseCount() {
        this.senseCount_ = 0;
        this.bitField0_ &= -4097;
        return this;
    }

    public int getSubscribeTimes() {
        return this.subscribeTimes_;
    }

    public ChannelDescription setSubscribeTimes(int value) {
        this.subscribeTimes_ = value;
        this.bitField0_ |= 8192;
        return this;
    }

    public boolean hasSubscribeTimes() {
        return (this.bitField0_ & 8192) != 0;
    }

    public ChannelDescription clearSubscribeTimes() {
        this.subscribeTimes_ = 0;
        this.bitField0_ &= -8193;
        return this;
    }

    public int getUpdateDescAt() {
        return this.updateDescAt_;
    }

    public ChannelDescription setUpdateDescAt(int value) {
        this.updateDescAt_ = value;
        this.bitField0_ |= 16384;
        return this;
    }

    public boolean hasUpdateDescAt() {
        return (this.bitField0_ & 16384) != 0;
    }

    public ChannelDescription clearUpdateDescAt() {
        this.updateDescAt_ = 0;
        this.bitField0_ &= -16385;
        return this;
    }

    public int getLastPostAt() {
        return this.lastPostAt_;
    }

    public ChannelDescription setLastPostAt(int value) {
        this.lastPostAt_ = value;
        this.bitField0_ |= 32768;
        return this;
    }

    public boolean hasLastPostAt() {
        return (this.bitField0_ & 32768) != 0;
    }

    public ChannelDescription clearLastPostAt() {
        this.lastPostAt_ = 0;
        this.bitField0_ &= -32769;
        return this;
    }

    /**
     * Resetting cachedSize to -1 forces the next size query to call computeSerializedSize again
     * instead of reusing a size cached for old contents.
     */
    public ChannelDescription clear() {
        this.bitField0_ = 0;
        this.id_ = "";
        this.category_ = 0;
        this.userId_ = "";
        this.name_ = "";
        this.icon_ = "";
        this.description_ = "";
        this.isActive_ = 0;
        this.isVerify_ = 0;
        this.isRecommend_ = 0;
        this.isAnonymous_ = 0;
        this.createAt_ = 0;
        this.updateAt_ = 0;
        this.senseCount_ = 0;
        this.subscribeTimes_ = 0;
        this.updateDescAt_ = 0;
        this.lastPostAt_ = 0;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Fields are written in ascending field-number order and only when their presence bit is set,
     * so a non-default value whose bit was cleared is not sent; this method must stay in step with
     * computeSerializedSize.
     */
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.category_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.userId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeString(4, this.name_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputByteBufferNano.writeString(5, this.icon_);
        }
        if ((this.bitField0_ & 32) != 0) {
            codedOutputByteBufferNano.writeString(6, this.description_);
        }
        if ((this.bitField0_ & 64) != 0) {
            codedOutputByteBufferNano.writeInt32(8, this.isActive_);
        }
        if ((this.bitField0_ & 128) != 0) {
            codedOutputByteBufferNano.writeInt32(9, this.isVerify_);
        }
        if ((this.bitField0_ & 256) != 0) {
            codedOutputByteBufferNano.writeInt32(10, this.isRecommend_);
        }
        if ((this.bitField0_ & 512) != 0) {
            codedOutputByteBufferNano.writeInt32(11, this.isAnonymous_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            // Each fixed32 field takes a one-byte tag plus four payload bytes here, because (12 <<
            // 3) | 5 = 101 fits in one varint byte.
            codedOutputByteBufferNano.writeFixed32(12, this.createAt_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            codedOutputByteBufferNano.writeFixed32(13, this.updateAt_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            codedOutputByteBufferNano.writeInt32(14, this.senseCount_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            codedOutputByteBufferNano.writeInt32(15, this.subscribeTimes_);
        }
        if ((this.bitField0_ & 16384) != 0) {
            codedOutputByteBufferNano.writeFixed32(16, this.updateDescAt_);
        }
        if ((this.bitField0_ & 32768) != 0) {
            codedOutputByteBufferNano.writeFixed32(17, this.lastPostAt_);
        }
        // The base class writes its own part after all declared fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Sums the encoded size, tag plus payload, of every present field on top of the base class's
     * size. For example, an id of "ab" adds 1 tag byte + 1 length byte + 2 bytes = 4, and
     * lastPostAt adds 2 tag bytes + 4 = 6 because its tag, 141, needs two varint bytes.
     */
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.category_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.userId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.name_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.icon_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.description_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.isActive_);
        }
        if ((this.bitField0_ & 128) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(9, this.isVerify_);
        }
        if ((this.bitField0_ & 256) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(10, this.isRecommend_);
        }
        if ((this.bitField0_ & 512) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(11, this.isAnonymous_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFixed32Size(12, this.createAt_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFixed32Size(13, this.updateAt_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(14, this.senseCount_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(15, this.subscribeTimes_);
        }
        if ((this.bitField0_ & 16384) != 0) {
            // Field 16's tag is 133, which is above 127, so this entry also includes a two-byte
            // tag.
            computeSerializedSize += CodedOutputByteBufferNano.computeFixed32Size(16, this.updateDescAt_);
        }
        if ((this.bitField0_ & 32768) != 0) {
            // Adds the last present field inside the return; the result is the same as adding
            // first and then falling through to the final return.
            return computeSerializedSize + CodedOutputByteBufferNano.computeFixed32Size(17, this.lastPostAt_);
        }
        return computeSerializedSize;
    }

    /**
     * Does not clear first: fields absent from the input keep their current values and bits, and a
     * field seen twice keeps the last value read. Each tag is (fieldNumber << 3) | wireType, so 10
     * = (1 << 3) | 2 is a length-delimited string and 16 = (2 << 3) | 0 is a varint.
     */
    public ChannelDescription mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag returns 0 once the input is exhausted, which ends a normal parse.
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.id_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 1;
            } else if (readTag == 16) {
                this.category_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 2;
            } else if (readTag == 26) {
                this.userId_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 4;
            } else if (readTag == 34) {
                this.name_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 8;
            } else if (readTag == 42) {
                this.icon_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 16;
            } else if (readTag == 50) {
                this.description_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 32;
            } else if (readTag == 64) {
                this.isActive_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 64;
            } else if (readTag == 72) {
                this.isVerify_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 128;
            } else if (readTag == 80) {
                this.isRecommend_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 256;
            } else if (readTag == 88) {
                this.isAnonymous_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 512;
            } else if (readTag == 101) {
                this.createAt_ = codedInputByteBufferNano.readFixed32();
                this.bitField0_ |= 1024;
            } else if (readTag == 109) {
                this.updateAt_ = codedInputByteBufferNano.readFixed32();
                this.bitField0_ |= 2048;
            } else if (readTag == 112) {
                this.senseCount_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 4096;
            } else if (readTag == 120) {
                this.subscribeTimes_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 8192;
            } else if (readTag == 133) {
                this.updateDescAt_ = codedInputByteBufferNano.readFixed32();
                this.bitField0_ |= 16384;
            } else if (readTag == 141) {
                this.lastPostAt_ = codedInputByteBufferNano.readFixed32();
                this.bitField0_ |= 32768;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }
}
