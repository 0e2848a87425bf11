/*
 * Unchecked exception raised when template text cannot be split into expressions.
 */
package com.ralravel.utils.texttemplate;

/**
 * 模板文本解析失败
 */
public class ParseException extends RuntimeException {

	public ParseException(String message) {
		super(message);
	}
}
