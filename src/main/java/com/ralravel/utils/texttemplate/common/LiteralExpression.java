/*
 * Expression for fixed text: both getValue forms ignore any root object and return the stored
 * string. The same string also serves as the expression string, so evaluation and source text are
 * always identical.
 */
package com.ralravel.utils.texttemplate.common;

import com.ralravel.utils.texttemplate.EvaluationException;
import com.ralravel.utils.texttemplate.Expression;

/**
 * 字面量表达式
 *
 */
public class LiteralExpression implements Expression {
	
	private final String literalValue;
	
	public LiteralExpression(String literalValue) {
		this.literalValue = literalValue;
	}

	@Override
	public String getValue() throws EvaluationException {
		return literalValue;
	}

	@Override
	public String getValue(Object rootObject) throws EvaluationException {
		return literalValue;
	}

	@Override
	public String getExpressionString() {
		return this.literalValue;
	}

}
