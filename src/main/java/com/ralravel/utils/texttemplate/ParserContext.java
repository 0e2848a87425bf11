/*
 * Holds the immutable pair of delimiters that marks an expression inside template text.
 */
package com.ralravel.utils.texttemplate;

/**
 * 模板中表达式的前缀和后缀，例如 "${" 和 "}"
 */
public class ParserContext {

	/**
	 * TemplateExpressionParser.parseExpression(String) uses this shared pair when no context is
	 * given.
	 */
	public static final ParserContext TEMPLATE_EXPRESSION = new ParserContext("${", "}");

	private final String expressionPrefix;
	private final String expressionSuffix;

	public ParserContext(String expressionPrefix, String expressionSuffix) {
		this.expressionPrefix = expressionPrefix;
		this.expressionSuffix = expressionSuffix;
	}

	public String getExpressionPrefix() {
		return expressionPrefix;
	}

	public String getExpressionSuffix() {
		return expressionSuffix;
	}
}
