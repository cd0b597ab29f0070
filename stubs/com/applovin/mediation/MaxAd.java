/* Stand-in for the AppLovin MAX SDK, which no registry here serves: the members the app calls. Nothing is requested; every load answers "no fill". */
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    MaxAdFormat getFormat();
    AppLovinSdkUtils.Size getSize();
    String getAdUnitId();
    MaxNativeAd getNativeAd();
}
