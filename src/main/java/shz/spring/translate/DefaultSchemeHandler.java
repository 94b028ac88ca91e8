/*
 * Scheme handler for DefaultScheme that reads both the translation map and the target field name
 * from the annotation's attributes.
 */
package shz.spring.translate;

/**
 * 默认方案处理器
 */
public final class DefaultSchemeHandler extends AbstractSchemeHandler<DefaultScheme> {
    @Override
    protected TranslateMap<?> map(DefaultScheme defaultScheme) {
        return defaultScheme.value();
    }

    @Override
    protected String refField(DefaultScheme defaultScheme) {
        return defaultScheme.refField();
    }
}
