/* Stand-in for the Google Mobile Ads SDK (Ad Manager), which no registry here serves: the members the app calls. Nothing is requested; every load answers "no fill". */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize[] adSizes = new AdSize[0];
    private boolean destroyed;

    public AdManagerAdView(Context context) { super(context); }

    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { this.adListener = listener; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSizes.length > 0 ? adSizes[0] : null; }
    public AdSize[] getAdSizes() { return adSizes.clone(); }
    public void setAdSize(AdSize size) { this.adSizes = new AdSize[] {size}; }
    public void setAdSizes(AdSize... sizes) { this.adSizes = sizes.clone(); }

    /** Answers "no fill" on the main thread; no child view is ever added. */
    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", "stand-in"));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
