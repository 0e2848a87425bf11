/*
 * Holds one response message and converts it between Java fields and the protobuf wire format, and
 * into and out of Android parcels through CREATOR. Thirteen int, long and String fields record
 * whether they are set in the bit mask bitField0_. Message, array and map fields count as absent
 * when they are null or empty. clear() sets every field to its default and marks the cached size
 * as stale; the constructor calls it, so a new instance starts empty. writeTo and
 * computeSerializedSize walk the same fields in the same ascending field-number order and must
 * agree byte for byte, while mergeFrom reads tags until the input ends and appends to or merges
 * into what is already held.
 */
package com.ralravel.model.protobuf.response.nano;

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
import com.ralravel.model.protobuf.composite.nano.PagePart;
import com.ralravel.model.protobuf.composite.nano.Punch;
import com.ralravel.model.protobuf.composite.nano.PushMessage;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.composite.nano.TalkMessage;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.model.protobuf.composite.nano.TripActivityOrder;
import com.ralravel.model.protobuf.composite.nano.TripNotes;
import com.ralravel.model.protobuf.composite.nano.UserProfile;
import com.ralravel.model.protobuf.composite.nano.UserStatus;
import com.ralravel.model.protobuf.composite.nano.VoteConfig;
import com.ralravel.model.protobuf.plain.nano.ChannelDescription;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;
import com.ralravel.model.protobuf.plain.nano.RegionDescription;
import com.ralravel.model.protobuf.plain.nano.SharingMessage;
import com.ralravel.model.protobuf.plain.nano.UserDescription;

import java.io.IOException;
import java.util.Map;

/**
 * Final message type whose message, array and map fields are public and are read and written
 * directly by callers. Only the thirteen fields with presence bits sit behind get, set, has and
 * clear methods. Extending ParcelableMessageNano lets an instance be written to and rebuilt from
 * an Android Parcel.
 */
public final class ZingResponse extends ParcelableMessageNano {

