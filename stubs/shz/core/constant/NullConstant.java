// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core.constant;

/**
 * 空值常量
 */
public final class NullConstant {
    private NullConstant() {}

    /** 表示字段保持不变 */
    public static final Object OBJECT = new Object();
}
