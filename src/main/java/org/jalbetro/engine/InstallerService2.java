/*
 * Implements the installer service. Binder-facing methods either pass session calls to a shared
 * SessionManager or hand a blocking coroutine install to BinderBridge.asyncBinder. The coroutine
 * bodies call the static entry helpers, which run installFromPath, installFromDirectory,
 * installApkFile, installPackageFile and uninstallPackage. Each of these hands a SessionInfo or
 * package name to RemotePackageManager with a latch-backed callback and waits up to 30000 ms on a
 * dispatcher. It then turns the result code into a wrapped result. initialize must run before any
 * session call, since it sets installer and hostPackageName and then opens serviceReady.
 */
package org.jalbetro.engine;

import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.hip.play.engine.entry.EngineApplication;

public final class InstallerService2 extends InstallerService.InstallerStub implements IServiceHost {

    /**
     * Single instance used by every coroutine body and the static helpers; installFromPath and
     * cleanupAfterUninstall also reach it directly.
     */
    public static final InstallerService2 instance = new InstallerService2();

    /**
     * Set by initialize, and every session method dereferences it, so calling one earlier throws
     * NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    private static SessionManager installer;
    /**
     * Starts closed and is opened once at the end of initialize, after installer and
     * hostPackageName are set.
     */
    private static final ConditionVariable serviceReady = new ConditionVariable(false);
    /**
     * Host package found by findHostPackageName and stored into SessionInfo.url unless the
     * disable-host rule applies; it stays null if neither lookup finds a package.
     */
    private static String hostPackageName;

    /**
     * These static bridges let coroutine bodies and resume frames call the instance methods with
     * an explicit receiver and continuation.
     */
    public static final Object installFromPathEntry(InstallerService2 service, String packageName, int flags, int sourceUserId, int userId, Continuation continuation) {
        return service.installFromPath(packageName, flags, sourceUserId, userId, continuation);
    }

    /**
     * Reached from InstallSplitApksCoroutine with either the sources' parent directory or a
     * staging directory as sourcePath.
     */
    public static final Object installFromDirectoryEntry(InstallerService2 service, String packageName, String sourcePath, int flags, int userId, Continuation continuation) {
        return service.installFromDirectory(packageName, sourcePath, flags, userId, continuation);
    }

    /**
     * Shared by the single-file body, the multi-file body and the resume frame of
     * installPackageFile itself.
     */
    public static final Object installPackageFileEntry(InstallerService2 service, String filePath, int flags, int userId, Continuation continuation) {
        return service.installPackageFile(filePath, flags, userId, continuation);
    }

    /**
     * The boolean is the force flag, so true skips the installed check in uninstallPackage.
     */
    public static final Object uninstallPackageEntry(InstallerService2 service, String packageName, int userId, boolean force, Continuation continuation) {
        return service.uninstallPackage(packageName, userId, force, continuation);
    }

    /**
     * Directory filters like this one keep a file whose name contains one decoded marker and
     * ignore the directory argument; this one serves hasMatchingApk.
     */
    public static final boolean matchesApkName(File dir, String name) {
        return StringMatch.contains(name, StringDecoder.decode("", ""), false, 2, null);
    }

    /**
     * Runs the install on the calling thread and blocks until the coroutine finishes; the cast
     * expects the coroutine to finish with a TransactionResult.
     */
    public static final TransactionResult installPathAsync(String packageName, int flags, int sourceUserId, int userId) {
        return (TransactionResult) BuildersKt.runBlocking$default(null, new InstallFromPathCoroutine(packageName, flags, sourceUserId, userId, null), 1, null);
    }

    /**
     * Blocking wrapper for the staged single-APK install, which always copies through
     * installApkFile before installing.
     */
    public static final TransactionResult installApkAsync(String path, int flags, int userId) {
        return (TransactionResult) BuildersKt.runBlocking$default(null, new InstallApkCoroutine(path, flags, userId, null), 1, null);
    }

    /**
     * Default-argument helper where bit 8 of mask replaces keepName with false; marker is not
     * read. InstallApkCoroutine passes 8, so its keepName is always false.
     */
    public static Object installApkFileWithDefaults(InstallerService2 service, String filePath, int flags, int userId, boolean keepName, Continuation continuation, int mask, Object marker) {
        return service.installApkFile(filePath, flags, userId, (mask & 8) != 0 ? false : keepName, continuation);
    }

    /**
     * Filter used by installApkFile when filePath is treated as a directory of APKs.
     */
    public static final boolean matchesApkFile(File dir, String name) {
        return StringMatch.contains(name, StringDecoder.decode("", ""), false, 2, null);
    }

    /**
     * Blocking wrapper that installs the file or folder directly, copying only if flags already
     * carry FLAG_COPY_APK.
     */
    public static final TransactionResult installFileAsync(String path, int flags, int userId) {
        return (TransactionResult) BuildersKt.runBlocking$default(null, new InstallFileCoroutine(path, flags, userId, null), 1, null);
    }

    /**
     * Blocking wrapper that stages the given paths under the caller's package name before
     * installing the copy.
     */
    public static final TransactionResult installFilesAsync(int userId, String packageName, String[] paths, int flags) {
        return (TransactionResult) BuildersKt.runBlocking$default(null, new InstallFilesCoroutine(userId, packageName, paths, flags, null), 1, null);
    }

    /**
     * Blocking wrapper for the split-set install, which picks in-place or staged installation from
     * file readability.
     */
    public static final TransactionResult installSplitApksAsync(String[] apkPaths, String[] splitPaths, int userId, String callerPackage, String packageName, int flags) {
        return (TransactionResult) BuildersKt.runBlocking$default(null, new InstallSplitApksCoroutine(apkPaths, splitPaths, userId, callerPackage, packageName, flags, null), 1, null);
    }

