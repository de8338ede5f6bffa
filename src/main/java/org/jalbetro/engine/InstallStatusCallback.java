/*
 * Install callback for installPackageFile that records the reported code and releases its latch.
 */
package org.jalbetro.engine;

import java.util.concurrent.CountDownLatch;

public final class InstallStatusCallback extends InstallerCallbacks.Stub {
    public final InstallResult $installResult;
    public final CountDownLatch $lock;

    public InstallStatusCallback(InstallResult installResult, CountDownLatch lock) {
        this.$installResult = installResult;
        this.$lock = lock;
    }

    @Override
    public void onResult(int result) {
        // The code is stored before countDown, so the awaiting thread reads it once await returns.
        this.$installResult.resultCode = result;
        this.$lock.countDown();
    }
}
