/*
 * Click handler for two targets, chosen by mode. Mode 0 hides a NextUpView by setting its
 * NextUpViewModel2 invisible and marking it dismissed. Other modes set adPaused on a VastAdsView's
 * PlayerConfig2 to the negation of the view's flag n. They then call a on the ads manager's player
 * with the shown pauseAd string and two true flags.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import app.viewmodel.NextUpViewModel2;
import app.viewmodel.PlayerConfig2;

import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.VastAdsView;
import com.longtailvideo.jwplayer.f.g_2;

public final class NextUpOrAdsClickListener implements View.OnClickListener {

    public final int mode;
    public final ViewGroup target;

    public NextUpOrAdsClickListener(ViewGroup target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NextUpView nextUpView = (NextUpView) this.target;
                NextUpViewModel2 nextUpViewModel2 = nextUpView.h;
                nextUpViewModel2.setVisible(Boolean.FALSE);
                nextUpViewModel2.dismissed = true;
                return;
            default:
                VastAdsView vastAdsView = (VastAdsView) this.target;
                PlayerConfig2 playerConfig2 = vastAdsView.b;
                // adPaused receives the opposite of n, so n true stores false and n false stores
                // true.
                playerConfig2.adPaused.setValue(!vastAdsView.n);
                ((g_2) playerConfig2.adsManager.player).a("playerInstance.pauseAd(false);", true, true);
                return;
        }
    }
}
