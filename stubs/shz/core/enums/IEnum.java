// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core.enums;

/**
 * 枚举接口
 */
public interface IEnum<C, V> {
    C getCode();

    V getValue();

    int ordinal();
}
