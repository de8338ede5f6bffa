/*
 * Null-safe emptiness checks for collections and arrays, plus a binary search over an integer
 * list.
 */
package app.util2;

import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    /**
     * Binary search for the first index whose element differs from the index. It returns the size
     * when every element matches, and 0 for null or empty. For example, [0,1,2,4] narrows to hi=3,
     * and 4 != 3 returns 3.
     */
    public static int firstMismatch(List<Integer> list) {
        if (isNullOrEmpty(list)) {
            return 0;
        }
        int lo = 0, hi = list.size() - 1;
        while (lo < hi) {
            int mid = (lo + hi) / 2;
            if (list.get(mid).intValue() == mid) {
                lo = mid + 1;
            } else {
                hi = mid;
            }
        }
        if (list.get(hi).intValue() == hi) {
            return hi + 1;
        }
        return hi;
    }

    public static <T> boolean isNullOrEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isArrayNullOrEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
