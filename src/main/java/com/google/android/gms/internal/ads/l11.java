/*
 * Passes the incoming object, cast to Throwable, to the stored tm3 handler's a method and returns
 * ym3.h(null) as the future.
 */
package com.google.android.gms.internal.ads;

import futures.ResultFuture;

public final class l11 implements em3 {
    public final tm3 a;

    public l11(tm3 handler) {
        this.a = handler;
    }

    @Override // com.google.android.gms.internal.ads.em3
    public final ResultFuture a(Object obj) {
        this.a.a((Throwable) obj);
        return ym3.h(null);
    }
}
