/*
 * Declares a cancelable call on a Request, with listeners, and a factory making calls.
 */
package org.jalbetro.engine;

public interface CancelableCall extends Cloneable {
    void cancel();

    void addListener(Listener listener);

    boolean isCanceled();

    Request getRequest();

    public interface CallFactory {
        CancelableCall newCall(Request request);
    }
}
