package org.jalbetro.engine;

public interface Verifiable {
    boolean test(Object input);
    Object get();
}
