/*
 * Parses template text by scanning for the prefix and suffix delimiters and collecting literal
 * pieces and PropertyExpression parts in order. A lone literal is returned as is. Anything else is
 * wrapped in a CompositeExpression, which evaluates each part with the same arguments and joins
 * the results.
 */
package com.ralravel.utils.texttemplate;

import com.ralravel.utils.texttemplate.common.LiteralExpression;
import com.ralravel.utils.texttemplate.common.PropertyExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板文本解析器：例如 "你好 ${user.name}" 解析为字面量 "你好 " 和属性表达式 user.name，
 * 求值时依次拼接。没有表达式的文本解析为字面量表达式。
 */
public class TemplateExpressionParser implements ExpressionParser {

	public static final TemplateExpressionParser DEFAULT = new TemplateExpressionParser();

	@Override
	public Expression parseExpression(String expressionString) throws ParseException {
		return parseExpression(expressionString, ParserContext.TEMPLATE_EXPRESSION);
	}

	@Override
	public Expression parseExpression(String expressionString, ParserContext context) throws ParseException {
		String prefix = context.getExpressionPrefix();
		String suffix = context.getExpressionSuffix();
		List<Expression> expressions = new ArrayList<Expression>();
		int start = 0;
		// Trace for "Hi ${a}!": the literal "Hi " is added, then the property "a". start then
		// moves past '}', the next search finds no prefix, and "!" is added as the last literal.
		while (start < expressionString.length()) {
			int prefixIndex = expressionString.indexOf(prefix, start);
			if (prefixIndex == -1) {
				expressions.add(new LiteralExpression(expressionString.substring(start)));
				break;
			}
			if (prefixIndex > start) {
				expressions.add(new LiteralExpression(expressionString.substring(start, prefixIndex)));
			}
			// The suffix search starts after the prefix, so "${}" finds its suffix at once and the
			// empty check below rejects it.
			int suffixIndex = expressionString.indexOf(suffix, prefixIndex + prefix.length());
			if (suffixIndex == -1) {
				throw new ParseException("'" + expressionString + "' 第 " + prefixIndex + " 个字符开始的表达式没有 '" + suffix + "' 结尾");
			}
			// Whitespace inside the delimiters is trimmed, so "${ a }" and "${a}" both give the
			// property "a".
			String expr = expressionString.substring(prefixIndex + prefix.length(), suffixIndex).trim();
			if (expr.isEmpty()) {
				throw new ParseException("'" + expressionString + "' 第 " + prefixIndex + " 个字符开始的表达式为空");
			}
			expressions.add(new PropertyExpression(expr));
			start = suffixIndex + suffix.length();
		}
		// Text with no expression becomes one literal and is returned without a wrapper. A single
		// property such as "${a}" is still wrapped.
		if (expressions.size() == 1 && expressions.get(0) instanceof LiteralExpression) {
			return expressions.get(0);
		}
		// Reached only for empty text, where the loop never runs.
		if (expressions.isEmpty()) {
			return new LiteralExpression(expressionString);
		}
		return new CompositeExpression(expressionString, expressions);
	}

	/**
	 * 依次拼接各部分的值
	 */
	private static class CompositeExpression implements Expression {
		private final String expressionString;
		private final List<Expression> expressions;

		CompositeExpression(String expressionString, List<Expression> expressions) {
			this.expressionString = expressionString;
			this.expressions = expressions;
		}

		@Override
		public String getValue() throws EvaluationException {
			StringBuilder sb = new StringBuilder();
			for (Expression e : expressions) {
				// StringBuilder appends a null part as the text "null".
				sb.append(e.getValue());
			}
			return sb.toString();
		}

		@Override
		public String getValue(Object rootObject) throws EvaluationException {
			StringBuilder sb = new StringBuilder();
			for (Expression e : expressions) {
				sb.append(e.getValue(rootObject));
			}
			return sb.toString();
		}

		@Override
		public String getExpressionString() {
			return expressionString;
		}
	}
}
