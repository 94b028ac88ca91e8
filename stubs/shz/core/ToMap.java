// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import static java.lang.Boolean.TRUE;

/**
 * 收集为映射
 */
public final class ToMap {
    private ToMap() {}

    /**
     * 按预计大小收集, 重复的键保留第一个值
     */
    public static <T, K, V> Map<K, V> explicitCollect(Stream<T> stream, Function<? super T, ? extends K> keyMapper, Function<? super T, ? extends V> valueMapper, int size, int extra, Boolean linked) {
        int capacity = (int) ((size + extra) / 0.75f) + 1;
        Map<K, V> map = TRUE.equals(linked) ? new LinkedHashMap<>(capacity) : new HashMap<>(capacity);
        stream.forEachOrdered(t -> {
            K key = keyMapper.apply(t);
            if (!map.containsKey(key)) { map.put(key, valueMapper.apply(t)); }
        });
        return map;
    }
}
