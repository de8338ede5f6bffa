/*
 * Offers one static method whose body is empty, so calling it does nothing.
 */
package org.jalbetro.engine;

public abstract class NoOpHelper {

    public static void noOp() {
    }
}
