/*
 * Updates a player view or view model from a LiveData value, with the type given at construction
 * selecting target class and branch. Type 0 refreshes a playback view model and type 1 rebuilds
 * the audio tracks submenu. Type 2 sets the settings menu's visibility from two visibility flags.
 * Any other type shows or hides the playlist view and, when it is shown, scrolls it to the current
 * item.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.ui.views.AudiotracksSubmenuView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaylistView;

import java.util.List;

public final class ViewUpdateObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewUpdateObserver(Object target, int type) {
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
                List<AudioTrack> audioTracks = (List<AudioTrack>) object;
                AudiotracksSubmenuView view = (AudiotracksSubmenuView) target;
                // A null list runs view.e(); any list, even empty, runs view.c() with the
                // selection currently held in view.d.i.
                if (audioTracks == null) {
                    view.e();
                } else {
                    view.c((AudioTrack) view.d.i.getValue(), audioTracks);
                }
                break;
            }
            case 2: {
                Boolean controlsVisible = (Boolean) object;
                MenuView view = (MenuView) target;
                Boolean settingsMenuVisible = view.b.b.getValue();
                // Null in view.b.b counts as hidden, while a null incoming value counts as
                // visible; both must be true to show the menu.
                final boolean newControlbarVisibilityState = settingsMenuVisible != null && settingsMenuVisible;
                if (controlsVisible == null || controlsVisible) {
                    view.setVisibility(newControlbarVisibilityState ? View.VISIBLE : View.GONE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                Boolean nextUpVisible = (Boolean) object;
                PlaylistView view = (PlaylistView) target;
                // A null next-up value counts as hidden, and a null value in view.u.c counts as
                // visible.
                nextUpVisible = nextUpVisible != null && nextUpVisible;
                final Boolean controlsVisible = view.u.c.getValue();
                final boolean controlsVisState = controlsVisible == null || controlsVisible;
                view.setVisibility(controlsVisState && nextUpVisible ? View.VISIBLE : View.GONE);
                if (controlsVisState && nextUpVisible) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                // The refresh and scroll run only when the view is shown and the adapter reports
                // its items loaded, so an empty adapter is never scrolled.
                if (controlsVisState && nextUpVisible) {
                    if (view.B.itemsLoaded) {
                        view.B.notifyDataSetChanged();
                        int position = view.B.getCurrentPosition();
                        // The adapter is refreshed before its current position is read and
                        // scrolled to.
                        view.x.scrollToPosition(position);
                    }
                }
                break;
            }
        }
    }
}
