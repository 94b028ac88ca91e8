// Stand-in for the maker's shz.core helper library, written from this project's calls.
package shz.core.st.tst;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 以字符数组为键的布尔值存储
 */
public final class ZTST {
    private final Map<String, Boolean> map = new ConcurrentHashMap<>();

    private ZTST() {}

    public static ZTST of() {
        return new ZTST();
    }

    public Boolean get(char[] key) {
        return map.get(new String(key));
    }

    public void put(char[] key, Boolean value) {
        map.put(new String(key), value);
    }
}
