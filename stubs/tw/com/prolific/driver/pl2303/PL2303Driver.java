/*
 * Stand-in for Prolific's PL2303 USB-serial driver (tw.com.prolific.driver.pl2303), which is not
 * on Maven Central. No serial adapter is ever attached, so it is never connected and writes
 * nothing.
 */
package tw.com.prolific.driver.pl2303;

public class PL2303Driver {

	public boolean isConnected() {
		return false;
	}

	public int write(byte[] buf, int length) {
		return 0;
	}
}
