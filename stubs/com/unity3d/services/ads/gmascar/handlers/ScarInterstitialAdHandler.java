/* Stand-in for the Unity Ads SDK's SCAR (Google Mobile Ads) adapter, which no registry here serves: the members the adapter calls. Nothing is requested; every load answers "no fill". */
package com.unity3d.services.ads.gmascar.handlers;

import com.google.android.gms.ads.LoadAdError;

/** Hears how an interstitial load ended. */
public class ScarInterstitialAdHandler {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
