/*
 * Routes a LiveData value into a player view or view model by the type given at construction,
 * casting target and value per type. Type 0 refreshes a playback view model, and type 1 sets the
 * control bar's seek maximum. Type 2 rebuilds the settings menu entries, type 3 updates overlay
 * controls, and type 4 moves the playlist selection and next-up state. Any other type sets the ad
 * counter text. A type whose target class differs from the one cast throws on the first change.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

import player.interaction.SubmenuType;
import progress.PlaybackProgress;

import java.util.ArrayList;
import java.util.HashMap;

public final class ViewDataObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewDataObserver(Object target, int type) {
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
                PlaybackProgress progress = (PlaybackProgress) object;
                ControlbarView view = (ControlbarView) target;
                // The seek range's span in whole seconds is the bar maximum.
                int max = (int) progress.span;
                view.y.setMax(max);
                break;
            }
            case 2: {
                // The settings menu model's map of which submenus are available.
                HashMap<SubmenuType, Boolean> textItems = (HashMap<SubmenuType, Boolean>) object;
                MenuView view = (MenuView) target;
                ArrayList<MenuView.a_2> items = view.K;
                // The list is cleared and rebuilt on every change, so repeated updates never pile
                // up entries.
                items.clear();
                MenuView.a_2 qualitySettingsMenuEntry = new MenuView.a_2(SubmenuType.SETTINGS_QUALITY_SUBMENU, view.j);
                MenuView.a_2 captionsSettingsMenuEntry = new MenuView.a_2(SubmenuType.SETTINGS_CAPTIONS_SUBMENU, view.k);
                MenuView.a_2 audioTracksSettingsMenuEntry = new MenuView.a_2(SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU, view.l);
                MenuView.a_2 playbackSettingsMenuEntry = new MenuView.a_2(SubmenuType.SETTINGS_PLAYBACK_SUBMENU, view.m);
                // Entries are added in quality, captions, playback, audio-tracks order; the
                // audio-tracks entry is built before playback but listed after it.
                items.add(qualitySettingsMenuEntry);
                items.add(captionsSettingsMenuEntry);
                items.add(playbackSettingsMenuEntry);
                items.add(audioTracksSettingsMenuEntry);
                // The new map is stored before view.f() runs.
                view.E = textItems;
                view.f();
                break;
            }
            case 3: {
                Boolean controlButtonsVisible = (Boolean) object;
                OverlayView view = (OverlayView) target;
                // The incoming value is paired with the current value of view.x.b, which may be
                // null, and both go to view.q().
                Boolean controlbarVisualState = view.x.b.getValue();
                view.q(controlButtonsVisible, controlbarVisualState);
                break;
            }
            case 4: {
                Integer itemNumber = (Integer) object;
                PlaylistView view = (PlaylistView) target;
                int index = itemNumber;
                // While the adapter's index is locked the new item number is ignored, but view.q()
                // and the next-up update below still run.
                if (!view.B.indexLocked) {
                    view.B.currentIndex = index;
                    view.B.notifyDataSetChanged();
                }
                view.q();
                // Next-up applies only when view.u.relatedItems holds a non-empty collection and view.I is
                // false; a null value counts as empty.
                final boolean hasNextUpState = view.u.relatedItems.getValue() != null && view.u.relatedItems.getValue().size() > 0 && !view.I;
                // For example three related items with view.I false give true; an empty list or
                // view.I true gives false.
                view.B.hasNextUp = hasNextUpState;
                view.B.notifyDataSetChanged();
                break;
            }
            default: {
                String advertisingCounterText = (String) object;
                VastAdsView view = (VastAdsView) target;
                // Reached for any type above 4.
                view.i.setText(advertisingCounterText);
                break;
            }
        }
    }
}
