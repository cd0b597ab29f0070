/* Stand-in for an ad network SDK's rewarded-ad callback (the SDK is not served by any registry here; ads get no fill). */
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.ads.Rewarded;

public interface RewardedCallback {
    void onAdShown(Rewarded ad);
}
