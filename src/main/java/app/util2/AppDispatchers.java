package app.util2;

import kotlin.coroutines.j_2;

import kotlinx.coroutines.c1_2;
import kotlinx.coroutines.k0_2;
import kotlinx.coroutines.m0_2;
import kotlinx.coroutines.n0_2;
import kotlinx.coroutines.o0_2;
import kotlinx.coroutines.x2_2;

/* Application-wide coroutine scopes (io, main, db, other) sharing one exception handler */
public final class AppDispatchers {
    public static final AppDispatchers INSTANCE = new AppDispatchers();

    /**
     * A single handler is shared by every scope, so all uncaught failures reach the same log.
     */
    private static final k0_2 exceptionHandler = new LoggingExceptionHandler(k0_2.r);

    /**
     * Each scope is built on first access and then reused for the life of the process.
     */
    private static final kotlin.n_2 ioScopeLazy = kotlin.o_2.a(() -> createIoScope());
    private static final kotlin.n_2 mainScopeLazy = kotlin.o_2.a(() -> createMainScope());
    private static final kotlin.n_2 dbScopeLazy = kotlin.o_2.a(() -> createDbScope());
    private static final kotlin.n_2 otherScopeLazy = kotlin.o_2.a(() -> createOtherScope());

    /**
     * Each call creates a fresh scope; only the lazies guarantee a single instance.
     */
    public static n0_2 createDbScope() {
        return o0_2.a(
                x2_2.c(null, 1, null)
                        .f(exceptionHandler)
                        .f(c1_2.c())
                        .f(new m0_2("db-ss"))
        );
    }

    public static n0_2 getIoScope() {
        return INSTANCE.getLazyIoScope();
    }

    public static n0_2 createIoScope() {
        return o0_2.a(
                x2_2.c(null, 1, null)
                        .f(exceptionHandler)
                        .f(c1_2.c())
                        .f(new m0_2("io-ss"))
        );
    }

    public static n0_2 getMainScope() {
        return INSTANCE.getLazyMainScope();
    }

    /**
     * The only scope built with c1_2.e() in place of c1_2.c().
     */
    public static n0_2 createMainScope() {
        return o0_2.a(
                x2_2.c(null, 1, null)
                        .f(exceptionHandler)
                        .f(c1_2.e())
                        .f(new m0_2("main-ss"))
        );
    }

    public static n0_2 createOtherScope() {
        return o0_2.a(
                x2_2.c(null, 1, null)
                        .f(exceptionHandler)
                        .f(c1_2.c())
                        .f(new m0_2("other-ss"))
        );
    }

    public final n0_2 getLazyIoScope() {
        return (n0_2) ioScopeLazy.getValue();
    }

    public final n0_2 getLazyMainScope() {
        return (n0_2) mainScopeLazy.getValue();
    }

    // Logs uncaught coroutine exceptions with their stack trace
    private static final class LoggingExceptionHandler extends kotlin.coroutines.a_2 implements k0_2 {
        LoggingExceptionHandler(k0_2.a_2 key) {
            super(key);
        }

        /**
         * Logs with an empty tag; the exception is not rethrown.
         */
        @Override
        public void v1(j_2 context, Throwable exception) {
            AppLog.logError("", "CoroutineExceptionHandler got %s", kotlin.g_2.i(exception));
        }
    }
}
