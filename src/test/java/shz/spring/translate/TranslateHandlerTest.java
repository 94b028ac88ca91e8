/*
 * Checks TranslateHandler against fixture classes: each test fills annotated code fields, calls
 * translate with a type-name string and a value, and asserts which label fields were written and
 * which kept their values. The fixtures cover default and redirected targets, lists, maps, arrays,
 * nested and self-referencing objects, static fields, codes with no label, and a caller-defined
 * annotation with its own map.
 */
package shz.spring.translate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * 翻译处理器测试
 */
class TranslateHandlerTest {
    /**
     * Each annotated field tests one target rule: sex and cmp go to the name-plus-Text field, ref
     * is redirected to cmpName, and on is redirected to onLabel with custom texts.
     */
    static class Bean {
        @DefaultScheme(DefaultTranslateEnum.SEX)
        Integer sex;
        String sexText;
        @DefaultScheme(DefaultTranslateEnum.CMP)
        String cmp;
        String cmpText;
        @DefaultScheme(value = DefaultTranslateEnum.CMP, refField = "cmpName")
        String ref;
        String refText;
        String cmpName;
        @IsOrNot
        Integer enabled;
        String enabledText;
        @IsOrNot(refField = "onLabel", is = "on", not = "off")
        String on;
        String onLabel;
        @IsOrNot
        static Integer flag = 1;
        static String flagText;

        Bean(Integer sex, String cmp, Integer enabled) {
            this.sex = sex;
            this.cmp = cmp;
            this.enabled = enabled;
        }
    }

    /**
     * equals and hashCode use only sex, so two new Rows are equal, yet the second one is still
     * expected to receive its label.
     */
    static class Row {
        @DefaultScheme(DefaultTranslateEnum.SEX)
        Integer sex = 1;
        String sexText;

        @Override
        public boolean equals(Object o) {
            return o instanceof Row && sex.equals(((Row) o).sex);
        }

        @Override
        public int hashCode() {
            return sex;
        }
    }

    static class Node<T> {
        Bean bean = new Bean(1, null, null);
        List<Bean> list = Collections.singletonList(new Bean(2, null, null));
        Bean[] array = {new Bean(0, null, null)};
        T data;
        /**
         * self refers back to this node, so a walk over it can only finish if objects already
         * visited are not entered again.
         */
        Node<T> self = this;
    }

    static class Holder {
        Bean[] items = {new Bean(1, null, null)};
    }

    static class Rules {
        @DefaultScheme(DefaultTranslateEnum.SEX)
        Integer unknown = 9;
        String unknownText = "keep";
        @IsOrNot
        Integer none;
        String noneText = "keep";
        @IsOrNot
        String blank = "";
        String blankText = "keep";
        /**
         * No lostText field exists, so the walk must pass over this field without failing.
         */
        @IsOrNot
        Integer lost = 1;
        /**
         * With two annotations on one field, the DefaultScheme handler is expected to write the
         * SEX label 男.
         */
        @DefaultScheme(DefaultTranslateEnum.SEX)
        @IsOrNot
        Integer both = 1;
        String bothText;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface Level {
    }

    enum LevelMap implements IntTranslateMap {
        LEVEL;

        @Override
        public String getValue() {
            return "级别";
        }

        @Override
        public Map<?, String> kvs() {
            return Collections.singletonMap("H", "高");
        }
    }

    static class Task {
        @Level
        String level = "H";
        String levelText;
    }

    private static TranslateHandler<DefaultScheme> handler() {
        return new TranslateHandler<>(new DefaultSchemeHandler());
    }

    @Test
    void schemeWritesLabelIntoTextField() {
        List<Bean> beans = Arrays.asList(new Bean(1, "ge", null), new Bean(2, "ne", null));
        handler().translate("java.util.List<" + Bean.class.getName() + ">", beans);
        assertEquals("男", beans.get(0).sexText);
        assertEquals("大于等于", beans.get(0).cmpText);
        assertEquals("女", beans.get(1).sexText);
        assertEquals("不等于", beans.get(1).cmpText);
        List<Row> rows = Arrays.asList(new Row(), new Row());
        // An empty type name still leads to labels here, unlike the unmatched names in
        // typeNameDecidesWhetherToWalk.
        handler().translate("", rows);
        assertEquals("男", rows.get(1).sexText);
    }

