package s3;

/** Adapter: `s3.h_2.p` is Dp's constructor: a Dp is its float value on the JVM. */
public final class h_2 {
    private h_2() {
    }

    public static float p(float value) {
        return value;
    }
}
