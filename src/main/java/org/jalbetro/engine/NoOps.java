/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package org.jalbetro.engine;

public abstract class NoOps {

    public static void noop() {}
}
