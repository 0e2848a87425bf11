/*
 * Holds one application configuration record as a protobuf nano message and converts it to and
 * from the protobuf wire format and Android Parcels. The message fields, repeated arrays and maps
 * are public and count as present when non-null. The eleven string fields are private, and each
 * has one bit in a shared mask that the setters, clear methods, mergeFrom and both output passes
 * read or update. Reading goes through parseFrom or mergeFrom, which loop over wire tags and fill
 * fields. writeTo produces the bytes, and computeSerializedSize repeats its checks so the size
 * matches what is written; clear resets every field and the cached size, and the constructor calls
 * it first.
 */
package com.ralravel.trip.model.protobuf.composite.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;
import com.ralravel.model.protobuf.plain.nano.ConfigurationSplash;
import com.ralravel.model.protobuf.plain.nano.ConfigurationTab;
import com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain;
import com.ralravel.model.protobuf.plain.nano.ConfigurationVersion;

import java.util.Map;

/**
 * Extends the Android-aware nano base class, so an instance can be written into a Parcel as its
 * serialized bytes and read back through CREATOR.
 */
public final class AppConfiguration extends
        ParcelableMessageNano {

    /**
     * The creator is bound to this class so that unparcelling builds an AppConfiguration and fills
     * it by parsing the stored bytes.
     */
    public static final Parcelable.Creator<AppConfiguration> CREATOR = new ParcelableMessageNanoCreator<AppConfiguration>(
            AppConfiguration.class);

    /**
     * Shared zero-length array, created once and handed out by emptyArray; volatile so a thread
     * that sees it non-null also sees a fully built array.
     */
    private static volatile AppConfiguration[] _emptyArray;

    /**
     * Double-checked lazy init: the unlocked check skips the lock once the array exists, and every
     * caller gets the same instance.
     */
    public static AppConfiguration[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Locks on the library's common lazy-init lock, so two threads racing here cannot each
            // create their own array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again inside the lock because another thread may have created the array
                // between the first check and taking the lock.
                if (_emptyArray == null) {
                    _emptyArray = new AppConfiguration[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits for the string fields in declaration order: 0x1 userAgreement, 0x2
     * ownerNotice, 0x4 faq, then 0x8 through 0x400 for fields 50 to 57 in turn, so eleven bits are
     * in use.
     */
    private int bitField0_;
    // optional ConfigurationUrlDomain urlDomain = 1;
    public ConfigurationUrlDomain urlDomain;
    // optional ConfigurationVersion ios = 2;
    public ConfigurationVersion ios;
    // optional ConfigurationVersion android = 3;
    public ConfigurationVersion android;
    // repeated ConfigurationSplash splashes = 4;
    public ConfigurationSplash[] splashes;
    // optional ConfigurationTab centerTab = 5;
    public ConfigurationTab centerTab;
    // repeated ConfigurationTab homeTabs = 6;
    public ConfigurationTab[] homeTabs;
    // optional string userAgreement = 8;
    private String userAgreement_;
    // optional string ownerNotice = 9;
    private String ownerNotice_;
    // optional string faq = 10;
    private String faq_;

    /**
     * <code>map<int32, string> specialContacts = 20;</code>
     */
    public Map<Integer, String> specialContacts;

    // optional string leanCloudAppId = 50;
    private String leanCloudAppId_;
    // optional string leanCloudAppKey = 51;
    private String leanCloudAppKey_;
    // optional string aliPushAppId = 52;
    private String aliPushAppId_;
    // optional string aliPushAppKey = 53;
    private String aliPushAppKey_;
    // optional string xmPushAppKey = 54;
    private String xmPushAppKey_;
    // optional string xmPushAppId = 55;
    private String xmPushAppId_;
    // optional string hwPushAppKey = 56;
    private String hwPushAppKey_;
    // optional string hwPushAppId = 57;
    private String hwPushAppId_;

    /**
     * <code>map<int32, string> serviceDialects = 70;</code>
     */
    public Map<Integer, String> serviceDialects;

    /**
     * Runs clear so a new instance starts with no presence bits, empty arrays, null messages and
     * maps, and empty strings.
     */
    public AppConfiguration() {
        clear();
    }

    // optional string userAgreement = 8;
    public String getUserAgreement() {
        return userAgreement_;
    }

    /**
     * Rejects null so the getter never returns null once clear has run; a non-null value, even "",
     * sets bit 0x1 and will be written as field 8.
     */
    public AppConfiguration setUserAgreement(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        userAgreement_ = value;
        // The bit, not the string's content, decides presence, so setting "" still marks the field
        // as present and serializes it.
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * Tells an explicitly set empty string apart from an unset field, because both make
     * getUserAgreement return "".
     */
    public boolean hasUserAgreement() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Puts back the same "" that clear uses and drops bit 0x1, so writeTo and
     * computeSerializedSize skip field 8 again.
     */
    public AppConfiguration clearUserAgreement() {
        userAgreement_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    // optional string ownerNotice = 9;
    public String getOwnerNotice() {
        return ownerNotice_;
    }

    public AppConfiguration setOwnerNotice(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ownerNotice_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasOwnerNotice() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public AppConfiguration clearOwnerNotice() {
        ownerNotice_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    // optional string faq = 10;
    public String getFaq() {
        return faq_;
    }

    /**
     * Same pattern with bit 0x4: setFaq("") then hasFaq() is true and field 10 goes out with zero
     * length, until clearFaq removes the bit.
     */
    public AppConfiguration setFaq(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        faq_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasFaq() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public AppConfiguration clearFaq() {
        faq_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    // optional string leanCloudAppId = 50;
    public String getLeanCloudAppId() {
        return leanCloudAppId_;
    }

    /**
     * From here the setters cover fields 50 to 57, each with the next bit up, from 0x8 for this
     * one to 0x400 for setHwPushAppId.
     */
    public AppConfiguration setLeanCloudAppId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        leanCloudAppId_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasLeanCloudAppId() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public AppConfiguration clearLeanCloudAppId() {
        leanCloudAppId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    // optional string leanCloudAppKey = 51;
    public String getLeanCloudAppKey() {
        return leanCloudAppKey_;
    }

    public AppConfiguration setLeanCloudAppKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        leanCloudAppKey_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasLeanCloudAppKey() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public AppConfiguration clearLeanCloudAppKey() {
        leanCloudAppKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    // optional string aliPushAppId = 52;
    public String getAliPushAppId() {
        return aliPushAppId_;
    }

    public AppConfiguration setAliPushAppId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        aliPushAppId_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasAliPushAppId() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public AppConfiguration clearAliPushAppId() {
        aliPushAppId_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    // optional string aliPushAppKey = 53;
    public String getAliPushAppKey() {
        return aliPushAppKey_;
    }

    public AppConfiguration setAliPushAppKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        aliPushAppKey_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasAliPushAppKey() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public AppConfiguration clearAliPushAppKey() {
        aliPushAppKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    // optional string xmPushAppKey = 54;
    public String getXmPushAppKey() {
        return xmPushAppKey_;
    }

    /**
     * Field 54 takes bit 0x80 and field 55 takes bit 0x100, so this bit order follows the field
     * numbers, not the Key/Id naming.
     */
    public AppConfiguration setXmPushAppKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        xmPushAppKey_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasXmPushAppKey() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public AppConfiguration clearXmPushAppKey() {
        xmPushAppKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    // optional string xmPushAppId = 55;
    public String getXmPushAppId() {
        return xmPushAppId_;
    }

    public AppConfiguration setXmPushAppId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        xmPushAppId_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasXmPushAppId() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public AppConfiguration clearXmPushAppId() {
        xmPushAppId_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    // optional string hwPushAppKey = 56;
    public String getHwPushAppKey() {
        return hwPushAppKey_;
    }

    public AppConfiguration setHwPushAppKey(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        hwPushAppKey_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }

    public boolean hasHwPushAppKey() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public AppConfiguration clearHwPushAppKey() {
        hwPushAppKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    // optional string hwPushAppId = 57;
    public String getHwPushAppId() {
        return hwPushAppId_;
    }

    /**
     * Uses the highest bit in the mask, 0x400; a new string field would need 0x800 in its setter,
     * has, clear, writeTo, computeSerializedSize and mergeFrom.
     */
    public AppConfiguration setHwPushAppId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        hwPushAppId_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }

    public boolean hasHwPushAppId() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public AppConfiguration clearHwPushAppId() {
        hwPushAppId_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    /**
     * Writes fields in ascending field-number order, with each map at its own number among them;
     * any change here must be matched in computeSerializedSize or the cached size will not fit the
     * bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // Message fields have no presence bit: a non-null reference counts as set, even if it was
        // never filled.
        if (urlDomain != null) {
            output.writeMessage(1, urlDomain);
        }
        if (ios != null) {
            output.writeMessage(2, ios);
        }
        if (android != null) {
            output.writeMessage(3, android);
        }
        // Each non-null element becomes a separate field-4 record in array order, and null slots
        // are skipped, so an array of three with one null writes two records.
        if (splashes != null && splashes.length > 0) {
            for (int i = 0; i < splashes.length; i++) {
                ConfigurationSplash element = splashes[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (centerTab != null) {
            output.writeMessage(5, centerTab);
        }
        if (homeTabs != null && homeTabs.length > 0) {
            for (int i = 0; i < homeTabs.length; i++) {
                ConfigurationTab element = homeTabs[i];
                if (element != null) {
                    output.writeMessage(6, element);
                }
            }
        }
        // String fields are gated only by their bit, so a set empty string is written and an unset
        // one is not.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(8, userAgreement_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(9, ownerNotice_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(10, faq_);
        }
        if (specialContacts != null) {
            // 5 and 9 are the library's type codes for int32 keys and string values, matching the
            // field's map<int32, string> declaration; each entry is written as its own field-20
            // record.
            InternalNano.serializeMapField(output, specialContacts, 20, 5, 9);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(50, leanCloudAppId_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeString(51, leanCloudAppKey_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeString(52, aliPushAppId_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeString(53, aliPushAppKey_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeString(54, xmPushAppKey_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeString(55, xmPushAppId_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeString(56, hwPushAppKey_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(57, hwPushAppId_);
        }
        if (serviceDialects != null) {
            InternalNano.serializeMapField(output, serviceDialects, 70, 5, 9);
        }
        // Runs after this class's own fields, so whatever the base class writes comes last in the
        // output.
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo check for check, adding the tag and length bytes for each field that writeTo
     * would emit.
     */
    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's size so that output from the super.writeTo call is counted
        // too.
        int size = super.computeSerializedSize();
        if (urlDomain != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, urlDomain);
        }
        if (ios != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, ios);
        }
        if (android != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, android);
        }
        // Counts only non-null elements, the same way writeTo skips nulls, so both passes agree on
        // record count.
        if (splashes != null && splashes.length > 0) {
            for (int i = 0; i < splashes.length; i++) {
                ConfigurationSplash element = splashes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (centerTab != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, centerTab);
        }
        if (homeTabs != null && homeTabs.length > 0) {
            for (int i = 0; i < homeTabs.length; i++) {
                ConfigurationTab element = homeTabs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                }
            }
        }
        // Gated by the same bits as writeTo, so an unset string adds zero bytes even though it
        // still holds "".
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, userAgreement_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, ownerNotice_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, faq_);
        }
        if (specialContacts != null) {
            // Uses the same type codes and field number as the matching serializeMapField call in
            // writeTo.
            size += InternalNano.computeMapFieldSize(specialContacts, 20, 5, 9);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(50, leanCloudAppId_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(51, leanCloudAppKey_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(52, aliPushAppId_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(53, aliPushAppKey_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(54, xmPushAppKey_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(55, xmPushAppId_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(56, hwPushAppKey_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(57, hwPushAppId_);
        }
        if (serviceDialects != null) {
            size += InternalNano.computeMapFieldSize(serviceDialects, 70, 5, 9);
        }
        // The base class caches this value; clear sets cachedSize to -1 so a stale size is not
        // reused.
        return size;
    }

    /**
     * Merges into the current state, not replacing it: single messages are merged into, arrays are
     * appended to, strings are overwritten, and map entries are added.
     */
    @Override
    public AppConfiguration mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // One factory serves both map fields and is used to build a map when one is still null.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // Each tag is the field number shifted left by three plus wire type 2 for
            // length-delimited data, so field 1 gives 10, field 20 gives 162 and field 70 gives
            // 562.
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input has run out, which ends the merge normally.
                case 0: {
                    return this;
                }
                default: {
                    // Unknown fields are skipped rather than kept, as there is nowhere to store
                    // them; a false result ends the message early, for example at an end-group
                    // tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Creates the nested message only when missing, so a second field-1 record merges
                // into the same object instead of replacing it.
                case 10: {
                    if (urlDomain == null) {
                        urlDomain = new ConfigurationUrlDomain();
                    }
                    input.readMessage(urlDomain);
                    break;
                }
                case 18: {
                    if (ios == null) {
                        ios = new ConfigurationVersion();
                    }
                    input.readMessage(ios);
                    break;
                }
                case 26: {
                    if (android == null) {
                        android = new ConfigurationVersion();
                    }
                    input.readMessage(android);
                    break;
                }
                case 34: {
                    // Counts how many field-4 records follow in a row, the current one included,
                    // without consuming them, so the array can be sized once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                            34);
                    // Appends to any existing splashes: with 2 already present and 3 records in a
                    // row, the new array has length 5 and indexes 0 and 1 are copied over.
                    int i = splashes == null ? 0 : splashes.length;
                    ConfigurationSplash[] newArray = new ConfigurationSplash[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(splashes, 0, newArray, 0, i);
                    }
                    // Continuing that example, indexes 2 and 3 are read here, and each readTag
                    // consumes the next field-4 tag so the following readMessage starts at the
                    // payload.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ConfigurationSplash();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming a tag, leaving the next tag for
                    // the outer loop; records of the same field that come later, not in a row,
                    // start a new run and are appended again.
                    newArray[i] = new ConfigurationSplash();
                    input.readMessage(newArray[i]);
                    splashes = newArray;
                    break;
                }
                case 42: {
                    if (centerTab == null) {
                        centerTab = new ConfigurationTab();
                    }
                    input.readMessage(centerTab);
                    break;
                }
                // Same run-based append as splashes, for field 6 into homeTabs.
                case 50: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                            50);
                    int i = homeTabs == null ? 0 : homeTabs.length;
                    ConfigurationTab[] newArray = new ConfigurationTab[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(homeTabs, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ConfigurationTab();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ConfigurationTab();
                    input.readMessage(newArray[i]);
                    homeTabs = newArray;
                    break;
                }
                // A repeated string record overwrites the earlier value, so the last one read
                // wins, and the presence bit is set.
                case 66: {
                    userAgreement_ = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 74: {
                    ownerNotice_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 82: {
                    faq_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                // Each field-20 record holds one entry: key tag 8 is an int32 varint in field 1,
                // value tag 18 is a string in field 2, and the null argument is a value prototype,
                // which string values do not use; a key already in the map gets the new value.
                case 162: {
                    specialContacts = InternalNano.mergeMapEntry(
                            input,
                            specialContacts,
                            mapFactory,
                            5,
                            9, null,
                            8,
                            18);
                    break;
                }
                // 402 is field 50 shifted left by three plus 2; each following case adds 8, up to
                // 458 for field 57.
                case 402: {
                    leanCloudAppId_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 410: {
                    leanCloudAppKey_ = input.readString();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 418: {
                    aliPushAppId_ = input.readString();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 426: {
                    aliPushAppKey_ = input.readString();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 434: {
                    xmPushAppKey_ = input.readString();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 442: {
                    xmPushAppId_ = input.readString();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 450: {
                    hwPushAppKey_ = input.readString();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 458: {
                    hwPushAppId_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                }
                // 562 is field 70 with wire type 2, read the same way as specialContacts into its
                // own map.
                case 562: {
                    serviceDialects = InternalNano.mergeMapEntry(
                            input,
                            serviceDialects,
                            mapFactory,
                            5,
                            9, null,
                            8,
                            18);
                    break;
                }
            }
        }
    }

    /**
     * Resets all state to its defaults and returns this so calls can be chained; a reused instance
     * behaves like a new one afterwards.
     */
    public AppConfiguration clear() {
        bitField0_ = 0;
        urlDomain = null;
        ios = null;
        android = null;
        // Arrays reset to the shared empty arrays rather than null, so code reading them after
        // clear sees length zero.
        splashes = ConfigurationSplash.emptyArray();
        centerTab = null;
        homeTabs = ConfigurationTab.emptyArray();
        userAgreement_ = "";
        ownerNotice_ = "";
        faq_ = "";
        // Maps go back to null, which writeTo and computeSerializedSize treat as having no
        // entries, and mergeFrom fills in through the factory.
        specialContacts = null;
        leanCloudAppId_ = "";
        leanCloudAppKey_ = "";
        aliPushAppId_ = "";
        aliPushAppKey_ = "";
        xmPushAppKey_ = "";
        xmPushAppId_ = "";
        hwPushAppKey_ = "";
        hwPushAppId_ = "";
        serviceDialects = null;
        // -1 marks the cached size as unknown, so the next size request recomputes it from the
        // fields.
        cachedSize = -1;
        return this;
    }

    /**
     * Parses the whole byte array into a new instance; malformed input raises
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static AppConfiguration parseFrom(byte[] data)
            throws
            InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(
                new AppConfiguration(), data);
    }

    /**
     * Reads from the stream's current position until a zero tag or an ending tag, into a new
     * instance so that no earlier state is merged in.
     */
    public static AppConfiguration parseFrom(CodedInputByteBufferNano input)
            throws
            java.io.IOException {
        return new AppConfiguration().mergeFrom(input);
    }

}
