/*
 * Holds one response message in the protocol buffer wire format. It carries optional scalars
 * tracked by presence bits, many optional nested messages, repeated message lists, a repeated int
 * list and two string-keyed maps. Scalars go through has/set/clear accessors that flip bits in one
 * shared int, while nested messages, arrays and maps are public fields whose absence is shown by
 * null or an empty array. clear() returns every field to its unset state and is run by the
 * constructor. mergeFrom() reads tags from an input buffer and fills or appends to those fields,
 * and writeTo() emits them in ascending field-number order, using the same presence tests that
 * computeSerializedSize() uses to predict the byte count.
 */
package com.ralravel.trip.model.protobuf.response.nano;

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
import com.ralravel.model.protobuf.composite.nano.AppConfiguration;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.ChatConfig;
import com.ralravel.model.protobuf.composite.nano.Contacts;
import com.ralravel.model.protobuf.composite.nano.DiscoveryBanner;
import com.ralravel.model.protobuf.composite.nano.DiscoveryChannels;
import com.ralravel.trip.model.protobuf.composite.nano.Emoticon;
import com.ralravel.model.protobuf.composite.nano.Punch;
import com.ralravel.model.protobuf.composite.nano.PushMessage;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.composite.nano.TalkMessage;
import com.ralravel.model.protobuf.composite.nano.UserProfile;
import com.ralravel.model.protobuf.composite.nano.UserStatus;
import com.ralravel.model.protobuf.composite.nano.VoteConfig;
import com.ralravel.model.protobuf.plain.nano.ChannelDescription;
import com.ralravel.model.protobuf.plain.nano.RegionDescription;
import com.ralravel.model.protobuf.plain.nano.SharingMessage;
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.model.protobuf.response.nano.Blacklist;
import com.ralravel.model.protobuf.response.nano.ChannelCreateRule;
import com.ralravel.model.protobuf.response.nano.ChannelProfile;
import com.ralravel.model.protobuf.response.nano.OssToken;
import com.ralravel.model.protobuf.response.nano.PayApplication;
import com.ralravel.model.protobuf.response.nano.Together;
import com.ralravel.model.protobuf.response.nano.UserConfig;
import com.ralravel.model.protobuf.response.nano.VoteDetail;

import java.io.IOException;
import java.util.Map;

/**
 * A final message type whose Parcel handling is left to its parent class. Tags that mergeFrom does
 * not list are skipped by its default branch and nothing stores them, so writeTo cannot emit them
 * again.
 */
public final class ZingResponse extends ParcelableMessageNano {

