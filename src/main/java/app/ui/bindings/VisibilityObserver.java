package app.ui.bindings;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.NextUpView;
import com.jwplayer.ui.views.PlaylistView;

public final class VisibilityObserver implements Observer {
    // Selects which view update this observer performs.
    public final int kind;
    public final ViewGroup view;

    /**
     * kind 0 expects a CenterControlsView, 1 an ErrorView, 2 a NextUpView, and any other value a
     * PlaylistView.
     */
    public VisibilityObserver(final ViewGroup view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(final Object o) {
        final ViewGroup view = this.view;
        boolean hasNext = false;
        switch (kind) {
            case 0: {
                final CenterControlsView centerControlsView = (CenterControlsView) view;
                final Boolean visible = (Boolean) o;
                final int ignored = CenterControlsView.W;
                centerControlsView.getClass();
                // Index and size are read from u at call time, not from the observed value, so the
                // enabled states reflect the playlist as it is now.
                final int currentPlaylistItem = centerControlsView.u.currentItemIndex;
                final int playlistItemCount = centerControlsView.u.playlistSize;
                ImageView imageView = centerControlsView.H;
                int visibility;
                if (visible) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                imageView.setVisibility(visibility);
                ImageView imageView2 = centerControlsView.I;
                int visibility2;
                if (visible) {
                    visibility2 = 0;
                }
                else {
                    visibility2 = 8;
                }
                imageView2.setVisibility(visibility2);
                // Next is disabled on the last item, previous on the first
                if (currentPlaylistItem != playlistItemCount - 1) {
                    hasNext = true;
                }
                centerControlsView.I.setEnabled(currentPlaylistItem != 0);
                centerControlsView.H.setEnabled(hasNext);
                return;
            }
            case 1: {
                final Integer errorCode = (Integer) o;
                final ErrorView errorView = (ErrorView) view;
                final TextView textView = errorView.v;
                final String format = errorView.w;
                final Object[] args = new Object[1];
                args[0] = errorCode;
                // w is used as a format string with one argument, the error code, and the same
                // text is set as the content description for accessibility services.
                textView.setText(String.format(format, args));
                errorView.v.setContentDescription(String.format(errorView.w, new Object[] { errorCode }));
                return;
            }
            case 2: {
                final NextUpView nextUpView = (NextUpView) view;
                final Boolean active = (Boolean) o;
                final Boolean layerState = nextUpView.h.b.getValue();
                // A null b counts as hidden and a null observed value counts as allowed, so the
                // view shows only when the value is not false and b is true.
                boolean layerVisible = false;
                if (layerState != null) {
                    layerVisible = layerState;
                }
                boolean allowed;
                if (active != null) {
                    allowed = active;
                }
                else {
                    allowed = true;
                }
                if (allowed) {
                    int visibility3;
                    if (layerVisible) {
                        visibility3 = 0;
                    }
                    else {
                        visibility3 = 8;
                    }
                    nextUpView.setVisibility(visibility3);
                }
                else {
                    nextUpView.setVisibility(8);
                }
                return;
            }
            default: {
                final PlaylistView playlistView = (PlaylistView) view;
                final Boolean active = (Boolean)o;
                // Same rule as the next-up branch: for example, value true with b false gives
                // GONE, and value null with b true gives VISIBLE.
                final Boolean layerState = playlistView.u.b.getValue();
                boolean layerVisible = false;
                if (layerState != null) {
                    layerVisible = layerState;
                }
                boolean allowed;
                if (active != null) {
                    allowed = active;
                }
                else {
                    allowed = true;
                }
                if (allowed) {
                    int visibility4;
                    if (layerVisible) {
                        visibility4 = 0;
                    }
                    else {
                        visibility4 = 8;
                    }
                    playlistView.setVisibility(visibility4);
                }
                else {
                    playlistView.setVisibility(8);
                }
                return;
            }
        }
    }
}