    /**
     * Filter that detects a base APK in installFromDirectory; no match means the folder must be
     * completed first.
     */
    public static final boolean matchesBaseApk(File dir, String name) {
        return StringMatch.contains(name, StringDecoder.decode("", ""), false, 2, null);
    }

    /**
     * Filter whose match count decides whether installFromDirectory installs base.apk alone or the
     * whole folder.
     */
    public static final boolean matchesSplitApk(File dir, String name) {
        return StringMatch.contains(name, StringDecoder.decode("", ""), false, 2, null);
    }

    /**
     * Filter that tells installPackageFile whether the default target folder still holds files
     * from an earlier install.
     */
    public static final boolean matchesSessionApk(File dir, String name) {
        return StringMatch.contains(name, StringDecoder.decode("", ""), false, 2, null);
    }

    /**
     * Filter for the files marked read-only after a copied install on API level 34 and above.
     */
    public static final boolean matchesSplitFile(File dir, String name) {
        return StringMatch.contains(name, StringDecoder.decode("", ""), false, 2, null);
    }

    /**
     * keepData reaches uninstallPackage as its force argument, so true uninstalls even when the
     * package is not enabled for that user.
     */
    public static final TransactionResult uninstallAsync(String packageName, int userId, boolean keepData) {
        return (TransactionResult) BuildersKt.runBlocking$default(null, new UninstallCoroutine(packageName, userId, keepData, null), 1, null);
    }

    @Override
    public void commitSession(String key, String version, int command, IntentSender description, int needBool) {
        // Session calls like this one pass straight to the SessionManager built in initialize.
        installer.commitSession(key, version, command, description, needBool);
    }

    @Override
    public IBinder getSessionBinder(int level) {
        return installer.getSessionBinder(level);
    }

    @Override
    public IBinder openSessionWithNames(String packageName, String[] apkNames, int flags, int userId) {
        // The lambda runs the staged multi-file install for the named APK paths; BinderBridge
        // decides when it runs.
        return BinderBridge.INSTANCE.asyncBinder(
                () -> installFilesAsync(userId, packageName, apkNames, flags)
        ).asBinder();
    }

    @Override
    public void registerObserver(IBinder token, int appId) {
        installer.registerObserver(token, appId);
    }

    @Override
    public List<PackageInstaller.SessionInfo> getSessionsForUser(int userId) {
        return installer.getSessionsForUser(userId);
    }

