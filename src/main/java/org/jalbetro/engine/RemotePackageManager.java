/*
 * Wraps a remote package-manager service in a single shared client that forwards each query
 * through the remoteService binder interface and returns results in the platform PackageManager's
 * types. Any result that holds an ApplicationInfo, whether directly or inside a component, package
 * or resolve record, goes through the patch methods before it is returned. Calls whose answer
 * comes back asynchronously register a PackageObserver and block on a CountDownLatch for a bounded
 * time. File queries use a separate binder chain obtained through ResultBroadcaster and report
 * failure as a two-string list. Most queries assume connect() has set remoteService; if it is
 * still null, the resulting NullPointerException is swallowed by handleException and a default
 * value is returned.
 */
package org.jalbetro.engine;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.IOnChecksumsReadyListener;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.hip.play.engine.entry.EngineApplication;

public class RemotePackageManager {

    public static final String ENTRY_KEY = StringDecoder.decode("",
            "");

    public static final String CATEGORY_KEY = StringDecoder.decode("",
            "");

    public static final String ACTION_KEY = StringDecoder.decode("",
            "");

    public static final String BUNDLE_KEY = StringDecoder.decode("",
            "");

    public static final String TAG = RemotePackageManager.class.getSimpleName();

    /**
     * Supplies the shared instance that getInstance returns through the factory's get(); create()
     * is the only place in this class where an instance is built, and getInstance casts the result
     * back to this class.
     */
    private static final ObjectFactory INSTANCE_FACTORY = new ObjectFactory() {
        @Override
        public RemotePackageManager create() {
            return new RemotePackageManager();
        }
    };
    /**
     * Binder interface that every remote query goes through. connect() fills it and replaces it
     * when the current binder no longer answers a ping.
     */
    public IRemotePackageManager remoteService;

    /**
     * Filename filter used by checkFileAccess when a directory is checked; only the name's suffix
     * is tested.
     */
    public static boolean acceptApkFile(File file, String name) {
        return name.endsWith(StringDecoder.decode("", ""));
    }

    /**
     * Filename filter used by listFileDigests to expand a directory into file paths; like
     * acceptApkFile, it looks only at the name.
     */
    public static boolean acceptSplitApkFile(File file, String name) {
        return name.endsWith(StringDecoder.decode("", ""));
    }

    public static RemotePackageManager getInstance() {
        return (RemotePackageManager) INSTANCE_FACTORY.get();
    }

    /**
     * Rejects names that fail PackageNameValidator before any remote call. It then patches the
     * returned package for user i2, so its application record and every component array are
     * adjusted. The method returns null for an invalid name or a handled failure.
     */
    public PackageInfo getPackageInfo(String str, int i, int i2) {
        if (PackageNameValidator.isValid(str)) {
            try {
                PackageInfo packageInfo = remoteService.getPackageInfo(str, i, i2);
                patchPackageInfo(packageInfo, i2);
                return packageInfo;
            } catch (Exception e) {
                handleException(e);
            }
        }
        return null;
    }

