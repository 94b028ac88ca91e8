// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core;

/**
 * 通用工具
 */
public final class Help {
    private Help() {}

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 是否为真: Boolean真, 非0数字, 或文本true及1(不区分大小写)
     */
    public static boolean isTrue(Object obj) {
        if (obj instanceof Boolean) { return (Boolean) obj; }
        if (obj instanceof Number) { return ((Number) obj).doubleValue() != 0; }
        return obj instanceof CharSequence && ("true".equalsIgnoreCase(obj.toString()) || "1".equals(obj.toString()));
    }
}
