/* Stand-in for the Unity Ads SDK's SCAR (Google Mobile Ads) adapter, which no registry here serves: the members the adapter calls. Nothing is requested; every load answers "no fill". */
package adloaders;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.d;

import adrequest.AdLoadListener;
import adrequest.AdRequestInfo;
import adsettings.AdSettings;

/** Loads one rewarded ad for a request; no ad ever fills, so the listener is never called. */
public final class RewardedLoader {
    public final AdRequestInfo adRequestInfo;
    public RewardedHandlerBridge handlerBridge;

    public RewardedLoader(Context context, AdRequestInfo adRequestInfo, AdSettings adSettings, d config, int kind) {
        this.adRequestInfo = adRequestInfo;
    }

    public void load(AdLoadListener listener) {
        handlerBridge.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill for " + adRequestInfo.adUnitId, "stand-in"));
    }
}
