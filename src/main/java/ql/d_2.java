package ql;

/** R8 name of javax.inject.Provider. */
public interface d_2<T> extends javax.inject.Provider<T> {
}
