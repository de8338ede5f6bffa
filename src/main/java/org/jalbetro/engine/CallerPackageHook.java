/*
 * Answers which package a uid belongs to for calling processes, reading the uid from method[0] and
 * placing the answer in args[1]. onEntry picks the caller's package, the host package or the
 * parent handler's result, and onExit can then replace an installed package with the uid's first
 * package or the caller's process name, setting args[0] to true.
 */
package org.jalbetro.engine;

import android.os.Binder;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

public class CallerPackageHook extends ReflectiveFuncHandle {
    @Override
    public void onEntry(Object who, Object[] method, Object[] args) {
        // When no package is known for the calling pid, the host package is used instead.
        String targetPkg = ProcessManager.getInstance().getPackageForPid(Binder.getCallingPid());
        if (TextUtils.isEmpty(targetPkg)) {
            targetPkg = HookUtils.INSTANCE.getHostPackage();
        }
        if (!EnvironmentFlags.INSTANCE.isEnabled() &&
                PackageFilter.isInSharedSet(HookUtils.INSTANCE.getHostPackage()) && (int) method[0] == Process.myUid()) {
            args[1] = targetPkg;
            return;
        }
        // uid 90002 is answered like the caller's own package uid
        if (RemotePackageManager.getInstance().getPackageUid(targetPkg, HookUtils.INSTANCE.getHostUserId()) != (int) method[0]
                && (int) method[0] != 90002

        ) {
            // For a uid outside the caller's package, only this process's own uid maps to the host
            // package; every other uid goes to the parent handler.
            if ((int) method[0] == Process.myUid()) {
                args[1] = HookUtils.INSTANCE.getHostPackage();
                return;
            }
            super.onEntry(who, method, args);
        } else {
            // Reached when the uid equals targetPkg's uid under the host user id.
            args[1] = targetPkg;
        }

    }

    @Override
    public void onExit(Object who, Object[] method, Object[] args) {
        Object result = args[1];
        if (result instanceof String pkg) {
            if (RemotePackageManager.getInstance().isInstalled(pkg)) {
                int pid = Binder.getCallingPid();
                // A pid of 0 or this process's own pid gets the first package listed for the uid;
                // an empty list leaves the answer unchanged.
                if (pid == 0 || pid == Process.myPid()) {
                    List<String> pkgs = RemotePackageManager.getInstance().getPackageList((int) method[0], HookUtils.INSTANCE.getHostUserId(), pid);
                    if (!pkgs.isEmpty()) {
                        args[0] = true;
                        args[1] = pkgs.get(0);
                    }
                } else {
                    // Other callers get their process name in place of the package, and the parent
                    // onExit is skipped.
                    String dnsName = ProcessManager.getInstance().getProcessNameForPid(pid);
                    args[0] = true;
                    args[1] = dnsName;
                    return;
                }
            }
        }
        super.onExit(who, method, args);
    }
}
