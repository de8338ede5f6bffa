/*
 * Holds process-wide static state: the package and process names, a cached 64-bit check and a
 * handler bound to the main looper. initialize records the names and passes them, along with the
 * data directory, to ProcessRegistry, CrashHandler and NativeEngine.
 */
package org.jalbetro.engine;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

public class EngineState {
    public static String packageName;
    public static String processName;
    /**
     * The result of Process.is64Bit is cached after the first call; both flags are plain statics
     * with no synchronization.
     */
    public static boolean is64BitChecked = false;
    public static boolean is64Bit = false;
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static boolean is64BitProcess() {
        if (!is64BitChecked) {
            is64Bit = android.os.Process.is64Bit();
            is64BitChecked = true;
        }
        return is64Bit;
    }

    public static void initialize(String process, ApplicationInfo applicationInfo) {
        // Only the first call takes effect, because processName is non-null afterwards.
        if (processName != null) {
            return;
        }
        packageName = applicationInfo.packageName;
        processName = process;
        ProcessRegistry.setProcessName(process);
        CrashHandler.init(process, 0);
        NativeEngine.setPackageName(applicationInfo.packageName);
        NativeEngine.setDataDir(applicationInfo.dataDir);
    }

    public static void applyFlags(int flags) {
        // Passes the flags to the handle returned by NativeEngine.getHandle.
        NativeEngine.setFlags(NativeEngine.getHandle(), flags);
    }
}
