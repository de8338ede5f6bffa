package app.context;

import android.content.Context;

import android.os.Build;

/**
 * Thread-safe cache of whether the application context belongs to an instant app.
 */
public class InstantAppDetector {
    public static Boolean cachedInstantApp;
    public static Context cachedContext;

    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached answer is reused only while the same application context instance is passed;
        // any other context clears it and recomputes.
        if (cachedContext != null && cachedInstantApp != null && cachedContext == applicationContext) {
            return cachedInstantApp;
        }
        cachedInstantApp = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            // Fall back to probing the class path for the instant apps runtime.
            try {
                // Without the O-level PackageManager query, the presence of this runtime class
                // decides the answer.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        cachedContext = applicationContext;
        return cachedInstantApp;
    }
}
