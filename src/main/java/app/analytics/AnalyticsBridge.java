/*
 * Adapts a u3_2 instance to the mb_2 interface: each overridden method passes its arguments
 * unchanged, in the same order, to one delegate method and returns that method's result as is. It
 * adds no checks, caching or state of its own, so what happens on null arguments or failures is
 * whatever the delegate does.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.u3_2;

import java.util.List;
import java.util.Map;

import ke.mb_2;

public final class AnalyticsBridge implements mb_2 {
    /**
     * Set once by the constructor; a null delegate is not rejected here, so it would surface as a
     * NullPointerException on the first forwarded call.
     */
    public final u3_2 delegate;

    public AnalyticsBridge(u3_2 delegate) {
        this.delegate = delegate;
    }

    @Override // ke.mb_2
    public final void D0(String value) {
        this.delegate.D(value);
    }

    @Override // ke.mb_2
    public final List a(String first, String second) {
        return this.delegate.y(first, second);
    }

    @Override // ke.mb_2
    public final long b() {
        return this.delegate.o();
    }

    @Override // ke.mb_2
    public final Map c(String first, String second, boolean flag) {
        return this.delegate.z(first, second, flag);
    }

    @Override // ke.mb_2
    public final void d(Bundle bundle) {
        this.delegate.c(bundle);
    }

    @Override // ke.mb_2
    public final void e(String first, String second, Bundle bundle) {
        this.delegate.G(first, second, bundle);
    }

    @Override // ke.mb_2
    public final void f(String first, String second, Bundle bundle) {
        this.delegate.E(first, second, bundle);
    }

    @Override // ke.mb_2
    public final String h() {
        return this.delegate.v();
    }

    @Override // ke.mb_2
    public final String i() {
        return this.delegate.u();
    }

    @Override // ke.mb_2
    public final String j() {
        return this.delegate.w();
    }

    @Override // ke.mb_2
    public final void j0(String value) {
        this.delegate.F(value);
    }

    @Override // ke.mb_2
    public final String k() {
        return this.delegate.x();
    }

    @Override // ke.mb_2
    public final int r(String value) {
        return this.delegate.n(value);
    }
}
