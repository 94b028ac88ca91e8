/*
 * Translation map whose code is the enum constant's ordinal.
 */
package shz.spring.translate;

/**
 * int类型的翻译映射
 */
public interface IntTranslateMap extends TranslateMap<Integer> {
    @Override
    default Integer getCode() {
        // For DefaultTranslateEnum this gives CMP 0 and SEX 1.
        return ordinal();
    }
}
