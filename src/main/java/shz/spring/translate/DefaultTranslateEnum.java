/*
 * Built-in translation maps: each constant names an enum class whose constants supply the
 * code-to-text pairs, and carries its own label.
 */
package shz.spring.translate;

import shz.core.enums.Cmp;
import shz.core.enums.IEnum;
import shz.core.enums.Sex;

/**
 * 默认翻译枚举
 */
public enum DefaultTranslateEnum implements IntTranslateMap {
    /**
     * 比较方法
     */
    CMP("比较方法") {
        @Override
        public Class<? extends IEnum<?, String>> cls() {
            return Cmp.class;
        }
    },
    /**
     * 性别
     */
    SEX("性别") {
        @Override
        public Class<? extends IEnum<?, String>> cls() {
            return Sex.class;
        }
    };

    private final String value;

    DefaultTranslateEnum(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
