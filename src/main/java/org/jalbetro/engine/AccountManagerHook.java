/*
 * Intercepts an account-removal call: it forwards the response binder, the account and the
 * activity-launch flag to AccountManagerClient for the current user, then stores HookUtils' return
 * value in extras[1].
 */
package org.jalbetro.engine;

import android.accounts.Account;
import android.accounts.IAccountManagerResponse;

public class AccountManagerHook extends NativeFuncHandle {

    @Override
    public void onEntry(Object method, Object[] args, Object[] extras) {
        var response = (IAccountManagerResponse) args[0];
        var account = (Account) args[1];
        var expectActivityLaunch = (boolean) args[2];
        AccountManagerClient.getInstance().removeAccount(response.asBinder(), account, expectActivityLaunch, HookUtils.INSTANCE.getUserId());
        extras[1] = HookUtils.INSTANCE.getReturnValue();
    }

}
