/* Stand-in for an ad network SDK's internal callback helper (not served by any registry here; never posted by this app). */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;

public final class ha_2 {
    public static void c(RewardedCallback callback, Rewarded ad) {
        callback.onAdShown(ad);
    }
}
