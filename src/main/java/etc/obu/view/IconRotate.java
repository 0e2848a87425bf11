/*
 * Controls a status icon in an ImageView. IconGray, IconOk and IconFail swap the drawable and stop
 * the spin, while IconDoing swaps it and starts an endless one-second rotation. The animation is
 * built once, on first start, and reused. disableRotate only blocks later starts and does not stop
 * a running spin. Every public method does nothing when the view is null.
 */
package etc.obu.view;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.dranevo.env.R;

public class IconRotate {
	private RotateAnimation mRotate;
	private boolean mRotateEnable = true;
	private ImageView iv = null;
	
	public IconRotate(ImageView img_iv) {
		iv = img_iv;
	}

	private RotateAnimation doRotate() {
		RotateAnimation ret_rotate = null;
		try {
			// Turns from 0 to 360 degrees with the pivot at half the view's width and height,
			// which is its centre.
			ret_rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			LinearInterpolator lir = new LinearInterpolator();
			ret_rotate.setInterpolator(lir);
			ret_rotate.setFillAfter(true); //动画结束时，是否保持动画小内容
			ret_rotate.setRepeatCount(-1); //-1代表无限循环
			ret_rotate.setDuration(1000);      //设置动画持续周期
		} catch(Exception e) {
			e.printStackTrace();
			ret_rotate = null;
		}
		return ret_rotate;
	}

	public void enableRotate() {
		mRotateEnable = true;
	}
	public void disableRotate() {
		mRotateEnable = false;
	}
	
	private void rotateStart() {
		if (iv != null && mRotateEnable==true) {
			// Built lazily on first start and then reused, so repeated starts make no new objects.
			if (mRotate == null) {
				mRotate = doRotate();
			}
			if (mRotate != null) {
				// Clearing first detaches any earlier animation before the shared one is attached
				// and restarted.
				iv.clearAnimation();
				iv.setAnimation(mRotate);
				mRotate.startNow();
			}
		}
	}

	/**
	 * Does nothing when no start has ever built the animation.
	 */
	private void rotateCancel() {
		if (iv != null && mRotate != null) {
			iv.clearAnimation();
			mRotate.cancel();
		}
	}

	public void rotateImageStart() {
		if (iv != null) {
			rotateStart();
		}
	}

	public void rotateImageStop() {
		if (iv != null) {
			rotateCancel();
		}
	}
	
	public void IconGray() {
		if (iv != null) {
			iv.setImageResource(R.drawable.gx_ly_bg);
			rotateCancel();
		}
	}
	public void IconDoing() {
		if (iv != null) {
			iv.setImageResource(R.drawable.help_phone_d);
			rotateStart();
		}
	}
	public void IconOk() {
		if (iv != null) {
			iv.setImageResource(R.drawable.home_gslk);
			rotateCancel();
		}
	}
	public void IconFail() {
		if (iv != null) {
			iv.setImageResource(R.drawable.guide_02);
			rotateCancel();
		}
	}
}
