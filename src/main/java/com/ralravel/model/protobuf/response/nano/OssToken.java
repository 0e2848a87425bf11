/*
 * Holds four optional string fields that describe a storage access credential, and converts them
 * to and from the protobuf binary format and Android parcels. Each setter stores a value and turns
 * on one bit in bitField0_. writeTo and computeSerializedSize emit only the fields whose bit is
 * on, so the two methods must test the same bits in the same order. mergeFrom reads tags until the
 * input ends and sets the same bits. The static parseFrom methods run mergeFrom on a fresh
 * instance that the constructor has already cleared.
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

/**
 * aliyun oss 凭证返回信息
 */
public final class OssToken extends
        ParcelableMessageNano {

    /**
     * Shared zero-length array. It is volatile so that the double-checked creation in emptyArray
     * is seen fully built by other threads.
     */
    private static volatile OssToken[] _emptyArray;

    /**
     * Returns one shared empty array instead of allocating a new one for each caller. The second
     * null check inside the lock stops two threads that both saw null from each assigning a
     * different array.
     */
    public static OssToken[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OssToken[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <code>optional string accessKeyId = 1;</code>
     */
    private String accessKeyId_;

    public String getAccessKeyId() {
        return accessKeyId_;
    }

    public OssToken setAccessKeyId(
            String value) {
        // Null is refused because writeTo passes the stored value straight to writeString once the
        // bit is set. To make the field absent, call clearAccessKeyId instead.
        if (value == null) {
            throw new NullPointerException();
        }
        accessKeyId_ = value;
        // Bit 0x1 marks field 1 as present. It stays set even when the value is the empty string,
        // so an explicitly set empty id is still serialized.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasAccessKeyId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores the default empty string and drops the presence bit, so writeTo skips field 1
     * entirely.
     */
    public OssToken clearAccessKeyId() {
        accessKeyId_ = "";
        bitField0_ =
                (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * <code>optional string accessKeySecret = 2;</code>
     */
    private String accessKeySecret_;

    public String getAccessKeySecret() {
        return accessKeySecret_;
    }

    public OssToken setAccessKeySecret(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        accessKeySecret_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasAccessKeySecret() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public OssToken clearAccessKeySecret() {
        accessKeySecret_ = "";
        bitField0_ =
                (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * <code>optional string securityToken = 3;</code>
     */
    private String securityToken_;

    public String getSecurityToken() {
        return securityToken_;
    }

    public OssToken setSecurityToken(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        securityToken_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasSecurityToken() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public OssToken clearSecurityToken() {
        securityToken_ = "";
        bitField0_ =
                (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * <code>optional string expiration = 4;</code>
     */
    private String expiration_;

    public String getExpiration() {
        return expiration_;
    }

    public OssToken setExpiration(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        expiration_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasExpiration() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public OssToken clearExpiration() {
        expiration_ = "";
        bitField0_ =
                (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * Presence bits for the four fields: 0x1 is accessKeyId, 0x2 is accessKeySecret, 0x4 is
     * securityToken and 0x8 is expiration.
     */
    private int bitField0_;

    public OssToken() {
        clear();
    }

    /**
     * Resets every field to empty and every presence bit to off. Setting cachedSize to -1 marks
     * the serialized size as not yet computed, so it is recalculated on next use.
     */
    public OssToken clear() {
        bitField0_ = 0;
        accessKeyId_ = "";
        accessKeySecret_ = "";
        securityToken_ = "";
        expiration_ = "";
        cachedSize = -1;
        return this;
    }

    @java.lang.Override
    public void writeTo(
            CodedOutputByteBufferNano output) throws java.io.IOException {
        // Fields are written in field-number order, and only when their presence bit is set.
        // super.writeTo then appends anything the base class holds.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.accessKeyId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.accessKeySecret_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, this.securityToken_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, this.expiration_);
        }
        super.writeTo(output);
    }

    @java.lang.Override
    protected int computeSerializedSize() {
        // Must mirror writeTo condition by condition. Each computeStringSize counts the tag, the
        // length prefix and the UTF-8 bytes of the value.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.accessKeyId_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.accessKeySecret_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.securityToken_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, this.expiration_);
        }
        return size;
    }

    @java.lang.Override
    public OssToken mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            // A tag is field number * 8 + wire type, and type 2 is length-delimited. So field 1
            // arrives as 10, field 2 as 18, field 3 as 26 and field 4 as 34. Tag 0 means the input
            // is exhausted.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognised fields are skipped. A false result, returned for an end-group
                    // tag, ends this message's parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // If the same field appears again, it overwrites the earlier value, so the
                    // last occurrence read wins.
                    accessKeyId_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    accessKeySecret_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    securityToken_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    expiration_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    public static OssToken parseFrom(
            byte[] data) throws
            InvalidProtocolBufferNanoException {
        // Decodes the whole byte array into a new, cleared instance. A malformed buffer surfaces
        // as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new OssToken(), data);
    }

    public static OssToken parseFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        // Reads from the stream's current position until tag 0 or an end-group tag.
        return new OssToken().mergeFrom(input);
    }

    /**
     * Lets Android recreate an OssToken from a Parcel through the ParcelableMessageNano base
     * class.
     */
    public static final Parcelable.Creator<OssToken> CREATOR
            = new ParcelableMessageNanoCreator<OssToken>(
            OssToken.class);
}
