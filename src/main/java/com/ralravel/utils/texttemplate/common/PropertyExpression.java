/*
 * Reads a property path from a root object and returns the value's toString text. The path is
 * tokenized once in the constructor and handed to PropertyGetter on each evaluation. Evaluating
 * without a root always fails.
 */
package com.ralravel.utils.texttemplate.common;

import com.ralravel.utils.reflection.PropertyGetter;
import com.ralravel.utils.reflection.property.PropertyTokenizer;
import com.ralravel.utils.texttemplate.EvaluationException;
import com.ralravel.utils.texttemplate.Expression;

/**
 * 属性表达式，从root对象中取值
 *
 */
public class PropertyExpression implements Expression {
	
	private final PropertyTokenizer prop;
	
	public PropertyExpression(String propertyName) {
		prop = new PropertyTokenizer(propertyName);
	}

	@Override
	public String getValue() throws EvaluationException {
		throw new EvaluationException("属性表达式执行必须指定跟对象");
	}

	@Override
	public String getValue(Object rootObject) throws EvaluationException {
		try{
			return PropertyGetter.get(rootObject, prop).toString();
		} catch (RuntimeException e) {
			// Runtime lookup failures become an EvaluationException carrying the full path and the
			// cause's message.
			throw new EvaluationException(prop.getFullname(), e.getMessage());
		}
	}

	@Override
	public String getExpressionString() {
		return prop.getFullname();
	}

}
