// Stand-in for Google Mobile Ads (play-services-ads can't be had here): the error every load ends with.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /** AdMob's code for "no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** No ad can be had here: tells the callback so on the main thread, as the SDK answers. */
    public static <T> void failLater(AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(ERROR_CODE_NO_FILL, "No ad available: ads are not served in this build.",
                        "com.google.android.gms.ads")));
    }
}
