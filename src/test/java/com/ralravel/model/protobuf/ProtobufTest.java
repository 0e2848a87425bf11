/*
 * Round-trips generated nano protobuf messages through their byte form and checks that nested
 * messages, repeated fields and presence flags come back as the app's screens read them. Each of
 * the first four tests builds a message by hand, writes it with MessageNano.toByteArray, parses it
 * with that type's parseFrom and compares fields. The last test does no wire work: it walks a tree
 * of local profile messages with ModelUtils.listMessages. The tests share no state.
 */
package com.ralravel.model.protobuf;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.ChannelConfig;
import com.ralravel.model.protobuf.composite.nano.PagePart;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.composite.nano.Speech;
import com.ralravel.model.protobuf.composite.nano.TalkMessage;
import com.ralravel.model.protobuf.composite.nano.VoteConfig;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;
import com.ralravel.model.protobuf.plain.nano.VoteChoice;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.model.protobuf.storge.nano.Attachment;
import com.ralravel.model.protobuf.storge.nano.ChannelLocalProfile;
import com.ralravel.model.protobuf.storge.nano.ConversationDraft;
import com.ralravel.model.protobuf.storge.nano.ConversationLocalProfile;
import com.ralravel.model.protobuf.storge.nano.SenseDraft;
import com.ralravel.model.protobuf.storge.nano.UserLocalProfile;
import com.ralravel.trip.model.protobuf.composite.nano.DomainObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProtobufTest {

    /** The home page answer: page parts with their items and senses, as TravelMainFragment reads them. */
    @Test
    public void homePagePartsSurviveTheWire() throws Exception {
        // The banner sets style, title, module, ref type and ref id; only some of these are read
        // back below, but all of them travel in the same bytes.
        PagePart banner = new PagePart().setStyle("MajorBanner").setTitle("t").setModuleCd("m").setRefType("r").setRefId("9");
        // A repeated field in a nano message is a public array field, so items are assigned as a
        // whole array rather than added one by one.
        banner.items = new PagePartItem[]{new PagePartItem().setId("1").setTitle("a"), new PagePartItem().setId("2")};
        // The second part never sets a title, so the presence check after the round trip has a
        // field that was truly left out.
        PagePart biz = new PagePart().setStyle("BizPost").setSubTitle("x,y");
        biz.senses = new Sense[]{new Sense().setId("s1")};
        ZingResponse res = new ZingResponse().setCode(0);
        res.pagePartList = new PagePart[]{banner, biz};

        ZingResponse back = ZingResponse.parseFrom(MessageNano.toByteArray(res));

        assertEquals(2, back.pagePartList.length);
        PagePart b = back.pagePartList[0];
        assertEquals("MajorBanner", b.getStyle());
        assertEquals("m", b.getModuleCd());
        assertEquals("9", b.getRefId());
        assertEquals(2, b.items.length);
        assertEquals("a", b.items[0].getTitle());
        // The banner was given no senses, yet after parsing the array is empty rather than null,
        // because nano parsing leaves an absent repeated field at its empty default.
        assertEquals(0, b.senses.length);
        assertEquals("x,y", back.pagePartList[1].getSubTitle());
        // hasTitle reports whether the field was written, not its value, so it reads false here
        // even though getTitle would still return a default.
        assertFalse(back.pagePartList[1].hasTitle());
        assertEquals("s1", back.pagePartList[1].senses[0].getId());
    }

    /** A vote channel's two choices and total, as the channel and share screens read them. */
    @Test
    public void voteConfigInChannel() throws Exception {
        VoteConfig vote = new VoteConfig().setTotal(4);
        vote.choices = new VoteChoice[]{new VoteChoice().setTitle("red").setVotes(3), new VoteChoice().setTitle("blue").setVotes(1)};
        Channel channel = new Channel();
        channel.channelConfig = new ChannelConfig();
        channel.channelConfig.vote = vote;

        Channel back = Channel.parseFrom(MessageNano.toByteArray(channel));

        assertEquals(4, back.channelConfig.vote.getTotal());
        assertEquals(2, back.channelConfig.vote.choices.length);
        assertEquals(3, back.channelConfig.vote.choices[0].getVotes());
        assertEquals("blue", back.channelConfig.vote.choices[1].getTitle());
        // The size the message reports must equal the bytes actually written, since toByteArray
        // sizes its output from getSerializedSize.
        assertEquals(MessageNano.toByteArray(vote).length, vote.getSerializedSize());
    }

    /** Chat messages carry speech or a domain card (the trip package's DomainObject). */
    @Test
    public void talkMessagePayloads() throws Exception {
        // The message sets two different payload fields at once; both are kept because each is its
        // own field on the wire.
        TalkMessage m = new TalkMessage();
        m.speech = new Speech().setUrl("talk/1.mp3").setDuration(2500);
        m.domain = new DomainObject().setUrl("plan1").setRefStr3("60");

        TalkMessage back = TalkMessage.parseFrom(MessageNano.toByteArray(m));

        assertEquals("talk/1.mp3", back.speech.getUrl());
        assertEquals(2500, back.speech.getDuration());
        assertEquals("plan1", back.domain.getUrl());
        // A message field that was never set stays null after parsing, so code reading a
        // TalkMessage has to null-check video before using it.
        assertNull(back.video);
    }

    /** Fields the client does not model (e.g. inside dscvChannels) are skipped, the rest still read. */
    @Test
    public void unmodelledContentIsSkipped() throws Exception {
        // The scratch buffer is larger than needed; only the prefix the writes fill is used below.
        byte[] inner = new byte[64];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(inner);
        out.writeString(1, "ignored");
        out.writeInt32(2, 7);
        // len counts the bytes the two writes filled: the string field takes a tag byte, a length
        // byte and seven characters (9), the int field a tag byte and a one-byte value (2), so len
        // is 64 - 53 = 11.
        int len = inner.length - out.spaceLeft();
        ZingResponse res = new ZingResponse().setCode(0).setError("ok");
        // Parsing only the written prefix hands DiscoveryChannels exactly the two fields written
        // and none of the buffer's unused zero bytes.
        res.dscvChannels = new com.ralravel.model.protobuf.composite.nano.DiscoveryChannels[]{
                com.ralravel.model.protobuf.composite.nano.DiscoveryChannels.parseFrom(java.util.Arrays.copyOf(inner, len))};
        byte[] bytes = MessageNano.toByteArray(res);

        ZingResponse back = ZingResponse.parseFrom(bytes);

        // The top-level error field still reads back, so whatever DiscoveryChannels kept or
        // dropped did not derail the rest of the parse.
        assertEquals("ok", back.getError());
        assertEquals(1, back.dscvChannels.length);
    }

    /** listMessages walks message fields, arrays and map values, as defrag and the size count use it. */
    @Test
    public void listMessagesFindsNestedAttachments() {
        UserLocalProfile up = new UserLocalProfile();
        SenseDraft draft = new SenseDraft();
        draft.attachments = new Attachment[]{new Attachment().setId("a1"), new Attachment().setId("a2")};
        ChannelLocalProfile cp = new ChannelLocalProfile();
        cp.drafts = new HashMap<>();
        cp.drafts.put("s", draft);
        up.channelProfiles = new HashMap<>();
        up.channelProfiles.put("c", cp);
        ConversationDraft cd = new ConversationDraft();
        cd.attachment = new Attachment().setId("a3");
        ConversationLocalProfile conv = new ConversationLocalProfile();
        conv.drafts = new HashMap<>();
        conv.drafts.put(1, cd);
        up.conversationProfiles = new HashMap<>();
        up.conversationProfiles.put("x", conv);

        // Three attachments sit at different depths: two in the array of a SenseDraft that is a
        // map value inside a map value, and one as the single message field of a ConversationDraft
        // in an Integer-keyed map.
        List<Attachment> found = ModelUtils.listMessages(up, Attachment.class);

        assertEquals(3, found.size());
        // A null root yields an empty list, not null and not an exception, so callers can iterate
        // the result directly.
        assertTrue(ModelUtils.listMessages(null, Attachment.class).isEmpty());
    }
}
