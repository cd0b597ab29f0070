/*
 * On click, calls a on the player held by the VastAdsView's ads manager, passing the shown skipAd
 * string and two true flags.
 */
package app.ui.bindings;

import android.view.View;

import com.jwplayer.ui.views.VastAdsView;
import com.longtailvideo.jwplayer.f.g_2;

public final class VastSkipClickListener implements View.OnClickListener {

    public final VastAdsView view;

    public VastSkipClickListener(VastAdsView vastAdsView) {
        this.view = vastAdsView;
    }

    @Override
    public final void onClick(View view) {
        ((g_2) this.view.b.adsManager.player).a("playerInstance.skipAd();", true, true);
    }
}
