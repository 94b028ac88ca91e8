// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import shz.core.constant.NullConstant;

/**
 * 带缓存的字段访问工具
 */
public final class AccessibleCacheHelp {
    private AccessibleCacheHelp() {}

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Map<String, Field>> NAMES = new ConcurrentHashMap<>();

    /**
     * 对每个字段调用func, 并写入其返回值, NullConstant.OBJECT表示不写入
     */
    public static void setField(Object obj, BiFunction<Map<String, Field>, Field, Object> func) {
        Class<?> cls = obj.getClass();
        List<Field> fields = FIELDS.computeIfAbsent(cls, AccessibleHelp::fields);
        Map<String, Field> map = NAMES.computeIfAbsent(cls, c -> {
            Map<String, Field> names = new HashMap<>();
            fields.forEach(f -> names.putIfAbsent(f.getName(), f));
            return names;
        });
        for (Field f : fields) {
            Object value = func.apply(map, f);
            if (value != NullConstant.OBJECT) { AccessibleHelp.setField(f, obj, value); }
        }
    }
}
