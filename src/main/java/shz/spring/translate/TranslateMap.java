/*
 * Translation map whose codes map to String texts. An implementer either names an enum class
 * through cls or overrides kvs. TranslateHandler uses cls first and reads kvs only when cls is
 * null.
 */
package shz.spring.translate;

import java.util.Arrays;
import java.util.Map;

import shz.core.ToMap;
import shz.core.enums.IEnum;

import static java.lang.Boolean.TRUE;
import static java.util.Collections.emptyMap;

/**
 * 翻译状态映射
 */
public interface TranslateMap<C> extends IEnum<C, String> {
    /**
     * 返回翻译所用的枚举类型
     */
    default Class<? extends IEnum<?, String>> cls() {
        // Returning null makes TranslateHandler use kvs, which then must be overridden to yield
        // any text.
        return null;
    }

    /**
     * 获取状态映射
     */
    default Map<?, String> kvs() {
        Class<? extends IEnum<?, String>> cls = cls();

        if (cls == null) {
            // Without an enum class there are no pairs, so every lookup misses.
            return emptyMap();
        } else {
            IEnum<?, String>[] enumConstants = cls.getEnumConstants();
            // getEnumConstants gives null when cls is not an enum type.
            if (enumConstants == null) { return emptyMap(); }

            // Keys are the constants' codes and values their texts.
            return ToMap.explicitCollect(Arrays.stream(enumConstants), IEnum::getCode, IEnum::getValue, enumConstants.length, 0, TRUE);
        }
    }
}
