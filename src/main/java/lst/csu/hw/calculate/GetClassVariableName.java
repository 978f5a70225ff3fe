package lst.csu.hw.calculate;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 反射获取对象的变量名及其get、set方法
 */
public class GetClassVariableName {

	/**
	 * The names of the object's declared instance fields.
	 */
	public static String[] getArrVariableName(Object object) {
		ArrayList<String> names = new ArrayList<String>();
		for (Field field : object.getClass().getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				names.add(field.getName());
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Each field name mapped to its getter getNAME(); a field without one is left out.
	 */
	public static HashMap<String, Method> getHashMapGetMethodName(Object object) {
		return getMethodMap(object, "get");
	}

	/**
	 * Each field name mapped to its setter setNAME(String); a field without one is left out.
	 */
	public static HashMap<String, Method> getHashMapSetMethodName(Object object) {
		return getMethodMap(object, "set", String.class);
	}

	private static HashMap<String, Method> getMethodMap(Object object,
			String prefix, Class<?>... parameterTypes) {
		HashMap<String, Method> map = new HashMap<String, Method>();
		for (String name : getArrVariableName(object)) {
			try {
				map.put(name,
						object.getClass().getMethod(prefix + name, parameterTypes));
			} catch (NoSuchMethodException e) {
				// 没有对应方法的变量不参与运算或赋值
			}
		}
		return map;
	}
}
