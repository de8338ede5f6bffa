// Stand-in for Google Mobile Ads (play-services-ads can't be had here): a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
