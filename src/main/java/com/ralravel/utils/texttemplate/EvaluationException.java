/*
 * Unchecked exception for an expression that cannot be evaluated. The two-argument constructor
 * puts the expression text before the message.
 */
package com.ralravel.utils.texttemplate;

/**
 * 表达式求值失败
 */
public class EvaluationException extends RuntimeException {

	public EvaluationException(String message) {
		super(message);
	}

	/**
	 * @param expressionString 求值失败的表达式
	 */
	public EvaluationException(String expressionString, String message) {
		super("表达式 '" + expressionString + "' 求值失败：" + message);
	}
}