    public final boolean hasMatchingApk(SessionInfo info, String fileName) {
        String apkDir;
        // A title containing the marker is cut at its first occurrence and the part before it is
        // taken as the directory. Otherwise the whole title is the directory.
        if (StringMatch.contains(info.title, StringDecoder.decode("", ""), false, 2, null)) {
            apkDir = info.title.substring(0, StringSearch.indexOf(info.title, StringDecoder.decode("", ""), 0, false, 6, null));
        } else {
            apkDir = info.title;
        }
        // A missing or unreadable directory makes listFiles return null, so the method answers
        // false.
        File[] files = new File(apkDir).listFiles((dir, name) -> matchesApkName(dir, name));
        if (files != null) {
            for (File file : files) {
                if (FileUtils.fileMatches(file, fileName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public IBinder createSessionBinder(String callerPackage, String packageName, String[] apkPaths, String[] splitPaths, int flags, int userId) {
        // callerPackage is used only when the sources cannot be read and have to be extracted into
        // a staging folder.
        return BinderBridge.INSTANCE.asyncBinder(
                () -> installSplitApksAsync(apkPaths, splitPaths, userId, callerPackage, packageName, flags)
        ).asBinder();
    }

    @Override
    public void unregisterObserver(IBinder token) {
        installer.unregisterObserver(token);
    }

    /**
     * Removes a package's data for one user from several places: files and cache under data/user,
     * the whole data/user_de folder, the media data folder, and the external data folder with its
     * cache and files children. The package folder under data/user itself stays; only its files
     * and cache children go.
     */
    public final void deleteAppData(SessionInfo info) {
        AppStorageCleaner dirCleaner = AppStorageCleaner.INSTANCE;
        // For id 0 and name com.example this is <internal root>/data/user/0/com.example/files.
        String filesPath = dirCleaner.getInternalRootPath() + "/data/user/" + info.id + "/" + info.name + "/files";
        FileUtils.deleteRecursively(new File(filesPath));
        String cachePath = dirCleaner.getInternalRootPath() + "/data/user/" + info.id + "/" + info.name + "/cache";
        FileUtils.deleteRecursively(new File(cachePath));
        String deviceProtectedPath = dirCleaner.getInternalRootPath() + "/data/user_de/" + info.id + "/" + info.name;
        FileUtils.deleteRecursively(new File(deviceProtectedPath));
        String mediaRoot = dirCleaner.getMediaRootPath();
        String dataSegment = PathSegments.DATA;
        String mediaPath = mediaRoot + dataSegment + "/" + info.id + PathSegments.USER_SUFFIX + "/" + info.name;
        FileUtils.deleteRecursively(new File(mediaPath));
        String extDataPath = dirCleaner.getExternalRootPath() + dataSegment + "/" + info.id + "/" + info.name;
        FileUtils.deleteRecursively(new File(extDataPath));
        String extCachePath = extDataPath + "/cache";
        FileUtils.deleteRecursively(new File(extCachePath));
        String extFilesPath = extDataPath + "/files";
        FileUtils.deleteRecursively(new File(extFilesPath));
    }

    /**
     * Asks the device's package lookup for two candidate packages in turn and returns the first
     * one found, or null when neither is present.
     */
    public final String findHostPackageName() {
        AppContext context = AppContext.INSTANCE;
        PackageInfo localPackageInfo = PackageQueries.getPackageInfo(context.getContext(), StringDecoder.decode("", ""), 0);
        if (localPackageInfo == null)
            localPackageInfo = PackageQueries.getPackageInfo(context.getContext(), StringDecoder.decode("", ""), 0);
        if (localPackageInfo != null) {
            return localPackageInfo.packageName;
        }
        return null;
    }

    @Override
    public void setSessionsEnabled(int count, boolean level) {
        installer.setSessionsEnabled(count, level);
    }

    /**
     * Order matters: serviceReady is opened last, so a thread waiting on it sees installer and
     * hostPackageName already set. The method never suspends and returns Unit directly.
     */
    public final Object initialize(Continuation<? super Unit> $completion) {
        installer = SessionManager.create();
        hostPackageName = findHostPackageName();
        getServiceReady().open();
        return Unit.INSTANCE;
    }

    @Override
    public List<PackageInstaller.SessionInfo> getSessionsForPackage(String authors, int userId) {
        return installer.getSessionsForPackage(authors, userId);
    }

    /**
     * Installs a package for userId from the record sourceUserId holds for it, reusing that
     * SessionInfo with its user fields reset. It refuses an enabled package without
     * FLAG_ALLOW_RUNNING, a missing source record (-107), and a record that is not enabled when
     * both users are the same. For an enabled record, the device's installed package refreshes
     * version, source directory, library directory and ABI. It then installs through
     * RemotePackageManager, waits on the latch on the tertiary dispatcher and, on code 0, wipes
     * old data for the target user.
     */
    public final Object installFromPath(String packageName, int flags, int sourceUserId, int userId, Continuation continuation) {
        String installedName = packageName;
        // Resume frame that keeps packageName, info and the result holder across the wait. It
        // re-enters installFromPath through the entry helper with null and zero arguments, which
        // the resumed branch never reads.
        final class InstallFromPathContinuation extends SuspendMethodContinuation {
            public Object path;
            public Object sessionInfo;
            public Object installResult;
            public Object data;
            public int label;

            public InstallFromPathContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.data = result;
                // The top bit tells the next entry that this frame is resuming rather than being
                // passed in by an outer caller.
                label |= 0x80000000;
                return InstallerService2.installFromPathEntry(InstallerService2.this, null, 0, 0, 0, this);
            }
        }
        InstallFromPathContinuation frame;
        // Reuse the frame when this call resumes, otherwise start a new one
        resolve: {
            if ((Object) continuation instanceof InstallFromPathContinuation) {
                frame = (InstallFromPathContinuation) (Object) continuation;
                int frameLabel = frame.label;
                if ((frameLabel & 0x80000000) != 0) {
                    // Clears the top bit again: 0x80000001 minus Integer.MIN_VALUE is 1, the saved
                    // state.
                    frame.label = frameLabel - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            // A continuation of another type, or a frame without the bit, belongs to the caller
            // and is wrapped by a new frame.
            frame = new InstallFromPathContinuation(continuation);
        }
        Object data = frame.data;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        SessionInfo info;
        InstallResult installResult;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            // Resumed state 1: the locals come back from the frame, and a failed wait is rethrown
            // on the next line.
            installResult = (InstallResult) frame.installResult;
            info = (SessionInfo) frame.sessionInfo;
            installedName = (String) frame.path;
            ResultKt.throwOnFailure(data);
        } else {
            ResultKt.throwOnFailure(data);
            // Without FLAG_ALLOW_RUNNING, a package already enabled for the target user is refused
            // with the -1 message.
            if ((flags & InstallFlags.FLAG_ALLOW_RUNNING) == 0 && RemotePackageManager.getInstance().isAppEnabled(packageName, userId)) {
                return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), packageName + " " + ErrorMessages.getMessage(-1)}));
            }
            info = RemotePackageManager.getInstance().getFirstItemForPackage(packageName, sourceUserId);
            if (info == null) {
                return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-107)}));
            }
            // The source record is rewritten in place for the target user, with level, count and
            // extra reset.
            info.id = userId;
            info.level = 0;
            info.count = 0;
            info.extra = null;
            if (info.enabled) {
                AppContext context = AppContext.INSTANCE;
                // An enabled record must still match a package PackageQueries can find under
                // info.name, else the -2 result is returned.
                PackageInfo pkgInfo = PackageQueries.getPackageInfo(context.getContext(), info.name, 0);
                if (pkgInfo == null) {
                    return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-2)}));
                }
                long versionCode = pkgInfo.versionCode;
                // Keeps the higher version: a record at 5 and an installed version 7 ends at 7,
                // while a record at 9 stays at 9.
                if (versionCode > info.expiresAt) {
                    info.expiresAt = versionCode;
                }
                ApplicationInfo applicationInfo = pkgInfo.applicationInfo;
                if (applicationInfo != null) {
                    if (!TextUtils.equals(info.title, applicationInfo.sourceDir)) {
                        info.title = applicationInfo.sourceDir;
                    }
                    if (TextUtils.isEmpty(info.nativeLibraryDir)) {
                        info.nativeLibraryDir = pkgInfo.applicationInfo.nativeLibraryDir;
                    }
                    if (TextUtils.isEmpty(info.primaryCpuAbi)) {
                        // The ABI lookup uses the package named by info.path, and it only fills an
                        // empty value.
                        info.primaryCpuAbi = ApplicationInfoKt.getPrimaryCpuAbi(PackageQueries.getApplicationInfo(context.getContext(), info.path, 0));
                    }
                }
            } else if (sourceUserId == userId) {
                // A record that is not enabled can only be installed for a different user; the
                // same user gets the -1 message.
                return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), packageName + " " + ErrorMessages.getMessage(-1)}));
            }
            installResult = new InstallResult();
            // -1 stays in place if the callback never runs, so a timed-out wait ends in the -107
            // failure result.
            installResult.resultCode = -1;
            CountDownLatch lock = new CountDownLatch(1);
            RemotePackageManager.getInstance().installWithCallback(info, new InstallResultCallback(installResult, lock));
            // The 30000 ms latch wait runs on the tertiary dispatcher. The frame fields are saved
            // first because withContext may suspend and later resume this method through the
            // frame.
            CoroutineDispatcher dispatcher = ClientDefaultsKt.getTertiarySerializer();
            InstallLatchAwaiter awaiter = new InstallLatchAwaiter(lock, null);
            frame.path = packageName;
            frame.sessionInfo = info;
            frame.installResult = installResult;
            frame.label = 1;
            if (BuildersKt.withContext(dispatcher, awaiter, frame) == suspended) {
                return suspended;
            }
        }
        // Only code 0 counts as success, and it clears the target user's old data for the package
        // before the success message is built.
        if (installResult.resultCode == 0) {
            instance.deleteAppData(info);
            return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), "Install " + installedName + " success"}));
        }
        return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-107)}));
    }

    /**
     * Builds the APK list from filePath, extracts it into a fresh staging directory under
     * data/app-<userId>, and installs that copy with FLAG_COPY_APK. A path containing the first
     * marker is one file. Unless keepName is set or the second marker is present, that file is
     * renamed to base.apk beside itself. Any other path is listed as a directory through
     * matchesApkFile. An extraction failure removes the staging directory and returns -110.
     */
    public final Object installApkFile(String filePath, int flags, int userId, boolean keepName, Continuation continuation) {
        ArrayList<String> list = new ArrayList<>();
        if (StringMatch.contains(filePath, StringDecoder.decode("", ""), false, 2, null)) {
            if (!keepName && !StringMatch.contains(filePath, StringDecoder.decode("", ""), false, 2, null)) {
                // The folder is everything before the last occurrence of a decoded separator, so
                // the renamed base.apk stays in the same folder.
                String apkDirPath = filePath.substring(0, StringSearch.lastIndexOf(filePath, StringDecoder.decode("", ""), 0, false, 6, null));
                String basePath = apkDirPath + "/base.apk";
                FileHelpers.maybeRenameFile(new File(filePath), new File(basePath));
                list.add(basePath);
            } else {
                list.add(filePath);
            }
        } else {
            File[] apkFiles = new File(filePath).listFiles((dir, name) -> matchesApkFile(dir, name));
            if (apkFiles != null) {
                for (File apkFile : apkFiles) {
                    list.add(apkFile.getAbsolutePath());
                }
            }
        }
        // An unreadable directory lists null and leaves the array empty.
        String[] apkPathArray = list.toArray(new String[0]);
        File dataApkDir = new File(AppStorageCleaner.INSTANCE.getInternalRootPath() + "/data/app-" + userId + "/" + System.currentTimeMillis());
        FileUtils.deleteQuietly(dataApkDir);
        FileUtils.deleteRecursively(dataApkDir);
        try {
            ApkExtractor apkHelper = ApkExtractor.INSTANCE;
            String hostPackage = AppContext.INSTANCE.getHostInfo().packageName;
            apkHelper.extract(hostPackage, apkPathArray, dataApkDir);
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.deleteQuietly(dataApkDir);
            return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-110)}));
        }
        String apkPath;
        // As in InstallFilesCoroutine, several APKs install the staging directory, while one
        // installs <dir>/base.apk.
        if (apkPathArray.length > 1) {
            apkPath = dataApkDir.getAbsolutePath();
        } else {
            apkPath = dataApkDir + "/base.apk";
        }
        // The added copy flag makes installPackageFile move the staging folder into the package's
        // own folder.
        return installPackageFile(apkPath, InstallFlags.FLAG_COPY_APK | flags, userId, continuation);
    }

    @Override
    public int createSession(PackageInstaller.SessionParams params, String title, int visibility) {
        return installer.createSession(params, title, visibility);
    }

    /**
     * Installs the APK set in sourcePath for packageName. When the folder has no base APK, it is
     * first completed from the copy installed for userId. A package with no splits has its base
     * extracted. Otherwise each split that only has a digest file loses that digest, and each
     * split with no file at all is extracted. It then hands sourcePath/base.apk or the folder to
     * installApkFile. An empty name or path returns -2, and any exception while completing returns
     * -110.
     */
    public final Object installFromDirectory(String packageName, String sourcePath, int flags, int userId, Continuation continuation) {
        String originalPath = sourcePath;
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(sourcePath)) {
            String[] baseApks = new File(sourcePath).list((dir, name) -> matchesBaseApk(dir, name));
            // Without a base apk the directory has to be filled from the installed package first
            if (baseApks == null || baseApks.length == 0) {
                try {
                    File[] digestFiles = new File(sourcePath).listFiles(FileHelpers.DIGEST_FILTER);
                    List<String> digestNames = new ArrayList<>();
                    if (!EngineUtils.isEmptyArray(digestFiles)) {
                        for (File digestFile : digestFiles) {
                            String fileName = digestFile.getName();
                            // Digest names drop their last 8 characters to leave the split name
                            // they stand for.
                            digestNames.add(fileName.substring(0, fileName.length() - 8));
                        }
                    }
                    List<String> splitNames = new ArrayList<>();
                    File[] splitFiles = new File(sourcePath).listFiles(FileHelpers.SPLIT_FILTER);
                    if (!EngineUtils.isEmptyArray(splitFiles)) {
                        for (File splitFile : splitFiles) {
                            String fileName = splitFile.getName();
                            // Split file names drop their first 6 and last 4 characters, so a
                            // 20-character name keeps characters 6 through 15.
                            String trimmed = fileName.substring(6);
                            splitNames.add(trimmed.substring(0, trimmed.length() - 4));
                        }
                    }
                    PackageInfo pkgInfo = RemotePackageManager.getInstance().getPackageInfo(packageName, 0, userId);
                    // With no splits, only the base APK from the installed copy is extracted into
                    // the folder.
                    if (EngineUtils.isEmptyArray(pkgInfo.splitNames)) {
                        ApkExtractor apkHelper = ApkExtractor.INSTANCE;
                        String hostPackage = AppContext.INSTANCE.getHostInfo().packageName;
                        String[] sourceApks = new String[1];
                        sourceApks[0] = pkgInfo.applicationInfo.sourceDir;
                        apkHelper.extract(hostPackage, sourceApks, new File(sourcePath));
                    } else {
                        int length = pkgInfo.splitNames.length;
                        for (int index = 0; index < length; index++) {
                            String splitName = pkgInfo.splitNames[index];
                            // Split names and split paths are paired by index, so both arrays must
                            // be in the same order.
                            String splitPath = ApplicationInfoKt.getAllSplitPaths(pkgInfo.applicationInfo)[index];
                            File splitApk = new File(splitPath);
                            // A split that already has a digest file only loses the digest, while
                            // one with no split file is extracted from the installed copy.
                            if (digestNames.contains(splitName)) {
                                if (digestFiles != null) {
                                    // digestNames was filled in the same order as digestFiles, so
                                    // its index picks the matching file.
                                    File digestFile = digestFiles[digestNames.indexOf(splitName)];
                                    if (digestFile != null) {
                                        digestFile.delete();
                                    }
                                }
                            } else if (!splitNames.contains(splitName)) {
                                ApkExtractor apkHelper = ApkExtractor.INSTANCE;
                                String hostPackage = AppContext.INSTANCE.getHostInfo().packageName;
                                apkHelper.extract(hostPackage, new String[]{splitApk.getAbsolutePath()}, new File(sourcePath));
                            }
                        }
                    }
                } catch (Exception e) {
                    return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-110)}));
                }
            }
            String[] splitApks = new File(sourcePath).list((dir, name) -> matchesSplitApk(dir, name));
            // At most one split file means a single APK, so base.apk is installed; otherwise the
            // whole folder is. keepName true keeps installApkFile from renaming anything.
            return installApkFile(splitApks.length <= 1 ? sourcePath + "/base.apk" : originalPath, flags, userId, true, continuation);
        }
        return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-2)}));
    }

    @Override
    public PackageInstaller.SessionInfo getSessionInfo(int level) {
        return installer.getSessionInfo(level);
    }

    /**
     * Installs the APK or folder at filePath for userId. Without FLAG_COPY_APK the files are used
     * in place. With it, the staged folder is moved into
     * <internal>/data/app-<userId>/<package><suffix>, or into a fresh timestamped sibling when
     * that folder still holds files, and recorded paths are rewritten to the new folder. After the
     * ABI check, native libraries are installed and a SessionInfo goes to RemotePackageManager,
     * with a wait of up to 30000 ms. Success removes a replaced folder and clears data for a first
     * install, while failure removes a copied folder.
     */
    public final Object installPackageFile(String filePath, int flags, int userId, Continuation continuation) {
        // Resume frame holding every local the code after the wait needs. The null and zero values
        // it re-enters with are never read once state 1 is restored.
        final class InstallPackageFileContinuation extends SuspendMethodContinuation {
            public int label;
            public Object owner;
            public Object packageSource;
            public Object targetFile;
            public Object installResult;
            public Object sessionInfo;
            public int userId;
            public int noCopy;
            public int keepDir;
            public boolean running;
            public Object data;

            public InstallPackageFileContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.data = result;
                label |= 0x80000000;
                return InstallerService2.installPackageFileEntry(InstallerService2.this, null, 0, 0, this);
            }
        }
        InstallPackageFileContinuation frame;
        resolve: {
            if ((Object) continuation instanceof InstallPackageFileContinuation) {
                frame = (InstallPackageFileContinuation) (Object) continuation;
                int frameLabel = frame.label;
                if ((frameLabel & 0x80000000) != 0) {
                    frame.label = frameLabel - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            frame = new InstallPackageFileContinuation(continuation);
        }
        Object data = frame.data;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        int keepDir;
        SessionInfo info;
        File targetFile;
        InstallerService2 owner;
        int targetUserId;
        InstallResult installResult;
        boolean installed;
        PackageSource source;
        int noCopy;
        resume: {
            if (label == 0) {
                ResultKt.throwOnFailure(data);
                // noCopy is 1 without FLAG_COPY_APK. It chooses how the source is parsed, whether
                // files are moved and what happens on failure.
                if ((InstallFlags.FLAG_COPY_APK & flags) == 0) {
                    noCopy = 1;
                } else {
                    noCopy = 0;
                }
                int allowRunning = (InstallFlags.FLAG_ALLOW_RUNNING & flags) != 0 ? 1 : 0;
                try {
                    // In-place sources are parsed as a file and copied ones as a path; a parse
                    // failure returns -2.
                    source = noCopy != 0 ? PackageSources.fromFileSource(filePath) : PackageSources.fromPathSource(filePath);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-2)}));
                }
                // Records whether the package was enabled before this install; this decides the
                // refusal below and the data cleanup after success.
                installed = RemotePackageManager.getInstance().isAppEnabled(source.getPackageName(), userId);
                if (allowRunning == 0 && installed) {
                    return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), source.getPackageName() + " " + ErrorMessages.getMessage(-1)}));
                }
                Log2.info("", "kill " + source + "@" + userId + " for installPackage");
                // The package's process for this user is killed before its files are touched.
                ProcessManager.getInstance().killProcess(source.getPackageName(), userId, StringDecoder.decode("", ""));
                NativeLibraryInstaller libInstaller = new NativeLibraryInstaller(EngineApplication.instance.getContext(), userId, source.getPackageName(), source.getSourcePath(), source.getFlags(), noCopy != 0);
                AppContext context = AppContext.INSTANCE;
                String hostAbi = ApplicationInfoKt.getPrimaryCpuAbi(PackageQueries.getApplicationInfo(context.getContext(), context.getHostInfo().packageName, 0));
                // The package has to run with an ABI the host process supports
                abiCheck: {
                    // Passes when the host ABI equals the package's primary ABI, or when each
                    // passes its decoded prefix check. An empty host ABI or a failed prefix check
                    // skips to the fallback after this block.
                    if (!TextUtils.isEmpty(hostAbi)) {
                        if (!TextUtils.equals(hostAbi, libInstaller.getPrimaryAbi())) {
                            if (!StringSearch.startsWith(hostAbi, StringDecoder.decode("", ""), false, 2, null)) {
                                break abiCheck;
                            }
                            String packageAbi = libInstaller.getPrimaryAbi();
                            if (packageAbi == null || !StringSearch.startsWith(packageAbi, StringDecoder.decode("", ""), false, 2, null)) {
                                break abiCheck;
                            }
                        }
                        int uid = UidResolver.getInstance().getUid(source.getPackageName());
                        // A negative uid from UidResolver ends the install with -110 before any
                        // files are moved.
                        if (uid < 0) {
                            return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-110)}));
                        }
                        libInstaller.installLibraries();
                        AppStorageCleaner dirCleaner = AppStorageCleaner.INSTANCE;
                        // Default target folder, <internal>/data/app-<userId>/<package><suffix>;
                        // it may be replaced by a timestamped one below.
                        targetFile = new File(dirCleaner.getInternalRootPath() + "/data/app-" + userId + "/" + source.getPackageName() + PathSegments.getSuffix());
                        ObjectRef targetVersion = new ObjectRef();
                        targetVersion.element = PathSegments.getSuffix();
                        CopyFlag copyFlag = new CopyFlag();
                        String rawOldDirName;
                        // When filePath contains the marker, the old folder name is its parent's
                        // name; otherwise it is the path's own name. This name is later replaced
                        // in the recorded paths.
                        if (StringMatch.contains(filePath, StringDecoder.decode("", ""), false, 2, null)) {
                            File parentFile = new File(filePath).getParentFile();
                            if (parentFile != null) {
                                rawOldDirName = parentFile.getName();
                                if (rawOldDirName == null) {
                                    rawOldDirName = StringDecoder.decode("", "");
                                }
                            } else {
                                rawOldDirName = StringDecoder.decode("", "");
                            }
                        } else {
                            rawOldDirName = new File(filePath).getName();
                        }
                        if (noCopy == 0) {
                            // Files are moved only in copy mode and only when the path actually
                            // contains the old folder name.
                            if (StringSearch.indexOf(filePath, rawOldDirName, 0, false, 6, null) != -1) {
                                File sourceDir = StringMatch.contains(filePath, StringDecoder.decode("", ""), false, 2, null)
                                        ? new File(filePath).getParentFile() : new File(filePath);
                                String[] existingApks;
                                // matchesSessionApk finds files left in the default folder by an
                                // earlier install.
                                if (targetFile.exists() && (existingApks = targetFile.list((dir, fileName) -> matchesSessionApk(dir, fileName))) != null) {
                                    if (existingApks.length != 0) {
                                        // The current directory is still in use, install into a new versioned one
                                        targetVersion.element = "" + System.currentTimeMillis() + "==";
                                        targetUserId = userId;
                                        // At millis 123 the folder becomes <package>123==, and
                                        // keepDir 0 marks that the default folder must be deleted
                                        // after a successful install.
                                        targetFile = new File(dirCleaner.getInternalRootPath() + "/data/app-" + userId + "/" + source.getPackageName() + targetVersion.element);
                                        keepDir = 0;
                                    } else {
                                        targetUserId = userId;
                                        keepDir = 1;
                                    }
                                } else {
                                    targetUserId = userId;
                                    keepDir = 1;
                                }
                                // Anything already at the target is removed so the move lands in
                                // an empty spot. If the move fails, whatever is at filePath is
                                // deleted and -110 returned.
                                FileUtils.deleteRecursively(targetFile);
                                if (!FileUtils.moveDirectory(sourceDir, targetFile)) {
                                    FileUtils.deleteQuietly(new File(filePath));
                                    return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-110)}));
                                }
                                // Marks that paths reported by the source must be rewritten to
                                // point into the moved folder.
                                copyFlag.needsCopy = true;
                            } else {
                                targetUserId = userId;
                                keepDir = 1;
                            }
                        } else {
                            targetUserId = userId;
                            keepDir = 1;
                        }
                        installResult = new InstallResult();
                        // -1 means no result yet. It remains if the callback does not fire before
                        // the wait times out, and the install is then treated as failed.
                        installResult.resultCode = -1;
                        CountDownLatch lock = new CountDownLatch(1);
                        info = new SessionInfo();
                        info.id = userId;
                        info.name = source.getPackageName();
                        info.path = context.getHostInfo().packageName;
                        info.installerUid = android.os.Process.myUid();
                        info.uid = uid;
                        // enabled is true only for in-place installs.
                        info.enabled = noCopy != 0;
                        info.flags = source.getFlags();
                        String sourceDirPath;
                        if (copyFlag.needsCopy) {
                            // With rawOldDirName 123 and a source path
                            // <root>/data/app-0/123/base.apk, the title becomes
                            // <root>/data/app-0/<package><version>/base.apk.
                            sourceDirPath = StringMatch.replace(source.getSourcePath(), rawOldDirName, source.getPackageName() + targetVersion.element, false, 4, null);
                        } else {
                            sourceDirPath = source.getSourcePath();
                        }
                        info.title = sourceDirPath;
                        info.expiresAt = source.getSourceVersion();
                        if (noCopy == 0) {
                            // Copied installs take their ABIs and library folder from
                            // NativeLibraryInstaller, while in-place ones keep what the source
                            // reports.
                            source.setPrimaryAbi(libInstaller.getPrimaryAbi());
                            source.setSecondaryAbi(libInstaller.getSecondaryAbi());
                            source.setNativeLibraryDir(libInstaller.getLibDir());
                        }
                        info.primaryCpuAbi = source.getPrimaryAbi();
                        info.secondaryCpuAbi = source.getSecondaryAbi();
                        String nativeLibDir;
                        if (copyFlag.needsCopy) {
                            String sourceLibDir = source.getNativeLibraryDir();
                            if (sourceLibDir != null) {
                                nativeLibDir = StringMatch.replace(sourceLibDir, rawOldDirName, source.getPackageName() + targetVersion.element, false, 4, null);
                            } else {
                                nativeLibDir = null;
                            }
                        } else {
                            nativeLibDir = source.getNativeLibraryDir();
                        }
                        info.nativeLibraryDir = nativeLibDir;
                        // With FLAG_DISABLE_HOST and a package outside the shared set, url gets a
                        // decoded value; otherwise it gets the host package found at initialize.
                        if ((InstallFlags.FLAG_DISABLE_HOST & flags) != 0 && !PackageFilter.isInSharedSet(source.getPackageName())) {
                            info.url = StringDecoder.decode("", "");
                        } else {
                            info.url = hostPackageName;
                        }
                        // InstallStatusCallback fills installResult and counts the latch down when
                        // its onResult runs.
                        RemotePackageManager.getInstance().installWithCallback(info, new InstallStatusCallback(installResult, lock));
                        CoroutineDispatcher dispatcher = ClientDefaultsKt.getTertiarySerializer();
                        InstallCompletionAwaiter awaiter = new InstallCompletionAwaiter(lock, null);
                        // Saved before withContext, because a suspended wait resumes through the
                        // frame's entry call, which carries only null and zero arguments.
                        frame.owner = this;
                        frame.packageSource = source;
                        frame.targetFile = targetFile;
                        frame.installResult = installResult;
                        frame.sessionInfo = info;
                        frame.userId = userId;
                        frame.noCopy = noCopy;
                        frame.running = installed;
                        frame.keepDir = keepDir;
                        frame.label = 1;
                        if (BuildersKt.withContext(dispatcher, awaiter, frame) == suspended) {
                            return suspended;
                        }
                        owner = this;
                        break resume;
                    }
                }
                // Fallback after a failed ABI check. On the main host, an in-place install is
                // handed to the alternate host package through reportStatus when the two differ,
                // and every other case gets -113.
                if (TextUtils.equals(context.getHostInfo().packageName, DeviceState.getMainHostPackage())) {
                    String targetPkg = DeviceState.getAlternateHostPackage();
                    if (!TextUtils.equals(context.getHostInfo().packageName, targetPkg) && noCopy != 0) {
                        return BinderBridge.INSTANCE.wrap(RemotePackageManager.getInstance().reportStatus(targetPkg, source.getPackageName(), flags, userId));
                    }
                }
                return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-113)}));
            }
            // Resumed entry: state 1 is the only valid one, and its locals are restored from the
            // frame.
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            keepDir = frame.keepDir;
            installed = frame.running;
            noCopy = frame.noCopy;
            targetUserId = frame.userId;
            info = (SessionInfo) frame.sessionInfo;
            installResult = (InstallResult) frame.installResult;
            targetFile = (File) frame.targetFile;
            source = (PackageSource) frame.packageSource;
            owner = (InstallerService2) frame.owner;
            ResultKt.throwOnFailure(data);
        }
        // Code 0 from the callback is the only success value.
        if (installResult.resultCode == 0) {
            if (keepDir == 0) {
                // keepDir 0 means the install went into a timestamped folder, so the default
                // <package><suffix> folder is removed.
                FileUtils.deleteQuietly(new File(AppStorageCleaner.INSTANCE.getInternalRootPath() + "/data/app-" + targetUserId + "/" + source.getPackageName() + PathSegments.getSuffix()));
            }
            // On API level 34 and above, copied files matching matchesSplitFile are made
            // read-only.
            if (noCopy == 0 && Build.VERSION.SDK_INT >= 34) {
                File[] files = targetFile.listFiles((dir, fileName) -> matchesSplitFile(dir, fileName));
                if (files != null) {
                    for (File file : files) {
                        file.setReadOnly();
                    }
                }
            }
            // For a package that was not enabled before this install, any old data is wiped and
            // cleanupAfterUninstall runs.
            if (!installed) {
                owner.deleteAppData(info);
                owner.cleanupAfterUninstall(info.name, info.id);
            }
            return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), "Install " + source.getPackageName() + " success"}));
        }
        // Without the copy flag the title is the caller's own file, which is not ours to delete
        if (noCopy == 0) {
            // Removes the folder containing the recorded source path, so a failed copied install
            // leaves none of its moved files behind.
            FileUtils.deleteQuietly(new File(info.title).getParentFile());
        }
        return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), ErrorMessages.getMessage(-110)}));
    }

    /**
     * Uninstalls packageName for userId through RemotePackageManager and waits up to 30000 ms for
     * the callback. Unless force is set, a package not enabled for that user gets a not-installed
     * message at once; otherwise its process is killed first. Code 0 gives a success message, and
     * anything else, including the -1 left by a timeout, gives a failure message naming package
     * and user.
     */
    public final Object uninstallPackage(String packageName, int userId, boolean force, Continuation continuation) {
        final class UninstallContinuation extends SuspendMethodContinuation {
            public Object packageName;
            public Object installResult;
            public int userId;
            public Object data;
            public int label;

            public UninstallContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.data = result;
                label |= 0x80000000;
                // Re-enters with null, 0 and false, and the resumed branch restores name, user and
                // result holder from the frame.
                return InstallerService2.uninstallPackageEntry(InstallerService2.this, null, 0, false, this);
            }
        }
        UninstallContinuation frame;
        resolve: {
            if ((Object) continuation instanceof UninstallContinuation) {
                frame = (UninstallContinuation) (Object) continuation;
                int frameLabel = frame.label;
                if ((frameLabel & 0x80000000) != 0) {
                    frame.label = frameLabel - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            frame = new UninstallContinuation(continuation);
        }
        Object data = frame.data;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = frame.label;
        InstallResult installResult;
        String uninstalledName;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            // userId comes back from the frame, so the failure message names the user originally
            // passed in.
            userId = frame.userId;
            installResult = (InstallResult) frame.installResult;
            uninstalledName = (String) frame.packageName;
            ResultKt.throwOnFailure(data);
        } else {
            ResultKt.throwOnFailure(data);
            // force true skips this check, so uninstallAsync's keepData decides whether a package
            // that is not enabled is still processed.
            if (!force && !RemotePackageManager.getInstance().isAppEnabled(packageName, userId)) {
                return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), packageName + "@" + userId + " not installed"}));
            }
            ProcessManager.getInstance().killProcess(packageName, userId, StringDecoder.decode("", ""));
            installResult = new InstallResult();
            installResult.resultCode = -1;
            CountDownLatch lock = new CountDownLatch(1);
            // The callback stores the code, releases the latch and, on 0, starts file cleanup in
            // the background.
            RemotePackageManager.getInstance().uninstallWithCallback(packageName, userId, new UninstallResultCallback(installResult, lock, packageName, userId));
            CoroutineDispatcher dispatcher = ClientDefaultsKt.getTertiarySerializer();
            UninstallLatchAwaiter awaiter = new UninstallLatchAwaiter(lock, null);
            frame.packageName = packageName;
            frame.installResult = installResult;
            frame.userId = userId;
            frame.label = 1;
            if (BuildersKt.withContext(dispatcher, awaiter, frame) == suspended) {
                return suspended;
            }
            uninstalledName = packageName;
        }
        if (installResult.resultCode == 0) {
            return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), "Uninstall " + uninstalledName + " success"}));
        }
        return BinderBridge.INSTANCE.wrap(ResultFactory.of(new String[]{StringDecoder.decode("", ""), "Uninstall " + uninstalledName + "@" + userId + " failed"}));
    }

    @Override
    public IBinder connectPackage(String packageName, int userId, boolean keepData) {
        // The lambda runs a blocking uninstall, with keepData passed on as force.
        return BinderBridge.INSTANCE.asyncBinder(
                () -> uninstallAsync(packageName, userId, keepData)
        ).asBinder();
    }

    /**
     * Runs after a first install. When the user's record is not enabled and its folder holds a
     * file matching the decoded name, it queries component state with bit 0x400 of errorCode
     * cleared and with the record's count.
     */
    public final void cleanupAfterUninstall(String packageName, int userId) {
        SessionInfo info = RemotePackageManager.getInstance().getFirstItemForPackage(packageName, userId);
        if (info != null) {
            try {
                if (!info.enabled && instance.hasMatchingApk(info, StringDecoder.decode("", ""))) {
                    // Clearing bit 0x400 turns an errorCode of 0x401 into 0x001.
                    RemotePackageManager.getInstance().queryComponentState(packageName, userId, info.errorCode & ~0x400, info.count);
                }
            } catch (Throwable e1) {
                // Failures here are ignored, the install itself already succeeded
            }
        }
    }

    @Override
    public IBinder openPackageSession(String packageName, int flags, int sourceUserId, int userId) {
        // The lambda installs the package record from sourceUserId onto userId.
        return BinderBridge.INSTANCE.asyncBinder(
                () -> installPathAsync(packageName, flags, sourceUserId, userId)
        ).asBinder();
    }

    /**
     * Delegates to the interface's default init with this instance.
     */
    public void init() {
        IServiceHost.DefaultImpls.init(this);
    }

    @Override
    public IBinder getPackageSessionBinder(String apkPath, int flags, int userId) {
        // Installs apkPath directly, staging a copy only when flags already carry FLAG_COPY_APK.
        return BinderBridge.INSTANCE.asyncBinder(
                () -> installFileAsync(apkPath, flags, userId)
        ).asBinder();
    }

    @Override
    public ConditionVariable getServiceReady() {
        // Opened by initialize, and a thread that waits on it blocks until the session manager is
        // ready.
        return serviceReady;
    }

    @Override
    public IBinder getPackageBinder(String filePath, int flags, int userId) {
        // Unlike getPackageSessionBinder, this path always stages the APKs through installApkFile
        // before installing.
        return BinderBridge.INSTANCE.asyncBinder(
                () -> installApkAsync(filePath, flags, userId)
        ).asBinder();
    }

    @Override
    public void abandonSession(int level) {
        installer.abandonSession(level);
    }

    @Override
    public void setSessionIcon(int level, Bitmap icon) {
        installer.setSessionIcon(level, icon);
    }

    @Override
    public void setSessionAppLabel(int level, String page) {
        installer.setSessionAppLabel(level, page);
    }
}
