package app.serial2;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            result = kotlin.u_2.b(property != null ? kotlin.text.g0_2.p1(property) : null);
        } catch (Throwable th) {
            result = kotlin.u_2.b(kotlin.v_2.a(th));
        }

        // A missing property, or any failure while reading or converting it, gives the 2097152
        // default.
        Integer num = (Integer) (kotlin.u_2.i(result) ? null : result);
        poolSize = num != null ? num.intValue() : 2097152;
    }

    public static int getPoolSize() {
        return poolSize;
    }
}
