/*
 * On entry, takes the first argument as an array of account names, asks AccountManagerClient to
 * remove them asynchronously for the caller package, and writes HookUtils' default result into the
 * result slot.
 */
package org.jalbetro.engine;

public class PackageQueryHook extends NativeFuncHandle {
    @Override
    public void onEntry(Object obj, Object[] objArr, Object[] objArr2) {
        String[] accountNames = (String[]) objArr[0];
        AccountManagerClient accountManagerClient = AccountManagerClient.getInstance();
        HookUtils hookUtils = HookUtils.INSTANCE;
        accountManagerClient.removeAccountsAsync(accountNames, hookUtils.getCallerPackage());
        objArr2[1] = hookUtils.getDefaultResult();
    }
}
