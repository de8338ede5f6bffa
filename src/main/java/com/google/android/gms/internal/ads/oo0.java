/*
 * Dialog click listener that confirms the wrapped WebView JsResult on any button, because onClick
 * ignores the button index.
 */
package com.google.android.gms.internal.ads;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class oo0 implements DialogInterface.OnClickListener {
    public final JsResult G;

    public oo0(JsResult jsResult) {
        this.G = jsResult;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.G.confirm();
    }
}
