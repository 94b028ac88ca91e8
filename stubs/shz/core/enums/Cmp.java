// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core.enums;

/**
 * 比较方法
 */
public enum Cmp implements IEnum<String, String> {
    EQ("eq", "等于"), NE("ne", "不等于"), GT("gt", "大于"), GE("ge", "大于等于"), LT("lt", "小于"), LE("le", "小于等于");

    private final String code;
    private final String value;

    Cmp(String code, String value) {
        this.code = code;
        this.value = value;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getValue() {
        return value;
    }
}
