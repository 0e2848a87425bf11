/*
 * Detects rapid repeated clicks with a sliding window of the last dim click times. isClicked drops
 * the oldest time, appends the current uptime, and returns true only when every gap between
 * neighbours is at most the interval. For example, with dim 3, interval 500 and clicks at 1000,
 * 1300 and 1700, the gaps are 300 and 400, so the result is true.
 */
package etc.obu.view;

import android.os.SystemClock;

import etc.obu.util.XData;

/*
 * 判断快速连续点击
 */
public class ButtonHit {
	private int mInterval = 1000;
	private long[] mHits;

	public ButtonHit(int dim, int interval) {
		mHits = new long[dim];
		mInterval = interval;
	}

	public boolean isClicked() {
		boolean retBool = false;
		if (mHits.length >= 2) {
			System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
			long ms = SystemClock.uptimeMillis();
			mHits[mHits.length - 1] = ms;
			String costT = "";
			Boolean clicked_state = true;
			for (int i = 1; i < mHits.length; i++) {
				String cost = Long.toString(mHits[i] - mHits[i - 1]);
				costT += cost + ", ";
				int inteval = XData.str_to_int(cost);
				if (inteval > mInterval) {
					clicked_state = false;
					break;
				}
			}
			retBool = clicked_state;
		}

		return retBool;
	}
}
