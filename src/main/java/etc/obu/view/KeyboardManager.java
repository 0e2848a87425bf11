/*
 * Asks the input method service of the EditText's context to show the soft keyboard for that
 * field, with no flags.
 */
package etc.obu.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 弹出输入法键盘
 */
public class KeyboardManager {
	public void showSoftInput(EditText editText) {
		//得到InputMethodManager的实例   
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);	
		imm.showSoftInput(editText, 0);
	}
}
