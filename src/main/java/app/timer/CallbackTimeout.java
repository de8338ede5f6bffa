/*
 * An okhttp Task that runs its callback once; runOnce returns -1 so the task runner does not
 * schedule it again.
 */
package app.timer;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.concurrent.Task;

public final class CallbackTimeout extends Task {
    public final Function0<?> callback;

    public CallbackTimeout(String name, boolean onCondition, Function0<?> callback) {
        super(name, onCondition);
        this.callback = callback;
    }

    @Override
    public long runOnce() {
        this.callback.invoke();
        return -1L;
    }
}
