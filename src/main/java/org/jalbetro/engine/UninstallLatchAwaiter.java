/*
 * Coroutine body that uninstallPackage runs through withContext to wait up to 30000 ms for its
 * uninstall latch. It finishes in one pass without suspending, so only label 0 is valid. The
 * caller reads the result code rather than the value returned here.
 */
package org.jalbetro.engine;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class UninstallLatchAwaiter extends ContinuationBase implements EquivalenceFunction {
    public int label;
    public final CountDownLatch $lock;

    public UninstallLatchAwaiter(CountDownLatch lock, Continuation completion) {
        super(2, completion);
        this.$lock = lock;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UninstallLatchAwaiter(this.$lock, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        ResultKt.throwOnFailure($result);
        Object awaited;
        try {
            // true means the callback counted down and false means the wait timed out, leaving the
            // result code at -1.
            awaited = this.$lock.await(30000L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            awaited = Unit.INSTANCE;
        }
        return awaited;
    }

    public final Object invoke(CoroutineScope p1, Continuation p2) {
        return ((UninstallLatchAwaiter) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CoroutineScope) p1, (Continuation) p2);
    }
}
