/* Stand-in for an ad network SDK's display listener (the SDK is not served by any registry here; ads get no fill). */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);
}
