/*
 * Walks a protobuf nano message tree by reflection to gather every message of one class.
 */
package com.ralravel.model.protobuf;

import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * protobuf 消息对象的工具方法
 */
public class ModelUtils {

    /**
     * 列出给定消息(含自身)及其各层子消息中全部给定类型的消息：
     * 沿公开的消息字段、消息数组和值为消息的 map 逐层查找。message 为 null 时返回空列表。
     */
    public static <T extends MessageNano> List<T> listMessages(MessageNano message, Class<T> type) {
        List<T> result = new ArrayList<>();
        collect(message, type, result);
        return result;
    }

    /**
     * Depth-first: a matching message is added before anything found in its fields, so a parent
     * comes before its children in the result.
     */
    private static <T extends MessageNano> void collect(Object value, Class<T> type, List<T> result) {
        if (value == null) {
            return;
        }
        // Message arrays match Object[], but primitive arrays such as byte[] do not and are
        // ignored, as are strings and numbers.
        if (value instanceof Object[]) {
            for (Object e : (Object[]) value) {
                collect(e, type, result);
            }
        } else if (value instanceof Map) {
            // Map keys are not searched.
            for (Object e : ((Map<?, ?>) value).values()) {
                collect(e, type, result);
            }
        } else if (value instanceof MessageNano) {
            if (type.isInstance(value)) {
                result.add(type.cast(value));
            }
            // getFields returns public fields only, inherited ones included. Static ones such as
            // CREATOR are skipped, so class-wide data is not walked.
            for (Field f : value.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    collect(f.get(value), type, result);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
