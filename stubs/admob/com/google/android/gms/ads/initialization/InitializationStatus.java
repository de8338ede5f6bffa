// Stand-in for Google Mobile Ads (play-services-ads can't be had here): start-up status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
