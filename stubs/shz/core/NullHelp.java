// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 空值工具
 */
public final class NullHelp {
    private NullHelp() {}

    public static boolean isBlank(CharSequence cs) {
        return cs == null || cs.toString().trim().isEmpty();
    }

    public static boolean nonBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * null, 空的文本, 集合, 映射或数组
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) { return true; }
        if (obj instanceof CharSequence) { return ((CharSequence) obj).length() == 0; }
        if (obj instanceof Collection) { return ((Collection<?>) obj).isEmpty(); }
        if (obj instanceof Map) { return ((Map<?, ?>) obj).isEmpty(); }
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }
}
