package org.jalbetro.engine;

/**
 * An interface that provides a {@link java.lang.Runnable}.
 */
public interface RunnableProvider {

    /**
     * Returns the runnable object.
     *
     * @return the runnable object to execute
     */
    Runnable provideRunnable();
}
