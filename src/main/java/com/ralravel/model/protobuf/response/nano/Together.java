/*
 * Holds two int32 counts, each paired with a list of UserDescription messages, and converts them
 * to and from the protobuf binary format and Android parcels. The counts use presence bits in
 * bitField0_. The two arrays count as present whenever they hold elements, and clear sets them to
 * a shared empty array rather than null. writeTo and computeSerializedSize skip null array slots.
 * mergeFrom appends each run of same-tag records to the existing array instead of replacing it.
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
import com.ralravel.model.protobuf.plain.nano.UserDescription;

public final class Together extends
        ParcelableMessageNano {

    private static volatile Together[] _emptyArray;

    /**
     * Returns a single shared zero-length array. The double null check, with the inner check under
     * the lock, ensures concurrent first callers all get the same instance.
     */
    public static Together[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Together[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <code>optional int32 likes = 1;</code>
     */
    private int likes_;

    public int getLikes() {
        return likes_;
    }

    /**
     * There is no range check. Setting 0 still sets bit 0x1, so an explicit zero is serialized,
     * whereas clearLikes makes the field absent.
     */
    public Together setLikes(
            int value) {
        likes_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasLikes() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Resets the count to 0 and removes bit 0x1, so writeTo omits field 1.
     */
    public Together clearLikes() {
        likes_ = 0;
        bitField0_ =
                (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * <code>repeated UserDescription likeUsers = 2;</code>
     */
    public UserDescription[] likeUsers;

    /**
     * <code>optional int32 views = 3;</code>
     */
    private int views_;

    public int getViews() {
        return views_;
    }

    public Together setViews(
            int value) {
        views_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasViews() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public Together clearViews() {
        views_ = 0;
        bitField0_ =
                (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * <code>repeated UserDescription viewUsers = 4;</code>
     */
    public UserDescription[] viewUsers;

    /**
     * Bit 0x1 tracks likes and bit 0x2 tracks views; the arrays have no bit.
     */
    private int bitField0_;

    public Together() {
        clear();
    }

    /**
     * The arrays are reset to UserDescription's shared empty array, so the writers and mergeFrom
     * find a zero length instead of null. cachedSize is set to -1 to force a fresh size
     * computation.
     */
    public Together clear() {
        bitField0_ = 0;
        likes_ = 0;
        likeUsers = com.ralravel.model.protobuf.plain.nano.UserDescription
                .emptyArray();
        views_ = 0;
        viewUsers = com.ralravel.model.protobuf.plain.nano.UserDescription
                .emptyArray();
        cachedSize = -1;
        return this;
    }

    @java.lang.Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws java.io.IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, this.likes_);
        }
        // Each element goes out as its own field-2 record. Null slots are skipped, so the number
        // of records written can be lower than likeUsers.length.
        if (this.likeUsers != null && this.likeUsers.length > 0) {
            for (int i = 0; i < this.likeUsers.length; i++) {
                UserDescription element = this.likeUsers[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(3, this.views_);
        }
        if (this.viewUsers != null && this.viewUsers.length > 0) {
            for (int i = 0; i < this.viewUsers.length; i++) {
                UserDescription element = this.viewUsers[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        // Must follow writeTo exactly, including skipping null slots. Otherwise the cached size
        // would not match the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.likes_);
        }
        if (this.likeUsers != null && this.likeUsers.length > 0) {
            for (int i = 0; i < this.likeUsers.length; i++) {
                UserDescription element = this.likeUsers[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(2, element);
                }
            }
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, this.views_);
        }
        if (this.viewUsers != null && this.viewUsers.length > 0) {
            for (int i = 0; i < this.viewUsers.length; i++) {
                UserDescription element = this.viewUsers[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @java.lang.Override
    public Together mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 8 is field 1 with wire type 0 (varint), and tag 24 is field 3. Tags 18 and
                // 34 are fields 2 and 4, both length-delimited.
                case 8: {
                    likes_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    // Counts how many tag-18 records follow back to back, starting with the one
                    // whose tag was just read, without consuming them.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    // Existing elements are kept. For example, with 2 users already held and 3
                    // consecutive records, newArray has length 5: slots 0–1 are copied and slots
                    // 2–4 are read.
                    int i = this.likeUsers == null ? 0 : this.likeUsers.length;
                    UserDescription[] newArray
                            = new UserDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.likeUsers, 0, newArray, 0, i);
                    }
                    // Between elements, readTag consumes the tag of the next tag-18 record. The
                    // last element skips this step so that the outer loop's readTag sees the
                    // following field's tag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UserDescription();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after every element has been read. If a read
                    // throws, likeUsers keeps its previous array.
                    this.likeUsers = newArray;
                    break;
                }
                case 24: {
                    views_ = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 34);
                    // Same append scheme as likeUsers, but counting consecutive tag-34 records.
                    int i = this.viewUsers == null ? 0 : this.viewUsers.length;
                    UserDescription[] newArray
                            = new UserDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.viewUsers, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UserDescription();
                    input.readMessage(newArray[i]);
                    this.viewUsers = newArray;
                    break;
                }
            }
        }
    }

    public static Together parseFrom(
            byte[] data) throws
            InvalidProtocolBufferNanoException {
        // Decodes the entire byte array into a fresh, cleared instance.
        return MessageNano.mergeFrom(new Together(), data);
    }

    public static Together parseFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        return new Together().mergeFrom(input);
    }

    /**
     * Lets Android recreate a Together from a Parcel through the ParcelableMessageNano base class.
     */
    public static final Parcelable.Creator<Together> CREATOR
            = new ParcelableMessageNanoCreator<Together>(
            Together.class);
}
