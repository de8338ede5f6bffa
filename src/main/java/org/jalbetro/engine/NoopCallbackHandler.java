package org.jalbetro.engine;

public final class NoopCallbackHandler implements FlowCollector {

    public static final NoopCallbackHandler INSTANCE = new NoopCallbackHandler();

    private NoopCallbackHandler() {
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
