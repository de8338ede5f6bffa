/*
 * Acts as a tm3 callback for an ml1 owner. A list result passes its first element to ml1.a.
 * Failures are sent to the runtime error reporter only while the rw.C5 flag reads true. A
 * malformed list is reported the same way and under the same label.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public final class ll1 implements tm3 {
    public final ml1 a;

    public ll1(ml1 owner) {
        this.a = owner;
    }

    @Override // com.google.android.gms.internal.ads.tm3
    public final void a(Throwable th) {
        hw flag = rw.C5;
        if (((Boolean) adsconfig.ClientSettings.flags().read(flag)).booleanValue()) {
            adsruntime.AdsRuntime.errorReporter().report(th, "omid native display exp");
        }
    }

    @Override // com.google.android.gms.internal.ads.tm3
    public final void b(Object obj) {
        c((List) obj);
    }

    public final void c(List list) {
        try {
            // An empty list throws IndexOutOfBoundsException and a first element that is not a vo0
            // throws ClassCastException; both are caught below and reported instead of
            // propagating.
            vo0 item = (vo0) list.get(0);
            // A null first element is skipped without any report.
            if (item != null) {
                ml1.a(this.a, item);
            }
        } catch (IndexOutOfBoundsException | ClassCastException e) {
            hw flag = rw.C5;
            if (((Boolean) adsconfig.ClientSettings.flags().read(flag)).booleanValue()) {
                adsruntime.AdsRuntime.errorReporter().report(e, "omid native display exp");
            }
        }
    }
}
