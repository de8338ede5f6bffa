package i1;

/** Adapter: `i1.h_2` is ComposablesKt (a currentCompositeKeyHash, c invalidApplier). */
public final class h_2 {
    private h_2() {
    }

    public static int a(l_2 composer, int changed) {
        return composer.c.getCompoundKeyHash();
    }

    public static void c() {
        throw new IllegalStateException("Invalid applier");
    }
}
