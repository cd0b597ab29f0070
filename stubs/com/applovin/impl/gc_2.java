/* Stand-in for an ad network SDK's internal display helper (not served by any registry here; never posted by this app). */
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class gc_2 {
    public static void B(AppLovinAdDisplayListener listener, AppLovinAd ad) {
        listener.adDisplayed(ad);
    }
}
