/* Stand-in for the AppLovin MAX SDK, which no registry here serves: the members the app calls. Nothing is requested; every load answers "no fill". */
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    private final float mediaContentAspectRatio;

    public MaxNativeAd(float mediaContentAspectRatio) { this.mediaContentAspectRatio = mediaContentAspectRatio; }

    public float getMediaContentAspectRatio() { return mediaContentAspectRatio; }
}
