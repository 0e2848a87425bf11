/*
 * Shows the image view only when the flag character is '1'. Any other character hides it with
 * GONE, so it takes no layout space.
 */
package com.dranevo.env.gslk.utils;

import android.view.View;
import android.widget.ImageView;

public class GslkUtil {
	/**
	 * function 放置图像
	 * @param iv
	 * @param fwnr
	 */
	public static void setFwnrImg(ImageView iv, char fwnr) {
		if(fwnr == '0') {
			iv.setVisibility(View.GONE);
		}
		else if(fwnr == '1') {
			iv.setVisibility(View.VISIBLE);
		}
		else {
			iv.setVisibility(View.GONE);
		}
	}
}
