/*
 * Builds coroutine scopes that each sit on their own parentless SupervisorJob, so one failing
 * child does not cancel its siblings. All of them send uncaught exceptions to one static handler,
 * which writes the stack trace to the error log. getIoScope and getMainScope go through INSTANCE
 * to Lazy holders, so each of those scopes is built on the first request and then reused. The
 * create methods, by contrast, build a fresh, independent scope on every call.
 */
package app.util2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/* Application-wide coroutine scopes (io, main, db, other) sharing one exception handler */
public final class AppDispatchers {
    /**
     * INSTANCE lets the static getters reach the instance methods getLazyIoScope and
     * getLazyMainScope.
     */
    public static final AppDispatchers INSTANCE = new AppDispatchers();

    /**
     * The same handler object goes into every scope built here; it is keyed with
     * CoroutineExceptionHandler.Key, so the context stores it as its exception handler element.
     */
    private static final CoroutineExceptionHandler exceptionHandler = new LoggingExceptionHandler(CoroutineExceptionHandler.Key);

    /**
     * kotlin.LazyKt.lazy without a mode argument initializes under synchronization, so threads
     * racing on the first request still share one scope.
     */
    private static final kotlin.Lazy ioScopeLazy = kotlin.LazyKt.lazy(() -> createIoScope());
    private static final kotlin.Lazy mainScopeLazy = kotlin.LazyKt.lazy(() -> createMainScope());
    private static final kotlin.Lazy dbScopeLazy = kotlin.LazyKt.lazy(() -> createDbScope());
    private static final kotlin.Lazy otherScopeLazy = kotlin.LazyKt.lazy(() -> createOtherScope());

    /**
     * SupervisorJob(null) has no parent, so the scope stays active until something cancels it; the
     * CoroutineName labels its coroutines as db-ss.
     */
    public static CoroutineScope createDbScope() {
        return CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null)
                        .plus(exceptionHandler)
                        .plus(Dispatchers.getIO())
                        .plus(new CoroutineName("db-ss"))
        );
    }

    /**
     * Returns the same cached scope on every call.
     */
    public static CoroutineScope getIoScope() {
        return INSTANCE.getLazyIoScope();
    }

    /**
     * Each call creates a new scope; callers who want the shared one should use getIoScope.
     */
    public static CoroutineScope createIoScope() {
        return CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null)
                        .plus(exceptionHandler)
                        .plus(Dispatchers.getIO())
                        .plus(new CoroutineName("io-ss"))
        );
    }

    /**
     * Returns the same lazily built scope on every call.
     */
    public static CoroutineScope getMainScope() {
        return INSTANCE.getLazyMainScope();
    }

    /**
     * The only scope built with Dispatchers.getMain() in place of Dispatchers.getIO().
     */
    public static CoroutineScope createMainScope() {
        return CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null)
                        .plus(exceptionHandler)
                        .plus(Dispatchers.getMain())
                        .plus(new CoroutineName("main-ss"))
        );
    }

    /**
     * Built the same way as the io and db scopes, differing only in its name.
     */
    public static CoroutineScope createOtherScope() {
        return CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null)
                        .plus(exceptionHandler)
                        .plus(Dispatchers.getIO())
                        .plus(new CoroutineName("other-ss"))
        );
    }

    /**
     * getValue runs createIoScope on the first call only and then returns the stored result.
     */
    public final CoroutineScope getLazyIoScope() {
        return (CoroutineScope) ioScopeLazy.getValue();
    }

    public final CoroutineScope getLazyMainScope() {
        return (CoroutineScope) mainScopeLazy.getValue();
    }

    // Logs uncaught coroutine exceptions with their stack trace
    private static final class LoggingExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        /**
         * Passing the key up stores this element under CoroutineExceptionHandler.Key in a
         * coroutine context.
         */
        LoggingExceptionHandler(CoroutineExceptionHandler.Key key) {
            super(key);
        }

        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            // The tag is empty, and the full stack trace becomes the %s argument, so each failure
            // is one error log entry.
            AppLog.logError("", "CoroutineExceptionHandler got %s", kotlin.ExceptionsKt.stackTraceToString(exception));
        }
    }
}
