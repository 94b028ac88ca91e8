// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * 收集为列表
 */
public final class ToList {
    private ToList() {}

    public static <T> List<T> explicitCollect(Stream<T> stream, int size) {
        List<T> list = new ArrayList<>(size);
        stream.forEachOrdered(list::add);
        return list;
    }
}
