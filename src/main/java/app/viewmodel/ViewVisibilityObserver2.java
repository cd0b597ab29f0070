/*
 * Drives a player view or view model from a LiveData value, with the constructor's int choosing
 * the branch and the casts. The branches refresh a playback view model and set captions submenu
 * visibility. They also pass overlay visibility flags, set ad duration as a progress maximum, and
 * switch the playlist's next-up state. The next-up branch also sets up or tears down the
 * fullscreen next-up view.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CaptionsSubmenuView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

import aj.ViewClickListener;
import app.ui.bindings.ControlVisibilityObserver;

public final class ViewVisibilityObserver2 implements Observer {
    public final int type;
    public final Object target;

    public ViewVisibilityObserver2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0: {
                PlaybackViewModel view = (PlaybackViewModel) target;
                view.refreshAvailability();
                break;
            }
            case 1: {
                Boolean controlsVisible = (Boolean) object;
                CaptionsSubmenuView view = (CaptionsSubmenuView) target;
                Boolean menuVisible = view.d.b.getValue();
                // A null menu value counts as hidden and a null incoming value as visible; both
                // must be true to show the submenu.
                menuVisible = menuVisible != null && menuVisible;
                controlsVisible = controlsVisible == null || controlsVisible;
                view.setVisibility(menuVisible && controlsVisible ? View.VISIBLE : View.GONE);
                break;
            }
            case 2: {
                Boolean autoHideVisState = (Boolean) object;
                OverlayView view = (OverlayView) target;
                Boolean controlsActiveState = view.x.c.getValue();
                // The arguments go to view.q() in the order controls state, then auto-hide state,
                // the same order ViewDataObserver's type 3 uses.
                view.q(controlsActiveState, autoHideVisState);
                break;
            }
            case 3: {
                Boolean nextUpState = (Boolean) object;
                PlaylistView view = (PlaylistView) target;
                // Unboxed directly, so a null value is not expected.
                boolean nextUpVisible = nextUpState;
                int visibility = nextUpVisible ? View.VISIBLE : View.GONE;
                view.w.setVisibility(visibility);
                // Both adapters, view.B and view.C, receive the flag and are refreshed so each
                // redraws with it.
                view.B.nextUpVisible = nextUpState;
                view.B.notifyDataSetChanged();
                view.C.nextUpVisible = nextUpState;
                view.C.notifyDataSetChanged();
                // The fullscreen next-up view is used only when next-up is on and view.I is true.
                boolean showFullscreenNextUp = nextUpState && view.I;
                PlaylistFullscreenNextUpView nextUpView = view.F;
                if (showFullscreenNextUp) {
                    // Re-register the next-up observers for the view's lifecycle owner.
                    view.u.nowPlayingTitle.removeObservers(view.H);
                    view.u.nowPlayingTitle.observe(view.H, new ViewVisibilityObserver(nextUpView, 3));
                    view.u.isCountingDown.removeObservers(view.H);
                    view.u.isCountingDown.observe(view.H, new ControlVisibilityObserver(view, 3));
                    view.u.countdownLabel.removeObservers(view.H);
                    view.u.countdownLabel.observe(view.H, new ViewStateObserver(nextUpView, 4));
                    nextUpView.setOnClickListener(new ViewClickListener(view, 2));
                    nextUpView.setVisibility(View.VISIBLE);
                } else {
                    // Turning off hides the view, blanks its title, calls r() and drops the click
                    // listener, undoing the setup above.
                    nextUpView.setVisibility(View.GONE);
                    nextUpView.setTitle("");
                    nextUpView.r();
                    nextUpView.setOnClickListener(null);
                }
                break;
            }
            default: {
                Double duration = (Double) object;
                VastAdsView view = (VastAdsView) target;
                // Reached for any type above 3; the duration's fraction is dropped, so 45.8 gives
                // a maximum of 45.
                view.l.setMax(duration.intValue());
                break;
            }
        }
    }
}
