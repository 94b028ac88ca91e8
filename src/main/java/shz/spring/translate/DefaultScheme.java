package shz.spring.translate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 默认翻译方案
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultScheme {
    /**
     * 翻译映射
     */
    DefaultTranslateEnum value();

    /**
     * 关联字段名, 为空时为字段名加Text
     */
    String refField() default "";
}
