/*
 * Stand-in for the ACS USB smart-card reader library (com.acs.smartcard.Reader), which is not on
 * Maven Central. It does no USB I/O: it hands each APDU to the card in the device stand-in's
 * reader slot (standin.device.CardReader.inserted). Opening the reader with a card in the slot
 * reports the card as present to the state listener, at once or as soon as one is set.
 */
package com.acs.smartcard;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import standin.device.CardReader;
import standin.device.EtcCard;

public class Reader {

	public static final int PROTOCOL_T0 = 1;
	public static final int CARD_ABSENT = 1;
	public static final int CARD_PRESENT = 2;

	public interface OnStateChangeListener {
		void onStateChange(int slotNum, int prevState, int currState);
	}

	private boolean opened;
	private boolean presentReported;
	private OnStateChangeListener listener;

	public Reader(UsbManager manager) {
	}

	public void open(UsbDevice device) {
		opened = true;
		presentReported = false;
		reportCard();
	}

	public boolean isOpened() {
		return opened;
	}

	public void close() {
		opened = false;
	}

	public void setOnStateChangeListener(OnStateChangeListener listener) {
		this.listener = listener;
		reportCard();
	}

	private synchronized void reportCard() {
		OnStateChangeListener l = listener;
		if (opened && !presentReported && l != null && CardReader.inserted != null) {
			presentReported = true;
			l.onStateChange(0, CARD_ABSENT, CARD_PRESENT);
		}
	}

	/**
	 * @return the card's answer to reset
	 */
	public byte[] power(int slotNum, int action) {
		return new byte[] { 0x3B, 0x02, 0x14, 0x50 };
	}

	public int setProtocol(int slotNum, int preferredProtocols) {
		return PROTOCOL_T0;
	}

	/**
	 * Sends sendBuffer[0..sendBufferLength) to the card; the answer goes to recvBuffer.
	 * @return the answer's length
	 */
	public int transmit(int slotNum, byte[] sendBuffer, int sendBufferLength, byte[] recvBuffer,
			int recvBufferLength) {
		EtcCard card = CardReader.inserted;
		if (!opened || card == null) {
			throw new IllegalStateException("no card");
		}
		byte[] cmd = new byte[sendBufferLength];
		System.arraycopy(sendBuffer, 0, cmd, 0, sendBufferLength);
		byte[] r = card.transmit(cmd);
		System.arraycopy(r, 0, recvBuffer, 0, r.length);
		return r.length;
	}

	/**
	 * Reader escape commands: this reader knows none and answers nothing.
	 */
	public int control(int slotNum, int controlCode, byte[] inBuffer, int inBufferLength, byte[] outBuffer,
			int outBufferLength) {
		return 0;
	}
}
