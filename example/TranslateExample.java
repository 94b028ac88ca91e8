/*
 * Builds two beans holding a sex code, a comparison code and an enabled flag, and passes them as a
 * list, with its generic type name, to a TranslateHandler over DefaultSchemeHandler. It then
 * prints each code beside its label field, followed by the SEX code-to-label map.
 */
import java.util.Arrays;
import java.util.List;

import shz.spring.translate.DefaultScheme;
import shz.spring.translate.DefaultSchemeHandler;
import shz.spring.translate.DefaultTranslateEnum;
import shz.spring.translate.IsOrNot;
import shz.spring.translate.TranslateHandler;

/**
 * 翻译示例
 */
public class TranslateExample {
    /**
     * 示例对象
     */
    public static class Bean {
        @DefaultScheme(DefaultTranslateEnum.SEX)
        Integer sex;
        String sexText;
        /**
         * refField points the label at cmpName, since the class declares no cmpText.
         */
        @DefaultScheme(value = DefaultTranslateEnum.CMP, refField = "cmpName")
        String cmp;
        String cmpName;
        @IsOrNot
        Integer enabled;
        String enabledText;

        Bean(Integer sex, String cmp, Integer enabled) {
            this.sex = sex;
            this.cmp = cmp;
            this.enabled = enabled;
        }
    }

    public static void main(String[] args) {
        List<Bean> beans = Arrays.asList(new Bean(1, "ge", 0), new Bean(2, "ne", 1));
        // The type name here reads java.util.List<TranslateExample$Bean>, because getName gives a
        // nested class's binary name.
        new TranslateHandler<>(new DefaultSchemeHandler()).translate("java.util.List<" + Bean.class.getName() + ">", beans);
        for (Bean b : beans) {
            System.out.println("sex=" + b.sex + " sexText=" + b.sexText + " cmp=" + b.cmp + " cmpName=" + b.cmpName + " enabled=" + b.enabled + " enabledText=" + b.enabledText);
        }
        System.out.println(DefaultTranslateEnum.SEX.kvs());
    }
}
