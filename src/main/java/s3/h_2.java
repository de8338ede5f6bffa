package s3;

/** Adapter: `s3.h_2.p` is Dp's constructor: a Dp is its float value on the JVM. */
public final class h_2 {
    private h_2() {
    }

    public static float p(float value) {
        return value;
    }

    /** The same for a whole number of dp, as the Kotlin compiler output passes it. */
    public static float p(int value) {
        return value;
    }
}
