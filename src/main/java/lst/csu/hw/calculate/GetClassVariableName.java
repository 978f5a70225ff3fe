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
		HashMap<String, Method> map = new HashMap<String, Method>();
		for (String name : getArrVariableName(object)) {
			try {
				map.put(name, object.getClass().getMethod("get" + name));
			} catch (NoSuchMethodException e) {
				// 没有get方法的变量不参与运算
			}
		}
		return map;
	}

	/**
	 * Each field name mapped to its setter setNAME(String); a field without one is left out.
	 */
	public static HashMap<String, Method> getHashMapSetMethodName(Object object) {
		HashMap<String, Method> map = new HashMap<String, Method>();
		for (String name : getArrVariableName(object)) {
			try {
				map.put(name,
						object.getClass().getMethod("set" + name, String.class));
			} catch (NoSuchMethodException e) {
				// 没有set方法的变量不被赋值
			}
		}
		return map;
	}
}
