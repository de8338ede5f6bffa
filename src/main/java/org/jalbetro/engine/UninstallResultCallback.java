/*
 * Uninstall callback that stores the reported code, releases the latch uninstallPackage waits on,
 * and on success launches UninstallCleanupCoroutine on the IO dispatcher.
 */
package org.jalbetro.engine;

import java.util.concurrent.CountDownLatch;

public final class UninstallResultCallback extends InstallerCallbacks.Stub {
    public final InstallResult $installResult;
    public final CountDownLatch $lock;
    public final String $packageName;
    public final int $userId;

    public UninstallResultCallback(InstallResult installResult, CountDownLatch lock, String packageName, int userId) {
        this.$installResult = installResult;
        this.$lock = lock;
        this.$packageName = packageName;
        this.$userId = userId;
    }

    @Override
    public void onResult(int result) {
        this.$installResult.resultCode = result;
        this.$lock.countDown();
        // The launch comes after countDown, so the waiting uninstall is released without waiting
        // for the cleanup to finish.
        if (result == 0) {
            BuildersKt.launch$default(Dispatchers.getIO(), null, null, new UninstallCleanupCoroutine(this.$packageName, this.$userId, null), 3, null);
        }
    }
}
