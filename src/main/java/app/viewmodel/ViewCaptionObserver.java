/*
 * Pushes a LiveData value into a player view or view model, with the constructor's int choosing
 * which. onChanged() casts target and value for that type. Type 0 marks a playback view model
 * available and hidden. Type 1 fills the captions submenu, type 2 sets overlay time-label
 * visibility, and any other type sets ad text.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.ui.views.CaptionsSubmenuView;
import com.jwplayer.ui.views.OverlayView;
import com.jwplayer.ui.views.VastAdsView;

import java.util.List;

public final class ViewCaptionObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewCaptionObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (type) {
            case 0: {
                PlaybackViewModel view = (PlaybackViewModel) target;
                // The incoming value is not read; each change marks the model available and then
                // hides it.
                view.available.setValue(true);
                view.setVisible(false);
                break;
            }
            case 1: {
                List<Caption> captions = (List<Caption>) object;
                CaptionsSubmenuView view = (CaptionsSubmenuView) target;
                // A null list empties the submenu, while an empty list still goes through
                // populate.
                if (captions == null) {
                    view.clearItems();
                } else {
                    // The current selection is read from view.d.i so the rebuilt list can mark it,
                    // and the listener view.g is attached afterwards.
                    view.populate((Caption) view.d.i.getValue(), captions);
                    view.setOnCheckedChangeListener(view.g);
                }
                break;
            }
            case 2: {
                Boolean areTimeLabelsVisible = (Boolean) object;
                OverlayView view = (OverlayView) target;
                // The Boolean is unboxed directly, so it is expected to be non-null.
                int labelVisibility = areTimeLabelsVisible ? View.VISIBLE : View.GONE;
                view.v.setVisibility(labelVisibility);
                break;
            }
            default: {
                String text = (String) object;
                VastAdsView view = (VastAdsView) target;
                // The text is set as given, including null.
                view.j.setText(text);
                break;
            }
        }
    }
}
