package nl;

/** R8 name of Hilt's ComponentSupplier. */
public interface e_2 extends dagger.hilt.android.internal.managers.ComponentSupplier {
}
