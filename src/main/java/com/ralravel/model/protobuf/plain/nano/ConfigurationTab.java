/*
 * Holds one tab's settings as a protobuf nano message with five strings (url, style, title, icon,
 * selectedIcon) and one int32 isSelected. Setters store a value and set that field's bit in
 * bitField0_, and clear methods restore the default and drop the bit. writeTo and
 * computeSerializedSize both emit only the fields whose bit is set. mergeFrom fills fields and
 * bits from tagged input, and parseFrom applies it to a new cleared instance. CREATOR lets
 * instances pass through an Android Parcel.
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
 * tab.
 */
public final class ConfigurationTab extends ParcelableMessageNano {
    /**
     * Cached zero-length array. It is volatile so that the double-checked lock in emptyArray hands
     * every thread a fully built array.
     */
    private static volatile ConfigurationTab[] _emptyArray;
    public static ConfigurationTab[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Re-checking null under the lock means only one array is created when several threads
            // arrive together.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ConfigurationTab[0];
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
     * Null throws NullPointerException, so serialization never sees a null string. Bit 0x01 is set
     * even for "", so field 1 is still written.
     */
    public ConfigurationTab setUrl(String value) {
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
     * Puts back "" and clears bit 0x01, so hasUrl turns false and field 1 is omitted on output.
     */
    public ConfigurationTab clearUrl() {
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string style = 2;
    private String style_;
    public String getStyle() {
        return style_;
    }
    public ConfigurationTab setStyle(String value) {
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
    public ConfigurationTab clearStyle() {
        style_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string title = 3;
    private String title_;
    public String getTitle() {
        return title_;
    }
    public ConfigurationTab setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasTitle() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public ConfigurationTab clearTitle() {
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional string icon = 4;
    private String icon_;
    public String getIcon() {
        return icon_;
    }
    public ConfigurationTab setIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        icon_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }
    public boolean hasIcon() {
        return (bitField0_ & 0x00000008) != 0;
    }
    public ConfigurationTab clearIcon() {
        icon_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional string selectedIcon = 5;
    private String selectedIcon_;
    public String getSelectedIcon() {
        return selectedIcon_;
    }
    public ConfigurationTab setSelectedIcon(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        selectedIcon_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasSelectedIcon() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public ConfigurationTab clearSelectedIcon() {
        selectedIcon_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional int32 isSelected = 6;
    private int isSelected_;
    public int getIsSelected() {
        return isSelected_;
    }
    /**
     * Accepts any int. A negative value encodes as a ten-byte varint, so computeInt32Size(6, -1)
     * is 11 bytes.
     */
    public ConfigurationTab setIsSelected(int value) {
        isSelected_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }
    public boolean hasIsSelected() {
        return (bitField0_ & 0x00000020) != 0;
    }
    public ConfigurationTab clearIsSelected() {
        isSelected_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    /**
     * Presence bits in declaration order: 0x01 url, 0x02 style, 0x04 title, 0x08 icon, 0x10
     * selectedIcon, 0x20 isSelected. Serialization depends only on these bits.
     */
    private int bitField0_;

    public ConfigurationTab() {
        clear();
    }
    /**
     * Returns every field to its default and clears all bits. The constructor relies on this so
     * strings are "" rather than null. Setting cachedSize to -1 forces the serialized size to be
     * recomputed.
     */
    public ConfigurationTab clear() {
        bitField0_ = 0;
        url_ = "";
        style_ = "";
        title_ = "";
        icon_ = "";
        selectedIcon_ = "";
        isSelected_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field-number order, each only when its bit is set, before the
        // superclass writeTo runs.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, url_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, style_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, title_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, icon_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(5, selectedIcon_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeInt32(6, isSelected_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Mirrors writeTo's bit checks so the size matches the bytes written. For example, title
        // "Home" alone gives 1 tag byte + 1 length byte + 4 = 6.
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
                    .computeStringSize(3, title_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, icon_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, selectedIcon_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(6, isSelected_);
        }
        return size;
    }

    @Override
    public ConfigurationTab mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // The tag packs field number and wire type as (n << 3) | type. So 26 is field 3
            // length-delimited, 42 is field 5 length-delimited, and 48 is field 6 varint. A tag of
            // 0 ends the loop at the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped. A false result stops the merge and returns what
                    // has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // No clear happens before merging. Absent fields keep their prior values, and a
                // repeated field keeps the last value read.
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
                case 26: {
                    title_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    icon_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 42: {
                    selectedIcon_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 48: {
                    isSelected_ = input.readInt32();
                    bitField0_ |= 0x00000020;
                    break;
                }
            }
        }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static ConfigurationTab parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ConfigurationTab(), data);
    }

    public static ConfigurationTab parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        return new ConfigurationTab().mergeFrom(input);
    }

    /**
     * Creator Android uses to rebuild ConfigurationTab instances from a Parcel.
     */
    public static final Parcelable.Creator<ConfigurationTab> CREATOR
            = new ParcelableMessageNanoCreator<>(ConfigurationTab.class);
}
