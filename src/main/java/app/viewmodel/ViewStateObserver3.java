/*
 * One observer class serves eight targets. type picks a case and extra is cast to that case's view
 * or view model, so the two constructor arguments have to match. Each case turns a LiveData value
 * into visibility, content or an enabled state. Several cases treat a null value as a default, but
 * case 5 and the default case unbox the value directly and need it to be non-null.
 */
package app.viewmodel;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;
import com.longtailvideo.jwplayer.vast.ui.VastSkipButton;

import java.util.ArrayList;
import java.util.List;

import chapters.ChaptersAdapter;
import resources.Drawables;

/** LiveData observer that applies a change to the target selected by {@code type}. */
public final class ViewStateObserver3 implements Observer {
    public final int type;
    public final Object extra;

    public ViewStateObserver3(Object extra, int type) {
        this.type = type;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        boolean shouldShow;
        int visibility;
        // This is the default for the cases below that switch to VISIBLE only when their condition
        // holds.
        int viewVisibility = View.GONE;
        switch (this.type) {
            case 0:
                // The value is ignored: every change marks the menu available and closes it.
                PlaybackViewModel playbackViewModel = (PlaybackViewModel) this.extra;
                playbackViewModel.available.setValue(Boolean.TRUE);
                playbackViewModel.setControlsVisible(Boolean.FALSE);
                return;
            case 1:
                Boolean menuEnabled = (Boolean) value;
                CastingMenuView castingMenuView = (CastingMenuView) this.extra;
                Boolean state = castingMenuView.u.uiVisible.getValue();
                if (state != null) {
                    shouldShow = state.booleanValue();
                } else {
                    shouldShow = false;
                }
                // A null value counts as enabled. The view is then visible only when its model's
                // uiVisible is true, with null counting as false.
                if (menuEnabled != null ? menuEnabled.booleanValue() : true) {
                    castingMenuView.setVisibility(shouldShow ? View.VISIBLE : viewVisibility);
                } else {
                    castingMenuView.setVisibility(View.GONE);
                }
                return;
            case 2:
                List chapters = (List) value;
                ChaptersAdapter adapter = ((ChaptersView) this.extra).y;
                // A null list is replaced by an empty one before the adapter refreshes.
                adapter.chapters = chapters == null ? new ArrayList<>() : chapters;
                adapter.notifyDataSetChanged();
                return;
            case 3:
                Boolean adsLoaded = (Boolean) value;
                ControlbarView controlbarView = (ControlbarView) this.extra;
                // Visible only when buttonEnabled holds and the value is non-null and true;
                // otherwise GONE.
                if (controlbarView.u.buttonEnabled && adsLoaded != null ? adsLoaded.booleanValue() : false) {
                    viewVisibility = View.VISIBLE;
                }
                controlbarView.O.setVisibility(viewVisibility);
                return;
            case 4:
                Boolean adVisible = (Boolean) value;
                ControlsContainerView controlsContainerView = (ControlsContainerView) this.extra;
                controlsContainerView.getClass();
                // A null value counts as visible.
                if (adVisible != null ? adVisible.booleanValue() : true) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                controlsContainerView.E.setVisibility(visibility);
                return;
            case 5:
                Boolean uShown = (Boolean) value;
                OverlayView overlayView = (OverlayView) this.extra;
                overlayView.getClass();
                // The value is unboxed directly, so it must be non-null.
                if (uShown.booleanValue()) {
                    viewVisibility = View.VISIBLE;
                }
                overlayView.u.setVisibility(viewVisibility);
                return;
            case 6:
                Boolean active = (Boolean) value;
                PlaylistView playlistView = (PlaylistView) this.extra;
                if (active != null) {
                    playlistView.getClass();
                } else {
                    // Null counts as false. The flag is stored and the adapter's expanded state is
                    // reset before the text and the list are updated.
                    active = Boolean.FALSE;
                }
                playlistView.I = active.booleanValue();
                playlistView.B.expanded = false;
                TextView textView = playlistView.G;
                // When active, the adapter gets the current related items and the text takes M;
                // otherwise the text takes L. The text is centered in both cases.
                if (active.booleanValue()) {
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(playlistView.M);
                    List<PlaylistItem> items = playlistView.u.relatedItems.getValue();
                    playlistView.B.setItems(items, playlistView.I);
                    playlistView.J.setVisibility(View.GONE);
                } else {
                    textView.setText(playlistView.L);
                    textView.setGravity(Gravity.CENTER);
                }
                return;
            default:
                Boolean enabled = (Boolean) value;
                VastAdsView vastAdsView = (VastAdsView) this.extra;
                vastAdsView.getClass();
                VastSkipButton vastSkipButton = vastAdsView.j;
                // Enabling adds the skip icon and takes focus; disabling clears all compound
                // drawables.
                vastSkipButton.setEnabled(enabled.booleanValue());
                if (enabled.booleanValue()) {
                    vastSkipButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, Drawables.ic_jw_skip, 0);
                    vastSkipButton.requestFocus();
                    return;
                } else {
                    vastSkipButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    return;
                }
        }
    }
}
