/*
 * Adapts one Observer class to several views: the type given to the constructor picks what each
 * LiveData change does. Type 0 forwards a Boolean to a PlayerViewModel's controlsLive, types 1, 2
 * and the default set a view's visibility, and types 3 and 4 set next-up text. target must be the
 * class its type expects, or the cast in onChanged throws.
 */
package app.viewmodel;

import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.AudiotracksSubmenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;
import com.jwplayer.ui.views.VastAdsView;

public final class ViewStateObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewStateObserver(Object view, int type) {
        this.type = type;
        target = view;
    }

    @Override
    public void onChanged(Object state) {
        switch (type){
            case 0:
                PlayerViewModel viewModel = (PlayerViewModel) target;
                viewModel.controlsLive.setValue((Boolean)state);
                break;
            case 1:
                AudiotracksSubmenuView audiotracksSubmenuView = (AudiotracksSubmenuView)target;
                // A null state counts as shown here, but the view is visible only when d.b also
                // holds true.
                boolean s = state == null || (Boolean)state;
                boolean controlsVisible = audiotracksSubmenuView.d.b.getValue() != null
                        && (Boolean)audiotracksSubmenuView.d.b.getValue();

                if (s){
                    audiotracksSubmenuView.setVisibility(controlsVisible?View.VISIBLE: View.GONE);
                } else {
                    audiotracksSubmenuView.setVisibility(View.GONE);
                }

                break;
            case 2:
                CenterControlsView centerControlsView = (CenterControlsView)target;
                // Unlike case 1, a null state hides the y view.
                boolean adMessageVisible = state != null && (Boolean)state;

                centerControlsView.y.setVisibility(adMessageVisible?View.VISIBLE : View.GONE);
                break;
            case 3:
                NextUpView nextUpView = (NextUpView)target;
                String text = (String)state;
                // Html.fromHtml strips the markup to plain text, and null becomes empty text.
                text = text != null ? Html.fromHtml(text).toString() : "";
                nextUpView.d_3.setText(text);
                break;
            case 4:
                PlaylistFullscreenNextUpView playlistFullscreenNextUpView = (PlaylistFullscreenNextUpView)target;

                playlistFullscreenNextUpView.setNextUpText((String)state);
                break;
            default:
                VastAdsView vastAdsView = (VastAdsView)target;
                // Visible only when the state is true and c is not false; a null c allows it.
                boolean shown = state != null && (Boolean)state;
                Boolean enabled = (Boolean) vastAdsView.b.c.getValue();
                vastAdsView.setVisibility((enabled == null || enabled) && shown ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