    @Test
    void refFieldNamesTheTarget() {
        Bean bean = new Bean(null, null, null);
        bean.ref = "lt";
        handler().translate("", bean);
        assertEquals("小于", bean.cmpName);
        // With refField set, the default refText field is expected to stay null.
        assertNull(bean.refText);
    }

    @Test
    void isOrNotWritesIsOrNotText() {
        Bean yes = new Bean(null, null, 1);
        Bean no = new Bean(null, null, 0);
        yes.on = "true";
        no.on = "false";
        handler().translate("", Arrays.asList(yes, no));
        assertEquals("是", yes.enabledText);
        assertEquals("否", no.enabledText);
        assertEquals("on", yes.onLabel);
        assertEquals("off", no.onLabel);
    }

    @Test
    void walksContainersNestedBeansAndCycles() {
        Bean key = new Bean(1, null, null);
        Bean value = new Bean(2, null, null);
        Map<Bean, Bean> map = new HashMap<>();
        map.put(key, value);
        Bean inArray = new Bean(0, null, null);
        Node<Bean> node = new Node<>();
        node.data = new Bean(1, null, null);
        TranslateHandler<DefaultScheme> handler = handler();
        // Only map values are expected to be walked: key stays unlabelled, while value, with code
        // 2, gets 女.
        handler.translate("", map);
        handler.translate("", new Object[]{inArray});
        // Expected labels: bean with code 1 gives 男, the list element with code 2 gives 女, the
        // array element with code 0 gives 未知, and data with code 1 gives 男.
        handler.translate("", node);
        assertNull(key.sexText);
        assertEquals("女", value.sexText);
        assertEquals("未知", inArray.sexText);
        assertEquals("男", node.bean.sexText);
        assertEquals("女", node.list.get(0).sexText);
        assertEquals("未知", node.array[0].sexText);
        assertEquals("男", node.data.sexText);
        assertNull(Bean.flagText);
    }

    @Test
    void typeNameDecidesWhetherToWalk() {
        List<Bean> beans = Collections.singletonList(new Bean(1, null, null));
        // Neither List<String> nor a name that loads no class names Bean, so the list is expected
        // to be skipped.
        handler().translate("java.util.List<java.lang.String>", beans);
        handler().translate("java.util.List<no.such.Bean>", beans);
        assertNull(beans.get(0).sexText);
        Holder holder = new Holder();
        handler().translate(Holder.class.getName(), holder);
        assertEquals("男", holder.items[0].sexText);
    }

    @Test
    void kvsMapsCodesToLabelsInOrder() {
        assertEquals("{0=未知, 1=男, 2=女}", DefaultTranslateEnum.SEX.kvs().toString());
        assertEquals(0, DefaultTranslateEnum.CMP.getCode());
        assertEquals(1, DefaultTranslateEnum.SEX.getCode());
    }

    @Test
    void callerSchemeTranslatesThroughKvs() {
        Task task = new Task();
        // The anonymous handler returns LevelMap for any Level annotation, so level H should
        // become 高 in levelText.
        new TranslateHandler<>(new AbstractSchemeHandler<Level>() {
            @Override
            protected TranslateMap<?> map(Level scheme) {
                return LevelMap.LEVEL;
            }
        }).translate(Task.class.getName(), task);
        assertEquals("高", task.levelText);
    }

    @Test
    void unmatchedEmptyAndMissingTargetsAreLeftAlone() {
        Rules rules = new Rules();
        handler().translate(Rules.class.getName(), rules);
        assertEquals("keep", rules.unknownText);
        assertEquals("keep", rules.noneText);
        assertEquals("keep", rules.blankText);
        assertEquals("男", rules.bothText);
        // A null value and an empty list must pass without throwing; nothing else is asserted.
        handler().translate("", null);
        handler().translate("", Collections.emptyList());
    }
}
