/*
 * Walks a property path over an object graph one segment at a time. get takes the current segment
 * from the tokenizer and reads either an indexed element or a getter-backed property. It then
 * recurses on that value with the next segment. Property reads use the default reflector's get
 * invoker for the object's runtime class. Indexed reads handle maps, lists and each array type.
 */
package com.ralravel.utils.reflection;

import com.ralravel.utils.reflection.invoke.Invoker;
import com.ralravel.utils.reflection.property.PropertyTokenizer;

import java.util.List;
import java.util.Map;

/**
 * Bean 属性取值器
 *
 */
public final class PropertyGetter {
	
	/**
	 * One shared empty argument array, passed to every getter invocation.
	 */
	private static final Object[] NO_ARGUMENTS = new Object[0];
	
	public static Object get(Object object, String propName) {
		PropertyTokenizer prop = new PropertyTokenizer(propName);
		return get(object, prop);
	}

	public static Object get(Object object, PropertyTokenizer prop) {
			
			Object retVal;
			if (prop.getIndex() != null) {
				Object collection = resolveCollection(prop, object);
				retVal = getCollectionValue(prop, collection);
			} else {
				retVal = getBeanProperty(prop.getName(), object);
			}
			// The value read for this segment becomes the target of the next, so each recursion
			// descends one level.
			if (prop.hasNext()) {
				return get(retVal,prop.next());
			}
			return retVal;
	 }

	private static Object resolveCollection(PropertyTokenizer prop, Object object) {
			// An empty name means the index applies to the current object itself, not to one of
			// its properties.
			if ("".equals(prop.getName())) {
			      return object;
			    } else {
			      return getBeanProperty(prop.getName(), object);
			    }
	}

	@SuppressWarnings("unchecked")
	private static Object getCollectionValue(PropertyTokenizer prop, Object collection){
		Object value = null;
		if(collection instanceof Map){
			// Map lookups use the index string as the key, unconverted; any other container needs
			// a numeric index, so a non-numeric one fails in parseInt before any type check.
			value = ((Map<String,Object>)collection).get(prop.getIndex());
		}else{
			int i = Integer.parseInt(prop.getIndex());
			if(collection instanceof List){
				value = ((List<Object>)collection).get(i);
			}else if(collection instanceof Object[]){
				value = ((Object[])collection)[i];
			}else if(collection instanceof char[]){
				// Primitive array elements come back boxed.
				value = ((char[])collection)[i];
			}else if(collection instanceof boolean[]){
				value = ((boolean[])collection)[i];
			}else if(collection instanceof byte[]){
				value = ((byte[])collection)[i];
			}else if(collection instanceof double[]){
				value = ((double[])collection)[i];
			}else if(collection instanceof float[]){
				value = ((float[])collection)[i];
			}else if(collection instanceof int[]){
				value = ((int[])collection)[i];
			}else if(collection instanceof long[]){
				value = ((long[])collection)[i];
			}else if(collection instanceof short[]){
				value = ((short[])collection)[i];
			}else{
				throw new ReflectionException("属性 '" + prop.getName() + "' 不是List 或 Array ");
			}
		}
		
		return value;
	}
	@SuppressWarnings("unchecked")
	private static Object getBeanProperty(String propName,Object object){
		try{
			Invoker method = ReflectorFactory.DEFAULT.findForClass(object.getClass()).getGetInvoker(propName);
			return method.invoke(object, NO_ARGUMENTS);
		}catch (RuntimeException e) {
			throw e;
		} catch (Throwable t) {
		  throw new ReflectionException("无法获取类 '" + object.getClass() + "' 名称为 "+ " '" + propName + "' 的属性值，异常： " + t.toString(), t);
		}
	}

	
}
