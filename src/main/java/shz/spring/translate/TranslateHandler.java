/*
 * Walks an object graph breadth-first and fills text fields from coded fields. A field marked with
 * the scheme annotation has its value looked up in the scheme's map, and one marked IsOrNot gets
 * one of two fixed texts. The result goes into a sibling field named by refField, or the field
 * name plus "Text". Before walking, translate can use has to check, and cache per type string,
 * whether any class reachable from the declared type has such a field. That cache lives for the
 * life of the handler.
 */
package shz.spring.translate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import shz.core.AccessibleCacheHelp;
import shz.core.AccessibleHelp;
import shz.core.Help;
import shz.core.NullHelp;
import shz.core.ToList;
import shz.core.TypeHelp;
import shz.core.cl.ClassLoaderHelp;
import shz.core.constant.NullConstant;
import shz.core.enums.IEnum;
import shz.core.st.tst.ZTST;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

/**
 * 翻译处理器
 * <pre>
 * 处理类型接受集合, 映射, 数组
 * 被缓存是否执行翻译的结果, 仅判断是否有可翻译的类型, 不做其他验证
 */
public final class TranslateHandler<A extends Annotation> {
    private final AbstractSchemeHandler<A> schemeHandler;

    public TranslateHandler(AbstractSchemeHandler<A> schemeHandler) {this.schemeHandler = schemeHandler;}

    /**
     * Maps a type string to TRUE or FALSE. It is filled only by has, and no shown code clears it.
     */
    private final ZTST hasCache = ZTST.of();

    /**
     * 是否有可翻译的类型
     */
    private boolean has(String type) {
        // Blank type strings return false without being cached.
        if (NullHelp.isBlank(type)) {
            return false;
        } else {
            char[] chars = type.toCharArray();
            Boolean has = hasCache.get(chars);
            if (has == null) {
                // Classes already visited in this lookup are skipped, so a type that refers back
                // to itself ends the recursion.
                Set<Class<?>> exist = new HashSet<>();
                List<String> types = TypeHelp.getTypes(type);
                if (!types.isEmpty()) {
                    for (String e : types) {
                        if (has0(ClassLoaderHelp.load(e), exist)) {
                            has = TRUE;
                            break;
                        } else {
                            has = FALSE;
                        }
                    }
                } else {
                    // A type string that yields no type names is cached as untranslatable.
                    has = FALSE;
                }
                hasCache.put(chars, has);
            }
            return has;
        }
    }

    private boolean has0(Class<?> cls, Set<Class<?>> exist) {
        // A container class or a common class is never translatable itself. Element types are
        // reached only through a field's generic arguments.
        if (cls == null || exist.contains(cls) || cls == Void.class || cls == void.class || Collection.class.isAssignableFrom(cls) || Map.class.isAssignableFrom(cls) || Object[].class.isAssignableFrom(cls) || AccessibleHelp.isCommon(cls)) {
            return FALSE;
        } else {
            exist.add(cls);
            return AccessibleHelp.fields(cls)
                                 .stream()
                                 .anyMatch(field -> has0(field, exist));
        }
    }

    private boolean has0(Field field, Set<Class<?>> exist) {
        if (field.isAnnotationPresent(schemeHandler.cls) || field.isAnnotationPresent(IsOrNot.class)) {
            return TRUE;
        } else {
            // For a List<Foo> field, List is checked first and gives false, then the argument Foo
            // is checked.
            return has0(TypeHelp.toClass(field.getGenericType()), exist) || has0(TypeHelp.getActualTypeArguments(field.getGenericType()), exist);
        }
    }

    private boolean has0(Type[] types, Set<Class<?>> exist) {
        for (Type type : types) {
            if (type != null && has0(type.getTypeName(), exist)) {
                return TRUE;
            }
        }
        return FALSE;
    }

    private boolean has0(String type, Set<Class<?>> exist) {
        // Every type name from the argument's type name is loaded and checked; the first match
        // ends the loop.
        for (String e : TypeHelp.getTypes(type)) {
            if (has0(ClassLoaderHelp.load(e), exist)) {
                return TRUE;
            }
        }
        return FALSE;
    }

    public void translate(String type, Object obj) {
        // A nonblank type with nothing to translate returns early. A blank type skips that check,
        // so only filter decides.
        if ((NullHelp.nonBlank(type) && !has(type)) || !filter(obj)) { return; }

        Queue<Object> queue = new LinkedList<>();
        queue.add(obj);
        // The visited set compares by identity, so cyclic graphs end and each object is translated
        // once.
        Set<Object> exist = Collections.newSetFromMap(new IdentityHashMap<>());
        // Queued objects are visited in FIFO order, so nested objects are translated after their
        // parents.
        while (!queue.isEmpty()) {
            Object poll = queue.poll();
            if (exist.contains(poll)) { continue; }
            exist.add(poll);

            translate0(queue, poll);
        }
    }

