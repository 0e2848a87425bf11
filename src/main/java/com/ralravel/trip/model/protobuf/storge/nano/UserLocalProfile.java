/*
 * Holds a user's locally stored profile as a protobuf-nano message: two optional strings (fields 1
 * and 6), a Blacklist, a UserDescription, and two string-keyed maps of per-channel and
 * per-conversation profiles. The two strings track presence in bitField0_, so an explicitly set
 * empty string is still written, while message and map fields count as present when non-null.
 * writeTo and computeSerializedSize cover the fields in the same order and under the same
 * conditions, and mergeFrom reverses them tag by tag, merging into existing messages and maps
 * rather than replacing them.
 */
package com.ralravel.trip.model.protobuf.storge.nano;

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
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.model.protobuf.response.nano.Blacklist;

import java.io.IOException;
import java.util.Map;

public final class UserLocalProfile extends
        ParcelableMessageNano {

    private static volatile UserLocalProfile[] _emptyArray;
    public static final Parcelable.Creator<UserLocalProfile> CREATOR = new ParcelableMessageNanoCreator<>(UserLocalProfile.class);
    /**
     * Presence bits for the optional strings: 0x1 for tokenServer_, 0x2 for recommendAttitude_;
     * the has methods and both serializers read these bits, not the string values.
     */
    private int bitField0_;
    public UserDescription user;
    private String tokenServer_;
    public Blacklist blacklist;
    public Map<String, com.ralravel.model.protobuf.storge.nano.ChannelLocalProfile> channelProfiles;

    public Map<String, com.ralravel.model.protobuf.storge.nano.ConversationLocalProfile> conversationProfiles;
    private String recommendAttitude_;

    public static UserLocalProfile[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserLocalProfile[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTokenServer() {
        return this.tokenServer_;
    }

    /**
     * Rejects null so tokenServer_ is never null, then sets bit 0x1 so the value is serialized
     * even when it is empty.
     */
    public UserLocalProfile setTokenServer(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tokenServer_ = value;
        this.bitField0_ |= 0x1;
        return this;
    }

    public boolean hasTokenServer() {
        return (this.bitField0_ & 0x1) != 0;
    }

    public UserLocalProfile clearTokenServer() {
        this.tokenServer_ = "";
        // 0xFFFFFFFE is every bit except 0x1, so only the tokenServer_ presence bit drops; the
        // field returns to an empty string rather than null.
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
    }

    public String getRecommendAttitude() {
        return this.recommendAttitude_;
    }

    public UserLocalProfile setRecommendAttitude(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.recommendAttitude_ = value;
        this.bitField0_ |= 0x2;
        return this;
    }

    public boolean hasRecommendAttitude() {
        return (this.bitField0_ & 0x2) != 0;
    }

    public UserLocalProfile clearRecommendAttitude() {
        this.recommendAttitude_ = "";
        // 0xFFFFFFFD clears just the 0x2 bit, leaving the tokenServer_ presence bit intact.
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
    }

    public UserLocalProfile() {
        clear();
    }

    /**
     * Resets every field to its unset state: strings to empty with both presence bits off,
     * messages and maps to null; cachedSize -1 forces the next size query to recompute.
     */
    public UserLocalProfile clear() {
        this.bitField0_ = 0;
        this.tokenServer_ = "";
        this.channelProfiles = null;
        this.blacklist = null;
        this.conversationProfiles = null;
        this.user = null;
        this.recommendAttitude_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((this.bitField0_ & 0x1) != 0) {
            output.writeString(1, this.tokenServer_);
        }
        // After the field number come the key and value types in protobuf's type numbering, 9 for
        // string and 11 for message; each map entry is written as its own field-2 record.
        if (this.channelProfiles != null) {
            InternalNano
                    .serializeMapField(output, this.channelProfiles, 2, 9, 11);
        }
        if (this.blacklist != null) {
            output.writeMessage(3, this.blacklist);
        }
        if (this.conversationProfiles != null) {
            InternalNano.serializeMapField(output, this.conversationProfiles, 4, 9, 11);
        }
        if (this.user != null) {
            output.writeMessage(5, this.user);
        }
        if ((this.bitField0_ & 0x2) != 0) {
            output.writeString(6, this.recommendAttitude_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.tokenServer_);
        }
        if (this.channelProfiles != null) {
            size += InternalNano.computeMapFieldSize(this.channelProfiles, 2, 9, 11);
        }
        if (this.blacklist != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.blacklist);
        }
        if (this.conversationProfiles != null) {
            size += InternalNano.computeMapFieldSize(this.conversationProfiles, 4, 9, 11);
        }
        if (this.user != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.user);
        }
        if ((this.bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.recommendAttitude_);
        }
        return size;
    }

    @Override
    public UserLocalProfile mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips unrecognised tags; false from parseUnknownField means an end-group
                    // tag, which stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tags are field number << 3 | wire type, and all six fields here are
                // length-delimited (wire type 2), so field 1 is tag 10 and field 6 is tag 50.
                case 10: {
                    this.tokenServer_ = input.readString();
                    this.bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    // Reads one map entry whose key is tagged 10 and value 18 inside the entry,
                    // puts it in the map so a repeated key overwrites the earlier value, and
                    // stores the returned map back because the helper may create one through
                    // mapFactory while the field is null.
                    this.channelProfiles = InternalNano
                            .mergeMapEntry(input, this.channelProfiles, mapFactory, 9, 11,
                                    new com.ralravel.model.protobuf.storge.nano.ChannelLocalProfile(), 10, 18);
                    break;
                }
                case 26: {
                    // A second occurrence of field 3 merges into the existing Blacklist instead of
                    // replacing it; the same holds for user under tag 42.
                    if (this.blacklist == null) {
                        this.blacklist = new Blacklist();
                    }
                    input.readMessage(this.blacklist);
                    break;
                }
                case 34: {
                    this.conversationProfiles = InternalNano.mergeMapEntry(input,
                            this.conversationProfiles, mapFactory, 9, 11,
                            new com.ralravel.model.protobuf.storge.nano.ConversationLocalProfile(), 10, 18);
                    break;
                }
                case 42: {
                    if (this.user == null) {
                        this.user = new UserDescription();
                    }
                    input.readMessage(this.user);
                    break;
                }
                case 50: {
                    this.recommendAttitude_ = input.readString();
                    this.bitField0_ |= 0x2;
                    break;
                }
            }
        }
    }

    /**
     * MessageNano.mergeFrom wraps the bytes and reports malformed input as
     * InvalidProtocolBufferNanoException.
     */
    public static UserLocalProfile parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserLocalProfile(), data);
    }

    public static UserLocalProfile parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new UserLocalProfile().mergeFrom(input);
    }
}
