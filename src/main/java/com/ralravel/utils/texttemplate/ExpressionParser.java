/*
 * Turns expression text into an Expression, with an optional parser context guiding the parse.
 */
package com.ralravel.utils.texttemplate;

public interface ExpressionParser {
	
	Expression parseExpression(String expressionString) throws ParseException;
	
	Expression parseExpression(String expressionString, ParserContext context) throws ParseException;

}