    /**
     * Reads a ParcelList from the binder the service returns for the package and user, and returns
     * its first element cast to SessionInfo; an empty list gives null. Exceptions are only
     * printed, not passed to handleException, so runtime exceptions never escape this method.
     */
    public SessionInfo getFirstItemForPackage(String str, int i) {
        try {
            List parcelList = (List) new BinderResultFetcher(ParcelList.class, remoteService.getBinderByPackage(str, i)).fetch();
            if (!EngineUtils.isEmptyCollection(parcelList)) {
                return (SessionInfo) parcelList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns -1 both for an invalid package name and for a handled remote failure, so callers
     * cannot tell the two cases apart.
     */
    public int getPackageUid(String str, int i) {
        if (!PackageNameValidator.isValid(str)) {
            return -1;
        }
        try {
            return remoteService.getPackageUid(str, i);
        } catch (Exception e) {
            handleException(e);
            return -1;
        }
    }

    /**
     * On failure this returns the immutable Collections.emptyList(), unlike the queries that build
     * a new ArrayList, so callers must not add to the result.
     */
    public List getPackageList(int i, int i2, int i3) {
        List stringList;
        try {
            stringList = (List) ResultCaster.cast(remoteService.getBinderForIds(i, i2, i3), StringList.class);
            return stringList;
        } catch (Exception e) {
            handleException(e);
            return Collections.emptyList();
        }
    }

    /**
     * No package-name validation happens here; the name goes straight to the service, and a
     * handled failure gives null.
     */
    public PermissionInfo getPermissionInfo(String str, int i, int i2) {
        try {
            return remoteService.getPermissionInfo(str, i, i2);
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Turns a callback-based remote call into a blocking one. The observer's listener stores the
     * Bundle and releases the latch, and the caller waits at most 10000 ms. On a timeout or an
     * exception the slot is still null, so null is returned. A reply that arrives after the
     * timeout is written to the array but never read.
     */
    public Bundle callForBundle(int i, String str) {
        // The one-element array lets the anonymous listener hand a value back to this method,
        // because captured locals must be effectively final.
        final Bundle[] bundleArr = new Bundle[1];
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        PackageObserver packageObserver = new PackageObserver();
        packageObserver.callback = new BundleCallback.Listener() {
            @Override
            public void onBundleResult(Bundle bundle) {
                bundleArr[0] = bundle;
                countDownLatch.countDown();
            }
        };
        try {
            remoteService.registerUserCallback(i, str, packageObserver);
            // The boolean that await returns is ignored, so a timeout looks the same as a null
            // reply.
            countDownLatch.await(10000L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundleArr[0];
    }

    /**
     * The service's ProviderInfo is patched for user i2 before it is returned; a handled failure
     * gives null.
     */
    public ProviderInfo getProviderInfo(ComponentName componentName, int i, int i2) {
        try {
            ProviderInfo providerInfo = remoteService.getProviderInfo(componentName, i, i2);
            patchComponentInfo(providerInfo, i2);
            return providerInfo;
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * The record from the service is patched for user i2; a null record passes through the
     * patching untouched and is returned as null.
     */
    public ActivityInfo getActivityInfo(ComponentName componentName, int i, int i2) {
        try {
            ActivityInfo activityInfo = remoteService.getReceiverInfo(componentName, i, i2);
            patchComponentInfo(activityInfo, i2);
            return activityInfo;
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Each element is treated as an ActivityInfo and patched with i, the same int that was sent to
     * the service. When EngineUtils reports the list as empty, the loop is skipped and the list is
     * returned unchanged.
     */
    public List queryActivities(String str, int i) {
        try {
            List parcelList = (List) ResultCaster.cast(remoteService.getNamedBinder(str, i), ParcelList.class);
            if (!EngineUtils.isEmptyCollection(parcelList)) {
                for (ActivityInfo activityInfo : (List<ActivityInfo>) parcelList) {
                    patchComponentInfo(activityInfo, i);
                }
            }
            return parcelList;
        } catch (Exception e) {
            handleException(e);
            return Collections.emptyList();
        }
    }

    /**
     * Same pattern as getProviderInfo: patch for user i2, and return null on a handled failure.
     */
    public ServiceInfo getServiceInfo(ComponentName componentName, int i, int i2) {
        try {
            ServiceInfo serviceInfo = remoteService.getServiceInfo(componentName, i, i2);
            patchComponentInfo(serviceInfo, i2);
            return serviceInfo;
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * The list is returned without patching; a handled failure gives a new, mutable, empty
     * ArrayList.
     */
    public List queryPermissionGroups(String str, int i, int i2) {
        List parcelList;
        try {
            parcelList = (List) ResultCaster.cast(remoteService.getBinderForFlags(i, i2), ParcelList.class);
        } catch (Exception e) {
            handleException(e);
            parcelList = new ArrayList<>(0);
        }
        return parcelList;
    }

    /**
     * Fetches a StringList from the shared binder for the package and user and returns its first
     * string. An invalid name, an empty list or a handled failure each give null.
     */
    public String getInstallerPackage(String str, int i) {
        if (PackageNameValidator.isValid(str)) {
            try {
                List stringList = (List) new BinderResultFetcher(StringList.class, remoteService.getSharedBinder(str, i)).fetch();
                if (!EngineUtils.isEmptyCollection(stringList)) {
                    return (String) stringList.get(0);
                }
            } catch (Exception e) {
                handleException(e);
            }
        }
        return null;
    }

    // Reconnects to the remote service when it is missing or its binder has died.
    public void connect() {
        if (remoteService == null || !remoteService.asBinder().pingBinder()) {
            // Looks the service up by a decoded name through ComponentRegistry and wraps it with
            // the AIDL Stub. asInterface returns a local object when the binder lives in this
            // process and a proxy otherwise. If the lookup yields null, remoteService becomes
            // null.
            remoteService = IRemotePackageManager.Stub.asInterface(ComponentRegistry.getInstance().getService(StringDecoder.decode("", "")));
        }
    }

    /**
     * Builds a request Bundle with EXTRA_FLAG set to 1 and sends it for package str through
     * ResultBroadcaster. It then follows a chain: a named binder from the reply, wrapped as
     * ResultBinder, then a named sub-binder handed to PackageQueryClient. Any failure along the
     * chain returns a two-element list: a decoded first string and the message for code -110.
     */
    public List queryPackageFiles(String str, String str2, int i, int i2, int i3) {
        Bundle bundle = new Bundle();
        bundle.putInt(PathConstants.EXTRA_FLAG, 1);
        try {
            return new PackageQueryClient(ResultBinder.Stub.asInterface(ResultBroadcaster.getInstance().send(str, bundle, false).getBinder(StringDecoder.decode("", ""))).getSubBinder(StringDecoder.decode("", ""))).queryFiles(str2, i, i2, i3);
        } catch (Exception e) {
            e.printStackTrace();
            return Arrays.asList(new String[]{StringDecoder.decode("", ""), ErrorMessages.messageFor(-110)});
        }
    }

    /**
     * Validates first with checkFileAccess in path mode (z true), which checks str2 itself; a
     * failure there returns the pair with the -115 message. Failures in the binder chain return
     * the -110 pair instead, without printing.
     */
    public List listFileDigests(String str, String str2, int i, int i2) {
        try {
            checkFileAccess(str, str2, i, i2, true);
            Bundle bundle = new Bundle();
            bundle.putInt(PathConstants.EXTRA_FLAG, 1);
            try {
                IBinder subBinder = ResultBinder.Stub.asInterface(ResultBroadcaster.getInstance().send(str, bundle, false).getBinder(StringDecoder.decode("", ""))).getSubBinder(StringDecoder.decode("", ""));
                // When str is this app's own package, the client lists digests for str2 as given.
                // Any other package has str2 expanded into explicit paths, which are sent under
                // this app's package name.
                if (TextUtils.equals(str, AppContext.context.packageName)) {
                    return new PackageQueryClient(subBinder).listDigests(str2, i, i2);
                }
                String[] strArr;
                // A directory becomes the absolute paths of the files that acceptSplitApkFile
                // accepts, and a plain file becomes a one-element array. For example, a directory
                // with three matching files yields a three-element strArr in listFiles order. If
                // listFiles returns null, the length access throws and the inner catch returns the
                // -110 pair.
                if (new File(str2).isDirectory()) {
                    File[] listFiles = new File(str2).listFiles((dir, name) -> {
                        return acceptSplitApkFile(dir, name);
                    });
                    strArr = new String[listFiles.length];
                    for (int i3 = 0; i3 < listFiles.length; i3++) {
                        strArr[i3] = listFiles[i3].getAbsolutePath();
                    }
                } else {
                    strArr = new String[]{str2};
                }
                return new PackageQueryClient(subBinder).listDigestsForPackage(AppContext.context.packageName, strArr, i, i2);
            } catch (Exception e) {
                return Arrays.asList(new String[]{StringDecoder.decode("", ""), ErrorMessages.messageFor(-110)});
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return Arrays.asList(new String[]{StringDecoder.decode("", ""), ErrorMessages.messageFor(-115)});
        }
    }

    /**
     * Uses checkFileAccess with z false, so str2 is treated as a package name whose installed
     * sourceDir must be readable. Errors map the same way as in listFileDigests: -115 for a failed
     * check and -110 for a failed binder chain.
     */
    public List listFileSizes(String str, String str2, int i, int i2) {
        try {
            checkFileAccess(str, str2, i, i2, false);
            Bundle bundle = new Bundle();
            bundle.putInt(PathConstants.EXTRA_FLAG, 1);
            try {
                return new PackageQueryClient(ResultBinder.Stub.asInterface(ResultBroadcaster.getInstance().send(str, bundle, false).getBinder(StringDecoder.decode("", ""))).getSubBinder(StringDecoder.decode("", ""))).listSizes(str2, i, i2);
            } catch (Exception e) {
                e.printStackTrace();
                return Arrays.asList(new String[]{StringDecoder.decode("", ""), ErrorMessages.messageFor(-110)});
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return Arrays.asList(new String[]{StringDecoder.decode("", ""), ErrorMessages.messageFor(-115)});
        }
    }

    /**
     * Runs no access check. The query goes out under this app's package name along with both
     * string arrays, and any failure gives the -110 pair.
     */
    public List queryVerifiedFiles(String str, String str2, String[] strArr, String[] strArr2, int i, int i2) {
        Bundle bundle = new Bundle();
        bundle.putInt(PathConstants.EXTRA_FLAG, 1);
        try {
            return new PackageQueryClient(ResultBinder.Stub.asInterface(ResultBroadcaster.getInstance().send(str, bundle, false).getBinder(StringDecoder.decode("", ""))).getSubBinder(StringDecoder.decode("", ""))).queryVerified(AppContext.context.packageName, str2, strArr, strArr2, i, i2);
        } catch (Exception e) {
            return Arrays.asList(new String[]{StringDecoder.decode("", ""), ErrorMessages.messageFor(-110)});
        }
    }

    /**
     * Wraps the caller's callback binder in a PackageObserver and registers it. If registration
     * fails remotely, the callback is sent -1 directly so it is not left waiting. If that notice
     * fails too, the first exception is the one printed.
     */
    public void registerFilter(SessionInfo sessionInfo, ResultCallback resultCallback) {
        PackageObserver packageObserver = new PackageObserver();
        packageObserver.binder = resultCallback.asBinder();
        try {
            remoteService.registerFilter(sessionInfo, packageObserver);
        } catch (RemoteException e) {
            try {
                resultCallback.onIntResult(-1);
            } catch (RemoteException e2) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same blocking pattern as callForBundle, but for an int with a 5000 ms wait. Because -1 is
     * preset, an invalid name, an exception or a timeout all return -1. For example, a reply of 3
     * within the wait stores 3 and returns it. The listener's parameter i shadows the method's i,
     * which is only used in the registerCallback call.
     */
    public int queryStatus(String str, int i, String str2) {
        final int[] iArr = new int[]{-1};
        if (PackageNameValidator.isValid(str)) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            PackageObserver packageObserver = new PackageObserver();
            packageObserver.callback = new ResultCallback.Listener() {
                @Override
                public void onIntResult(int i) {
                    iArr[0] = i;
                    countDownLatch.countDown();
                }
            };
            try {
                remoteService.registerCallback(str, i, str2, packageObserver);
                countDownLatch.await(5000L, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                // Any exception, including an interrupted wait, forces -1 even if a reply was
                // already stored.
                iArr[0] = -1;
            }
        }
        return iArr[0];
    }

    /**
     * Returns the service's availability flag for the package and user; an invalid name or a
     * handled failure gives false.
     */
    public boolean isAppEnabled(String str, int i) {
        if (PackageNameValidator.isValid(str)) {
            try {
                return remoteService.isPackageAvailable(str, i);
            } catch (Exception e) {
                handleException(e);
            }
        }
        return false;
    }

    /**
     * Decides in order: an empty name gives false, this app's own package gives true without a
     * remote call, and an invalid name gives false. Otherwise the package counts as installed when
     * the service's binder yields a non-empty StringList. No user id is involved at any step.
     */
    public boolean isInstalled(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (TextUtils.equals(str, AppContext.context.packageName)) {
            return true;
        }
        if (!PackageNameValidator.isValid(str)) {
            return false;
        }
        try {
            List stringList = (List) new BinderResultFetcher(StringList.class, remoteService.getServiceBinder(str)).fetch();
            if (stringList == null || stringList.isEmpty()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            handleException(e);
            return false;
        }
    }

    /**
     * Each ProviderInfo is patched with i3, the last argument; a handled failure gives a new empty
     * ArrayList.
     */
    public List queryProviders(String str, int i, int i2, int i3) {
        List parcelList;
        try {
            parcelList = (List) ResultCaster.cast(remoteService.getBinderForPackage(str, i, i2, i3), ParcelList.class);
            patchProviderInfos(parcelList, i3);
        } catch (Exception e) {
            handleException(e);
            parcelList = new ArrayList<>(0);
        }
        return parcelList;
    }

    /**
     * Each ResolveInfo is patched for user i2. getLaunchIntent removes entries from this list
     * through its iterator, so the list returned here must support removal.
     */
    public List queryIntentActivities(Intent intent, String str, int i, int i2) {
        List parcelList;
        try {
            parcelList = (List) ResultCaster.cast(remoteService.resolveServiceBinder(intent, str, i, i2), ParcelList.class);
            patchResolveInfos(parcelList, i2);
        } catch (Exception e) {
            handleException(e);
            parcelList = new ArrayList<>(0);
        }
        return parcelList;
    }

    /**
     * Same shape as queryIntentActivities, using a different remote call: the entries are patched
     * for i2, and a handled failure gives a new empty ArrayList.
     */
    public List queryIntentServices(Intent intent, String str, int i, int i2) {
        List parcelList;
        try {
            parcelList = (List) ResultCaster.cast(remoteService.getIntentBinder(intent, str, i, i2), ParcelList.class);
            patchResolveInfos(parcelList, i2);
        } catch (Exception e) {
            handleException(e);
            parcelList = new ArrayList<>(0);
        }
        return parcelList;
    }

    /**
     * Content-provider matches are patched through patchResolveInfo, which reaches their
     * providerInfo.
     */
    public List queryIntentContentProviders(Intent intent, String str, int i, int i2) {
        List parcelList;
        try {
            parcelList = (List) ResultCaster.cast(remoteService.queryIntentBinder(intent, str, i, i2), ParcelList.class);
            patchResolveInfos(parcelList, i2);
        } catch (Exception e) {
            handleException(e);
            parcelList = new ArrayList<>(0);
        }
        return parcelList;
    }

    /**
     * Receiver matches carry activityInfo, which patchResolveInfo patches for user i2.
     */
    public List queryBroadcastReceivers(Intent intent, String str, int i, int i2) {
        List parcelList;
        try {
            parcelList = (List) ResultCaster.cast(remoteService.resolveIntentBinder(intent, str, i, i2), ParcelList.class);
            patchResolveInfos(parcelList, i2);
        } catch (Exception e) {
            handleException(e);
            parcelList = new ArrayList<>(0);
        }
        return parcelList;
    }

    /**
     * Reports refusal by throwing rather than by returning a status, so callers treat any
     * exception as a failed check.
     */
    public final void checkFileAccess(String str, String str2, int i, int i2, boolean z) throws Exception {
        // i2 must lie in 0..9000 inclusive whatever z is: for example, 9000 passes, while 9001 or
        // -1 throws IllegalArgumentException.
        if (i2 < 0 || i2 > 9000) {
            String str3 = StringDecoder.decode("", "");
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, str3, Integer.valueOf(i2)));
        } else if (z) {
            // In path mode, a null path throws, an unreadable path throws SecurityException, and a
            // readable path is then checked by kind.
            if (str2 == null) {
                throw new Exception(StringDecoder.decode("", ""));
            } else if (new File(str2).canRead()) {
                // A directory passes only if acceptApkFile accepts at least one file in it; a null
                // or empty listing throws with the path appended to the message.
                if (new File(str2).isDirectory()) {
                    File[] listFiles = new File(str2).listFiles((dir, name) -> {
                        return acceptApkFile(dir, name);
                    });
                    if (listFiles == null || listFiles.length == 0) {
                        throw new Exception(StringDecoder.decode("", "") + str2);
                    }
                    return;
                } else if (!str2.endsWith(StringDecoder.decode("", ""))) {
                    throw new Exception(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), str2));
                } else {
                    return;
                }
            } else {
                throw new SecurityException(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), str2));
            }
        } else {
            // In package mode, str2 is looked up with the platform PackageManager, and a missing
            // package surfaces as its NameNotFoundException. The installed sourceDir must be
            // readable, or a SecurityException is thrown.
            ApplicationInfo applicationInfo = AppContext.packageManager.getApplicationInfo(str2, 0);
            if (new File(applicationInfo.sourceDir).canRead()) {
                return;
            }
            throw new SecurityException(String.format(Locale.ENGLISH, StringDecoder.decode("", ""), str2));
        }
    }

    /**
     * Blocks up to 10000 ms for a Bundle reply and returns the boolean stored under a decoded key.
     * No reply, a timeout or an exception gives false, and so does a missing key, because
     * Bundle.getBoolean defaults to false.
     */
    public boolean isEnabledFor(String str, int i, String str2) {
        final Bundle[] bundleArr = new Bundle[1];
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        PackageObserver packageObserver = new PackageObserver();
        packageObserver.callback = new BundleCallback.Listener() {
            @Override
            public void onBundleResult(Bundle bundle) {
                bundleArr[0] = bundle;
                countDownLatch.countDown();
            }
        };
        try {
            remoteService.unsetPackageObserver(str, i, str2, packageObserver);
            countDownLatch.await(10000L, TimeUnit.MILLISECONDS);
            if (bundleArr[0] != null) {
                return bundleArr[0].getBoolean(StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only the second name is validated. An invalid name or a handled failure returns -1.
     */
    public int checkPermission(String str, String str2, int i) {
        if (!PackageNameValidator.isValid(str2)) {
            return -1;
        }
        try {
            return remoteService.checkSignatures(str, str2, i);
        } catch (Exception e) {
            handleException(e);
            return -1;
        }
    }

    /**
     * Same blocking Bundle pattern as isEnabledFor, using setPackageObserver: it returns the
     * decoded key's boolean, or false when there is no reply.
     */
    public boolean checkAppOp(String str, int i, String str2) {
        final Bundle[] bundleArr = new Bundle[1];
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        PackageObserver packageObserver = new PackageObserver();
        packageObserver.callback = new BundleCallback.Listener() {
            @Override
            public void onBundleResult(Bundle bundle) {
                bundleArr[0] = bundle;
                countDownLatch.countDown();
            }
        };
        try {
            remoteService.setPackageObserver(str, i, str2, packageObserver);
            countDownLatch.await(10000L, TimeUnit.MILLISECONDS);
            if (bundleArr[0] != null) {
                return bundleArr[0].getBoolean(StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns -4 on a handled failure, not the -1 the other int queries use.
     */
    public int checkUidPermission(String str, String str2, int i) {
        try {
            return remoteService.checkPermission(str, str2, i);
        } catch (Exception e) {
            handleException(e);
            return -4;
        }
    }

    /**
     * Forwards the listener's binder and drops every exception, runtime ones included, without
     * calling handleException. If the request fails, the listener may therefore never be called,
     * and a null listener is swallowed the same way.
     */
    public void requestChecksums(String str, boolean z, int i, int i2, List list, IOnChecksumsReadyListener iOnChecksumsReadyListener, int i3) {
        try {
            remoteService.grantPermissions(str, z, i, i2, list, iOnChecksumsReadyListener.asBinder(), i3);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same blocking int pattern as queryStatus: -1 is preset and the wait is at most 5000 ms, so
     * an invalid name, an exception or a timeout returns -1.
     */
    public int queryComponentState(String str, int i, int i2, int i3) {
        final int[] iArr = new int[]{-1};
        if (PackageNameValidator.isValid(str)) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            PackageObserver packageObserver = new PackageObserver();
            packageObserver.callback = new ResultCallback.Listener() {
                @Override
                public void onIntResult(int i) {
                    iArr[0] = i;
                    countDownLatch.countDown();
                }
            };
            try {
                remoteService.requestPackageStats(str, i, i2, i3, packageObserver);
                countDownLatch.await(5000L, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                iArr[0] = -1;
            }
        }
        return iArr[0];
    }

    /**
     * The resolved ProviderInfo is patched for user i2; a handled failure gives null.
     */
    public ProviderInfo resolveProvider(String str, int i, int i2) {
        try {
            ProviderInfo resolveContentProvider2 = remoteService.resolveContentProvider2(str, i, i2);
            patchComponentInfo(resolveContentProvider2, i2);
            return resolveContentProvider2;
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Mirrors registerFilter, but an invalid name does nothing, and the callback is not notified
     * in that case.
     */
    public void unregisterCallback(String str, int i, ResultCallback resultCallback) {
        if (PackageNameValidator.isValid(str)) {
            PackageObserver packageObserver = new PackageObserver();
            packageObserver.binder = resultCallback.asBinder();
            try {
                remoteService.unregisterCallback(str, i, packageObserver);
            } catch (RemoteException e) {
                try {
                    resultCallback.onIntResult(-1);
                } catch (RemoteException e2) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The single ResolveInfo is patched for user i2; a handled failure gives null.
     */
    public ResolveInfo resolveActivity(Intent intent, String str, int i, int i2) {
        try {
            ResolveInfo queryIntentActivities = remoteService.queryIntentActivities(intent, str, i, i2);
            patchResolveInfo(queryIntentActivities, i2);
            return queryIntentActivities;
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    // Remote failures are only logged; other runtime exceptions except NullPointerException are rethrown.
    public final void handleException(Exception exc) {
        // Per type: a NullPointerException is ignored, a RemoteException is printed, any other
        // RuntimeException is rethrown, and checked exceptions other than RemoteException are
        // dropped silently.
        if (!(exc instanceof NullPointerException)) {
            if (exc instanceof RemoteException) {
                exc.printStackTrace();
            } else if (exc instanceof RuntimeException) {
                throw ((RuntimeException) exc);
            }
        }
    }

    /**
     * Patches whichever component record the ResolveInfo carries; resolveServiceInfo builds on
     * this method.
     */
    public ResolveInfo resolveService(Intent intent, String str, int i, int i2) {
        try {
            ResolveInfo resolveIntent = remoteService.resolveIntent(intent, str, i, i2);
            patchResolveInfo(resolveIntent, i2);
            return resolveIntent;
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Alters the record in place, so callers return the same object they patched. When
     * FeatureFlags is on, the record has this app's uid, and its package is in the set
     * PackageFilter gives for HookUtils' current name, uid becomes 90002. For example, a matching
     * record ends with uid 90002, while a record with another uid keeps its own. Every non-null
     * record then goes through PackagePatcher for user i.
     */
    public void patchApplicationInfo(ApplicationInfo applicationInfo, int i) {
        if (applicationInfo != null) {
            if (FeatureFlags.INSTANCE.isEnabled() && AppContext.context.applicationInfo.uid == applicationInfo.uid) {
                Set remapping = PackageFilter.getSetForKey(HookUtils.INSTANCE.getCurrentName());
                if (remapping != null && remapping.contains(applicationInfo.packageName)) {
                    applicationInfo.uid = 90002;
                }
            }
            PackagePatcher.INSTANCE.patch(applicationInfo, i);
        }
    }

    /**
     * Returns only the serviceInfo from resolveService, which has already run patchResolveInfo on
     * the record; null is returned when nothing resolved or the call failed.
     */
    public ServiceInfo resolveServiceInfo(Intent intent, String str, int i, int i2) {
        ResolveInfo resolveService = resolveService(intent, str, i, i2);
        if (resolveService != null) {
            patchComponentInfo(resolveService.serviceInfo, i2);
            return resolveService.serviceInfo;
        }
        return null;
    }

    /**
     * A null list is skipped; each element is patched in place for user i.
     */
    public final void patchApplicationInfos(List list, int i) {
        if (list != null) {
            for (ApplicationInfo applicationInfo : (List<ApplicationInfo>) list) {
                patchApplicationInfo(applicationInfo, i);
            }
        }
    }

    /**
     * Sends the new state with no result; a handled failure leaves it unapplied without telling
     * the caller.
     */
    public void setComponentEnabled(ComponentName componentName, int i, int i2, int i3) {
        try {
            remoteService.setComponentEnabled(componentName, i, i2, i3);
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Patching a component comes down to patching its applicationInfo. A null component is skipped
     * here, and a null applicationInfo is skipped by patchApplicationInfo.
     */
    public final void patchComponentInfo(ComponentInfo componentInfo, int i) {
        if (componentInfo != null) {
            patchApplicationInfo(componentInfo.applicationInfo, i);
        }
    }

    /**
     * Throws IllegalArgumentException for an empty path or a negative i before any IPC. The
     * request goes out for DeviceState's current package, not a package the caller names, and
     * failures return the pair with the message for -1.
     */
    public List queryFilesFromPath(String str, int i) {
        if (TextUtils.isEmpty(str) || i < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        Bundle bundle = new Bundle();
        bundle.putInt(PathConstants.EXTRA_FLAG, 1);
        try {
            return new PackageQueryClient(ResultBinder.Stub.asInterface(ResultBroadcaster.getInstance().send(DeviceState.getCurrentPackage(), bundle, false).getBinder(StringDecoder.decode("", ""))).getSubBinder(StringDecoder.decode("", ""))).queryPathFiles(str, i, true);
        } catch (Exception e) {
            e.printStackTrace();
            return Arrays.asList(new String[]{StringDecoder.decode("", ""), ErrorMessages.messageFor(-1)});
        }
    }

    /**
     * Patches the application record and then the four component arrays. The platform leaves each
     * array null unless its matching flag was requested, hence the null checks.
     */
    public final void patchPackageInfo(PackageInfo packageInfo, int i) {
        if (packageInfo != null) {
            patchApplicationInfo(packageInfo.applicationInfo, i);
            if (packageInfo.activities != null) {
                for (ActivityInfo activityInfo : packageInfo.activities) {
                    patchComponentInfo(activityInfo, i);
                }
            }
            if (packageInfo.services != null) {
                for (ServiceInfo serviceInfo : packageInfo.services) {
                    patchComponentInfo(serviceInfo, i);
                }
            }
            if (packageInfo.receivers != null) {
                for (ActivityInfo receiverInfo : packageInfo.receivers) {
                    patchComponentInfo(receiverInfo, i);
                }
            }
            if (packageInfo.providers != null) {
                for (ProviderInfo providerInfo : packageInfo.providers) {
                    patchComponentInfo(providerInfo, i);
                }
            }
        }
    }

    /**
     * Skips the list when EngineUtils reports it as empty; otherwise each provider is patched for
     * user i.
     */
    public void patchProviderInfos(List list, int i) {
        if (!EngineUtils.isEmptyCollection(list)) {
            for (ProviderInfo providerInfo : (List<ProviderInfo>) list) {
                patchComponentInfo(providerInfo, i);
            }
        }
    }

    /**
     * The platform normally fills just one of these three fields per ResolveInfo, so at most one
     * patch usually applies.
     */
    public final void patchResolveInfo(ResolveInfo resolveInfo, int i) {
        if (resolveInfo != null) {
            if (resolveInfo.activityInfo != null) {
                patchComponentInfo(resolveInfo.activityInfo, i);
            }
            if (resolveInfo.serviceInfo != null) {
                patchComponentInfo(resolveInfo.serviceInfo, i);
            }
            if (resolveInfo.providerInfo != null) {
                patchComponentInfo(resolveInfo.providerInfo, i);
            }
        }
    }

    /**
     * A null list is skipped; each entry is patched through patchResolveInfo.
     */
    public final void patchResolveInfos(List list, int i) {
        if (list != null) {
            for (ResolveInfo resolveInfo : (List<ResolveInfo>) list) {
                patchResolveInfo(resolveInfo, i);
            }
        }
    }

    /**
     * Patches the returned record for user i2; a handled failure gives null.
     */
    public ActivityInfo getReceiverInfo(ComponentName componentName, int i, int i2) {
        try {
            ActivityInfo activityInfo = remoteService.getActivityInfo(componentName, i, i2);
            patchComponentInfo(activityInfo, i2);
            return activityInfo;
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Collects the id of each UserRecord into an int array in list order; for example, records
     * with ids 0 and 10 give {0, 10}. An empty list or a handled failure returns the shared
     * ArrayConstants.EMPTY_INTS.
     */
    public int[] getUserIds() {
        try {
            List parcelList = (List) ResultCaster.cast(remoteService.getBinderWithFlag(false), ParcelList.class);
            if (!EngineUtils.isEmptyCollection(parcelList)) {
                List<Integer> arrayList = new ArrayList<>();
                for (UserRecord userRecord : (List<UserRecord>) parcelList) {
                    arrayList.add(Integer.valueOf(userRecord.id));
                }
                int[] iArr = new int[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    iArr[i] = arrayList.get(i);
                }
                return iArr;
            }
        } catch (Exception e) {
            handleException(e);
        }
        return ArrayConstants.EMPTY_INTS;
    }

    public int[] getUserIdsFor(String str, boolean z) {
        if (PackageNameValidator.isValid(str)) {
            try {
                BinderResultFetcher fetcher = new BinderResultFetcher(ParcelList.class, remoteService.getNamedBinderFlagged(str, z));
                // On the main thread with z true, the fetch timeout drops to 2000 ms; otherwise
                // BinderResultFetcher's own default applies.
                if (z && Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    fetcher.setTimeout(2000L);
                }
                // An invalid name, an empty result or a handled failure each return
                // ArrayConstants.EMPTY_INTS, and ids keep the service's order.
                List parcelList = (List) fetcher.fetch();
                if (!EngineUtils.isEmptyCollection(parcelList)) {
                    List<Integer> arrayList = new ArrayList<>();
                    for (UserRecord userRecord : (List<UserRecord>) parcelList) {
                        arrayList.add(Integer.valueOf(userRecord.id));
                    }
                    int[] iArr = new int[arrayList.size()];
                    for (int i = 0; i < arrayList.size(); i++) {
                        iArr[i] = arrayList.get(i);
                    }
                    return iArr;
                }
            } catch (Exception e) {
                handleException(e);
            }
        }
        return ArrayConstants.EMPTY_INTS;
    }

    /**
     * Validates the name, then patches the record for user i2; null is returned for an invalid
     * name or a handled failure.
     */
    public ApplicationInfo getApplicationInfo(String str, int i, int i2) {
        if (!PackageNameValidator.isValid(str)) {
            return null;
        }
        try {
            ApplicationInfo applicationInfo = remoteService.getApplicationInfo(str, i, i2);
            patchApplicationInfo(applicationInfo, i2);
            return applicationInfo;
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    /**
     * A handled failure returns 1, the platform's COMPONENT_ENABLED_STATE_ENABLED value.
     */
    public int getComponentEnabledSetting(ComponentName componentName, int i) {
        try {
            return remoteService.getComponentEnabledSetting(componentName, i);
        } catch (Exception e) {
            handleException(e);
            return 1;
        }
    }

    /**
     * Each ApplicationInfo is patched for user i2; a handled failure gives a new empty ArrayList.
     */
    public List getInstalledApplications(int i, int i2) {
        List parcelList;
        try {
            parcelList = (List) ResultCaster.cast(remoteService.getBinderForUser(i, i2), ParcelList.class);
            patchApplicationInfos(parcelList, i2);
        } catch (Exception e) {
            handleException(e);
            parcelList = new ArrayList<>(0);
        }
        return parcelList;
    }

    /**
     * Entries are returned as cast, with no patching; a handled failure gives a new empty
     * ArrayList.
     */
    public List getInstalledPackages(int i, int i2) {
        List parcelList;
        try {
            parcelList = (List) ResultCaster.cast(remoteService.getBinderForId(i, i2), ParcelList.class);
        } catch (Exception e) {
            handleException(e);
            parcelList = new ArrayList<>(0);
        }
        return parcelList;
    }

    /**
     * Returns the StringList from the binder for i2, or a new empty ArrayList on a handled
     * failure.
     */
    public List getPreferredPackages(int i, int i2) {
        List stringList;
        try {
            stringList = (List) ResultCaster.cast(remoteService.getBinderById(i2), StringList.class);
        } catch (Exception e) {
            handleException(e);
            stringList = new ArrayList<>(0);
        }
        return stringList;
    }

    /**
     * Returns the cast ParcelList without patching, or a new empty ArrayList on a handled failure.
     */
    public List getInstrumentationList(ComponentName componentName, int i) {
        List parcelList;
        try {
            parcelList = (List) ResultCaster.cast(remoteService.getComponentBinder(componentName, i), ParcelList.class);
        } catch (Exception e) {
            handleException(e);
            parcelList = new ArrayList<>(0);
        }
        return parcelList;
    }

    /**
     * Searches for an entry activity with a decoded action and category restricted to the package.
     * If nothing matches, it swaps the category for a second decoded one and tries again. An
     * intent naming the chosen activity is returned, or null when neither search finds one.
     */
    public Intent getLaunchIntent(String str, int i) {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.addCategory(StringDecoder.decode("", ""));
        intent.setPackage(str);
        EngineApplication.Companion companion = EngineApplication.Companion;
        // resolveType needs a Context, which the EngineApplication instance supplies. The query
        // uses flags 0 and user i, so matches are patched for user i.
        List queryIntentActivities = queryIntentActivities(intent, intent.resolveType(companion.getInstance()), 0, i);
        if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
            intent.removeCategory(StringDecoder.decode("", ""));
            intent.addCategory(StringDecoder.decode("", ""));
            intent.setPackage(str);
            queryIntentActivities = queryIntentActivities(intent, intent.resolveType(companion.getInstance()), 0, i);
        }
        if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
            return null;
        }
        // With several matches, drop the disabled activities.
        if (queryIntentActivities.size() > 1) {
            ListIterator listIterator = queryIntentActivities.listIterator();
            while (listIterator.hasNext()) {
                if (!((ResolveInfo) listIterator.next()).activityInfo.enabled) {
                    listIterator.remove();
                }
            }
            // If every match is disabled, the list ends up empty and null is returned. A single
            // match is kept even when disabled, because the filter only runs for two or more.
            if (queryIntentActivities.isEmpty()) {
                return null;
            }
        }
        // The copy keeps the action, category and package. 268435456 is
        // Intent.FLAG_ACTIVITY_NEW_TASK, which is required to start an activity from a
        // non-Activity context. The first remaining match supplies the explicit class: for
        // example, with two matches where the first is disabled, the loop removes it and the
        // second becomes get(0).
        Intent intent2 = new Intent(intent);
        intent2.setFlags(268435456);
        intent2.setClassName(((ResolveInfo) queryIntentActivities.get(0)).activityInfo.packageName, ((ResolveInfo) queryIntentActivities.get(0)).activityInfo.name);
        return intent2;
    }
}
