/*
 * Remote call that receives an AppSetServiceClient and a ResultSource, asks the client's
 * AppSetService for an app set ID using a request built from two nulls, and routes the answer
 * through an AppSetIdCallback made from the stored client and that source.
 */
package com.google.android.gms.internal.appset;

import appset.AppSetApiClient;
import appset.AppSetIdCallback;
import appset.AppSetService;
import appset.AppSetServiceClient;

import com.google.android.gms.common.api.internal.RemoteCall;

import pending.ResultSource;

import request.AppSetIdRequest;

public final class zzm implements RemoteCall {
    public final AppSetApiClient a;

    public zzm(AppSetApiClient client) {
        this.a = client;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) {
        AppSetApiClient client = this.a;
        ((AppSetService) ((AppSetServiceClient) obj).getService()).requestAppSetId(new AppSetIdRequest(null, null), new AppSetIdCallback(client, (ResultSource) obj2));
    }
}