    /**
     * Shared zero-length array returned by emptyArray(). It is volatile, so a thread that sees it
     * non-null also sees a fully built array under the double-checked lock below.
     */
    private static volatile ZingResponse[] _emptyArray;
    /**
     * Returns the same zero-length array on every call and creates it on first use. Callers can
     * use it as an empty default without allocating. It must never be written into, since every
     * holder shares it.
     */
    public static ZingResponse[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Takes the library-wide LAZY_INIT_LOCK and checks again inside it, so two threads
            // racing on the first call still create only one array.
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ZingResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits for the thirteen accessor fields: 0x1 code, 0x2 next, 0x4 duration, 0x8 error,
     * 0x10 requestAt, 0x20 stayCount, 0x40 unreadPushCount, 0x80 followedToday, 0x100
     * unreadMessageCount, 0x200 lastMessageAt, 0x400 lastMessageTxt, 0x800 choice, 0x1000
     * totalChannels. writeTo tests the bit, not the value, so a field set to 0 or "" is still
     * sent, and a cleared field is not. A new scalar field needs the next free bit, 0x2000.
     */
    private int bitField0_;

    /**
     * Field 1, sent as a varint int32. A negative value takes ten bytes on the wire, because int32
     * varints are sign-extended to 64 bits.
     */
    private int code_;
    /**
     * Returns 0 when the field is absent; only hasCode() tells an unset field apart from a real 0.
     */
    public int getCode() {
        return code_;
    }
    /**
     * Marks code as present even when value is 0. So setCode(0) makes writeTo emit field 1, while
     * a fresh instance emits nothing for it.
     */
    public ZingResponse setCode(int value) {
        code_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }
    /**
     * Reads bit 0x1. setCode and mergeFrom's case 8 set this bit; clearCode and clear() reset it.
     */
    public boolean hasCode() {
        return (bitField0_ & 0x00000001) != 0;
    }
    /**
     * Resets the value to 0 and clears only bit 0x1. For example, bitField0_ = 0x3 becomes 0x2, so
     * next stays present.
     */
    public ZingResponse clearCode() {
        code_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * Field 2, a string. It is "" after clear() and the setter never lets it become null, so
     * getNext() on a fresh instance returns "" while hasNext() is false.
     */
    private String next_;
    public String getNext() {
        return next_;
    }
    /**
     * Throws NullPointerException on null before touching any state, so a failed call leaves both
     * next_ and its bit unchanged.
     */
    public ZingResponse setNext(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        next_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasNext() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public ZingResponse clearNext() {
        // Uses "" rather than null as the default, so getNext() stays non-null after clearing.
        next_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * Field 3, a string. It follows the same presence and null rules as next_, under bit 0x4.
     */
    private String duration_;
    public String getDuration() {
        return duration_;
    }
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
    public ZingResponse clearDuration() {
        duration_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * Field 4, a string under bit 0x8. Like the other string fields it goes on the wire as UTF-8
     * after a length prefix.
     */
    private String error_;
    public String getError() {
        return error_;
    }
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
     * Resets to "" and clears bit 0x8, so writeTo stops sending field 4 even if the old text was
     * non-empty.
     */
    public ZingResponse clearError() {
        error_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    /**
     * Field 5, sent as fixed64: always eight bytes after its one-byte tag, whatever the value. Its
     * wire tag is therefore 41 = 5 << 3 | 1.
     */
    private long requestAt_;
    public long getRequestAt() {
        return requestAt_;
    }
    /**
     * Like every scalar setter it returns this, so calls can be chained, for example new
     * ZingResponse().setCode(0).setRequestAt(1L).
     */
    public ZingResponse setRequestAt(long value) {
        requestAt_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }
    public boolean hasRequestAt() {
        return (bitField0_ & 0x00000010) != 0;
    }
    public ZingResponse clearRequestAt() {
        requestAt_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    /**
     * Field 101. Singular message fields like this one have no presence bit: null means absent and
     * writeTo skips it. A non-null instance is written even when empty, and mergeFrom merges new
     * data into an existing instance instead of replacing it.
     */
    public AppConfiguration config;

    /**
     * Field 102. OssToken is used without an import, so it belongs to this same package, as do
     * UserConfig, Blacklist, ChannelProfile, Together, VoteDetail, PayApplication and
     * ChannelCreateRule.
     */
    public OssToken ossToken;

    public UserConfig userConfig;

    /**
     * Field 104 holds a single UserDescription, while users (field 105) holds a list of them; they
     * are separate on the wire.
     */
    public UserDescription user;

    /**
     * Repeated field 105. Each non-null element is written as its own tagged message, and null
     * entries are skipped by both writeTo and computeSerializedSize.
     */
    public UserDescription[] users;

    public UserProfile userProfile;

    public Blacklist blacklist;

    public Channel channel;

    /**
     * Repeated field 109. mergeFrom grows this array instead of replacing it, so parsing twice
     * into one instance joins the two lists.
     */
    public Channel[] channels;

    public ChannelProfile channelProfile;

    /**
     * Field 111, a varint int32 under bit 0x20. Its tag 888 = 111 << 3 takes two bytes, as every
     * field number above 15 does.
     */
    private int stayCount_;
    public int getStayCount() {
        return stayCount_;
    }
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

    public Sense sense;

    /**
     * Repeated field 114, kept apart from the single sense in field 113.
     */
    public Sense[] senses;

    public Together together;

    public VoteDetail[] voteDetails;

    /**
     * Repeated int32 field 117. writeTo sends it unpacked, with one tag per value. mergeFrom also
     * accepts the packed form under tag 938, so either encoding from a sender ends up in this
     * array.
     */
    public int[] samples;

    /**
     * Map field 118 from string keys to DiscoveryBanner values. It is null after clear() and stays
     * null until an entry is read or the field is assigned, so readers must check for null before
     * iterating.
     */
    public Map<String, DiscoveryBanner> banners;

    public DiscoveryChannels[] dscvChannels;

    public Reply[] replies;

    public UserStatus[] userStatus;

    public ChannelDescription[] channelList;

    public RegionDescription[] regions;

    public Contacts contacts;

    /**
     * Repeated field 127. The singular contacts is field 126; both use the Contacts type but are
     * separate on the wire.
     */
    public Contacts[] contactses;

    public Emoticon emoticon;

    public Emoticon[] emoticons;

    public TalkMessage[] talkMessages;

    public PushMessage[] pushMessages;

    /**
     * Field 132, a varint int32 under bit 0x40. Its getter returns 0 both when unset and when set
     * to 0.
     */
    private int unreadPushCount_;
    public int getUnreadPushCount() {
        return unreadPushCount_;
    }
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
     * Singular field 133. It is separate from the replies array in field 120 even though both hold
     * Reply messages.
     */
    public Reply reply;

    public PayApplication payApplication;

    /**
     * Fields 135 and 136 both hold Channel arrays and are separate from channels (field 109); each
     * one has its own tag in writeTo and mergeFrom.
     */
    public Channel[] toppingChannels;

    public Channel[] followedChannels;

    public PushMessage[] recentPushMessages;

    public Contacts[] toppingContactses;

    public SharingMessage sharingMessage;

    /**
     * Field 140, a varint int32 under bit 0x80.
     */
    private int followedToday_;
    public int getFollowedToday() {
        return followedToday_;
    }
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
     * Map field 141 from string keys to int32 values. Like banners, it stays null until the first
     * entry is read or the field is assigned.
     */
    public Map<String, Integer> showModules;

    /**
     * Field 142, a varint int32 under bit 0x100.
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
     * Field 143, sent as fixed32 under bit 0x200: four bytes whatever the value, with tag 1149 =
     * 143 << 3 | 5.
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
     * Field 144, a string under bit 0x400. Its setter, like the other string setters, rejects
     * null.
     */
    private String lastMessageTxt_;
    public String getLastMessageTxt() {
        return lastMessageTxt_;
    }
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

    public DiscoveryChannels dscvLastChannel;

    /**
     * Fields 146, 147 and 148 share the ChannelCreateRule type but are separate arrays, each with
     * its own tag in writeTo, computeSerializedSize and mergeFrom.
     */
    public ChannelCreateRule[] ordinaryChannelRules;

    public ChannelCreateRule[] habitChannelRules;

    public ChannelCreateRule[] attitudeChannelRules;

    public Punch punch;

    public VoteConfig vote;

    public ChatConfig chatConfig;

    /**
     * Field 152, a varint int32 under bit 0x800.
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
     * Field 153, a varint int32 under bit 0x1000, the highest bit used so far.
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
     * Fields 154 to 161 hold the page and trip types. Singular ones default to null and lists
     * default to shared empty arrays.
     */
    public PagePart[] pagePartList;

    public TripNotes[] tripNotesList;

    public TripNotes tripNotes;

    public PagePartItem[] pagePartItemList;

    public TripActivity tripActivity;

    public TripActivity[] tripActivityList;

    public TripActivityOrder tripActivityOrder;

    public TripActivityOrder[] tripActivityOrderList;

    /**
     * Lets Android rebuild an instance from a Parcel. The class object tells the creator which
     * message type to create.
     */
    public static final Parcelable.Creator<ZingResponse> CREATOR
            = new ParcelableMessageNanoCreator<ZingResponse>(ZingResponse.class);

    /**
     * Calls clear() so the fields start at their defaults rather than Java's zero values: strings
     * become "" and arrays become empty instead of null.
     */
    public ZingResponse() {
        clear();
    }

    /**
     * Resets every field to its default and returns this for chaining, so an instance can be
     * reused for another parse. Arrays get shared empty arrays, while messages and maps become
     * null. Setting cachedSize to -1 marks any cached size as stale, so it is computed again when
     * next needed.
     */
    public ZingResponse clear() {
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
        // The shared empty arrays assigned here are never written into by mergeFrom, because it
        // always builds a new array before filling it.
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
        // WireFormatNano.EMPTY_INT_ARRAY is the int counterpart of the per-type emptyArray()
        // helpers.
        samples = WireFormatNano.EMPTY_INT_ARRAY;
        // The maps reset to null, not to empty maps, so holders of the old map keep their entries.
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
        pagePartList = PagePart.emptyArray();
        tripNotesList = TripNotes.emptyArray();
        tripNotes = null;
        pagePartItemList = PagePartItem.emptyArray();
        tripActivity = null;
        tripActivityList = TripActivity.emptyArray();
        tripActivityOrder = null;
        tripActivityOrderList = TripActivityOrder.emptyArray();
        cachedSize = -1;
        return this;
    }

    /**
     * Writes the present fields in ascending field number, each under its own presence rule. The
     * order and the guards must match computeSerializedSize, because a byte array built for this
     * message is sized from that count. Nested messages are written with a length prefix taken
     * from their own size.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            // Tag 8 = 1 << 3 | 0, a one-byte key for a varint value.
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
            // writeFixed64 writes eight little-endian bytes, which match readFixed64 in
            // mergeFrom's case 41.
            output.writeFixed64(5, requestAt_);
        }
        if (config != null) {
            // Field numbers jump from 5 to 101, so every tag from here on takes two bytes.
            output.writeMessage(101, config);
        }
        if (ossToken != null) {
            output.writeMessage(102, ossToken);
        }
        if (userConfig != null) {
            output.writeMessage(103, userConfig);
        }
        if (user != null) {
            output.writeMessage(104, user);
        }
        // A null array is treated like an empty one, so a caller who assigns null to this public
        // field does not break serialization.
        if (users != null && users.length > 0) {
            for (int i = 0; i < users.length; i++) {
                UserDescription element = users[i];
                // Null elements are skipped, so a receiver may see fewer elements than
                // users.length.
                if (element != null) {
                    output.writeMessage(105, element);
                }
            }
        }
        if (userProfile != null) {
            output.writeMessage(106, userProfile);
        }
        if (blacklist != null) {
            output.writeMessage(107, blacklist);
        }
        if (channel != null) {
            output.writeMessage(108, channel);
        }
        if (channels != null && channels.length > 0) {
            for (int i = 0; i < channels.length; i++) {
                Channel element = channels[i];
                if (element != null) {
                    output.writeMessage(109, element);
                }
            }
        }
        if (channelProfile != null) {
            output.writeMessage(110, channelProfile);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // Sent under field 111 only when bit 0x20 is set, whatever the value of stayCount_.
            output.writeInt32(111, stayCount_);
        }
        if (sense != null) {
            output.writeMessage(113, sense);
        }
        if (senses != null && senses.length > 0) {
            for (int i = 0; i < senses.length; i++) {
                Sense element = senses[i];
                if (element != null) {
                    output.writeMessage(114, element);
                }
            }
        }
        if (together != null) {
            output.writeMessage(115, together);
        }
        // VoteDetail elements go under field 116 one by one. Their order in the array is kept on
        // the wire and restored by mergeFrom.
        if (voteDetails != null && voteDetails.length > 0) {
            for (int i = 0; i < voteDetails.length; i++) {
                VoteDetail element = voteDetails[i];
                if (element != null) {
                    output.writeMessage(116, element);
                }
            }
        }
        // Each int is written with its own tag 936 rather than packed. A receiver must accept this
        // form, as mergeFrom's case 936 does.
        if (samples != null && samples.length > 0) {
            for (int i = 0; i < samples.length; i++) {
                output.writeInt32(117, samples[i]);
            }
        }
        if (banners != null) {
            // Writes one length-delimited entry per map pair under field 118, with key type 9
            // (string) and value type 11 (message). These are the protobuf field-type codes the
            // map helper uses to encode keys and values.
            InternalNano.serializeMapField(
                    output, banners, 118, 9, 11);
        }
        if (dscvChannels != null && dscvChannels.length > 0) {
            for (int i = 0; i < dscvChannels.length; i++) {
                DiscoveryChannels element = dscvChannels[i];
                if (element != null) {
                    output.writeMessage(119, element);
                }
            }
        }
        if (replies != null && replies.length > 0) {
            for (int i = 0; i < replies.length; i++) {
                Reply element = replies[i];
                if (element != null) {
                    output.writeMessage(120, element);
                }
            }
        }
        if (userStatus != null && userStatus.length > 0) {
            for (int i = 0; i < userStatus.length; i++) {
                UserStatus element = userStatus[i];
                if (element != null) {
                    output.writeMessage(121, element);
                }
            }
        }
        if (channelList != null && channelList.length > 0) {
            for (int i = 0; i < channelList.length; i++) {
                ChannelDescription element = channelList[i];
                if (element != null) {
                    output.writeMessage(122, element);
                }
            }
        }
        if (regions != null && regions.length > 0) {
            for (int i = 0; i < regions.length; i++) {
                RegionDescription element = regions[i];
                if (element != null) {
                    output.writeMessage(123, element);
                }
            }
        }
        // contacts is field 126. Numbers 124 and 125 are not used in this message.
        if (contacts != null) {
            output.writeMessage(126, contacts);
        }
        if (contactses != null && contactses.length > 0) {
            for (int i = 0; i < contactses.length; i++) {
                Contacts element = contactses[i];
                if (element != null) {
                    output.writeMessage(127, element);
                }
            }
        }
        if (emoticon != null) {
            output.writeMessage(128, emoticon);
        }
        if (emoticons != null && emoticons.length > 0) {
            for (int i = 0; i < emoticons.length; i++) {
                Emoticon element = emoticons[i];
                if (element != null) {
                    output.writeMessage(129, element);
                }
            }
        }
        if (talkMessages != null && talkMessages.length > 0) {
            for (int i = 0; i < talkMessages.length; i++) {
                TalkMessage element = talkMessages[i];
                if (element != null) {
                    output.writeMessage(130, element);
                }
            }
        }
        if (pushMessages != null && pushMessages.length > 0) {
            for (int i = 0; i < pushMessages.length; i++) {
                PushMessage element = pushMessages[i];
                if (element != null) {
                    output.writeMessage(131, element);
                }
            }
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeInt32(132, unreadPushCount_);
        }
        if (reply != null) {
            output.writeMessage(133, reply);
        }
        if (payApplication != null) {
            output.writeMessage(134, payApplication);
        }
        // Arrays from here to field 138 follow the same pattern: skip when null or empty, and skip
        // null elements.
        if (toppingChannels != null && toppingChannels.length > 0) {
            for (int i = 0; i < toppingChannels.length; i++) {
                Channel element = toppingChannels[i];
                if (element != null) {
                    output.writeMessage(135, element);
                }
            }
        }
        if (followedChannels != null && followedChannels.length > 0) {
            for (int i = 0; i < followedChannels.length; i++) {
                Channel element = followedChannels[i];
                if (element != null) {
                    output.writeMessage(136, element);
                }
            }
        }
        if (recentPushMessages != null && recentPushMessages.length > 0) {
            for (int i = 0; i < recentPushMessages.length; i++) {
                PushMessage element = recentPushMessages[i];
                if (element != null) {
                    output.writeMessage(137, element);
                }
            }
        }
        if (toppingContactses != null && toppingContactses.length > 0) {
            for (int i = 0; i < toppingContactses.length; i++) {
                Contacts element = toppingContactses[i];
                if (element != null) {
                    output.writeMessage(138, element);
                }
            }
        }
        if (sharingMessage != null) {
            output.writeMessage(139, sharingMessage);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeInt32(140, followedToday_);
        }
        if (showModules != null) {
            // Same helper as banners, under field 141 with value type 5 (int32).
            InternalNano.serializeMapField(
                    output, showModules, 141, 9, 5);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(142, unreadMessageCount_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            // Fixed32 takes four bytes, matching readFixed32 in mergeFrom's case 1149.
            output.writeFixed32(143, lastMessageAt_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeString(144, lastMessageTxt_);
        }
        if (dscvLastChannel != null) {
            output.writeMessage(145, dscvLastChannel);
        }
        // The three ChannelCreateRule arrays go out in the order 146, 147, 148, so a parser
        // reading them back keeps them apart by tag.
        if (ordinaryChannelRules != null && ordinaryChannelRules.length > 0) {
            for (int i = 0; i < ordinaryChannelRules.length; i++) {
                ChannelCreateRule element = ordinaryChannelRules[i];
                if (element != null) {
                    output.writeMessage(146, element);
                }
            }
        }
        if (habitChannelRules != null && habitChannelRules.length > 0) {
            for (int i = 0; i < habitChannelRules.length; i++) {
                ChannelCreateRule element = habitChannelRules[i];
                if (element != null) {
                    output.writeMessage(147, element);
                }
            }
        }
        if (attitudeChannelRules != null && attitudeChannelRules.length > 0) {
            for (int i = 0; i < attitudeChannelRules.length; i++) {
                ChannelCreateRule element = attitudeChannelRules[i];
                if (element != null) {
                    output.writeMessage(148, element);
                }
            }
        }
        if (punch != null) {
            output.writeMessage(149, punch);
        }
        if (vote != null) {
            output.writeMessage(150, vote);
        }
        if (chatConfig != null) {
            output.writeMessage(151, chatConfig);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            output.writeInt32(152, choice_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            output.writeInt32(153, totalChannels_);
        }
        if (pagePartList != null && pagePartList.length > 0) {
            for (int i = 0; i < pagePartList.length; i++) {
                PagePart element = pagePartList[i];
                if (element != null) {
                    output.writeMessage(154, element);
                }
            }
        }
        if (tripNotesList != null && tripNotesList.length > 0) {
            for (int i = 0; i < tripNotesList.length; i++) {
                TripNotes element = tripNotesList[i];
                if (element != null) {
                    output.writeMessage(155, element);
                }
            }
        }
        if (tripNotes != null) {
            output.writeMessage(156, tripNotes);
        }
        if (pagePartItemList != null && pagePartItemList.length > 0) {
            for (int i = 0; i < pagePartItemList.length; i++) {
                PagePartItem element = pagePartItemList[i];
                if (element != null) {
                    output.writeMessage(157, element);
                }
            }
        }
        if (tripActivity != null) {
            output.writeMessage(158, tripActivity);
        }
        if (tripActivityList != null && tripActivityList.length > 0) {
            for (int i = 0; i < tripActivityList.length; i++) {
                TripActivity element = tripActivityList[i];
                if (element != null) {
                    output.writeMessage(159, element);
                }
            }
        }
        if (tripActivityOrder != null) {
            output.writeMessage(160, tripActivityOrder);
        }
        // Field 161 is the last declared field. Any new field must be added here, in
        // computeSerializedSize and in mergeFrom, with tag = number << 3 | 2 for messages.
        if (tripActivityOrderList != null && tripActivityOrderList.length > 0) {
            for (int i = 0; i < tripActivityOrderList.length; i++) {
                TripActivityOrder element = tripActivityOrderList[i];
                if (element != null) {
                    output.writeMessage(161, element);
                }
            }
        }
        // Runs after every declared field, so any bytes the superclass adds come last.
        super.writeTo(output);
    }

    /**
     * Must return exactly the number of bytes writeTo produces. It starts from the superclass's
     * count and adds, for each present field, the tag size plus the encoded value size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            // Field 1's tag takes one byte. For example, code_ = 300 adds 1 + 2 = 3 bytes, because
            // 300 needs two varint bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, code_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, next_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, duration_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, error_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            // Fixed64 always adds one tag byte plus eight value bytes, nine in all.
            size += CodedOutputByteBufferNano.computeFixed64Size(5, requestAt_);
        }
        if (config != null) {
            // computeMessageSize counts the two-byte tag, the length varint and the nested
            // message's own size.
            size += CodedOutputByteBufferNano.computeMessageSize(101, config);
        }
        if (ossToken != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(102, ossToken);
        }
        if (userConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(103, userConfig);
        }
        if (user != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(104, user);
        }
        // The null and empty checks and the skipping of null elements mirror writeTo exactly; if
        // the two differ, the sizes and the written bytes disagree.
        if (users != null && users.length > 0) {
            for (int i = 0; i < users.length; i++) {
                UserDescription element = users[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(105, element);
                }
            }
        }
        if (userProfile != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(106, userProfile);
        }
        if (blacklist != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(107, blacklist);
        }
        if (channel != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(108, channel);
        }
        if (channels != null && channels.length > 0) {
            for (int i = 0; i < channels.length; i++) {
                Channel element = channels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(109, element);
                }
            }
        }
        if (channelProfile != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(110, channelProfile);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(111, stayCount_);
        }
        if (sense != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(113, sense);
        }
        if (senses != null && senses.length > 0) {
            for (int i = 0; i < senses.length; i++) {
                Sense element = senses[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(114, element);
                }
            }
        }
        if (together != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(115, together);
        }
        if (voteDetails != null && voteDetails.length > 0) {
            for (int i = 0; i < voteDetails.length; i++) {
                VoteDetail element = voteDetails[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(116, element);
                }
            }
        }
        // Unpacked size is the sum of each value's varint size plus the tag bytes for every
        // element. For samples {1, 300}, that is (1 + 2) + 2 * 2 = 7 bytes.
        if (samples != null && samples.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < samples.length; i++) {
                int element = samples[i];
                dataSize += CodedOutputByteBufferNano
                    .computeInt32SizeNoTag(element);
            }
            size += dataSize;
            // Each tag 936 takes two bytes, because 936 lies between 128 and 16383 and so needs
            // two varint bytes. If samples were ever written packed, this line would no longer
            // match.
            size += 2 * samples.length;
        }
        if (banners != null) {
            // Must use the same field number and type codes as the matching serializeMapField call
            // in writeTo, or the size and the written bytes will disagree.
            size += InternalNano.computeMapFieldSize(
                    banners, 118, 9, 11);
        }
        if (dscvChannels != null && dscvChannels.length > 0) {
            for (int i = 0; i < dscvChannels.length; i++) {
                DiscoveryChannels element = dscvChannels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(119, element);
                }
            }
        }
        if (replies != null && replies.length > 0) {
            for (int i = 0; i < replies.length; i++) {
                Reply element = replies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(120, element);
                }
            }
        }
        if (userStatus != null && userStatus.length > 0) {
            for (int i = 0; i < userStatus.length; i++) {
                UserStatus element = userStatus[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(121, element);
                }
            }
        }
        if (channelList != null && channelList.length > 0) {
            for (int i = 0; i < channelList.length; i++) {
                ChannelDescription element = channelList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(122, element);
                }
            }
        }
        if (regions != null && regions.length > 0) {
            for (int i = 0; i < regions.length; i++) {
                RegionDescription element = regions[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(123, element);
                }
            }
        }
        if (contacts != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(126, contacts);
        }
        if (contactses != null && contactses.length > 0) {
            for (int i = 0; i < contactses.length; i++) {
                Contacts element = contactses[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(127, element);
                }
            }
        }
        if (emoticon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(128, emoticon);
        }
        if (emoticons != null && emoticons.length > 0) {
            for (int i = 0; i < emoticons.length; i++) {
                Emoticon element = emoticons[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(129, element);
                }
            }
        }
        if (talkMessages != null && talkMessages.length > 0) {
            for (int i = 0; i < talkMessages.length; i++) {
                TalkMessage element = talkMessages[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(130, element);
                }
            }
        }
        if (pushMessages != null && pushMessages.length > 0) {
            for (int i = 0; i < pushMessages.length; i++) {
                PushMessage element = pushMessages[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(131, element);
                }
            }
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(132, unreadPushCount_);
        }
        if (reply != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(133, reply);
        }
        if (payApplication != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(134, payApplication);
        }
        if (toppingChannels != null && toppingChannels.length > 0) {
            for (int i = 0; i < toppingChannels.length; i++) {
                Channel element = toppingChannels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(135, element);
                }
            }
        }
        if (followedChannels != null && followedChannels.length > 0) {
            for (int i = 0; i < followedChannels.length; i++) {
                Channel element = followedChannels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(136, element);
                }
            }
        }
        if (recentPushMessages != null && recentPushMessages.length > 0) {
            for (int i = 0; i < recentPushMessages.length; i++) {
                PushMessage element = recentPushMessages[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(137, element);
                }
            }
        }
        if (toppingContactses != null && toppingContactses.length > 0) {
            for (int i = 0; i < toppingContactses.length; i++) {
                Contacts element = toppingContactses[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(138, element);
                }
            }
        }
        if (sharingMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(139, sharingMessage);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(140, followedToday_);
        }
        if (showModules != null) {
            // Uses the same arguments as the showModules call in writeTo: field 141, key type 9,
            // value type 5.
            size += InternalNano.computeMapFieldSize(
                    showModules, 141, 9, 5);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(142, unreadMessageCount_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            // Always four value bytes plus two tag bytes, whatever the value.
            size += CodedOutputByteBufferNano.computeFixed32Size(143, lastMessageAt_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(144, lastMessageTxt_);
        }
        if (dscvLastChannel != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(145, dscvLastChannel);
        }
        if (ordinaryChannelRules != null && ordinaryChannelRules.length > 0) {
            for (int i = 0; i < ordinaryChannelRules.length; i++) {
                ChannelCreateRule element = ordinaryChannelRules[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(146, element);
                }
            }
        }
        if (habitChannelRules != null && habitChannelRules.length > 0) {
            for (int i = 0; i < habitChannelRules.length; i++) {
                ChannelCreateRule element = habitChannelRules[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(147, element);
                }
            }
        }
        if (attitudeChannelRules != null && attitudeChannelRules.length > 0) {
            for (int i = 0; i < attitudeChannelRules.length; i++) {
                ChannelCreateRule element = attitudeChannelRules[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(148, element);
                }
            }
        }
        if (punch != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(149, punch);
        }
        if (vote != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(150, vote);
        }
        if (chatConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(151, chatConfig);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(152, choice_);
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(153, totalChannels_);
        }
        // From field 154 onward the pattern is the same; each tag here is two bytes long, because
        // every number stays below 2048.
        if (pagePartList != null && pagePartList.length > 0) {
            for (int i = 0; i < pagePartList.length; i++) {
                PagePart element = pagePartList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(154, element);
                }
            }
        }
        if (tripNotesList != null && tripNotesList.length > 0) {
            for (int i = 0; i < tripNotesList.length; i++) {
                TripNotes element = tripNotesList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(155, element);
                }
            }
        }
        if (tripNotes != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(156, tripNotes);
        }
        if (pagePartItemList != null && pagePartItemList.length > 0) {
            for (int i = 0; i < pagePartItemList.length; i++) {
                PagePartItem element = pagePartItemList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(157, element);
                }
            }
        }
        if (tripActivity != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(158, tripActivity);
        }
        if (tripActivityList != null && tripActivityList.length > 0) {
            for (int i = 0; i < tripActivityList.length; i++) {
                TripActivity element = tripActivityList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(159, element);
                }
            }
        }
        if (tripActivityOrder != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(160, tripActivityOrder);
        }
        // Last sizing step, for field 161; it must stay paired with the last block of writeTo.
        if (tripActivityOrderList != null && tripActivityOrderList.length > 0) {
            for (int i = 0; i < tripActivityOrderList.length; i++) {
                TripActivityOrder element = tripActivityOrderList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(161, element);
                }
            }
        }
        return size;
    }

    /**
     * Reads tag after tag into this instance and returns it. Each case label is a wire tag, field
     * number << 3 | wire type, so one field can have two cases, as samples does. Scalars overwrite
     * their value and set their bit, singular messages merge into any existing instance, and
     * arrays and maps grow. It returns on tag 0 or an end-group tag.
     */
    @Override
    public ZingResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the buffer or at its current limit, which ends
                // this message.
                case 0:
                    return this;
                default: {
                    // Fields with no case, such as numbers 112, 124 and 125, are skipped and not
                    // stored. parseUnknownField returns false only for an end-group tag, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A later occurrence of field 1 overwrites an earlier one, as protobuf
                    // requires for scalar fields.
                    code_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                // 18 = 2 << 3 | 2: a length-delimited string. Like other strings it replaces the
                // previous value and does not append to it.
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
                // 41 = 5 << 3 | 1, where wire type 1 is the 64-bit fixed form.
                case 41: {
                    requestAt_ = input.readFixed64();
                    bitField0_ |= 0x00000010;
                    break;
                }
                // 810 = 101 << 3 | 2, length-delimited. If config already holds data, the incoming
                // fields merge into it rather than replacing it.
                case 810: {
                    if (config == null) {
                        config = new AppConfiguration();
                    }
                    input.readMessage(config);
                    break;
                }
                case 818: {
                    if (ossToken == null) {
                        ossToken = new OssToken();
                    }
                    input.readMessage(ossToken);
                    break;
                }
                case 826: {
                    if (userConfig == null) {
                        userConfig = new UserConfig();
                    }
                    input.readMessage(userConfig);
                    break;
                }
                case 834: {
                    if (user == null) {
                        user = new UserDescription();
                    }
                    input.readMessage(user);
                    break;
                }
                case 842: {
                    // Counts how many tags 842 follow one another from here, then rewinds. For
                    // example, with 2 users already held and 3 arriving in a row, newArray gets 5
                    // slots and the old 2 are copied first.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 842);
                    // Allows for null even though clear() never leaves this field null, because
                    // callers may assign null to the public field.
                    int i = users == null ? 0 : users.length;
                    UserDescription[] newArray = new UserDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(users, 0, newArray, 0, i);
                    }
                    // Each element except the last reads the following tag, already known to be
                    // 842, to step past it. The last element skips readTag so that the while loop
                    // reads the next, different tag itself.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UserDescription();
                    input.readMessage(newArray[i]);
                    users = newArray;
                    break;
                }
                case 850: {
                    if (userProfile == null) {
                        userProfile = new UserProfile();
                    }
                    input.readMessage(userProfile);
                    break;
                }
                case 858: {
                    if (blacklist == null) {
                        blacklist = new Blacklist();
                    }
                    input.readMessage(blacklist);
                    break;
                }
                case 866: {
                    if (channel == null) {
                        channel = new Channel();
                    }
                    input.readMessage(channel);
                    break;
                }
                case 874: {
                    // Same counting and append steps for channels, under tag 874 = 109 << 3 | 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 874);
                    int i = channels == null ? 0 : channels.length;
                    Channel[] newArray = new Channel[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(channels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Channel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Channel();
                    input.readMessage(newArray[i]);
                    channels = newArray;
                    break;
                }
                case 882: {
                    if (channelProfile == null) {
                        channelProfile = new ChannelProfile();
                    }
                    input.readMessage(channelProfile);
                    break;
                }
                case 888: {
                    // 888 = 111 << 3 | 0, a varint.
                    stayCount_ = input.readInt32();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 906: {
                    if (sense == null) {
                        sense = new Sense();
                    }
                    input.readMessage(sense);
                    break;
                }
                case 914: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 914);
                    int i = senses == null ? 0 : senses.length;
                    Sense[] newArray = new Sense[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(senses, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Sense();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Sense();
                    input.readMessage(newArray[i]);
                    senses = newArray;
                    break;
                }
                case 922: {
                    if (together == null) {
                        together = new Together();
                    }
                    input.readMessage(together);
                    break;
                }
                case 930: {
                    // Same pattern for voteDetails, under tag 930 = 116 << 3 | 2; elements keep
                    // their wire order.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 930);
                    int i = voteDetails == null ? 0 : voteDetails.length;
                    VoteDetail[] newArray = new VoteDetail[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(voteDetails, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VoteDetail();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new VoteDetail();
                    input.readMessage(newArray[i]);
                    voteDetails = newArray;
                    break;
                }
                case 936: {
                    // Unpacked samples: 936 = 117 << 3 | 0. The append-and-count steps match the
                    // message arrays but read raw int32 values.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 936);
                    int i = samples == null ? 0 : samples.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(samples, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readInt32();
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = input.readInt32();
                    samples = newArray;
                    break;
                }
                case 938: {
                    // Packed samples: 938 = 117 << 3 | 2, a single length prefix followed by the
                    // values back to back.
                    int length = input.readRawVarint32();
                    // Limits reading to the packed bytes so getBytesUntilLimit reaches 0 at their
                    // end. The returned old limit is restored by popLimit below.
                    int limit = input.pushLimit(length);
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts values, because varints have no fixed width. For
                    // example, bytes 01 AC 02 hold 1 and 300, giving arrayLength 2.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength++;
                    }
                    // Rewinds to the first value so the second pass can read the values into an
                    // array of the right size.
                    input.rewindToPosition(startPos);
                    int i = samples == null ? 0 : samples.length;
                    int[] newArray = new int[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(samples, 0, newArray, 0, i);
                    }
                    // No readTag here, unlike the unpacked case, because all the values lie inside
                    // one length-delimited field.
                    for (; i < newArray.length; i++) {
                        newArray[i] = input.readInt32();
                    }
                    samples = newArray;
                    // Restores the outer limit so parsing continues past this field within the
                    // enclosing message.
                    input.popLimit(limit);
                    break;
                }
                case 946: {
                    // 946 = 118 << 3 | 2. Each tag carries one map entry, read with key tag 10
                    // (field 1, length-delimited string) and value tag 18 (field 2,
                    // length-delimited message). The entry is added to banners, which is created
                    // by the factory when null. A new DiscoveryBanner is built on each call rather
                    // than reused.
                    this.banners = InternalNano.mergeMapEntry(
                            input, this.banners, MapFactories.getMapFactory(),
                            9, 11,
                            new DiscoveryBanner(), 10, 18);
                    break;
                }
                case 954: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 954);
                    int i = dscvChannels == null ? 0 : dscvChannels.length;
                    DiscoveryChannels[] newArray = new DiscoveryChannels[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(dscvChannels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DiscoveryChannels();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new DiscoveryChannels();
                    input.readMessage(newArray[i]);
                    dscvChannels = newArray;
                    break;
                }
                case 962: {
                    // replies is field 120, tag 962; it is separate from the singular reply read
                    // under tag 1066.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 962);
                    int i = replies == null ? 0 : replies.length;
                    Reply[] newArray = new Reply[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(replies, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Reply();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Reply();
                    input.readMessage(newArray[i]);
                    replies = newArray;
                    break;
                }
                case 970: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 970);
                    int i = userStatus == null ? 0 : userStatus.length;
                    UserStatus[] newArray = new UserStatus[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(userStatus, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserStatus();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new UserStatus();
                    input.readMessage(newArray[i]);
                    userStatus = newArray;
                    break;
                }
                case 978: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 978);
                    int i = channelList == null ? 0 : channelList.length;
                    ChannelDescription[] newArray = new ChannelDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(channelList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ChannelDescription();
                    input.readMessage(newArray[i]);
                    channelList = newArray;
                    break;
                }
                case 986: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 986);
                    int i = regions == null ? 0 : regions.length;
                    RegionDescription[] newArray = new RegionDescription[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(regions, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RegionDescription();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new RegionDescription();
                    input.readMessage(newArray[i]);
                    regions = newArray;
                    break;
                }
                case 1010: {
                    // 1010 = 126 << 3 | 2. It merges into an existing Contacts instance just as
                    // the other singular messages do.
                    if (contacts == null) {
                        contacts = new Contacts();
                    }
                    input.readMessage(contacts);
                    break;
                }
                case 1018: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1018);
                    int i = contactses == null ? 0 : contactses.length;
                    Contacts[] newArray = new Contacts[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(contactses, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Contacts();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Contacts();
                    input.readMessage(newArray[i]);
                    contactses = newArray;
                    break;
                }
                case 1026: {
                    if (emoticon == null) {
                        emoticon = new Emoticon();
                    }
                    input.readMessage(emoticon);
                    break;
                }
                case 1034: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1034);
                    int i = emoticons == null ? 0 : emoticons.length;
                    Emoticon[] newArray = new Emoticon[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(emoticons, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Emoticon();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Emoticon();
                    input.readMessage(newArray[i]);
                    emoticons = newArray;
                    break;
                }
                case 1042: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1042);
                    int i = talkMessages == null ? 0 : talkMessages.length;
                    TalkMessage[] newArray = new TalkMessage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(talkMessages, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TalkMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new TalkMessage();
                    input.readMessage(newArray[i]);
                    talkMessages = newArray;
                    break;
                }
                case 1050: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1050);
                    int i = pushMessages == null ? 0 : pushMessages.length;
                    PushMessage[] newArray = new PushMessage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(pushMessages, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PushMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new PushMessage();
                    input.readMessage(newArray[i]);
                    pushMessages = newArray;
                    break;
                }
                case 1056: {
                    // 1056 = 132 << 3. Plain varint fields like this overwrite any earlier value
                    // and set their bit.
                    unreadPushCount_ = input.readInt32();
                    bitField0_ |= 0x00000040;
                    break;
                }
                case 1066: {
                    if (reply == null) {
                        reply = new Reply();
                    }
                    input.readMessage(reply);
                    break;
                }
                case 1074: {
                    if (payApplication == null) {
                        payApplication = new PayApplication();
                    }
                    input.readMessage(payApplication);
                    break;
                }
                case 1082: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1082);
                    int i = toppingChannels == null ? 0 : toppingChannels.length;
                    Channel[] newArray = new Channel[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(toppingChannels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Channel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Channel();
                    input.readMessage(newArray[i]);
                    toppingChannels = newArray;
                    break;
                }
                case 1090: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1090);
                    int i = followedChannels == null ? 0 : followedChannels.length;
                    Channel[] newArray = new Channel[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(followedChannels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Channel();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Channel();
                    input.readMessage(newArray[i]);
                    followedChannels = newArray;
                    break;
                }
                case 1098: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1098);
                    // 1098 = 137 << 3 | 2. Null is allowed for here as for every array, because
                    // the field is public.
                    int i = recentPushMessages == null
                            ? 0 : recentPushMessages.length;
                    PushMessage[] newArray = new PushMessage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(recentPushMessages, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PushMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new PushMessage();
                    input.readMessage(newArray[i]);
                    recentPushMessages = newArray;
                    break;
                }
                case 1106: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1106);
                    int i = toppingContactses == null ? 0 : toppingContactses.length;
                    Contacts[] newArray = new Contacts[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(toppingContactses, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Contacts();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Contacts();
                    input.readMessage(newArray[i]);
                    toppingContactses = newArray;
                    break;
                }
                case 1114: {
                    if (sharingMessage == null) {
                        sharingMessage = new SharingMessage();
                    }
                    input.readMessage(sharingMessage);
                    break;
                }
                case 1120: {
                    // 1120 = 140 << 3, a varint under bit 0x80.
                    followedToday_ = input.readInt32();
                    bitField0_ |= 0x00000080;
                    break;
                }
                case 1130: {
                    // 1130 = 141 << 3 | 2. The value tag is 16 (field 2, varint) because the
                    // values are int32, so no value message is passed.
                    this.showModules = InternalNano.mergeMapEntry(
                            input, this.showModules, MapFactories.getMapFactory(),
                            9, 5,
                            null, 10, 16);
                    break;
                }
                case 1136: {
                    // 1136 = 142 << 3, a varint under bit 0x100.
                    unreadMessageCount_ = input.readInt32();
                    bitField0_ |= 0x00000100;
                    break;
                }
                case 1149: {
                    // 1149 = 143 << 3 | 5, where wire type 5 is the 32-bit fixed form.
                    lastMessageAt_ = input.readFixed32();
                    bitField0_ |= 0x00000200;
                    break;
                }
                case 1154: {
                    // 1154 = 144 << 3 | 2; the string replaces any earlier one and sets bit 0x400.
                    lastMessageTxt_ = input.readString();
                    bitField0_ |= 0x00000400;
                    break;
                }
                case 1162: {
                    if (dscvLastChannel == null) {
                        dscvLastChannel = new DiscoveryChannels();
                    }
                    input.readMessage(dscvLastChannel);
                    break;
                }
                case 1170: {
                    // The same counting and append steps apply to each of the three rule arrays,
                    // keyed on tags 1170, 1178 and 1186 for fields 146 to 148.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1170);
                    int i = ordinaryChannelRules == null ? 0 : ordinaryChannelRules.length;
                    ChannelCreateRule[] newArray = new ChannelCreateRule[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(ordinaryChannelRules, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelCreateRule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ChannelCreateRule();
                    input.readMessage(newArray[i]);
                    ordinaryChannelRules = newArray;
                    break;
                }
                case 1178: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1178);
                    int i = habitChannelRules == null ? 0 : habitChannelRules.length;
                    ChannelCreateRule[] newArray = new ChannelCreateRule[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(habitChannelRules, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelCreateRule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ChannelCreateRule();
                    input.readMessage(newArray[i]);
                    habitChannelRules = newArray;
                    break;
                }
                case 1186: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1186);
                    int i = attitudeChannelRules == null
                            ? 0 : attitudeChannelRules.length;
                    ChannelCreateRule[] newArray = new ChannelCreateRule[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(attitudeChannelRules, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ChannelCreateRule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new ChannelCreateRule();
                    input.readMessage(newArray[i]);
                    attitudeChannelRules = newArray;
                    break;
                }
                case 1194: {
                    // 1194 = 149 << 3 | 2; it merges into an existing Punch instance if one is
                    // held.
                    if (punch == null) {
                        punch = new Punch();
                    }
                    input.readMessage(punch);
                    break;
                }
                case 1202: {
                    if (vote == null) {
                        vote = new VoteConfig();
                    }
                    input.readMessage(vote);
                    break;
                }
                case 1210: {
                    if (chatConfig == null) {
                        chatConfig = new ChatConfig();
                    }
                    input.readMessage(chatConfig);
                    break;
                }
                case 1216: {
                    // 1216 = 152 << 3, a varint under bit 0x800.
                    choice_ = input.readInt32();
                    bitField0_ |= 0x00000800;
                    break;
                }
                case 1224: {
                    // 1224 = 153 << 3, a varint under bit 0x1000.
                    totalChannels_ = input.readInt32();
                    bitField0_ |= 0x00001000;
                    break;
                }
                case 1234: {
                    // 1234 = 154 << 3 | 2. Page parts append in wire order after any already held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1234);
                    int i = pagePartList == null ? 0 : pagePartList.length;
                    PagePart[] newArray = new PagePart[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(pagePartList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PagePart();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new PagePart();
                    input.readMessage(newArray[i]);
                    pagePartList = newArray;
                    break;
                }
                case 1242: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1242);
                    int i = tripNotesList == null ? 0 : tripNotesList.length;
                    TripNotes[] newArray = new TripNotes[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tripNotesList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TripNotes();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new TripNotes();
                    input.readMessage(newArray[i]);
                    tripNotesList = newArray;
                    break;
                }
                case 1250: {
                    // 1250 = 156 << 3 | 2, the singular tripNotes; the list form arrives under
                    // 1242.
                    if (tripNotes == null) {
                        tripNotes = new TripNotes();
                    }
                    input.readMessage(tripNotes);
                    break;
                }
                case 1258: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1258);
                    int i = pagePartItemList == null ? 0 : pagePartItemList.length;
                    PagePartItem[] newArray = new PagePartItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(pagePartItemList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PagePartItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new PagePartItem();
                    input.readMessage(newArray[i]);
                    pagePartItemList = newArray;
                    break;
                }
                case 1266: {
                    if (tripActivity == null) {
                        tripActivity = new TripActivity();
                    }
                    input.readMessage(tripActivity);
                    break;
                }
                case 1274: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1274);
                    int i = tripActivityList == null ? 0 : tripActivityList.length;
                    TripActivity[] newArray = new TripActivity[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tripActivityList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TripActivity();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new TripActivity();
                    input.readMessage(newArray[i]);
                    tripActivityList = newArray;
                    break;
                }
                case 1282: {
                    if (tripActivityOrder == null) {
                        tripActivityOrder = new TripActivityOrder();
                    }
                    input.readMessage(tripActivityOrder);
                    break;
                }
                case 1290: {
                    // 1290 = 161 << 3 | 2, the last case. A tag for a new field number falls to
                    // default until a case is added here.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 1290);
                    int i = tripActivityOrderList == null ? 0 : tripActivityOrderList.length;
                    TripActivityOrder[] newArray = new TripActivityOrder[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tripActivityOrderList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TripActivityOrder();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new TripActivityOrder();
                    input.readMessage(newArray[i]);
                    tripActivityOrderList = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance. Malformed bytes surface as
     * InvalidProtocolBufferNanoException rather than a plain IOException.
     */
    public static ZingResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ZingResponse(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or an end-group tag. The caller keeps
     * ownership of input and of any limit set on it.
     */
    public static ZingResponse parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new ZingResponse().mergeFrom(input);
    }
}
