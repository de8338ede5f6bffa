/*
 * Hands an Intent to a coroutine on the global scope, which reads a process id from an int extra.
 * If ProcessManager has a client for that pid, the intent is delivered to it through
 * deliverResult. Otherwise, when a boolean extra is set, a launch intent for a named package and
 * id is resolved and started. Null intents are ignored, and the context argument is not read.
 */
package org.jalbetro.engine;

import android.content.Context;
import android.content.Intent;

final public class IntentDispatcher {
    public static final IntentDispatcher INSTANCE = new IntentDispatcher();

    public static final void dispatchIntent(Context context, final Intent action) {
        if (action != null) {
            CoroutineLauncher.launch(AppScopes.getGlobal(), null, null, new IntentDispatchCoroutine(action, null), 3, null);
        }
    }

    static final class IntentDispatchCoroutine extends ContinuationBase implements EquivalenceFunction {
        public int label;
        private final Intent action;

        IntentDispatchCoroutine(Intent intent, Continuation completion) {
            // The 2 given to super is passed to ContinuationBase. create() builds a new instance
            // around the same intent, so each run starts with label 0.
            super(2, completion);
            this.action = intent;
        }

        @Override
        public final Continuation create(Object obj, Continuation completion) {
            return new IntentDispatchCoroutine(this.action, completion);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // The body has no suspension point, so it runs exactly once. Any label other than 0
            // throws.
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            ResultUtils.throwOnFailure($result);
            int pid = this.action.getIntExtra(StringDecoder.decode("", ""), 0);
            // A missing pid extra defaults to 0, and the coroutine then finishes without doing
            // anything.
            if (pid == 0) {
                return Unit.INSTANCE;
            }
            try {
                ProcessManager pm = ProcessManager.getInstance();
                Intent intent = this.action;
                IClient cfg = pm.getClient(pid);
                if (cfg != null) {
                    // -1 is passed as the first argument to deliverResult together with the
                    // untouched intent.
                    cfg.deliverResult(-1, intent);
                } else {
                    if (intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
                        String target = intent.getStringExtra(StringDecoder.decode("", ""));
                        int id = intent.getIntExtra(StringDecoder.decode("", ""), -1);
                        // Needs a non-empty package name and an id of at least 0. A missing id
                        // extra defaults to -1, which skips the launch.
                        if (target != null && target.length() != 0 && id >= 0) {
                            Intent launch = RemotePackageManager.getInstance().getLaunchIntent(target, id);
                            if (launch != null) {
                                ActivityStarter.start(ProcessManager.getInstance().resolveActivity(launch, null, id));
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            return Unit.INSTANCE;
        }

        public final Object invokeCoroutine(CoroutineScope coroutineScope, Continuation continuation) {
            // Builds a fresh instance bound to the given continuation and runs its body at once
            // with Unit as the prior result.
            return ((IntentDispatchCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return invokeCoroutine((CoroutineScope) obj, (Continuation) obj2);
        }
    }
}
