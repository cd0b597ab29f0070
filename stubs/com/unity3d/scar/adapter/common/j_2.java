/* Stand-in for the Unity Ads SDK's SCAR (Google Mobile Ads) adapter, which no registry here serves: the members the adapter calls. Nothing is requested; every load answers "no fill". */
package com.unity3d.scar.adapter.common;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adrequest.AdRequestInfo;

/** The adapter base: a, b and c load an interstitial, a banner and a rewarded ad; b keeps the loaded ads by ad unit id. */
public abstract class j_2 {
    public final d d;
    public final Map<String, Object> b = new ConcurrentHashMap<>();

    public j_2(d config) {
        this.d = config;
    }

    public abstract void a(Context context, AdRequestInfo adRequestInfo, ScarInterstitialAdHandler handler);

    public abstract void b(Context context, RelativeLayout container, AdRequestInfo adRequestInfo, int width, int height, ScarBannerAdHandler handler);

    public abstract void c(Context context, AdRequestInfo adRequestInfo, ScarRewardedAdHandler handler);
}
