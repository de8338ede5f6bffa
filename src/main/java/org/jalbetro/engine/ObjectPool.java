/*
 * Static per-class pools of reusable objects behind one lock: recycle stores an instance, and
 * obtain pops the most recently stored one or returns null when none is held.
 */
package org.jalbetro.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ObjectPool {
    private static final int MAX_POOL_SIZE = 50;
    private static final Object LOCK = new Object();

    private static final Map<Class<?>, ArrayList<? extends Poolable>> pools = new HashMap<>();

    public static <T extends Poolable> T obtain(Class<T> type) {
        synchronized (LOCK) {
            ArrayList<T> pool = (ArrayList<T>) pools.get(type);
            if (pool != null && !pool.isEmpty()) {
                return pool.remove(pool.size() - 1);
            }
        }
        return null;
    }

    public static <T extends Poolable> void recycle(T poolable) {
        synchronized (LOCK) {
            // The pool is keyed by the runtime class, so a subclass instance lands in its own
            // list, and obtain(Base.class) will not return it.
            ArrayList<T> pool = (ArrayList<T>) pools.get(poolable.getClass());
            if (pool == null) {
                pool = new ArrayList<>();
                pools.put(poolable.getClass(), pool);
            }
            int size = pool.size();
            // Identity scan: recycling an instance that is already in the pool throws
            // IllegalStateException instead of storing it twice.
            for (int i = 0; i < size; i++) {
                if (pool.get(i) == poolable) {
                    throw new IllegalStateException(Bytes.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Once 50 instances are held, further recycled instances are dropped without error.
            if (size < MAX_POOL_SIZE) {
                pool.add(poolable);
            }
        }
    }
}
