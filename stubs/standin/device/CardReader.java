/*
 * Device stand-in (not app code): the slot of the simulated USB smart-card reader. The
 * com.acs.smartcard.Reader stand-in hands every APDU to the card put here.
 */
package standin.device;

public class CardReader {

	/** the card in the reader's slot 0, or null when the slot is empty */
	public static EtcCard inserted;
}
