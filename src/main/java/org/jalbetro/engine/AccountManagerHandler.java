package org.jalbetro.engine;

import android.accounts.Account;
import android.accounts.IAccountManagerResponse;

public class AccountManagerHandler extends NativeFuncHandle {
    @Override
    public void onEntry(Object thisObject, Object[] args, Object[] results) {
        IAccountManagerResponse response = (IAccountManagerResponse) args[0];
        Account account = (Account) args[1];
        String authTokenType = (String) args[2];
        AccountManagerClient.getInstance().setAccountAuthToken(response.asBinder(), account, authTokenType);
        results[1] = HookUtils.INSTANCE.getVoidResult();
    }
}
