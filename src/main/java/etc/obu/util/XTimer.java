/*
 * Blocking sleep and wall-clock millisecond helpers.
 */
package etc.obu.util;

/**
 * 时间工具
 */
public class XTimer {

	/**
	 * 阻塞当前线程 ms 毫秒
	 */
	public static void delayms(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// An interrupt ends the sleep early and is only printed, so the caller may resume
			// before ms have passed.
			e.printStackTrace();
		}
	}

	/**
	 * 当前时间(毫秒)
	 */
	public static long getMillis() {
		return System.currentTimeMillis();
	}
}
