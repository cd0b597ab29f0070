/* Stand-in for the Unity Ads SDK's SCAR (Google Mobile Ads) adapter, which no registry here serves: the members the adapter calls. Nothing is requested; every load answers "no fill". */
package adloaders;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.scar.adapter.common.d;

import adrequest.AdRequestInfo;
import adsettings.AdSettings;

/** Loads one banner into its container; no ad ever fills, so the container stays empty. */
public final class BannerLoader {
    public final AdRequestInfo adRequestInfo;
    public RelativeLayout container;
    public int width;
    public int height;
    public AdView adView;
    public BannerHandlerBridge handlerBridge;

    public BannerLoader(Context context, AdRequestInfo adRequestInfo, AdSettings adSettings, d config, int kind) {
        this.adRequestInfo = adRequestInfo;
    }

    public void load() {
        handlerBridge.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill for " + adRequestInfo.adUnitId, "stand-in"));
    }
}
