package app.timer;

import lambdas.ComposeProducer;

public final class CallbackTimeout extends Task {
    public final ComposeProducer callback;

    public CallbackTimeout(String name, boolean onCondition, ComposeProducer callback) {
        super(name, onCondition);
        this.callback = callback;
    }

    @Override
    public long getTimeout() {
        // Every call runs the callback, so reading the timeout has a side effect. The result is
        // always -1.
        this.callback.invoke();
        return -1L;
    }
}
