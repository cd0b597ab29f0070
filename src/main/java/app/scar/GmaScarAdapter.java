/*
 * Starts ad loads for three formats: a handles interstitials, b banners and c rewarded ads. Each
 * builds a loader from the caller's context and request info plus this adapter's adSettings and
 * the inherited d, links it to a handler bridge wrapping the caller's handler, then gives
 * MainThreadExecutor a Runnable that calls the loader. For interstitial and rewarded ads, that
 * Runnable's listener later puts the loaded loader into b under the ad unit id.
 */
package app.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.s6_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import threading.MainThreadExecutor;

import adrequest.AdRequestInfo;

import adsettings.AdSettings;

import adloaders.BannerHandlerBridge;
import adloaders.BannerLoader;
import adloaders.InterstitialHandlerBridge;
import adloaders.InterstitialLoader;
import adloaders.RewardedHandlerBridge;
import adloaders.RewardedLoader;

public final class GmaScarAdapter extends j_2 {

    /**
     * Read when each request is made, not at construction, so assign it before calling a, b or c;
     * a later change affects only later requests.
     */
    public AdSettings adSettings;

    public GmaScarAdapter(com.unity3d.scar.adapter.common.d scarAdapterConfig) {
        super(scarAdapterConfig);
    }

    @Override
    public final void a(Context context, AdRequestInfo adRequestInfo, ScarInterstitialAdHandler scarInterstitialAdHandler) {

        InterstitialLoader loader = new InterstitialLoader(context, adRequestInfo, adSettings, d, 0);
        // The bridge takes the loader and is stored back into it before the task is posted, so the
        // link exists by the time load runs.
        loader.handlerBridge = new InterstitialHandlerBridge(scarInterstitialAdHandler, loader);

        MainThreadExecutor.execute(
                new InterstitialLoadTask(
                        this,
                        loader,
                        adRequestInfo
                )
        );
    }

    @Override
    public final void b(
            Context context,
            RelativeLayout container,
            AdRequestInfo adRequestInfo,
            int width,
            int height,
            ScarBannerAdHandler scarBannerAdHandler) {

        BannerLoader loader = new BannerLoader(context, adRequestInfo, adSettings, d, 0);
        loader.container = container;
        loader.width = width;
        loader.height = height;
        // Container, size and a new AdView from the same context are all set on the loader before
        // the load is posted.
        loader.adView = new AdView(context);
        loader.handlerBridge = new BannerHandlerBridge(scarBannerAdHandler, loader);

        // Unlike a and c, this path posts s6_2 with the loader and 1 instead of a load task, and
        // nothing in this method puts the banner loader into b.
        MainThreadExecutor.execute(new s6_2(loader, 1));
    }

    @Override
    public final void c(Context context, AdRequestInfo adRequestInfo, ScarRewardedAdHandler scarRewardedAdHandler) {
        RewardedLoader loader = new RewardedLoader(context, adRequestInfo, adSettings, d, 0);
        loader.handlerBridge = new RewardedHandlerBridge(scarRewardedAdHandler, loader);

        MainThreadExecutor.execute(
                new RewardedLoadTask(
                        this,
                        loader,
                        adRequestInfo
                )
        );
    }

}
