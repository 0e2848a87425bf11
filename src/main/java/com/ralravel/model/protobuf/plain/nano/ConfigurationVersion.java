/*
 * Holds version details as two optional int32 values and three optional strings, and moves them to
 * and from the protobuf nano wire format and Android Parcels. Setters store a value and raise a
 * bit in bitField0_, clear methods restore the default and lower it, and writeTo,
 * computeSerializedSize and mergeFrom all key on the same bits, so only fields that were set or
 * parsed are emitted. The constructor runs clear(), so ints start at 0 and strings at "".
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

public final class ConfigurationVersion
        extends ParcelableMessageNano {

    /**
     * Shared zero-length array created on first use, with the same volatile double-checked pattern
     * under the library's shared lock.
     */
    private static volatile ConfigurationVersion[] _emptyArray;
    public static ConfigurationVersion[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConfigurationVersion[0];
                }
            }
        }
        return _emptyArray;
    }


    public int getSupportVersion() { return supportVersion_; }

    /**
     * <code>optional int32 support_version = 1;</code>
     */
    public ConfigurationVersion setSupportVersion(int value) {
        // The int setters take any value; setting 0 still raises the bit, so hasSupportVersion
        // tells an explicit 0 from an absent one.
        supportVersion_ = value;
        bitField0_ |= 1;
        return this;
    }
    /**
     * <code>optional int32 support_version = 1;</code>
     */
    public boolean hasSupportVersion() {
        return (bitField0_ & 1) != 0;
    }
    /**
     * <code>optional int32 support_version = 1;</code>
     */
    public ConfigurationVersion clearSupportVersion() {
        supportVersion_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }


    public int getLastVersion() { return lastVersion_; }

    /**
     * <code>optional int32 last_version = 2;</code>
     */
    public ConfigurationVersion setLastVersion(int value) {
        lastVersion_ = value;
        bitField0_ |= 2;
        return this;
    }
    /**
     * <code>optional int32 last_version = 2;</code>
     */
    public boolean hasLastVersion() {
        return (bitField0_ & 2) != 0;
    }
    /**
     * <code>optional int32 last_version = 2;</code>
     */
    public ConfigurationVersion clearLastVersion() {
        lastVersion_ = 0;
        bitField0_ = (bitField0_ & ~2);
        return this;
    }


    public String getLastVersionName() { return lastVersionName_; }

    /**
     * <code>optional string last_version_name = 3;</code>
     */
    public ConfigurationVersion setLastVersionName(String value) {
        // Null is refused so the string fields stay non-null for writeTo and the size computation.
        if (value == null) {
            throw new NullPointerException();
        }

        lastVersionName_ = value;
        bitField0_ |= 4;
        return this;
    }
    /**
     * <code>optional string last_version_name = 3;</code>
     */
    public boolean hasLastVersionName() {
        return (bitField0_ & 4) != 0;
    }
    /**
     * <code>optional string last_version_name = 3;</code>
     */
    public ConfigurationVersion clearLastVersionName() {
        lastVersionName_ = "";
        bitField0_ = (bitField0_ & ~4);
        return this;
    }


    public String getLastVersionUrl() { return lastVersionUrl_; }

    /**
     * <code>optional string last_version_url = 4;</code>
     */
    public ConfigurationVersion setLastVersionUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        lastVersionUrl_ = value;
        bitField0_ |= 8;
        return this;
    }
    /**
     * <code>optional string last_version_url = 4;</code>
     */
    public boolean hasLastVersionUrl() {
        return (bitField0_ & 8) != 0;
    }
    /**
     * <code>optional string last_version_url = 4;</code>
     */
    public ConfigurationVersion clearLastVersionUrl() {
        lastVersionUrl_ = "";
        bitField0_ = (bitField0_ & ~8);
        return this;
    }


    public String getLastVersionMessage() { return lastVersionMessage_; }

    /**
     * <code>optional string last_version_message = 5;</code>
     */
    public ConfigurationVersion setLastVersionMessage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        lastVersionMessage_ = value;
        bitField0_ |= 16;
        return this;
    }
    /**
     * <code>optional string last_version_message = 5;</code>
     */
    public boolean hasLastVersionMessage() {
        return (bitField0_ & 16) != 0;
    }
    /**
     * <code>optional string last_version_message = 5;</code>
     */
    public ConfigurationVersion clearLastVersionMessage() {
        lastVersionMessage_ = "";
        bitField0_ = (bitField0_ & ~16);
        return this;
    }



    /**
     * Presence mask: 1 supportVersion, 2 lastVersion, 4 lastVersionName, 8 lastVersionUrl, 16
     * lastVersionMessage.
     */
    private int bitField0_;
    private int supportVersion_;
    private int lastVersion_;
    private String lastVersionName_;
    private String lastVersionUrl_;
    private String lastVersionMessage_;

    public ConfigurationVersion() {
        clear();
    }

    public ConfigurationVersion clear() {
        bitField0_ = 0;
        supportVersion_ = 0;
        lastVersion_ = 0;
        lastVersionName_ = "";
        lastVersionUrl_ = "";
        lastVersionMessage_ = "";
        // -1 marks the cached serialized size as needing recomputation after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((bitField0_ & 1) != 0) {
            // int32 is written as a varint, so a negative value is sign-extended to ten bytes;
            // computeInt32Size counts it the same way.
            output.writeInt32(1, this.supportVersion_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeInt32(2, this.lastVersion_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(3, this.lastVersionName_);
        }
        if ((bitField0_ & 8) != 0) {
            output.writeString(4, this.lastVersionUrl_);
        }
        if ((bitField0_ & 16) != 0) {
            output.writeString(5, this.lastVersionMessage_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            // Each term includes the one-byte tag; for example supportVersion 300 costs 1 tag byte
            // + 2 varint bytes = 3.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.supportVersion_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.lastVersion_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.lastVersionName_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.lastVersionUrl_);
        }
        if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.lastVersionMessage_);
        }
        return size;
    }

    @Override
    public ConfigurationVersion mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are (field << 3) | wire type: the int32 fields use type 0, giving 8 and 16, and
            // the strings type 2, giving 26, 34 and 42.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Unknown fields are skipped; false ends parsing and returns what has been
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8:
                    // Later occurrences overwrite earlier ones, so the last value in the input
                    // wins.
                    this.supportVersion_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.lastVersion_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.lastVersionName_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.lastVersionUrl_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.lastVersionMessage_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
            }
        }
    }

    public static ConfigurationVersion parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a new cleared instance; bad input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ConfigurationVersion(), data);
    }

    public static ConfigurationVersion parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new ConfigurationVersion().mergeFrom(input);
    }

    /**
     * Parcel creator for Android, given this class so it can construct ConfigurationVersion
     * instances.
     */
    public static final Parcelable.Creator<com.ralravel.model.protobuf.plain.nano.ConfigurationVersion> CREATOR
            = new ParcelableMessageNanoCreator<>(com.ralravel.model.protobuf.plain.nano.ConfigurationVersion.class);

}
