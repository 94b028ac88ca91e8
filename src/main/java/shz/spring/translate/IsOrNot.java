package shz.spring.translate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 是否翻译
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IsOrNot {
    /**
     * 关联字段名, 为空时为字段名加Text
     */
    String refField() default "";

    /**
     * 为真时的文本
     */
    String is() default "是";

    /**
     * 为假时的文本
     */
    String not() default "否";
}
