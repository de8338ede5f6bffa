/*
 * Logging helpers: logDebug has an empty body and drops its input, while logError formats the
 * message with String.format and logs it at error level.
 */
package app.util2;

import android.util.Log;

public class AppLog {
    public static void logDebug(String str, String str2) {
    }

    public static void logError(String str, String str2, Object... objArr) {
        Log.e(str, String.format(str2, objArr));
    }
}
