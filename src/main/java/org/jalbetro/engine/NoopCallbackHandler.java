/*
 * Singleton flow collector that discards every emitted value.
 */
package org.jalbetro.engine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoopCallbackHandler implements FlowCollector<Object> {

    public static final NoopCallbackHandler INSTANCE = new NoopCallbackHandler();

    private NoopCallbackHandler() {
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        // Returning Unit rather than the coroutine suspension marker means emit completes at once
        // without suspending.
        return Unit.INSTANCE;
    }
}