    /**
     * Shared zero-length array returned by emptyArray(). It is volatile so that a thread seeing a
     * non-null reference also sees the fully built array published under the double-checked lock
     * below.
     */
    private static volatile ZingResponse[] _emptyArray;
    /**
     * Returns one shared zero-length array to callers that need an empty ZingResponse[]. Sharing
     * one instance works because an array of length zero has no slots anyone could change.
     */
    public static ZingResponse[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Takes the library-wide lazy-init lock only while the field is still null, so later
            // calls return through the unsynchronised fast path without locking.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checks again inside the lock because another thread may have created the array
                // between the first test and getting the lock; this way only one instance is ever
                // published.
                if (_emptyArray == null) {
                    _emptyArray = new ZingResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    // Presence bits of the optional scalar fields
    private int bitField0_;

    /**
     * string error = 4;
     */
    private String error_;

    /**
     * int32 code = 1;
     */
    private int code_;

    /**
     * Returns 0 both when code was never set and when it was set to 0. hasCode() is the only way
     * to tell those two cases apart.
     */
    public int getCode() {
        return code_;
    }

    /**
     * Setting the value, even to 0, also sets bit 0x1, so writeTo and computeSerializedSize
     * include field 1 from then on. It returns this, so setters can be chained.
     */
    public ZingResponse setCode(int value) {
        code_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * True after setCode or after mergeFrom read tag 8. False after construction, clear() or
     * clearCode().
     */
    public boolean hasCode() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Restores the default 0 and drops bit 0x1, so field 1 is left out of the next serialization.
     */
    public ZingResponse clearCode() {
        code_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * Returns an empty string rather than null while unset, because clear() and clearNext() store
     * "" and setNext rejects null.
     */
    public String getNext() {
        return next_;
    }

    /**
     * Rejects null with NullPointerException before touching any state, so a failed call leaves
     * both next_ and bit 0x2 unchanged.
     */
    public ZingResponse setNext(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        next_ = value;
        // Bit 0x2 marks field 2 as present. Once this bit is set, even an empty string is written,
        // costing 2 bytes: tag 18 plus a zero length.
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * Reflects bit 0x2, which setNext and tag 18 in mergeFrom set, and which clearNext and clear()
     * reset.
     */
    public boolean hasNext() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * Resets to the empty string, not null, so getNext stays null-free, and removes field 2 from
     * the output.
     */
    public ZingResponse clearNext() {
        next_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * Same contract as getNext: an empty string while unset. Presence is tracked by bit 0x4, not
     * by the string's content.
     */
    public String getDuration() {
        return duration_;
    }

    /**
     * Refuses null with NullPointerException. A non-null value sets bit 0x4, so field 3 is
     * serialized with tag 26 (3 << 3 | 2).
     */
    public ZingResponse setDuration(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        duration_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasDuration() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * Clears bit 0x4 and stores "", so a later writeTo skips field 3 entirely.
     */
    public ZingResponse clearDuration() {
        duration_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * string duration = 3;
     */
    private String duration_;


    /**
     * Returns the text last read for field 4 or set by setError, and "" while unset. This field's
     * presence bit is 0x8.
     */
    public String getError() {
        return error_;
    }

    /**
     * Throws NullPointerException on null. Otherwise it sets bit 0x8, so field 4 is emitted with
     * tag 34.
     */
    public ZingResponse setError(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        error_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasError() {
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * Drops field 4 from the output and resets the value to "".
     */
    public ZingResponse clearError() {
        error_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * string next = 2;
     */
    private String next_;

    /**
     * Value of field 5, carried as fixed64. When present it always costs 9 bytes on the wire (1
     * tag byte, 41, plus 8 data bytes), whatever its magnitude.
     */
    public long getRequestAt() {
        return requestAt_;
    }

    /**
     * Any long is accepted, negatives included, because fixed64 stores the raw 8 bytes. The call
     * sets bit 0x10.
     */
    public ZingResponse setRequestAt(long value) {
        requestAt_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasRequestAt() {
        return (bitField0_ & 0x00000010) != 0;
    }

    /**
     * Resets to 0L and clears bit 0x10, so field 5 is not written.
     */
    public ZingResponse clearRequestAt() {
        requestAt_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    /**
     * fixed64 requestAt = 5;
     */
    private long requestAt_;

    /**
     * Field 111, written as int32 with the 2-byte tag 888. Its presence bit is 0x20.
     */
    private int stayCount_;

    public int getStayCount() {
        return stayCount_;
    }

    /**
     * Sets bit 0x20. A negative value is accepted, but int32 encoding sign-extends it, so it costs
     * 2 tag bytes plus 10 data bytes.
     */
    public ZingResponse setStayCount(int value) {
        stayCount_ = value;
        bitField0_ |= 0x00000020;
        return this;
    }

    public boolean hasStayCount() {
        return (bitField0_ & 0x00000020) != 0;
    }

    public ZingResponse clearStayCount() {
        stayCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
    }

    /**
     * Field 132 (tag 1056), int32, with presence bit 0x40.
     */
    private int unreadPushCount_;

    public int getUnreadPushCount() {
        return unreadPushCount_;
    }

    /**
     * Sets bit 0x40, so writeTo emits field 132 after pushMessages (131) and before reply (133).
     */
    public ZingResponse setUnreadPushCount(int value) {
        unreadPushCount_ = value;
        bitField0_ |= 0x00000040;
        return this;
    }

    public boolean hasUnreadPushCount() {
        return (bitField0_ & 0x00000040) != 0;
    }

    public ZingResponse clearUnreadPushCount() {
        unreadPushCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    /**
     * Field 140 (tag 1120), int32, with presence bit 0x80.
     */
    private int followedToday_;

    public int getFollowedToday() {
        return followedToday_;
    }

    /**
     * Sets bit 0x80; a value of 0 is still written once the bit is set.
     */
    public ZingResponse setFollowedToday(int value) {
        followedToday_ = value;
        bitField0_ |= 0x00000080;
        return this;
    }

    public boolean hasFollowedToday() {
        return (bitField0_ & 0x00000080) != 0;
    }

    public ZingResponse clearFollowedToday() {
        followedToday_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
    }

    /**
     * Field 142 (tag 1136), int32, with presence bit 0x100.
     */
    private int unreadMessageCount_;

    public int getUnreadMessageCount() {
        return unreadMessageCount_;
    }

    public ZingResponse setUnreadMessageCount(int value) {
        unreadMessageCount_ = value;
        bitField0_ |= 0x00000100;
        return this;
    }

    public boolean hasUnreadMessageCount() {
        return (bitField0_ & 0x00000100) != 0;
    }

    public ZingResponse clearUnreadMessageCount() {
        unreadMessageCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
    }

    /**
     * Field 143 in fixed32 form: always 4 data bytes plus the 2-byte tag 1149, so 6 bytes when
     * present. Any int, negatives included, round-trips unchanged.
     */
    private int lastMessageAt_;

    public int getLastMessageAt() {
        return lastMessageAt_;
    }

    public ZingResponse setLastMessageAt(int value) {
        lastMessageAt_ = value;
        bitField0_ |= 0x00000200;
        return this;
    }

    public boolean hasLastMessageAt() {
        return (bitField0_ & 0x00000200) != 0;
    }

    public ZingResponse clearLastMessageAt() {
        lastMessageAt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
    }

    /**
     * Field 144 (tag 1154), a string with presence bit 0x400. It holds "" while unset.
     */
    private String lastMessageTxt_;

    public String getLastMessageTxt() {
        return lastMessageTxt_;
    }

    /**
     * Refuses null like the other string setters, then marks bit 0x400.
     */
    public ZingResponse setLastMessageTxt(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        lastMessageTxt_ = value;
        bitField0_ |= 0x00000400;
        return this;
    }

    public boolean hasLastMessageTxt() {
        return (bitField0_ & 0x00000400) != 0;
    }

    public ZingResponse clearLastMessageTxt() {
        lastMessageTxt_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
    }

    /**
     * Field 152 (tag 1216), int32, with presence bit 0x800.
     */
    private int choice_;

    public int getChoice() {
        return choice_;
    }

    public ZingResponse setChoice(int value) {
        choice_ = value;
        bitField0_ |= 0x00000800;
        return this;
    }

    public boolean hasChoice() {
        return (bitField0_ & 0x00000800) != 0;
    }

    public ZingResponse clearChoice() {
        choice_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
    }

    /**
     * Field 153 (tag 1224), int32, with presence bit 0x1000. That is the highest bit used: 13 of
     * the 32 bits in bitField0_ are assigned.
     */
    private int totalChannels_;

    public int getTotalChannels() {
        return totalChannels_;
    }

    public ZingResponse setTotalChannels(int value) {
        totalChannels_ = value;
        bitField0_ |= 0x00001000;
        return this;
    }

    public boolean hasTotalChannels() {
        return (bitField0_ & 0x00001000) != 0;
    }

    public ZingResponse clearTotalChannels() {
        totalChannels_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
    }

    /**
     * Singular nested messages, where null means absent. mergeFrom fills an existing instance in
     * place rather than replacing it, so two occurrences of field 101 in the input merge into one
     * AppConfiguration.
     */
    public AppConfiguration config;
    public OssToken ossToken;
    public UserConfig userConfig;
    public UserDescription user;
    /**
     * Repeated message fields are plain arrays. clear() installs shared zero-length arrays, and
     * writeTo, computeSerializedSize and mergeFrom all accept null. Null elements are skipped when
     * writing and sizing.
     */
    public UserDescription[] users;
    public UserProfile userProfile;
    public Blacklist blacklist;
    public Channel channel;
    public Channel[] channels;
    public ChannelProfile channelProfile;
    public Sense sense;
    public Sense[] senses;
    public Together together;
    public VoteDetail[] voteDetails;
    /**
     * Repeated int32 field 117. mergeFrom reads it in both unpacked (tag 936) and packed (tag 938)
     * form, but writeTo always writes it unpacked, with one tag per element.
     */
    public int[] samples;
    /**
     * String-keyed map for field 118 with message values, where null means no entries. mergeFrom
     * creates it through the map factory on the first entry it reads.
     */
    public Map<String, DiscoveryBanner> banners;
    public DiscoveryChannels[] dscvChannels;
    public Reply[] replies;
    public UserStatus[] userStatus;
    public ChannelDescription[] channelList;
    public RegionDescription[] regions;
    public Contacts contacts;
    public Contacts[] contactses;
    public Emoticon emoticon;
    public Emoticon[] emoticons;
    public TalkMessage[] talkMessages;
    public PushMessage[] pushMessages;
    public Reply reply;
    public PayApplication payApplication;
    public Channel[] toppingChannels;
    public Channel[] followedChannels;
    public PushMessage[] recentPushMessages;
    public Contacts[] toppingContactses;
    public SharingMessage sharingMessage;
    /**
     * String-keyed map for field 141 with int32 values. It stays null until an entry is read or
     * the field is assigned.
     */
    public Map<String, Integer> showModules;
    public DiscoveryChannels dscvLastChannel;
    public ChannelCreateRule[] ordinaryChannelRules;
    public ChannelCreateRule[] habitChannelRules;
    public ChannelCreateRule[] attitudeChannelRules;
    public Punch punch;
    public VoteConfig vote;
    public ChatConfig chatConfig;

    /**
     * Runs clear() so every field starts unset: zero scalars, "" strings, null messages and maps,
     * and empty arrays.
     */
    public ZingResponse() {
        clear();
    }

    /**
     * Returns all fields to the unset state and returns this. A message can therefore be reused
     * before another mergeFrom instead of merging onto old data.
     */
    public ZingResponse clear() {
        // Zeroing the bit field first makes every hasX() false at once. The value resets below
        // keep the getters consistent with that.
        bitField0_ = 0;
        code_ = 0;
        next_ = "";
        duration_ = "";
        error_ = "";
        requestAt_ = 0L;
        config = null;
        ossToken = null;
        userConfig = null;
        user = null;
        // Shared empty arrays are used instead of null, so callers can read .length after clear()
        // without a null check.
        users = UserDescription.emptyArray();
        userProfile = null;
        blacklist = null;
        channel = null;
        channels = Channel.emptyArray();
        channelProfile = null;
        stayCount_ = 0;
        sense = null;
        senses = Sense.emptyArray();
        together = null;
        voteDetails = VoteDetail.emptyArray();
        samples = WireFormatNano.EMPTY_INT_ARRAY;
        // Maps go back to null rather than to an empty map. writeTo and computeSerializedSize test
        // for null, and an empty map would add no entries anyway.
        banners = null;
        dscvChannels = DiscoveryChannels.emptyArray();
        replies = Reply.emptyArray();
        userStatus = UserStatus.emptyArray();
        channelList = ChannelDescription.emptyArray();
        regions = RegionDescription.emptyArray();
        contacts = null;
        contactses = Contacts.emptyArray();
        emoticon = null;
        emoticons = Emoticon.emptyArray();
        talkMessages = TalkMessage.emptyArray();
        pushMessages = PushMessage.emptyArray();
        unreadPushCount_ = 0;
        reply = null;
        payApplication = null;
        toppingChannels = Channel.emptyArray();
        followedChannels = Channel.emptyArray();
        recentPushMessages = PushMessage.emptyArray();
        toppingContactses = Contacts.emptyArray();
        sharingMessage = null;
        followedToday_ = 0;
        showModules = null;
        unreadMessageCount_ = 0;
        lastMessageAt_ = 0;
        lastMessageTxt_ = "";
        dscvLastChannel = null;
        ordinaryChannelRules = ChannelCreateRule.emptyArray();
        habitChannelRules = ChannelCreateRule.emptyArray();
        attitudeChannelRules = ChannelCreateRule.emptyArray();
        punch = null;
        vote = null;
        chatConfig = null;
        choice_ = 0;
        totalChannels_ = 0;
        // -1 marks the cached size as not yet computed, so the next size query recomputes it from
        // the cleared fields.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes every present field in ascending field-number order, using exactly the presence tests
     * of computeSerializedSize. Changing a condition here without the same change there makes the
     * precomputed size disagree with the bytes actually written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Scalars are written only when their presence bit is set. A value set to zero is
        // therefore still sent, while an unset one is not.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, code_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, next_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, duration_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(4, error_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            // fixed64 keeps field 5 at exactly 8 data bytes.
            output.writeFixed64(5, requestAt_);
        }
        // Message fields are written with their serialized length in front, and a null reference
        // counts as absent.
        if (this.config != null) {
            output.writeMessage(101, this.config);
        }
        if (this.ossToken != null) {
            output.writeMessage(102, this.ossToken);
        }
        if (this.userConfig != null) {
            output.writeMessage(103, this.userConfig);
        }
        if (this.user != null) {
            output.writeMessage(104, this.user);
        }
        // Each element becomes its own field-105 entry, and the array order is the order on the
        // wire. The length check skips empty arrays.
        if (this.users != null && this.users.length > 0) {
            for (int i = 0; i < this.users.length; i++) {
                UserDescription element = this.users[i];
                // Null slots are skipped, so a reader can get back fewer elements than this
                // array's length.
                if (element != null) {
                    output.writeMessage(105, element);
                }
            }
        }
        if (this.userProfile != null) {
            output.writeMessage(106, this.userProfile);
        }
        if (this.blacklist != null) {
            output.writeMessage(107, this.blacklist);
        }
        if (this.channel != null) {
            output.writeMessage(108, this.channel);
        }
        if (this.channels != null && this.channels.length > 0) {
            for (int i = 0; i < this.channels.length; i++) {
                Channel element = this.channels[i];
                if (element != null) {
                    output.writeMessage(109, element);
                }
            }
        }
        if (this.channelProfile != null) {
            output.writeMessage(110, this.channelProfile);
        }
        // stayCount (111) is emitted here, between field 110 and field 113, to keep the ascending
        // field order.
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeInt32(111, stayCount_);
        }
        if (this.sense != null) {
            output.writeMessage(113, this.sense);
        }
        if (this.senses != null && this.senses.length > 0) {
            for (int i = 0; i < this.senses.length; i++) {
                Sense element = this.senses[i];
                if (element != null) {
                    output.writeMessage(114, element);
                }
            }
        }
        if (this.together != null) {
            output.writeMessage(115, this.together);
        }
        if (this.voteDetails != null && this.voteDetails.length > 0) {
            for (int i = 0; i < this.voteDetails.length; i++) {
                VoteDetail element = this.voteDetails[i];
                if (element != null) {
                    output.writeMessage(116, element);
                }
            }
        }
        // Samples are not packed: each one carries its own 2-byte tag for field 117, which matches
        // the 2 * length term in computeSerializedSize.
        if (this.samples != null && this.samples.length > 0) {
            for (int i = 0; i < this.samples.length; i++) {
                output.writeInt32(117, samples[i]);
            }
        }
        if (this.banners != null) {
            // Writes each map entry as a nested field-118 message. 9 and 11 are the protocol
            // buffer type codes for a string key and a message value.
            InternalNano.serializeMapField(output, this.banners,
                    118, 9, 11);
        }
        if (this.dscvChannels != null && this.dscvChannels.length > 0) {
            for (int i = 0; i < this.dscvChannels.length; i++) {
                DiscoveryChannels element = this.dscvChannels[i];
                if (element != null) {
                    output.writeMessage(119, element);
                }
            }
        }
        if (this.replies != null && this.replies.length > 0) {
            for (int i = 0; i < this.replies.length; i++) {
                Reply element = this.replies[i];
                if (element != null) {
                    output.writeMessage(120, element);
                }
            }
        }
        if (this.userStatus != null && this.userStatus.length > 0) {
            for (int i = 0; i < this.userStatus.length; i++) {
                UserStatus element = this.userStatus[i];
                if (element != null) {
                    output.writeMessage(121, element);
                }
            }
        }
        if (this.channelList != null && this.channelList.length > 0) {
            for (int i = 0; i < this.channelList.length; i++) {
                ChannelDescription element = this.channelList[i];
                if (element != null) {
                    output.writeMessage(122, element);
                }
            }
        }
        if (this.regions != null && this.regions.length > 0) {
            for (int i = 0; i < this.regions.length; i++) {
                RegionDescription element = this.regions[i];
                if (element != null) {
                    output.writeMessage(123, element);
                }
            }
        }
        // contacts (126) is a single message, while contactses (127) just below repeats the same
        // type as a list.
        if (this.contacts != null) {
            output.writeMessage(126, this.contacts);
        }
        if (this.contactses != null && this.contactses.length > 0) {
            for (int i = 0; i < this.contactses.length; i++) {
                Contacts element = this.contactses[i];
                if (element != null) {
                    output.writeMessage(127, element);
                }
            }
        }
        if (this.emoticon != null) {
            output.writeMessage(128, this.emoticon);
        }
        if (this.emoticons != null && this.emoticons.length > 0) {
            for (int i = 0; i < this.emoticons.length; i++) {
                Emoticon element = this.emoticons[i];
                if (element != null) {
                    output.writeMessage(129, element);
                }
            }
        }
        if (this.talkMessages != null && this.talkMessages.length > 0) {
            for (int i = 0; i < this.talkMessages.length; i++) {
                TalkMessage element = this.talkMessages[i];
                if (element != null) {
                    output.writeMessage(130, element);
                }
            }
        }
        if (this.pushMessages != null && this.pushMessages.length > 0) {
            for (int i = 0; i < this.pushMessages.length; i++) {
                PushMessage element = this.pushMessages[i];
                if (element != null) {
                    output.writeMessage(131, element);
                }
            }
        }
        // unreadPushCount (132) sits between pushMessages (131) and reply (133) in the output
        // order.
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeInt32(132, unreadPushCount_);
        }
        if (this.reply != null) {
            output.writeMessage(133, this.reply);
        }
        if (this.payApplication != null) {
            output.writeMessage(134, this.payApplication);
        }
        // The Channel lists for fields 135 and 136 use the same skip-null loop as channels (109);
        // the three arrays differ only in field number.
        if (this.toppingChannels != null && this.toppingChannels.length > 0) {
            for (int i = 0; i < this.toppingChannels.length; i++) {
                Channel element = this.toppingChannels[i];
                if (element != null) {
                    output.writeMessage(135, element);
                }
            }
        }
        if (this.followedChannels != null && this.followedChannels.length > 0) {
            for (int i = 0; i < this.followedChannels.length; i++) {
                Channel element = this.followedChannels[i];
                if (element != null) {
                    output.writeMessage(136, element);
                }
            }
        }
        if (this.recentPushMessages != null && this.recentPushMessages.length > 0) {
            for (int i = 0; i < this.recentPushMessages.length; i++) {
                PushMessage element = this.recentPushMessages[i];
                if (element != null) {
                    output.writeMessage(137, element);
                }
            }
        }
        if (this.toppingContactses != null && this.toppingContactses.length > 0) {
            for (int i = 0; i < this.toppingContactses.length; i++) {
                Contacts element = this.toppingContactses[i];
                if (element != null) {
                    output.writeMessage(138, element);
                }
            }
        }
        if (this.sharingMessage != null) {
            output.writeMessage(139, this.sharingMessage);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeInt32(140, followedToday_);
        }
        if (this.showModules != null) {
            // Same entry encoding as banners, with type code 5 marking int32 values.
            InternalNano.serializeMapField(output, this.showModules,
                    141, 9, 5);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(142, unreadMessageCount_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            // Written as fixed32, so the value is sent as 4 raw bytes, never as a varint.
            output.writeFixed32(143, lastMessageAt_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(144, lastMessageTxt_);
        }
        if (this.dscvLastChannel != null) {
            output.writeMessage(145, this.dscvLastChannel);
        }
        // The three ChannelCreateRule arrays go out as fields 146, 147 and 148, in that order.
        if (this.ordinaryChannelRules != null && this.ordinaryChannelRules.length > 0) {
            for (int i = 0; i < this.ordinaryChannelRules.length; i++) {
                ChannelCreateRule element = this.ordinaryChannelRules[i];
                if (element != null) {
                    output.writeMessage(146, element);
                }
            }
        }
        if (this.habitChannelRules != null && this.habitChannelRules.length > 0) {
            for (int i = 0; i < this.habitChannelRules.length; i++) {
                ChannelCreateRule element = this.habitChannelRules[i];
                if (element != null) {
                    output.writeMessage(147, element);
                }
            }
        }
        if (this.attitudeChannelRules != null && this.attitudeChannelRules.length > 0) {
            for (int i = 0; i < this.attitudeChannelRules.length; i++) {
                ChannelCreateRule element = this.attitudeChannelRules[i];
                if (element != null) {
                    output.writeMessage(148, element);
                }
            }
        }
        if (this.punch != null) {
            output.writeMessage(149, this.punch);
        }
        if (this.vote != null) {
            output.writeMessage(150, this.vote);
        }
        if (this.chatConfig != null) {
            output.writeMessage(151, this.chatConfig);
        }
        // choice (152) and totalChannels (153) come last because they carry the highest field
        // numbers.
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeInt32(152, choice_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeInt32(153, totalChannels_);
        }
        // Lets the base class append its own bytes after this class's fields;
        // computeSerializedSize counts that part first.
        super.writeTo(output);
    }

    /**
     * Predicts the exact number of bytes writeTo will produce, using the same field order and the
     * same presence tests. The library keeps the result in cachedSize.
     */
    @Override
    protected int computeSerializedSize() {
        // Starts from the base class's count, to match the super.writeTo call at the end of
        // writeTo.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // computeInt32Size covers the 1-byte tag plus the varint. For code_ = 300 that is 1 +
            // 2 = 3 bytes, and any negative value costs 1 + 10 = 11 because int32 varints are
            // sign-extended.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, code_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // Tag, length prefix and UTF-8 bytes: next_ = "abc" gives 1 + 1 + 3 = 5 bytes.
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, next_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, duration_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, error_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            // Always 1 + 8 = 9 bytes when present.
            size += CodedOutputByteBufferNano
                    .computeFixed64Size(5, requestAt_);
        }
        if (this.config != null) {
            // A message's size includes its 2-byte tag, the length varint and the nested message's
            // own computed size.
            size += CodedOutputByteBufferNano
                    .computeMessageSize(101, this.config);
        }
        if (this.ossToken != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(102, this.ossToken);
        }
        if (this.userConfig != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(103, this.userConfig);
        }
        if (this.user != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(104, this.user);
        }
        // Adds one tag, length and body term per non-null element, mirroring the write loop
        // exactly.
        if (this.users != null && this.users.length > 0) {
            for (int i = 0; i < this.users.length; i++) {
                UserDescription element = this.users[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(105, element);
                }
            }
        }
        if (this.userProfile != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(106, this.userProfile);
        }
        if (this.blacklist != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(107, this.blacklist);
        }
        if (this.channel != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(108, this.channel);
        }
        if (this.channels != null && this.channels.length > 0) {
            for (int i = 0; i < this.channels.length; i++) {
                Channel element = this.channels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(109, element);
                }
            }
        }
        if (this.channelProfile != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(110, this.channelProfile);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(111, stayCount_);
        }
        if (this.sense != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(113, this.sense);
        }
        if (this.senses != null && this.senses.length > 0) {
            for (int i = 0; i < this.senses.length; i++) {
                Sense element = this.senses[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(114, element);
                }
            }
        }
        if (this.together != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(115, this.together);
        }
        if (this.voteDetails != null && this.voteDetails.length > 0) {
            for (int i = 0; i < this.voteDetails.length; i++) {
                VoteDetail element = this.voteDetails[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(116, element);
                }
            }
        }
        if (this.samples != null && this.samples.length > 0) {
            // Adds only the varint payloads here; the tags are counted separately below.
            int dataSize = 0;
            for (int i = 0; i < this.samples.length; i++) {
                int element = this.samples[i];
                dataSize += CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
            }
            size += dataSize;
            // Each sample has its own tag 936, which needs 2 varint bytes, hence 2 per element.
            // Example: samples {1, 300} give payloads 1 + 2 = 3 plus tags 2 * 2 = 4, for 7 bytes
            // in total.
            size += 2 * this.samples.length;
        }
        if (this.banners != null) {
            // Each entry counts as a nested message with a key field and a value field. The type
            // codes must match the ones passed to serializeMapField.
            size += InternalNano.computeMapFieldSize(
                    this.banners, 118, 9, 11);
        }
        if (this.dscvChannels != null && this.dscvChannels.length > 0) {
            for (int i = 0; i < this.dscvChannels.length; i++) {
                DiscoveryChannels element = this.dscvChannels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(119, element);
                }
            }
        }
        if (this.replies != null && this.replies.length > 0) {
            for (int i = 0; i < this.replies.length; i++) {
                Reply element = this.replies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(120, element);
                }
            }
        }
        if (this.userStatus != null && this.userStatus.length > 0) {
            for (int i = 0; i < this.userStatus.length; i++) {
                UserStatus element = this.userStatus[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(121, element);
                }
            }
        }
        if (this.channelList != null && this.channelList.length > 0) {
            for (int i = 0; i < this.channelList.length; i++) {
                ChannelDescription element = this.channelList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(122, element);
                }
            }
        }
        if (this.regions != null && this.regions.length > 0) {
            for (int i = 0; i < this.regions.length; i++) {
                RegionDescription element = this.regions[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(123, element);
                }
            }
        }
        if (this.contacts != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(126, this.contacts);
        }
        if (this.contactses != null && this.contactses.length > 0) {
            for (int i = 0; i < this.contactses.length; i++) {
                Contacts element = this.contactses[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(127, element);
                }
            }
        }
        if (this.emoticon != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(128, this.emoticon);
        }
        if (this.emoticons != null && this.emoticons.length > 0) {
            for (int i = 0; i < this.emoticons.length; i++) {
                Emoticon element = this.emoticons[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(129, element);
                }
            }
        }
        if (this.talkMessages != null && this.talkMessages.length > 0) {
            for (int i = 0; i < this.talkMessages.length; i++) {
                TalkMessage element = this.talkMessages[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(130, element);
                }
            }
        }
        if (this.pushMessages != null && this.pushMessages.length > 0) {
            for (int i = 0; i < this.pushMessages.length; i++) {
                PushMessage element = this.pushMessages[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(131, element);
                }
            }
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(132, unreadPushCount_);
        }
        if (this.reply != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(133, this.reply);
        }
        if (this.payApplication != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(134, this.payApplication);
        }
        if (this.toppingChannels != null && this.toppingChannels.length > 0) {
            for (int i = 0; i < this.toppingChannels.length; i++) {
                Channel element = this.toppingChannels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(135, element);
                }
            }
        }
        if (this.followedChannels != null && this.followedChannels.length > 0) {
            for (int i = 0; i < this.followedChannels.length; i++) {
                Channel element = this.followedChannels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(136, element);
                }
            }
        }
        if (this.recentPushMessages != null && this.recentPushMessages.length > 0) {
            for (int i = 0; i < this.recentPushMessages.length; i++) {
                PushMessage element = this.recentPushMessages[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(137, element);
                }
            }
        }
        if (this.toppingContactses != null && this.toppingContactses.length > 0) {
            for (int i = 0; i < this.toppingContactses.length; i++) {
                Contacts element = this.toppingContactses[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(138, element);
                }
            }
        }
        // sharingMessage (139) is counted here, in the same place writeTo writes it.
        if (this.sharingMessage != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(139, this.sharingMessage);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(140, followedToday_);
        }
        if (this.showModules != null) {
            size += InternalNano.computeMapFieldSize(
                    this.showModules, 141, 9, 5);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(142, unreadMessageCount_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            // A present lastMessageAt always costs 2 + 4 = 6 bytes.
            size += CodedOutputByteBufferNano
                    .computeFixed32Size(143, lastMessageAt_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(144, lastMessageTxt_);
        }
        if (this.dscvLastChannel != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(145, this.dscvLastChannel);
        }
        // The three rule arrays are summed in the same order they are written, 146 to 148.
        if (this.ordinaryChannelRules != null && this.ordinaryChannelRules.length > 0) {
            for (int i = 0; i < this.ordinaryChannelRules.length; i++) {
                ChannelCreateRule element = this.ordinaryChannelRules[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(146, element);
                }
            }
        }
        if (this.habitChannelRules != null && this.habitChannelRules.length > 0) {
            for (int i = 0; i < this.habitChannelRules.length; i++) {
                ChannelCreateRule element = this.habitChannelRules[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(147, element);
                }
            }
        }
        if (this.attitudeChannelRules != null && this.attitudeChannelRules.length > 0) {
            for (int i = 0; i < this.attitudeChannelRules.length; i++) {
                ChannelCreateRule element = this.attitudeChannelRules[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(148, element);
                }
            }
        }
        if (this.punch != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(149, this.punch);
        }
        if (this.vote != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(150, this.vote);
        }
        if (this.chatConfig != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(151, this.chatConfig);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(152, choice_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(153, totalChannels_);
        }
        // This total must equal the number of bytes writeTo writes.
        return size;
    }

    /**
     * Reads tags until the end of input or an end-group tag and merges them into the current
     * contents instead of replacing them. Scalars and strings are overwritten, nested messages are
     * merged into the existing instance, repeated fields are appended, and map entries are put
     * into the map.
     */
    @Override
    public ZingResponse mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Fetched once per call and passed to each mergeMapEntry, which uses it to create banners
        // or showModules when that map is still null.
        MapFactories.MapFactory mapFactory
                = MapFactories.getMapFactory();
        while (true) {
            // A tag is the field number shifted left by three and ORed with the wire type. For
            // example, field 1 as a varint gives 8, and field 101 as length-delimited gives 101 <<
            // 3 | 2 = 810.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input, or the current length limit, is exhausted, so parsing
                // ends normally.
                case 0:
                    return this;
                default: {
                    // Any tag not listed, including a known field arriving with another wire type,
                    // is skipped. skipField returns false on an end-group tag, which ends this
                    // message. Skipped data is not stored, so it is lost when the message is
                    // written again.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    // break returns to the loop so the next tag is read.
                    break;
                }
                // Field 1 as a varint. Each occurrence overwrites the earlier value and marks it
                // present, so a later duplicate wins.
                case 8: {
                    code_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    next_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    duration_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    error_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                // Field 5 with wire type 1 (64-bit fixed): 5 << 3 | 1 = 41.
                case 41: {
                    requestAt_ = input.readFixed64();
                    bitField0_ |= 0x00000010;
                    break;
                }
                // Creates the message only on first sight. readMessage reads a length, limits the
                // input to it and merges, so a repeated occurrence of field 101 adds to the same
                // AppConfiguration.
                case 810:
                    if (this.config == null) this.config = new AppConfiguration();
                    input.readMessage(this.config);
                    break;
                case 818:
                    if (this.ossToken == null) this.ossToken = new OssToken();
                    input.readMessage(this.ossToken);
                    break;
                case 826:
                    if (this.userConfig == null)
                        this.userConfig = new UserConfig();
                    input.readMessage(this.userConfig);
                    break;
                case 834:
                    if (this.user == null) this.user = new UserDescription();
                    input.readMessage(this.user);
                    break;
                // Field 105: getRepeatedFieldArrayLength counts how many consecutive field-105
                // entries follow, peeking ahead and then rewinding. The array is then grown once
                // for the whole run.
                case 842: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 842);
                    // A null array is handled as empty, so assigning null to users before merging
                    // does not break parsing.
                    int i = this.users == null ? 0 : this.users.length;
                    UserDescription[] newArray =
                            new UserDescription[i + arrayLength];
                    // Existing elements are copied to the front, so the new entries are appended.
                    // Merging two inputs that each hold 2 users yields 4.
                    if (i != 0) System.arraycopy(this.users, 0, newArray, 0, i);
                    // Every element except the last is followed by reading the next tag, which is
                    // the field-105 tag already counted. The final element stops short of that, so
                    // the main loop's readTag sees the tag after the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last element of the run. arrayLength is at least 1 because the current tag
                    // itself is counted, so this slot always exists.
                    newArray[i] = new UserDescription();
                    input.readMessage(newArray[i]);
                    this.users = newArray;
                    break;
                }
                case 850:
                    if (this.userProfile == null)
                        this.userProfile = new UserProfile();
                    input.readMessage(this.userProfile);
                    break;
                case 858:
                    if (this.blacklist == null)
                        this.blacklist = new Blacklist();
                    input.readMessage(this.blacklist);
                    break;
                case 866:
                    if (this.channel == null) this.channel = new Channel();
                    input.readMessage(this.channel);
                    break;
                // channels (109) repeats the count, copy and fill pattern of users; the lists
                // below through field 123 do the same with their own types.
                case 874: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 874);
                    int i = this.channels == null ? 0 : this.channels.length;
                    Channel[] newArray = new Channel[i + arrayLength];
                    if (i != 0) System.arraycopy(this.channels, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Channel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Channel();
                    input.readMessage(newArray[i]);
                    this.channels = newArray;
                    break;
                }
                case 882:
                    if (this.channelProfile == null)
                        this.channelProfile = new ChannelProfile();
                    input.readMessage(this.channelProfile);
                    break;
                // Field 111 as a varint: 111 << 3 = 888.
                case 888: {
                    stayCount_ = input.readInt32();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 906:
                    if (this.sense == null) this.sense = new Sense();
                    input.readMessage(this.sense);
                    break;
                case 914: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 914);
                    int i = this.senses == null ? 0 : this.senses.length;
                    Sense[] newArray = new Sense[i + arrayLength];
                    if (i != 0) System.arraycopy(this.senses, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Sense();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Sense();
                    input.readMessage(newArray[i]);
                    this.senses = newArray;
                    break;
                }
                case 922:
                    if (this.together == null) this.together = new Together();
                    input.readMessage(this.together);
                    break;
                case 930: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 930);
                    int i = this.voteDetails == null ? 0 : this.voteDetails.length;
                    VoteDetail[] newArray = new VoteDetail[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.voteDetails, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VoteDetail();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new VoteDetail();
                    input.readMessage(newArray[i]);
                    this.voteDetails = newArray;
                    break;
                }
                // Unpacked samples: each int32 arrives with its own tag 936 and is handled with
                // the same count-then-fill pattern as the message lists.
                case 936: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 936);
                    int i = this.samples == null ? 0 : this.samples.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.samples, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    newArray[i] = input.readInt32();
                    this.samples = newArray;
                    break;
                }
                // Packed samples (tag 938 = 936 | 2) form one length-prefixed block of varints. A
                // first pass counts the values, then the reader rewinds so a second pass can fill
                // an exactly sized array, appended after any samples already read.
                case 938: {
                    int length = input.readRawVarint32();
                    // Confines reads to the block's length, so getBytesUntilLimit reaches 0 at its
                    // end. The previous limit is kept for popLimit.
                    int limit = input.pushLimit( length );
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // Counting needs a full decode because varints vary in length. For example, a
                    // 3-byte block holding 1 and 300 gives arrayLength 2.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i = this.samples == null ? 0 : this.samples.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.samples, 0, newArray, 0, i);
                    }
                    // Unlike the unpacked case, no tags lie between the values, so every slot is
                    // filled in one loop.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    this.samples = newArray;
                    // Restores the outer limit, so parsing continues with the fields after the
                    // block.
                    input.popLimit(limit);
                    break;
                }
                // Reads one map entry for field 118 (key tag 10, value tag 18) and puts it in the
                // map, so a later entry with the same key replaces an earlier one. A fresh
                // DiscoveryBanner is supplied for the entry's message value.
                case 946:
                    this.banners = InternalNano
                            .mergeMapEntry(input, this.banners,
                                    mapFactory, 9, 11, new DiscoveryBanner(),
                                    10, 18);
                    break;
                case 954: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 954);
                    int i = this.dscvChannels == null ? 0 : this.dscvChannels.length;
                    DiscoveryChannels[] newArray =
                            new DiscoveryChannels[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.dscvChannels, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DiscoveryChannels();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new DiscoveryChannels();
                    input.readMessage(newArray[i]);
                    this.dscvChannels = newArray;
                    break;
                }
                case 962: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 962);
                    int i = this.replies == null ? 0 : this.replies.length;
                    Reply[] newArray = new Reply[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.replies, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Reply();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Reply();
                    input.readMessage(newArray[i]);
                    this.replies = newArray;
                    break;
                }
                case 970: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 970);
                    int i = this.userStatus == null ? 0 : this.userStatus.length;
                    UserStatus[] newArray = new UserStatus[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.userStatus, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserStatus();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new UserStatus();
                    input.readMessage(newArray[i]);
                    this.userStatus = newArray;
                    break;
                }
                case 978: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 978);
                    int i = this.channelList == null ? 0 : this.channelList.length;
                    ChannelDescription[] newArray =
                            new ChannelDescription[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.channelList, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChannelDescription();
                    input.readMessage(newArray[i]);
                    this.channelList = newArray;
                    break;
                }
                case 986: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 986);
                    int i = this.regions == null ? 0 : this.regions.length;
                    RegionDescription[] newArray =
                            new RegionDescription[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.regions, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RegionDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RegionDescription();
                    input.readMessage(newArray[i]);
                    this.regions = newArray;
                    break;
                }
                // contacts (126) merges into one instance, while contactses (127) below appends a
                // new element per occurrence.
                case 1010:
                    if (this.contacts == null) this.contacts = new Contacts();
                    input.readMessage(this.contacts);
                    break;
                case 1018: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1018);
                    int i = this.contactses == null ? 0 : this.contactses.length;
                    Contacts[] newArray = new Contacts[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.contactses, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Contacts();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Contacts();
                    input.readMessage(newArray[i]);
                    this.contactses = newArray;
                    break;
                }
                case 1026:
                    if (this.emoticon == null) this.emoticon = new Emoticon();
                    input.readMessage(this.emoticon);
                    break;
                case 1034: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1034);
                    int i = this.emoticons == null ? 0 : this.emoticons.length;
                    Emoticon[] newArray = new Emoticon[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.emoticons, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Emoticon();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Emoticon();
                    input.readMessage(newArray[i]);
                    this.emoticons = newArray;
                    break;
                }
                case 1042: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1042);
                    int i = this.talkMessages == null ? 0 : this.talkMessages.length;
                    TalkMessage[] newArray =
                            new TalkMessage[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.talkMessages, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TalkMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new TalkMessage();
                    input.readMessage(newArray[i]);
                    this.talkMessages = newArray;
                    break;
                }
                case 1050: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1050);
                    int i = this.pushMessages == null ? 0 : this.pushMessages.length;
                    PushMessage[] newArray = new PushMessage[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.pushMessages, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PushMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new PushMessage();
                    input.readMessage(newArray[i]);
                    this.pushMessages = newArray;
                    break;
                }
                case 1056: {
                    unreadPushCount_ = input.readInt32();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 1066:
                    if (this.reply == null) this.reply = new Reply();
                    input.readMessage(this.reply);
                    break;
                case 1074:
                    if (this.payApplication == null)
                        this.payApplication = new PayApplication();
                    input.readMessage(this.payApplication);
                    break;
                // toppingChannels (135) and followedChannels (136) each append to their own
                // Channel array, separate from channels (109).
                case 1082: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1082);
                    int i = this.toppingChannels == null ? 0 : this.toppingChannels.length;
                    Channel[] newArray = new Channel[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.toppingChannels, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Channel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Channel();
                    input.readMessage(newArray[i]);
                    this.toppingChannels = newArray;
                    break;
                }
                case 1090: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1090);
                    int i = this.followedChannels == null ? 0 : this.followedChannels.length;
                    Channel[] newArray = new Channel[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.followedChannels, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Channel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Channel();
                    input.readMessage(newArray[i]);
                    this.followedChannels = newArray;
                    break;
                }
                case 1098: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1098);
                    int i = this.recentPushMessages == null ? 0 : this.recentPushMessages.length;
                    PushMessage[] newArray = new PushMessage[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.recentPushMessages, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PushMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new PushMessage();
                    input.readMessage(newArray[i]);
                    this.recentPushMessages = newArray;
                    break;
                }
                case 1106: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1106);
                    int i = this.toppingContactses == null ? 0 : this.toppingContactses.length;
                    Contacts[] newArray = new Contacts[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.toppingContactses, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Contacts();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Contacts();
                    input.readMessage(newArray[i]);
                    this.toppingContactses = newArray;
                    break;
                }
                // Field 139 creates its SharingMessage only once and merges later occurrences into
                // it.
                case 1114:
                    if (this.sharingMessage == null)
                        this.sharingMessage = new SharingMessage();
                    input.readMessage(this.sharingMessage);
                    break;
                case 1120: {
                    followedToday_ = input.readInt32();
                    bitField0_ |= 0x00000080;
                    break;
                }
                // Entries of field 141 use key tag 10 and value tag 16 (field 2 as a varint). null
                // is passed because an int32 value needs no message instance.
                case 1130:
                    this.showModules = InternalNano
                            .mergeMapEntry(input, this.showModules,
                                    mapFactory, 9, 5, null, 10, 16);
                    break;
                case 1136: {
                    unreadMessageCount_ = input.readInt32();
                    bitField0_ |= 0x00000100;
                    break;
                }
                // Field 143 with wire type 5 (32-bit fixed): 143 << 3 | 5 = 1149.
                case 1149: {
                    lastMessageAt_ = input.readFixed32();
                    bitField0_ |= 0x00000200;
                    break;
                }
                // Field 144, length-delimited: 1152 | 2 = 1154.
                case 1154: {
                    lastMessageTxt_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                }
                // Field 145 merges into one DiscoveryChannels, unlike field 119, which appends to
                // dscvChannels.
                case 1162:
                    if (this.dscvLastChannel == null)
                        this.dscvLastChannel = new DiscoveryChannels();
                    input.readMessage(this.dscvLastChannel);
                    break;
                // Field 146. Fields 147 and 148 below follow the same pattern for the other two
                // ChannelCreateRule arrays.
                case 1170: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1170);
                    int i = this.ordinaryChannelRules == null ? 0 : this.ordinaryChannelRules.length;
                    ChannelCreateRule[] newArray =
                            new ChannelCreateRule[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.ordinaryChannelRules, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelCreateRule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChannelCreateRule();
                    input.readMessage(newArray[i]);
                    this.ordinaryChannelRules = newArray;
                    break;
                }
                case 1178: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1178);
                    int i = this.habitChannelRules == null ? 0 : this.habitChannelRules.length;
                    ChannelCreateRule[] newArray =
                            new ChannelCreateRule[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.habitChannelRules, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelCreateRule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChannelCreateRule();
                    input.readMessage(newArray[i]);
                    this.habitChannelRules = newArray;
                    break;
                }
                case 1186: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 1186);
                    int i = this.attitudeChannelRules == null ? 0 : this.attitudeChannelRules.length;
                    ChannelCreateRule[] newArray =
                            new ChannelCreateRule[i + arrayLength];
                    if (i != 0)
                        System.arraycopy(this.attitudeChannelRules, 0, newArray, 0, i);
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelCreateRule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ChannelCreateRule();
                    input.readMessage(newArray[i]);
                    this.attitudeChannelRules = newArray;
                    break;
                }
                // Fields 149 to 151 are singular messages, each merged into its existing instance.
                case 1194:
                    if (this.punch == null) this.punch = new Punch();
                    input.readMessage(this.punch);
                    break;
                case 1202:
                    if (this.vote == null) this.vote = new VoteConfig();
                    input.readMessage(this.vote);
                    break;
                case 1210:
                    if (this.chatConfig == null) this.chatConfig = new ChatConfig();
                    input.readMessage(this.chatConfig);
                    break;
                // Field 152 as a varint: 152 << 3 = 1216. The 1224 below is 153 << 3.
                case 1216: {
                    choice_ = input.readInt32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 1224: {
                    totalChannels_ = input.readInt32();
                    bitField0_ |= 0x00001000;
                    break;
                }
            }
        }
    }

    /**
     * Builds a fresh instance and merges the whole array into it. Truncated or malformed bytes
     * surface as InvalidProtocolBufferNanoException.
     */
    public static ZingResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ZingResponse(), data);
    }

    /**
     * Reads from an already positioned buffer until its end or an end-group tag, returning a new
     * instance with nothing carried over from earlier parses.
     */
    public static ZingResponse parseFrom(
            CodedInputByteBufferNano input)
            throws IOException {
        return new ZingResponse().mergeFrom(input);
    }

    /**
     * Used by Android to recreate instances from a Parcel. The creator is given the class so it
     * can build new ZingResponse objects when reading.
     */
    public static final Parcelable.Creator<ZingResponse> CREATOR
            = new ParcelableMessageNanoCreator<>(
            ZingResponse.class);
}
