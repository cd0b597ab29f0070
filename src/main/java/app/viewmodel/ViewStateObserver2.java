/*
 * Updates a player view or view model from a LiveData value, with the constructor's int picking
 * the branch and the casts. Several branches combine the incoming value with a value read from
 * another LiveData on the target. The control bar branch turns a position into elapsed or
 * remaining-time text and seek bar progress. Others set quality, captions submenu and
 * centre-control visibility, overlay text and next-up state. Any other type sets ad progress. Null
 * handling differs by branch and is stated where it matters.
 */
package app.viewmodel;

import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.views.CaptionsSubmenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.PlaylistView;
import com.jwplayer.ui.views.VastAdsView;

import app.util.TimeFormatter;

public final class ViewStateObserver2 implements Observer {
    public final int type;
    public final Object target;

    public ViewStateObserver2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0: {
                PlaybackViewModel view = (PlaybackViewModel) target;
                // Stores the quality level, then marks the model available and hides it.
                view.qualityLevel.setValue((QualityLevel) object);
                view.available.setValue(true);
                view.setVisible(false);
                break;
            }
            case 1: {
                Boolean visible = (Boolean) object;
                CaptionsSubmenuView view = (CaptionsSubmenuView) target;
                // Null counts as inactive here, while a null value in view.d.c counts as visible;
                // the submenu shows only when both are true.
                final boolean controlsActiveState = visible != null && visible;
                final Boolean menuVisible = view.d.c.getValue();
                final boolean settingState = menuVisible == null || menuVisible;
                view.setVisibility(settingState && controlsActiveState ? View.VISIBLE : View.GONE);
                break;
            }
            case 2: {
                Boolean controlsVisible = (Boolean) object;
                CenterControlsView view = (CenterControlsView) target;
                Boolean controlbarVisible = view.u.b.getValue();
                // Null counts as visible for the incoming value but as hidden for view.u.b.
                boolean visible = controlsVisible == null || controlsVisible;
                controlbarVisible = controlbarVisible != null && controlbarVisible;
                // view.r() is called with both resolved flags before the view's own visibility is
                // set.
                view.r(visible, controlbarVisible);
                if (visible) {
                    // The view shows only when both flags are true; an incoming false hides it
                    // whatever view.u.b holds.
                    view.setVisibility(controlbarVisible ? View.VISIBLE : View.GONE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                Double position = (Double) object;
                ControlbarView view = (ControlbarView) target;
                // The position is rounded, not truncated: 30.6 becomes 31.
                int positionMillis = (int) Math.round(position);

                // With view.Q set, the time is measured back from the seek bar maximum: position
                // 30 and max 100 give -70, shown as "-" plus the formatted 70.
                final int displayTime = view.Q ? positionMillis - view.y.getMax() : positionMillis;
                String displayTimeString = TimeFormatter.format(Math.abs(displayTime));
                // In that mode a remaining time of exactly zero hides the label instead of showing
                // "-" with zero.
                if (view.Q && displayTime == 0) {
                    view.C.setVisibility(View.GONE);
                } else {
                    view.C.setText(view.Q ? "-" + displayTimeString : displayTimeString);
                    view.C.setVisibility(View.VISIBLE);
                }

                // Progress is only pushed to the seek bar when view.P is set; the text above
                // updates either way.
                if (view.P) {
                    view.y.setTimeElapsed(Math.abs(positionMillis));
                    view.y.setProgress(positionMillis);
                    // The buffered value is seeded only while secondary progress is still 0; a
                    // null buffered value leaves it at 0.
                    if (view.y.getSecondaryProgress() == 0) {
                        Integer finalBufferedPosition = view.u.bufferedSeconds.getValue();
                        view.y.setSecondaryProgress(finalBufferedPosition != null ? finalBufferedPosition : 0);
                    }
                }

                break;
            }
            case 4: {
                String text = (String) object;
                OverlayView view = (OverlayView) target;
                // Tags are stripped and null becomes "", the same as the overlay text branch in
                // ViewFlagObserver.
                String stringWithoutTags = text == null ? "" : Html.fromHtml(text).toString();
                view.v.setText(stringWithoutTags);

                final String accessibilityTextWithoutTags = text == null ? "" : Html.fromHtml(text).toString();
                view.v.setContentDescription(accessibilityTextWithoutTags);
                break;
            }
            case 5: {
                Boolean nextUpState = (Boolean) object;
                PlaylistView view = (PlaylistView) target;
                // Only the flag is stored; the adapter is not refreshed here.
                view.B.nextUpEnabled = nextUpState;
                break;
            }
            default: {
                Double position = (Double) object;
                VastAdsView view = (VastAdsView) target;
                // Reached for any type above 5; the fraction is dropped, so 12.9 gives progress
                // 12.
                view.l.setProgress(position.intValue());
                break;
            }
        }
    }
}
