/* Stand-in for the Unity Ads SDK's SCAR (Google Mobile Ads) adapter, which no registry here serves: the members the adapter calls. Nothing is requested; every load answers "no fill". */
package adloaders;

import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/** Hands a interstitial loader's result to its handler. */
public final class InterstitialHandlerBridge {
    public final ScarInterstitialAdHandler handler;
    public final InterstitialLoader loader;

    public InterstitialHandlerBridge(ScarInterstitialAdHandler handler, InterstitialLoader loader) {
        this.handler = handler;
        this.loader = loader;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        handler.onAdFailedToLoad(error);
    }
}
