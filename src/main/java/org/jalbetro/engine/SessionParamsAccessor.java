/*
 * Exposes hidden fields of PackageInstaller.SessionParams, plus its dump method, through
 * reflection handles declared as annotated static fields. Instances are passed as Object so
 * callers need no compile-time access to those members. Each getter returns a fixed fallback when
 * its handle is null: null for object fields, -1 for appIconLastModified, mode and originatingUid,
 * 0 for the other numeric fields, and false for isMultiPackage. Setters do nothing when their
 * handle is null.
 */
package org.jalbetro.engine;

import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.StringWriter;
import java.util.List;

public class SessionParamsAccessor {

    /**
     * Binds this mirror class to SessionParams when the class is initialised.
     */
    public static Class paramsClass = ClassLoaderAccess.bindMirror(SessionParamsAccessor.class, PackageInstaller.SessionParams.class);
    public static final String tagName = Resources2.decode("", "");

    @ReflectField(name = "abiOverride")
    private static BooleanInvoker abiOverride;
    @ReflectField(name = "appIcon")
    private static BooleanInvoker appIcon;
    @ReflectField(name = "appIconLastModified")
    private static BooleanInvoker appIconLastModified;
    @ReflectField(name = "appLabel")
    private static BooleanInvoker appLabel;
    @ReflectField(name = "appPackageName")
    private static BooleanInvoker appPackageName;
    @ReflectField(name = "dataLoaderParams")
    private static BooleanInvoker dataLoaderParams;
    /**
     * The dump parameter type is given by class name, not as a class literal, so the handle can be
     * resolved by name at runtime.
     */
    @ReflectMethodByTypeName(value = @ParamTypeNames(strings = { "com.android.internal.util.IndentingPrintWriter"}, type = 1), name = "dump")
    private static MethodHandleWrapper dump;
    @ReflectField(name = "grantedRuntimePermissions")
    private static BooleanInvoker grantedRuntimePermissions;
    @ReflectField(name = "installFlags")
    private static BooleanInvoker installFlags;
    @ReflectField(name = "installLocation")
    private static BooleanInvoker installLocation;
    @ReflectField(name = "installReason")
    private static BooleanInvoker installReason;
    @ReflectField(name = "isMultiPackage")
    private static BooleanInvoker isMultiPackage;
    @ReflectField(name = "mode")
    private static BooleanInvoker mode;
    @ReflectField(name = "originatingUid")
    private static BooleanInvoker originatingUid;
    @ReflectField(name = "originatingUri")
    private static BooleanInvoker originatingUri;
    @ReflectField(name = "referrerUri")
    private static BooleanInvoker referrerUri;
    @ReflectField(name = "sizeBytes")
    private static BooleanInvoker sizeBytes;
    @ReflectField(name = "volumeUuid")
    private static BooleanInvoker volumeUuid;
    @ReflectField(name = "whitelistedRestrictedPermissions")
    private static BooleanInvoker whitelistedRestrictedPermissions;

    public static String getAbiOverride(Object obj) {
        return abiOverride != null ? (String) abiOverride.get(obj) : null;
    }

    public static void setAbiOverride(Object obj, String str) {
        if (abiOverride != null) {
            abiOverride.set(obj, str);
        }
    }

    public static Bitmap getAppIcon(Object obj) {
        return appIcon != null ? (Bitmap) appIcon.get(obj) : null;
    }

    public static long getAppIconLastModified(Object obj) {
        // A fallback of -1 cannot be mistaken for a real modification time.
        return appIconLastModified != null ? ((Long) appIconLastModified.get(obj)).longValue() : -1L;
    }

    public static void setAppIconLastModified(Object obj, long j) {
        if (appIconLastModified != null) {
            appIconLastModified.set(obj, j);
        }
    }

    public static CharSequence getAppLabel(Object obj) {
        return appLabel != null ? (CharSequence) appLabel.get(obj) : null;
    }

    public static String getAppPackageName(Object obj) {
        return appPackageName != null ? (String) appPackageName.get(obj) : null;
    }

    public static Object getDataLoaderParams(Object obj) {
        return dataLoaderParams != null ? dataLoaderParams.get(obj) : null;
    }

    // Dumps the params through an IndentingPrintWriter wrapped around the given writer
    public static void dump(PackageInstaller.SessionParams obj, StringWriter stringWriter) {
        // Each missing piece ends the method silently, leaving the writer untouched.
        if (obj == null || SessionParamsAccessor.dump == null) {
            return;
        }
        IntentHandler intentHandler = IndentingWriterMirror.constructor;
        if (intentHandler == null) {
            return;
        }
        // The IndentingPrintWriter wraps the caller's StringWriter with a single-space indent, so
        // the dump output lands in that StringWriter.
        Object printWriter = intentHandler.newInstance(new Object[]{stringWriter, " "});
        if (printWriter != null) {
            SessionParamsAccessor.dump.invoke(obj, new Object[]{printWriter});
        }
    }

    public static void setGrantedRuntimePermissions(Object obj, String[] strArr) {
        if (grantedRuntimePermissions != null) {
            grantedRuntimePermissions.set(obj, strArr);
        }
    }

    public static String[] getGrantedRuntimePermissions(Object obj) {
        return grantedRuntimePermissions != null ? (String[]) grantedRuntimePermissions.get(obj) : null;
    }

    public static int getInstallFlags(Object obj) {
        return installFlags != null ? ((Integer) installFlags.get(obj)).intValue() : 0;
    }

    public static void setInstallFlags(Object obj, int i) {
        if (installFlags != null) {
            installFlags.set(obj, i);
        }
    }

    public static int getInstallLocation(Object obj) {
        return installLocation != null ? ((Integer) installLocation.get(obj)).intValue() : 0;
    }

    public static int getInstallReason(Object obj) {
        // The fallback 0 is autoboxed so both branches yield an Integer, which is unboxed on
        // return.
        Integer ret = installReason != null ? (Integer) installReason.get(obj) : 0;
        return ret;
    }

    public static boolean isMultiPackage(Object obj) {
        return isMultiPackage != null ? ((Boolean) isMultiPackage.get(obj)).booleanValue() : false;
    }

    public static int getMode(Object obj) {
        // A fallback of -1 keeps a missing handle distinct from any mode value the field may hold.
        return mode != null ? ((Integer) mode.get(obj)).intValue() : -1;
    }

    public static int getOriginatingUid(Object obj) {
        // Falls back to -1 so an unknown uid is distinct from uid 0.
        Integer num = originatingUid != null ? (Integer) originatingUid.get(obj) : -1;
        return num;
    }

    public static Uri getOriginatingUri(Object obj) {
        return originatingUri != null ? (Uri) originatingUri.get(obj) : null;
    }

    public static Uri getReferrerUri(Object obj) {
        return referrerUri != null ? (Uri) referrerUri.get(obj) : null;
    }

    public static long getSizeBytes(Object obj) {
        return sizeBytes != null ? ((Long) sizeBytes.get(obj)).longValue() : 0L;
    }

    public static String getVolumeUuid(Object obj) {
        return volumeUuid != null ? (String) volumeUuid.get(obj) : null;
    }

    public static void setVolumeUuid(Object obj, String str) {
        if (volumeUuid != null) {
            volumeUuid.set(obj, str);
        }
    }

    public static List getWhitelistedRestrictedPermissions(Object obj) {
        return whitelistedRestrictedPermissions != null ? (List) whitelistedRestrictedPermissions.get(obj) : null;
    }
}
