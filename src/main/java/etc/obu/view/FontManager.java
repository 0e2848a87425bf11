/*
 * Sets typefaces on text views. setTypeface applies the app-wide typeface from GoetcApp to one
 * view and prints any exception. changeFont walks a view tree recursively and applies a typeface
 * loaded from assets/fonts to every TextView it finds. applyFont starts that walk at the
 * activity's content root.
 */
package etc.obu.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import etc.obu.application.GoetcApp;
import etc.obu.util.XDebug;

public class FontManager {
	private static final String fontName = "JoyblackFont.ttf";
	
	public static void setTypeface(TextView tv, Activity act) {
		try {
			Typeface tf = GoetcApp.getInstance().getCommonTypeface();
			tv.setTypeface(tf);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void applyFont(Activity act) {
		final ViewGroup root = (ViewGroup) act.findViewById(android.R.id.content);
		changeFont(root, act);
	}

	private static void changeFont(final ViewGroup root, Activity act) {
		try {
			// The typeface is loaded again on each recursive call, once per ViewGroup level.
			final Typeface tf = Typeface.createFromAsset(act.getAssets(), "fonts/" + fontName);
			for (int i = 0; i < root.getChildCount(); i++) {
				final View v = root.getChildAt(i);
				if (v instanceof TextView) {
					((TextView) v).setTypeface(tf);
				} else if (v instanceof Button) {
					((Button) v).setTypeface(tf);
				} else if (v instanceof EditText) {
					((EditText) v).setTypeface(tf);
				} else if (v instanceof ViewGroup) {
					changeFont((ViewGroup) v, act);
				}
			}
		} catch (Exception e) {
			// An exception ends this level's loop, so the remaining siblings at that level keep
			// their font.
			XDebug.log_e("FontManager", String.format("Error occured when trying to apply %s for %s view", fontName, root));
			e.printStackTrace();
		}
	}
}
