/*
 * Callback contract that reports a package install result: return code, message, extras and user
 * id.
 */
package com.ixdarex.os.manager;

import android.os.Bundle;

public interface PkgInstallObserver {
    void onPackageInstalled(String packageName, int returnCode, String message, Bundle extras, int userId);
}
