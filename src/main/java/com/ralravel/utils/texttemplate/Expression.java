/*
 * A string-valued expression, evaluated on its own or against a root object.
 */
package com.ralravel.utils.texttemplate;

public interface Expression {
	
	public String getValue() throws EvaluationException;

	public String getValue(Object rootObject) throws EvaluationException;
	
	public String getExpressionString();

}
