/*
 * Base for actions whose subclasses report a delay in milliseconds.
 */
package org.jalbetro.engine;

public abstract class TimedAction {
    public abstract long getDelayMillis();
}
