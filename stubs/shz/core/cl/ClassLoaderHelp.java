// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core.cl;

/**
 * 类加载工具
 */
public final class ClassLoaderHelp {
    private ClassLoaderHelp() {}

    /**
     * 按名称加载类但不初始化, 无此类时为null
     */
    public static Class<?> load(String name) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            return Class.forName(name, false, loader == null ? ClassLoaderHelp.class.getClassLoader() : loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
