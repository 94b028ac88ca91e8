/*
 * Base for a translation scheme: a subclass ties one annotation type to a translation map and,
 * optionally, a target field name.
 */
package shz.spring.translate;

import java.lang.annotation.Annotation;

import shz.core.TypeHelp;

/**
 * 翻译方案处理器
 */
public abstract class AbstractSchemeHandler<A extends Annotation> {
    /** 方案注解类型 */
    protected final Class<A> cls = TypeHelp.getParameterizedType(getClass(), AbstractSchemeHandler.class, "A");

    /**
     * 获取翻译映射
     */
    protected abstract TranslateMap<?> map(A scheme);

    /**
     * 返回字段关联字段名
     */
    protected String refField(A scheme) {
        // Null makes TranslateHandler fall back to the field name plus "Text".
        return null;
    }
}
