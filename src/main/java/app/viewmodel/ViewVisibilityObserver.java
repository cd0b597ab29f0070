/*
 * Dispatches by type the same way ViewStateObserver does, for another set of views, and case 0 is
 * identical to that class's case 0. The other cases show the logo, show or hide the next-up view,
 * set the fullscreen next-up title, or hide the x and y child views.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.LogoView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;
import com.jwplayer.ui.views.SideSeekView;

public final class ViewVisibilityObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewVisibilityObserver(Object view, int type) {
        this.type = type;
        target = view;
    }

    @Override
    public void onChanged(Object state) {
        switch (type){
            case 0:
                PlayerViewModel playerViewModel = (PlayerViewModel) target;
                playerViewModel.controlsLive.setValue((Boolean)state);
                break;
            case 1:
                LogoView logoView = (LogoView) target;

                // A null state lets the logo show, but only when v.b holds true; a false state
                // always hides it.
                boolean controlsVisible = logoView.v.b.getValue() != null && (Boolean)logoView.v.b.getValue();

                if (state == null || (Boolean) state){
                    logoView.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
                } else {
                    logoView.setVisibility(View.GONE);
                }

                break;
            case 2:
                NextUpView nextUpView = (NextUpView) target;
                boolean shown = state != null && (Boolean) state;
                Boolean enabled = (Boolean) nextUpView.h.c.getValue();

                // Hidden when the state is null or false, or when h.c is false; a null h.c does
                // not hide it.
                nextUpView.setVisibility(
                        (enabled != null && !enabled)
                        || !shown
                        ? View.GONE : View.VISIBLE);
                break;
            case 3:
                PlaylistFullscreenNextUpView playlistFullscreenNextUpView = (PlaylistFullscreenNextUpView) target;

                playlistFullscreenNextUpView.setTitle((String)state);
                break;
            default:
                // The state value is ignored: any change hides both x and y.
                SideSeekView view = (SideSeekView) target;
                view.x.setVisibility(View.GONE);
                view.y.setVisibility(View.GONE);
                break;
        }
    }
}
