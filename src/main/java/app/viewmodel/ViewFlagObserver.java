/*
 * Sends a LiveData value to one player view or view model, picked by the type passed to the
 * constructor; target and value are cast per type. Cases cover a playback label, caption
 * selection, rewind/forward visibility, the captions icon and control bar visibility. Others cover
 * overlay text, ad text visibility, and, for any type above 6, next-up text on a playlist item.
 * Null is handled differently per case: some treat it as visible, some as empty, some unbox it
 * directly.
 */
package app.viewmodel;

import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.ui.views.CaptionsSubmenuView;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.VastAdsView;

import app.ui.bindings.PlaylistItemView;

public final class ViewFlagObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewFlagObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0: {
                PlaybackViewModel view = (PlaybackViewModel) target;
                // Stores the label, then marks the model available and hides it, in the same order
                // as the other observers' type 0.
                view.label.setValue((String) object);
                view.available.setValue(true);
                view.setVisible(false);
                break;
            }
            case 1: {
                Caption captionTrack = (Caption) object;
                CaptionsSubmenuView view = (CaptionsSubmenuView) target;
                // A null caption or one missing from view.c clears the selection.
                if (captionTrack != null) {
                    Integer index = (Integer) view.c.get(captionTrack);
                    if (index != null) {
                        // Only the check is shielded from the listener; clearCheck() runs with
                        // view.g still attached.
                        view.setOnCheckedChangeListener(null);
                        view.check(index);
                        view.setOnCheckedChangeListener(view.g);
                    } else {
                        view.clearCheck();
                    }
                } else {
                    view.clearCheck();
                }
                break;
            }
            case 2: {
                Boolean rewindAndForwardVisible = (Boolean) object;
                CenterControlsView view = (CenterControlsView) target;
                // Unboxed directly, so a null value is not expected.
                final int visibility = rewindAndForwardVisible ? View.VISIBLE : View.GONE;
                view.z.setVisibility(visibility);
                break;
            }
            case 3: {
                Boolean displayItsCaptionsIcon = (Boolean) object;
                ControlbarView view = (ControlbarView) target;
                // The icon shows only when the incoming value is true and view.u.n0 is also true.
                final boolean visibility = displayItsCaptionsIcon && view.u.n0;
                view.F.setVisibility(visibility ? View.VISIBLE : View.GONE);
                break;
            }
            case 4: {
                Boolean controlbarIsVisible = (Boolean) object;
                ControlsContainerView view = (ControlsContainerView) target;
                // Null counts as visible, so only an explicit false hides it.
                controlbarIsVisible = controlbarIsVisible == null || controlbarIsVisible;
                view.u.setVisibility(controlbarIsVisible ? View.VISIBLE : View.GONE);
                break;
            }
            case 5: {
                String text = (String) object;
                OverlayView view = (OverlayView) target;
                // HTML tags are stripped to plain text, for example "<b>Live</b>" becomes "Live";
                // null becomes "".
                String stringWithoutTags = text == null ? "" : Html.fromHtml(text).toString();
                view.u.setText(stringWithoutTags);

                // The description gets the same plain text as the label.
                final String accessibilityTextWithoutTags = text == null ? "" : Html.fromHtml(text).toString();
                view.u.setContentDescription(accessibilityTextWithoutTags);
                break;
            }
            case 6: {
                Boolean autoHideVisState = (Boolean) object;
                VastAdsView view = (VastAdsView) target;
                // Unboxed directly, so a null value is not expected.
                view.j.setVisibility(autoHideVisState ? View.VISIBLE : View.GONE);
                break;
            }
            default: {
                // Reached for any type above 6.
                String nextUpTitle = (String) object;
                PlaylistItemView view = (PlaylistItemView) target;
                view.setNextUpText(nextUpTitle);
                break;
            }
        }
    }
}
