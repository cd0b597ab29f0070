/*
 * Updates one of several player views or view models from a LiveData value, with the int passed to
 * the constructor choosing which. onChanged() casts target and value to the pair that type
 * expects. So the target must match its type, or the cast throws. Type 0 refreshes a playback view
 * model's availability. Type 1 marks the selected audio track, 2 shows a position, 3 opens a
 * settings submenu, 4 loads playlist items. Any other type sets the ad counter's visibility.
 */
package app.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.ui.views.AudiotracksSubmenuView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

import java.util.List;

import app.util.TimeFormatter;
import player.interaction.SubmenuType;

public final class ViewBindObserver implements Observer {
    /**
     * Chosen once at construction, so a single instance always runs the same branch.
     */
    public final int type;
    public final Object target;

    public ViewBindObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0: {
                // The value is ignored here; any change triggers a refresh.
                PlaybackViewModel view = (PlaybackViewModel) target;
                view.refreshAvailability();
                break;
            }
            case 1: {
                AudioTrack audioTrack = (AudioTrack) object;
                AudiotracksSubmenuView view = (AudiotracksSubmenuView) target;
                // The checked-change listener is detached while the selection is set and view.g is
                // put back after, so the selection made here does not reach the listener.
                view.setOnCheckedChangeListener(null);
                if (audioTrack != null) {
                    // A track missing from view.c, or a null track, clears the selection instead
                    // of leaving a stale one.
                    Integer index = (Integer) view.c.get(audioTrack);
                    if (index != null) {
                        view.check(index);
                    } else {
                        view.clearCheck();
                    }
                } else {
                    view.clearCheck();
                }
                view.setOnCheckedChangeListener(view.g);
                break;
            }
            case 2: {
                Double position = (Double) object;
                ControlbarView view = (ControlbarView) target;
                // The fraction is dropped before formatting, for example 125.9 becomes 125, which
                // is both the text shown and the int passed on.
                long positionLong = position.longValue();
                String positionString = TimeFormatter.format(positionLong);
                view.D.setText(positionString);
                view.y.setDurationTimeRemaining((int) positionLong);
                break;
            }
            case 3: {
                SubmenuType submenuType = (SubmenuType) object;
                MenuView view = (MenuView) target;
                TextView submenuTitle = view.p;
                // The four checks are separate ifs, but a value matches at most one; any other
                // submenu type changes nothing.
                if (submenuType == SubmenuType.SETTINGS_QUALITY_SUBMENU) {
                    view.c();
                    // Quality and playback both run view.c() and then set their own title and
                    // submenu; captions and audio tracks only run view.e().
                    submenuTitle.setText(view.J);
                    view.c.setVisible(true);
                }
                if (submenuType == SubmenuType.SETTINGS_CAPTIONS_SUBMENU) {
                    view.e();
                }
                if (submenuType == SubmenuType.SETTINGS_AUDIOTRACKS_SUBMENU) {
                    view.e();
                }
                if (submenuType == SubmenuType.SETTINGS_PLAYBACK_SUBMENU) {
                    view.c();
                    submenuTitle.setText(view.I);
                    view.g.setVisible(true);
                }
                break;
            }
            case 4: {
                List playlistItems = (List) object;
                PlaylistView view = (PlaylistView) target;
                // The items are passed along with the view's view.I flag, and view.J is hidden
                // after they are set.
                view.B.setItems(playlistItems, view.I);
                view.J.setVisibility(View.GONE);
                break;
            }
            default: {
                // Reached for any type other than 0 to 4.
                String advertisingCounterText = (String) object;
                VastAdsView view = (VastAdsView) target;
                // Null and empty text both hide the view, so "" gives GONE.
                int visibility2 = advertisingCounterText != null && !advertisingCounterText.isEmpty() ? View.VISIBLE : View.GONE;
                view.k.setVisibility(visibility2);
                break;
            }
        }
    }
}
