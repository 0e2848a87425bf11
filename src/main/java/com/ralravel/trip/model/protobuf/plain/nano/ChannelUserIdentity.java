/*
 * Holds four optional string fields as a nano protocol buffer message that can also be passed
 * through an Android Parcel. Each setter stores a value and raises one bit in bitField0_. writeTo
 * and computeSerializedSize test the same bits, so only set fields are sent and the computed size
 * matches the bytes written. mergeFrom reads tagged fields from a stream into those fields and
 * bits, and both parseFrom helpers start from a freshly cleared instance. The constructor calls
 * clear, so every field starts as an empty string with no bit set.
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

public final class ChannelUserIdentity extends ParcelableMessageNano {

    /**
     * A single zero-length array shared by all callers and created on first demand; volatile lets
     * the double-checked lock in emptyArray publish it fully to other threads.
     */
    private static volatile ChannelUserIdentity[] _emptyArray;

    public static ChannelUserIdentity[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null test, made inside the library's shared lock, stops two racing
                // threads from each creating an array, so every caller gets the same instance.
                if (_emptyArray == null) {
                    _emptyArray = new ChannelUserIdentity[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 0x1 id, 0x2 title, 0x4 bgColor, 0x8 userName. A field is serialized only when
     * its bit is set, so an empty string passed to a setter is still written, while a cleared
     * field is left out.
     */
    private int bitField0_;
    private String id_;

    /**
     * optional string id = 1;
     */
    public String getId() {
        // Returns an empty string rather than null when the field is unset or cleared; use hasId
        // to tell an unset field from one set to an empty string.
        return id_;
    }

    /**
     * optional string id = 1;
     */
    public ChannelUserIdentity setId(String value) {
        // Rejecting null keeps every field non-null, which the getters and writeTo rely on.
        if (value == null) {
            throw new NullPointerException();
        }
        id_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * optional string id = 1;
     */
    public boolean hasId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * optional string id = 1;
     */
    public ChannelUserIdentity clearId() {
        // Restores the empty default and drops the bit, so the next write omits field 1.
        id_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    private String title_;

    /**
     * optional string title = 2;
     */
    public String getTitle() {
        return title_;
    }

    /**
     * optional string title = 2;
     */
    public ChannelUserIdentity setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * optional string title = 2;
     */
    public boolean hasTitle() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * optional string title = 2;
     */
    public ChannelUserIdentity clearTitle() {
        title_ = "";
        bitField0_ &= ~0x00000002;
        return this;
    }

    private String bgColor_;

    /**
     * optional string bg_color = 3;
     */
    public String getBgColor() {
        return bgColor_;
    }

    /**
     * optional string bg_color = 3;
     */
    public ChannelUserIdentity setBgColor(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bgColor_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    /**
     * optional string bg_color = 3;
     */
    public boolean hasBgColor() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * optional string bg_color = 3;
     */
    public ChannelUserIdentity clearBgColor() {
        bgColor_ = "";
        bitField0_ &= ~0x00000004;
        return this;
    }

    private String userName_;

    /**
     * optional string user_name = 4;
     */
    public String getUserName() {
        return userName_;
    }

    /**
     * optional string user_name = 4;
     */
    public ChannelUserIdentity setUserName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userName_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    /**
     * optional string user_name = 4;
     */
    public boolean hasUserName() {
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * optional string user_name = 4;
     */
    public ChannelUserIdentity clearUserName() {
        userName_ = "";
        bitField0_ &= ~0x00000008;
        return this;
    }

    public ChannelUserIdentity() {
        clear();
    }

    public ChannelUserIdentity clear() {
        bitField0_ = 0;
        id_ = "";
        title_ = "";
        bgColor_ = "";
        userName_ = "";
        // A value of -1 tells the base class that no size has been computed yet, so a later size
        // request recomputes it instead of reusing a stale value.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order, and each is guarded by the same bit test used
        // in computeSerializedSize so the two methods agree on the byte count.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.title_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.bgColor_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, this.userName_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each set field costs a tag byte, a length prefix and its UTF-8 bytes; for example, id
        // "abc" as field 1 adds 1 + 1 + 3 = 5 bytes.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.bgColor_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.userName_);
        }
        return size;
    }

    @Override
    public ChannelUserIdentity mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is field number * 8 + 2 for length-delimited strings, so 10, 18, 26 and 34
            // stand for fields 1 to 4. readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // If a field occurs more than once, the later value overwrites the earlier
                    // one. Fields missing from the input keep their current values, so merging
                    // into a used instance mixes old and new data.
                    id_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                case 18:
                    title_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                case 26:
                    bgColor_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                case 34:
                    userName_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                default:
                    // Unknown fields are skipped rather than stored, so they are not written again
                    // later. A false result means an end-group tag was read, and reading stops
                    // there.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ChannelUserIdentity parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // The byte-array path reports malformed input as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ChannelUserIdentity(), data);
    }

    public static ChannelUserIdentity parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from the stream's current position until the end of input or an end-group tag.
        return new ChannelUserIdentity().mergeFrom(input);
    }


    /**
     * Lets Android rebuild instances from a Parcel through the library's creator, which receives
     * this class so it knows what to instantiate.
     */
    public static final Parcelable.Creator<ChannelUserIdentity> CREATOR = new ParcelableMessageNanoCreator<ChannelUserIdentity>(
            ChannelUserIdentity.class);
}
