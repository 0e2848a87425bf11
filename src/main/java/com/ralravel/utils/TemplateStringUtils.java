/*
 * Produces text from a template string by parsing it once into an Expression, caching that
 * Expression under its exact text in a shared concurrent map, and evaluating it against the given
 * root object.
 */
package com.ralravel.utils;

import com.ralravel.utils.texttemplate.Expression;
import com.ralravel.utils.texttemplate.TemplateExpressionParser;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 模板文本处理工具类
 *
 *
 */
public final class TemplateStringUtils {
    /**
     * 构造方法，私有
     */
    private TemplateStringUtils() {
    }
    /**
     * 模板表达式缓存
     */
    private static final ConcurrentMap<String, Expression> templateExpMap = new ConcurrentHashMap<String, Expression>();

    /**
     * 根据{@code templateText}指定的文本模板内容， 获取替换内容后的文本内容
     *
     * @param templateText 文本模板内容
     * @param root 数据对AST根节点对象
     * @return 替换后的文本，{@code templateText}为null时返回null
     */
    public static String getText(String templateText, Object root) {
        if (templateText == null) {
            return null;
        }
        Expression expression = templateExpMap.get(templateText);
        // The lookup and the insert are separate steps, so concurrent first calls may each parse
        // the same text, and whichever put runs last stays cached.
        if (expression == null) {
            expression = TemplateExpressionParser.DEFAULT.parseExpression(templateText);
            templateExpMap.put(templateText, expression);
        }

        return expression.getValue(root);
    }
}
