package standin.device;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.io.IOException;

/**
 * Test support: the NFC field of the phone. A card put here answers the APDUs that the app sends
 * through IsoDep; tag() is the Tag the system hands over when the card is tapped. Install with
 * {@code @Config(shadows = NfcField.class)}.
 */
@Implements(IsoDep.class)
public class NfcField extends ShadowIsoDep {

	public static volatile EtcCard card;

	public static Tag tag(byte[] id) {
		return Tag.createMockTag(id, new int[] { 3 /* TagTechnology.ISO_DEP */ }, new Bundle[] { new Bundle() }, 0L);
	}

	@Implementation
	@Override
	protected byte[] transceive(byte[] data) throws IOException {
		EtcCard c = card;
		if (c == null) {
			throw new IOException("Tag was lost.");
		}
		return c.transmit(data);
	}
}
