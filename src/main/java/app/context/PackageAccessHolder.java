/*
 * Lazily builds one process-wide PackageAccess, preferring the application context so a
 * short-lived context passed first is not retained.
 */
package app.context;

import android.content.Context;

public class PackageAccessHolder {
    public static final PackageAccessHolder INSTANCE = new PackageAccessHolder();
    public PackageAccess packageAccess = null;

    public static PackageAccess getInstance(Context context) {
        return INSTANCE.getPackageAccess(context);
    }

    public final synchronized PackageAccess getPackageAccess(Context context) {
        // The first caller's context wins and later ones are ignored; synchronization keeps
        // concurrent first calls from building two instances.
        if (packageAccess == null) {
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            packageAccess = new PackageAccess(context);
        }
        return packageAccess;
    }
}
