/*
 * Resets an object's public instance fields by reflection, String fields to one value and Integer
 * or int fields to another.
 */
package etc.obu.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 反射工具
 */
public class XReflect {

	/**
	 * 把对象的公有字段清为给定值：String 字段设为 strValue，Integer/int 字段设为 intValue
	 */
	public static void clearObject(Object obj, String strValue, int intValue) {
		// getFields lists public fields including inherited ones, so public superclass fields are
		// reset too.
		for (Field field : obj.getClass().getFields()) {
			// Static and final fields are skipped, and fields of any other type keep their values.
			if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
				continue;
			}
			try {
				Class<?> type = field.getType();
				if (type == String.class) {
					field.set(obj, strValue);
				} else if (type == Integer.class || type == int.class) {
					// intValue is autoboxed, which fits both Integer and int fields.
					field.set(obj, intValue);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
}
