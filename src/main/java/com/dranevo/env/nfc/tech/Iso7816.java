/*
 * Builds ISO 7816-4 command APDUs for a contactless card and wraps the card's replies. StdTag
 * turns each operation into command bytes through command and appendLe, sends them over IsoDep,
 * and returns a Response. A Response treats the last two reply bytes as the status word and the
 * rest as data. The load commands share the fixed terminal number and take their amount, date, MAC
 * and sequence bytes from the caller.
 */
package com.dranevo.env.nfc.tech;

import android.nfc.tech.IsoDep;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

/**
 * ISO 7816-4 / PBOC 电子钱包命令与应答
 */
public class Iso7816 {

	/** 圈存终端机编号 */
	private static final byte[] TERMINAL_NO = { 0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xFF };

	/**
	 * 卡片应答：数据与末尾两字节状态字
	 */
	public static final class Response {
		private final byte[] data;

		public Response(byte[] bytes) {
			data = bytes;
		}

		private short getSw12() {
			// Joins the last two bytes big-endian, e.g. 90 00 gives 0x9000; a reply shorter than
			// two bytes throws an index exception.
			return (short) (((data[data.length - 2] & 0xff) << 8) | (data[data.length - 1] & 0xff));
		}

		public boolean equalsSw12(short val) {
			return getSw12() == val;
		}

		public boolean isOkey() {
			return equalsSw12((short) 0x9000);
		}

		/**
		 * 同 isOkey，失败时以 tag 记下状态字
		 */
		public boolean isOkey(String tag) {
			boolean ok = isOkey();
			if (!ok) {
				// Masking with 0xffff stops sign extension, so 0x6983 prints as 6983 and not as a
				// negative value.
				Log.d("Iso7816", tag + " SW=" + String.format("%04X", getSw12() & 0xffff));
			}
			return ok;
		}

		/**
		 * PIN 已锁(6983)
		 */
		public boolean isLocked() {
			return equalsSw12((short) 0x6983);
		}

		/** 数据长度(不含状态字) */
		public int size() {
			// A reply under two bytes makes this negative, and getBytes then throws.
			return data.length - 2;
		}

		/** 数据(不含状态字) */
		public byte[] getBytes() {
			return Arrays.copyOf(data, data.length - 2);
		}

		public byte[] getBytes(int offset, int length) {
			// Offsets count from the start of the raw reply, status bytes included; a range
			// running past the end is padded with zeros by copyOfRange.
			return Arrays.copyOfRange(data, offset, offset + length);
		}
	}

	/**
	 * 经 IsoDep 收发命令的卡片
	 */
	public static final class StdTag {
		private final IsoDep nfcTag;

		public StdTag(IsoDep tech) {
			nfcTag = tech;
		}

		public void connect() throws IOException {
			// Skips connect when the tag is already connected, so repeated calls are harmless.
			if (!nfcTag.isConnected()) {
				nfcTag.connect();
			}
		}

		public Response transceive(byte[] cmd) throws IOException {
			return new Response(nfcTag.transceive(cmd));
		}

		/** SELECT 按文件标识 */
		public Response selectByID(byte[] id) throws IOException {
			// Passing true adds Le 00, e.g. id 3F 00 gives 00 A4 00 00 02 3F 00 00.
			return transceive(command(0x00, 0xA4, 0x00, 0x00, id, true));
		}

		/** SELECT 按 DF 名 */
		public Response selectByName(byte[] name) throws IOException {
			return transceive(command(0x00, 0xA4, 0x04, 0x00, name, true));
		}

		/** READ BINARY 按短文件标识读整个文件 */
		public Response readBinary(int sfi) throws IOException {
			// Setting P1's top bit marks its low five bits as the SFI with offset 0, and Le 00
			// asks for up to 256 bytes.
			return transceive(new byte[] { 0x00, (byte) 0xB0, (byte) (0x80 | sfi), 0x00, 0x00 });
		}

		/** READ RECORD 一次读出全部记录 */
		public Response readRecord(int sfi) throws IOException {
			// P2 of (SFI << 3) | 5 reads every record starting from the one in P1, e.g. SFI 0x15
			// gives P2 0xAD.
			return transceive(new byte[] { 0x00, (byte) 0xB2, 0x01, (byte) ((sfi << 3) | 0x05), 0x00 });
		}

		/** READ RECORD 读第 index 条 */
		public Response readRecord(int sfi, int index) throws IOException {
			// Low bits 4 in P2 read only the record numbered by P1.
			return transceive(new byte[] { 0x00, (byte) 0xB2, (byte) index, (byte) ((sfi << 3) | 0x04), 0x00 });
		}

		/** GET BALANCE，isEP 为电子钱包，否则电子存折 */
		public Response getBalance(boolean isEP) throws IOException {
			// Le 4 asks for a four-byte balance.
			return transceive(new byte[] { (byte) 0x80, 0x5C, 0x00, (byte) (isEP ? 0x02 : 0x01), 0x04 });
		}

		public Response VerifyPIN(byte[] pin) throws IOException {
			return transceive(command(0x00, 0x20, 0x00, 0x00, pin, false));
		}

		/**
		 * INITIALIZE FOR LOAD(电子钱包)：密钥索引、4 字节金额与终端机编号
		 */
		public Response InitializeForLoad(byte keyIndex, byte... amount) throws IOException {
			byte[] data = new byte[11];
			data[0] = keyIndex;
			// Needs at least four amount bytes, or arraycopy throws; any extra bytes are ignored.
			System.arraycopy(amount, 0, data, 1, 4);
			System.arraycopy(TERMINAL_NO, 0, data, 5, 6);
			// The command carries 11 data bytes, key index, amount and terminal number, and ends
			// with Le 0x10, making 17 bytes in all.
			return transceive(appendLe(command(0x80, 0x50, 0x00, 0x02, data, false), 0x10));
		}

		/**
		 * CREDIT FOR LOAD：交易日期、时间与 MAC2，卡片回 TAC
		 */
		public Response CreditForLoad(byte[] dateTimeMac2) throws IOException {
			return transceive(appendLe(command(0x80, 0x52, 0x00, 0x00, dateTimeMac2, false), 0x04));
		}

		/**
		 * GET TRANSACTION PROVE：按圈存交易的联机序号取 MAC 与 TAC
		 */
		public Response GetTransactionProof(byte[] seq) throws IOException {
			// Sends only the last two bytes of seq; a shorter array throws.
			byte[] data = Arrays.copyOfRange(seq, seq.length - 2, seq.length);
			return transceive(appendLe(command(0x80, 0x5A, 0x00, 0x02, data, false), 0x08));
		}

		private static byte[] command(int cla, int ins, int p1, int p2, byte[] data, boolean le) {
			// When le is true the extra last byte stays 0, which is Le 00; callers needing a
			// specific Le pass false and use appendLe.
			byte[] cmd = new byte[5 + data.length + (le ? 1 : 0)];
			cmd[0] = (byte) cla;
			cmd[1] = (byte) ins;
			cmd[2] = (byte) p1;
			cmd[3] = (byte) p2;
			// Lc is a single byte, so data is limited to 255 bytes.
			cmd[4] = (byte) data.length;
			System.arraycopy(data, 0, cmd, 5, data.length);
			return cmd;
		}

		private static byte[] appendLe(byte[] cmd, int le) {
			byte[] out = Arrays.copyOf(cmd, cmd.length + 1);
			out[cmd.length] = (byte) le;
			return out;
		}
	}
}
