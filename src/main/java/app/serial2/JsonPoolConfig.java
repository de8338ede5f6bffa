/*
 * Reads an integer pool size once, at class load, from the kotlinx.serialization.json.pool.size
 * system property.
 */
package app.serial2;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            result = property != null ? kotlin.text.StringsKt.toIntOrNull(property) : null;
        } catch (Throwable th) {
            result = null;
        }

        Integer num = (Integer) result;
        // A missing, unreadable or non-numeric property, such as "abc", for which toIntOrNull
        // gives null, falls back to 2097152.
        poolSize = num != null ? num.intValue() : 2097152;
    }

    public static int getPoolSize() {
        return poolSize;
    }
}
