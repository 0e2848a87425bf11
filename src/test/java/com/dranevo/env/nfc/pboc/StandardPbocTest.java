/*
 * Tests StandardPboc through a Robolectric IsoDep whose tag is shadowed by NfcField, which answers
 * from the static EtcCard set in setUp. Each test starts from the sample card. Reading tests check
 * the decoded map keys. The recharge test runs init_write, computes MAC2 as the host would, then
 * runs writeCard, and checks both the returned map and the card's own balance.
 */
package com.dranevo.env.nfc.pboc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.nfc.tech.IsoDep;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import standin.device.EtcCard;
import standin.device.NfcField;

/**
 * The ETC card read and recharged by NFC (StandardPboc over IsoDep) against the simulated card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcField.class)
public class StandardPbocTest {

	private EtcCard card;
	private StandardPboc pboc;

	@Before
	public void setUp() {
		card = EtcCard.sample();
		// The card goes into the shadowed field before the IsoDep is built, so the commands this
		// test's StandardPboc sends reach this test's card.
		NfcField.card = card;
		pboc = new StandardPboc(IsoDep.get(NfcField.tag(new byte[] { 1, 2, 3, 4 })));
	}

	@After
	public void tearDown() {
		// Clearing the static card keeps later tests from finding a card left in the field.
		NfcField.card = null;
	}

	@Test
	public void readsBalanceOwnerAndCardNumber() throws Exception {
		Map<String, Object> map = pboc.readCard();
		assertEquals("34011601220100001234", map.get("ECardNo"));
		assertEquals("100.00", map.get("BALANCE"));
		assertEquals("张三", map.get("OWNER"));
		assertEquals("unlocked", map.get("isLocked"));
		assertEquals("2023.01.01 - 2033.01.01", map.get("DATE"));
	}

	@Test
	public void readsTheRecordsOneByOneWhenTheCardRefusesReadingAllAtOnce() throws Exception {
		Map<String, Object> map = pboc.readLog();
		assertArrayEquals(new String[] { "2024-01-10 08:30:00&+50.00" }, (String[]) map.get("RECHARGELOG"));
		assertArrayEquals(new String[] { "2024-01-12 17:45:12&-12.50" }, (String[]) map.get("CONSUMELOG"));
		assertEquals("1", map.get("ReadComplate"));
	}

	@Test
	public void rechargeWithTheHostsMac2RaisesTheBalance() throws Exception {
		Map<String, Object> init = pboc.init_write("20");
		String mac1 = (String) init.get("MAC1");
		// The amount goes in fen: "20" yuan becomes 2000. The date-time string here is the same
		// one passed to writeCard below.
		String mac2 = EtcCard.mac2For(mac1, 2000, EtcCard.TERMINAL_NO, "20240120100000");
		assertNotNull("MAC1 must verify on the host", mac2);
		Map<String, Object> done = pboc.writeCard("20240120100000", mac2, "20");
		assertEquals("120.00", done.get("BALANCE"));
		// The TAC must be 8 uppercase hex digits, which is 4 bytes.
		assertTrue(((String) done.get("TAC")).matches("[0-9A-F]{8}"));
		// The balance is held in fen: 10000 plus 2000 gives 12000, which matches "120.00" above.
		assertEquals(12000, card.getBalance());
	}
}
