// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 反射访问工具
 */
public final class AccessibleHelp {
    private AccessibleHelp() {}

    /**
     * 是否为不需遍历其内部的常用类型: 基本类型, 枚举和除Object外的JDK类
     */
    public static boolean isCommon(Class<?> cls) {
        return cls.isPrimitive() || Enum.class.isAssignableFrom(cls) || (cls != Object.class && isJdk(cls));
    }

    private static boolean isJdk(Class<?> cls) {
        return cls.getName().startsWith("java.");
    }

    /**
     * 类及其父类声明的非合成字段, 到第一个JDK类为止
     */
    public static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && !isJdk(c); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.isSynthetic()) { fields.add(f); }
            }
        }
        return fields;
    }

    public static Object getField(Field field, Object obj) {
        try {
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setField(Field field, Object obj, Object value) {
        try {
            field.setAccessible(true);
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
