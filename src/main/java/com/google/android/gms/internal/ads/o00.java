/*
 * Binder stub base for the INativeAdViewHolderDelegate interface: T5 decodes an incoming
 * transaction code and calls the matching method that subclasses provide.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import wrapper.ObjectWrapper;

public abstract class o00 extends to_2 implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
    }

    @Override // com.google.android.gms.internal.ads.to_2
    public final boolean T5(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 reads a wrapped binder and calls I4, code 2 calls f with no arguments, and code 3
        // reads a wrapped binder and calls p5; any other code returns false with no reply written.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return false;
                }
                ObjectWrapper wrapped = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                uo_2.c(parcel);
                p5(wrapped);
            } else {
                f();
            }
        } else {
            ObjectWrapper wrapped = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            uo_2.c(parcel);
            I4(wrapped);
        }
        // Reached only for the three handled codes.
        parcel2.writeNoException();
        return true;
    }
}
