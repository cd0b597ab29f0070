/*
 * One LiveData observer class is reused for five different views. The constructor's kind picks the
 * branch, and the view passed in must be of the type that branch casts to, or onChanged throws
 * ClassCastException. Each branch turns the observed value into a visibility change or an action
 * on that view. Several branches combine the new value with a second LiveData value read directly
 * from the view's model at call time, so the result depends on both values being current.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.LogoView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

public final class ControlVisibilityObserver implements Observer {
    // Selects which view update this observer performs.
    public final int kind;
    public final ViewGroup view;

    /**
     * kind 0 expects a CenterControlsView, 1 a LogoView, 2 a NextUpView, 3 a PlaylistView, and any
     * other value a VastAdsView.
     */
    public ControlVisibilityObserver(final ViewGroup view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(final Object value) {
        final ViewGroup viewGroup = this.view;
        switch (kind) {
            case 0: {
                final CenterControlsView centerControlsView = (CenterControlsView) viewGroup;
                final Boolean visible = (Boolean) value;
                centerControlsView.getClass();
                int visibility;
                // Unboxing throws on a null value; true shows J, and false removes it from layout
                // with GONE.
                if (visible.booleanValue()) {
                    visibility = View.VISIBLE;
                }
                else {
                    visibility = View.GONE;
                }
                centerControlsView.J.setVisibility(visibility);
                return;
            }
            case 1: {
                final LogoView logoView = (LogoView)viewGroup;
                final Boolean shownState = (Boolean)value;
                boolean shown;
                // A null observed value counts as hidden.
                if (shownState != null) {
                    logoView.getClass();
                    shown = shownState;
                }
                else {
                    shown = false;
                }
                // A missing value in v.c counts as enabled, so the logo shows only when shown is
                // true and v.c is not false; for example, value true with v.c unset gives VISIBLE.
                final Boolean enabledState = logoView.v.c.getValue();
                boolean enabled;
                if (enabledState != null) {
                    enabled = enabledState;
                }
                else {
                    enabled = true;
                }
                int visibility;
                if (enabled && shown) {
                    visibility = View.VISIBLE;
                }
                else {
                    visibility = View.GONE;
                }
                logoView.setVisibility(visibility);
                return;
            }
            case 2: {
                final String imagePath = (String) value;
                final NextUpView nextUpView = (NextUpView) viewGroup;
                // The image path is handed to a DispatchRunnable posted on target, so the work
                // runs from target's message queue after this callback returns instead of inside
                // it.
                final View target = nextUpView.c;
                ((cc.c_2) nextUpView.g).getClass();
                target.post(new app.player.DispatchRunnable(3, imagePath, target));
                return;
            }
            case 3: {
                final PlaylistView playlistView = (PlaylistView) viewGroup;
                final Boolean visible = (Boolean) value;
                playlistView.getClass();
                final PlaylistFullscreenNextUpView nextUpCard = playlistView.F;
                // Unboxing means null throws. True starts the fullscreen next-up card's countdown
                // bar over the model's auto-advance delay, and false stops it.
                if (visible.booleanValue()) {
                    nextUpCard.start(playlistView.u.relatedDelay, playlistView.u.autoAdvance);
                }
                else {
                    nextUpCard.stop();
                }
                return;
            }
            default: {
                final VastAdsView vastAdsView = (VastAdsView)viewGroup;
                final Boolean active = (Boolean)value;
                // The observed value acts as a gate and the model's b value as the wish: a null
                // gate means allowed, and a null b means hidden. So value false always hides the
                // view, while value null or true shows it only when b is true.
                final Boolean layerState = vastAdsView.b.b.getValue();
                boolean layerVisible;
                if (layerState != null) {
                    layerVisible = layerState;
                }
                else {
                    layerVisible = false;
                }
                boolean allowed;
                if (active != null) {
                    allowed = active;
                }
                else {
                    allowed = true;
                }
                if (allowed) {
                    int visibility;
                    if (layerVisible) {
                        visibility = View.VISIBLE;
                    }
                    else {
                        visibility = View.GONE;
                    }
                    vastAdsView.setVisibility(visibility);
                }
                else {
                    vastAdsView.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
