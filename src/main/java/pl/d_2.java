package pl;

import dagger.hilt.internal.UnsafeCasts;

/** R8 name of Hilt's UnsafeCasts. */
public final class d_2 {
    private d_2() {
    }

    public static <T> T a(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }
}
