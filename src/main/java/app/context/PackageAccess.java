/*
 * Answers permission, package-metadata and caller-identity questions for a wrapped Context through
 * PackageManager, AppOpsManager and the Binder calling identity. Lookup methods pass
 * PackageManager.NameNotFoundException on to callers. The caller checks read Binder.getCallingUid,
 * so they only describe a remote caller while an incoming binder call is being handled; otherwise
 * they report on this process.
 */
package app.context;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Process;

import androidx.core.util.Pair;

import android.os.Build;

public class PackageAccess {
    public final Context context;

    public PackageAccess(Context context) {
        this.context = context;
    }

    /**
     * Grants if either the current binder caller or this process holds the permission; the result
     * is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public int checkSelfPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
        // Looks up ApplicationInfo with no flags, so an unknown package throws instead of yielding
        // a label.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public Pair<CharSequence, Drawable> getApplicationLabelAndIcon(String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        return Pair.create(context.getPackageManager().getApplicationLabel(applicationInfo), context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallerInstantApp() {
        // Same-process calls reuse the InstantAppDetector cache, which also handles releases
        // before O.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppDetector.isInstantApp2(context);
        }
        // PackageManager.isInstantApp(String) needs O, so on older releases other callers are
        // reported as not instant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        boolean isInstantApp = false;
        // getNameForUid may return null for a uid with no package, which leaves the result false.
        String callingPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (callingPackage != null) {
            isInstantApp = context.getPackageManager().isInstantApp(callingPackage);
        }
        return isInstantApp;
    }

    public final boolean checkPackageOps(int uid, String packageName) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOps != null) {
                // checkPackage throws SecurityException when the package does not belong to the
                // uid, so returning normally means they match.
                appOps.checkPackage(uid, packageName);
                return true;
            } else {
                // A missing AppOps service is not reported as a mismatch: this
                // NullPointerException escapes, because only SecurityException is caught.
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
        } catch (SecurityException e) {
            return false;
        }
    }
}
