// Stand-in for Google Mobile Ads (play-services-ads can't be had here): start-up listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
