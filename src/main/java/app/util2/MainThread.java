/*
 * Holds process-wide thread-sizing constants computed at class load, plus a Handler bound to the
 * main looper for posting work to the main thread.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * cpuCount - 1 clamped to the range 2..4: 8 cores give 4, and 2 cores give 2.
     */
    public static final int ioPoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    /**
     * Never below 12; 16 cores give 16.
     */
    public static final int maxPoolSize = Math.max(cpuCount, 12);
    public static final Thread mainThread = Looper.getMainLooper().getThread();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }
}
