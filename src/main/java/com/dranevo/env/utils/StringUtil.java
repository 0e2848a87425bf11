/*
 * Adds number parsing, map logging and a price input filter to the ZingStringUtil helpers it
 * extends.
 */
package com.dranevo.env.utils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.ralravel.utils.ZingStringUtil;

import java.util.Map;

/**
 * 字符串工具类：与 ZingStringUtil 同为一类，这里只补上 env 部分另用到的方法
 */
public class StringUtil extends ZingStringUtil {

	/**
	 * 转成int，如"12"、"12.6"（取整数部分），空或非数字得0
	 */
	public static int getIntByObj(Object o) {
		String s = removeNull(o);
		if (s.equals("")) {
			return 0;
		}
		try {
			// Parsed as a double then cast, so "12.6" gives 12 and "-3.9" gives -3; anything
			// unparsable gives 0.
			return (int) Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 打印请求参数
	 */
	public static void iteStrMap(Map<String, String> map) {
		for (Map.Entry<String, String> entry : map.entrySet()) {
			Log.i("StringUtil", entry.getKey() + "=" + entry.getValue());
		}
	}

	/**
	 * 金额输入框：只能输入数字，小数点后最多两位
	 */
	public static void setPricePoint(final EditText editText) {
		editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String str = s.toString();
				// More than two digits after the point are cut off: "3.456" becomes "3.45".
				if (str.contains(".") && str.length() - 1 - str.indexOf(".") > 2) {
					str = str.substring(0, str.indexOf(".") + 3);
					// setText fires this listener again with the new text, so the checks rerun on
					// it.
					editText.setText(str);
					editText.setSelection(editText.getText().length());
				}
				// A leading point gains a zero: ".5" becomes "0.5", with the cursor after the
				// point.
				if (str.startsWith(".")) {
					str = "0" + str;
					editText.setText(str);
					editText.setSelection(2);
				}
				// A leading zero before another digit is dropped: "05" becomes "5".
				if (str.startsWith("0") && str.length() > 1 && !str.substring(1, 2).equals(".")) {
					editText.setText(str.substring(1));
					editText.setSelection(1);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
