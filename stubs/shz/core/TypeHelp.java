// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类型工具
 */
public final class TypeHelp {
    private TypeHelp() {}

    /**
     * 获取父类中指定名称的类型变量所对应的类
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getParameterizedType(Class<?> cls, Class<?> superClass, String name) {
        TypeVariable<?>[] variables = superClass.getTypeParameters();
        for (Class<?> c = cls; c != null && c != superClass; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != superClass) { continue; }
            for (int i = 0; i < variables.length; ++i) {
                if (variables[i].getName().equals(name)) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
                    return arg instanceof Class ? (Class<T>) arg : null;
                }
            }
        }
        return null;
    }

    /**
     * 类型名中的全部类名
     */
    public static List<String> getTypes(String typeName) {
        List<String> types = new ArrayList<>();
        if (NullHelp.isBlank(typeName)) { return types; }
        for (String e : typeName.split("[^\\w.$]+")) {
            if (!e.isEmpty() && !"extends".equals(e) && !"super".equals(e)) { types.add(e); }
        }
        return types;
    }

    public static Class<?> toClass(Type type) {
        if (type instanceof Class) { return (Class<?>) type; }
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : null;
    }

    /**
     * 泛型实参, 数组为其元素类型
     */
    public static Type[] getActualTypeArguments(Type type) {
        if (type instanceof ParameterizedType) { return ((ParameterizedType) type).getActualTypeArguments(); }
        if (type instanceof GenericArrayType) { return new Type[]{((GenericArrayType) type).getGenericComponentType()}; }
        if (type instanceof Class && ((Class<?>) type).isArray()) { return new Type[]{((Class<?>) type).getComponentType()}; }
        return new Type[0];
    }
}
