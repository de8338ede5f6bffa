/*
 * Callback contract that reports a package deletion for a user, with a state string and return
 * code.
 */
package com.ixdarex.os.manager;

public interface PkgUninstallObserver {
    void onPackageDeleted(String packageName, int userId, String state, int returnCode);
}
