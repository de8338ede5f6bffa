/*
 * Creates a ConcurrentHashMap presized with the given initial capacity and returns it as a plain
 * Map.
 */
package app.serial2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMaps {
    public static <K, V> Map<K, V> newConcurrentMap(int i) {
        return new ConcurrentHashMap<>(i);
    }
}