    /**
     * 判断对象是否需要处理
     */
    private boolean filter(Object obj) {
        // Empty values, as judged by NullHelp, are never walked.
        if (NullHelp.isEmpty(obj)) {
            return FALSE;
        } else {
            // Containers always pass, so their elements get filtered individually in translate0.
            if (obj instanceof Collection || obj instanceof Map || obj instanceof Object[]) {
                return TRUE;
            } else {
                Class<?> cls = obj.getClass();
                return cls != Void.class && cls != void.class && !AccessibleHelp.isCommon(cls);
            }
        }
    }

    private void translate0(Queue<Object> queue, Object obj) {
        if (obj instanceof Collection) {
            Collection<?> collection = (Collection<?>) obj;
            queue.addAll(ToList.explicitCollect(collection.stream()
                                                          .filter(this::filter), collection.size()));
        } else if (obj instanceof Map) {
            // Only map values are walked; keys are never translated.
            Collection<?> collection = ((Map<?, ?>) obj).values();
            queue.addAll(ToList.explicitCollect(collection.stream()
                                                          .filter(this::filter), collection.size()));
        } else if (obj instanceof Object[]) {
            List<Object> collection = Arrays.asList((Object[]) obj);
            queue.addAll(ToList.explicitCollect(collection.stream()
                                                          .filter(this::filter), collection.size()));
        } else {
            // The callback runs per field of obj; map is used as a name-to-Field lookup for the
            // target field. Every branch returns NullConstant.OBJECT.
            AccessibleCacheHelp.setField(obj, (map, f) -> {
                if (Modifier.isStatic(f.getModifiers())) { return NullConstant.OBJECT; } //静态字段不处理

                Object value = AccessibleHelp.getField(f, obj);
                if (NullHelp.isEmpty(value)) { return NullConstant.OBJECT; }

                // Containers and fields of non-common types are queued for a later visit, so an
                // annotation on such a field is never applied.
                if (value instanceof Collection || value instanceof Map || value instanceof Object[] || !AccessibleHelp.isCommon(f.getType())) {
                    queue.add(value);
                    return NullConstant.OBJECT;
                } else {
                    // The scheme annotation is checked before IsOrNot, so a field with both gets
                    // only the scheme's text.
                    A scheme = f.getAnnotation(schemeHandler.cls);
                    if (scheme != null) {
                        TranslateMap<?> translateMap = schemeHandler.map(scheme);
                        if (translateMap == null) { return NullConstant.OBJECT; }
                        String result = null;

                        // With an enum class, the first constant whose code equals the value gives
                        // the text; otherwise the map's kvs are looked up directly.
                        Class<? extends IEnum<?, String>> cls = translateMap.cls();
                        if (cls != null) {
                            IEnum<?, String>[] enumConstants = cls.getEnumConstants();
                            if (enumConstants == null) { return NullConstant.OBJECT; }
                            for (IEnum<?, String> e : enumConstants) {
                                if (Help.equals(value, e.getCode())) {
                                    result = e.getValue();
                                    break;
                                }
                            }
                        } else {
                            Map<?, String> kvs = translateMap.kvs();
                            if (kvs == null) { return NullConstant.OBJECT; }
                            result = kvs.get(value);
                        }

                        // An unmatched value leaves the target field unchanged.
                        if (result == null) { return NullConstant.OBJECT; }

                        String refFieldName = schemeHandler.refField(scheme);
                        // A field named status with no refField writes into statusText.
                        refFieldName = NullHelp.isEmpty(refFieldName) ? f.getName() + "Text" : refFieldName;
                        Field refField = map.get(refFieldName);
                        // If the class has no field with that name, nothing is written.
                        if (refField != null) {
                            AccessibleHelp.setField(refField, obj, result);
                        }
                        return NullConstant.OBJECT;
                    }

                    IsOrNot isOrNot = f.getAnnotation(IsOrNot.class);
                    if (isOrNot != null) {
                        String refFieldName = isOrNot.refField();
                        refFieldName = NullHelp.isEmpty(refFieldName) ? f.getName() + "Text" : refFieldName;
                        Field refField = map.get(refFieldName);
                        if (refField != null) {
                            // Help.isTrue decides between the is and not texts.
                            AccessibleHelp.setField(refField, obj, Help.isTrue(value) ? isOrNot.is() : isOrNot.not());
                        }
                        return NullConstant.OBJECT;
                    }

                    return NullConstant.OBJECT;
                }
            });
        }
    }
}
