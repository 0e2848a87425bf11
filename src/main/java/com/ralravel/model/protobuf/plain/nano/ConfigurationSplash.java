/*
 * Holds splash-screen settings as a protobuf nano message with four strings (url, style, time,
 * appVersion) and three int32 values (duration, isNeedLogin, isFirstOpen). Each setter stores its
 * value and sets one bit in bitField0_. writeTo and computeSerializedSize emit only the fields
 * whose bit is set, so a field explicitly set to "" or 0 is still written, while a cleared one is
 * not. mergeFrom reads tagged fields from a coded input into the same fields and bits. parseFrom
 * does this on a fresh, cleared instance. CREATOR lets instances pass through an Android Parcel by
 * way of the nano parcelable support.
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

/**
 * 启动页
 */
public final class ConfigurationSplash extends ParcelableMessageNano {
    /**
     * Shared zero-length array for callers that need an empty result. It is volatile so that a
     * thread reading a non-null reference in emptyArray also sees the constructed array.
     */
    private static volatile ConfigurationSplash[] _emptyArray;
    public static ConfigurationSplash[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an array. Both then return the same instance.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConfigurationSplash[0];
                }
            }
        }
        return _emptyArray;
    }

    // optional string url = 1;
    // 跳转的.
    private String url_;
    public String getUrl() {
        return url_;
    }
    /**
     * Rejects null with NullPointerException, so writeTo never meets a null string. Setting bit
     * 0x01 makes hasUrl true and causes field 1 to be written even when the value is "".
     */
    public ConfigurationSplash setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        url_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasUrl() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Restores the "" default and drops bit 0x01, so field 1 is left out of writeTo and
     * computeSerializedSize.
     */
    public ConfigurationSplash clearUrl() {
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string style = 2;
    // 样式.
    private String style_;
    public String getStyle() {
        return style_;
    }
    public ConfigurationSplash setStyle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        style_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasStyle() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public ConfigurationSplash clearStyle() {
        style_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional int32 duration = 3;
    // 持续时长.
    private int duration_;
    public int getDuration() {
        return duration_;
    }
    /**
     * Any int is accepted, including negatives. A negative int32 is encoded as a ten-byte varint,
     * so duration -1 costs 11 bytes (1 tag byte plus 10) in computeSerializedSize.
     */
    public ConfigurationSplash setDuration(int value) {
        duration_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasDuration() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public ConfigurationSplash clearDuration() {
        duration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional string time = 4;
    private String time_;
    public String getTime() {
        return time_;
    }
    public ConfigurationSplash setTime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        time_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasTime() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public ConfigurationSplash clearTime() {
        time_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional int32 isNeedLogin = 5;
    private int isNeedLogin_;
    public int getIsNeedLogin() {
        return isNeedLogin_;
    }
    public ConfigurationSplash setIsNeedLogin(int value) {
        isNeedLogin_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasIsNeedLogin() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public ConfigurationSplash clearIsNeedLogin() {
        isNeedLogin_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional int32 isFirstOpen = 6;
    private int isFirstOpen_;
    public int getIsFirstOpen() {
        return isFirstOpen_;
    }
    public ConfigurationSplash setIsFirstOpen(int value) {
        isFirstOpen_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasIsFirstOpen() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public ConfigurationSplash clearIsFirstOpen() {
        isFirstOpen_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // optional string appVersion = 7;
    private String appVersion_;
    public String getAppVersion() {
        return appVersion_;
    }
    public ConfigurationSplash setAppVersion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        appVersion_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }
    public boolean hasAppVersion() {
        return (bitField0_ & 0x00000040) != 0;
    }
    public ConfigurationSplash clearAppVersion() {
        appVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    /**
     * Presence bits, one per field in declaration order: 0x01 url, 0x02 style, 0x04 duration, 0x08
     * time, 0x10 isNeedLogin, 0x20 isFirstOpen, 0x40 appVersion. Only these bits decide what is
     * serialized, not whether a value differs from its default.
     */
    private int bitField0_;

    public ConfigurationSplash() {
        clear();
    }
    /**
     * Resets every field to its default and clears all presence bits. The constructor calls this,
     * so strings start as "" rather than null. Setting cachedSize to -1 marks any earlier size as
     * stale so it is computed again.
     */
    public ConfigurationSplash clear() {
        bitField0_ = 0;
        url_ = "";
        style_ = "";
        duration_ = 0;
        time_ = "";
        isNeedLogin_ = 0;
        isFirstOpen_ = 0;
        appVersion_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in ascending field-number order, each only when its bit is set, then
        // passes the stream to the superclass writeTo.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, url_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, style_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(3, duration_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, time_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(5, isNeedLogin_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeInt32(6, isFirstOpen_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(7, appVersion_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must use the same bit checks as writeTo so the computed size matches the bytes written.
        // For example, with only url set to "ab": 1 tag byte + 1 length byte + 2 = 4.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, url_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, style_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, duration_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, time_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, isNeedLogin_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(6, isFirstOpen_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, appVersion_);
        }
        return size;
    }

    @Override
    public ConfigurationSplash mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is (fieldNumber << 3) | wireType. So 10 is field 1 as length-delimited (type
            // 2), 24 is field 3 as varint (type 0), and 58 is field 7 as length-delimited. A tag
            // of 0 means the input is used up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips a field this class does not know. A false result ends the merge at
                    // that tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Merging does not clear first. Fields absent from the input keep their current
                // values, and a field repeated in the input ends with its last value.
                case 10: {
                    url_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    style_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    duration_ = input.readInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    time_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 40: {
                    isNeedLogin_ = input.readInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 48: {
                    isFirstOpen_ = input.readInt32();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 58: {
                    appVersion_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
     */
    public static ConfigurationSplash parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ConfigurationSplash(), data);
    }

    public static ConfigurationSplash parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new ConfigurationSplash().mergeFrom(input);
    }

    /**
     * Creator used by Android to rebuild ConfigurationSplash instances read from a Parcel.
     */
    public static final Parcelable.Creator<ConfigurationSplash> CREATOR
            = new ParcelableMessageNanoCreator<>(ConfigurationSplash.class);
}
