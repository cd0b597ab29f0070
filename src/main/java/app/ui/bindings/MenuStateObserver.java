/*
 * Observer whose mode, fixed at construction, sets both the target view's type and the value's
 * type. Mode 0 shows or hides F on a CenterControlsView. Mode 1 shows an ErrorView only when the
 * flag and x.uiVisible are both true. Mode 2 calls d on a MenuView when a true flag arrives. Mode
 * 3 rebuilds the playback-rate radio group from a list, the default rebuilds the quality group,
 * and both clear their group on null. The target must match the mode or the cast throws.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.QualitySubmenuView;

import java.util.List;

public final class MenuStateObserver implements Observer {

    public final int mode;
    public final ViewGroup target;

    public MenuStateObserver(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object value) {
        int visibility = View.GONE;
        switch(this.mode) {
            case 0:
                Boolean fShown = (Boolean) value;
                CenterControlsView centerControlsView = (CenterControlsView) this.target;
                centerControlsView.getClass();
                centerControlsView.F.setVisibility(fShown.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 1:
                Boolean errorFlag = (Boolean) value;
                ErrorView errorView = (ErrorView) this.target;
                boolean errorFlagOn = false;
                if (errorFlag != null) {
                    errorView.getClass();
                    errorFlagOn = errorFlag;
                }
                Boolean uiVisible = errorView.x.uiVisible.getValue();
                // An unset uiVisible counts as true, so the flag alone decides, and a null flag
                // counts as false.
                if (uiVisible == null) {
                    uiVisible = true;
                }
                if (uiVisible && errorFlagOn) {
                    visibility = View.VISIBLE;
                }
                errorView.setVisibility(visibility);
                return;
            case 2:
                Boolean backToEntries = (Boolean) value;
                MenuView menuView = (MenuView) this.target;
                menuView.getClass();
                // False is ignored; only true leads to d.
                if (backToEntries.booleanValue()) {
                    menuView.d();
                    return;
                }
                return;
            case 3:
                List rates = (List) value;
                PlaybackRatesSubmenuView playbackRatesSubmenuView = (PlaybackRatesSubmenuView) this.target;
                if (rates == null) {
                    playbackRatesSubmenuView.clearItems();
                    return;
                }
                // The current selectedItem decides which button is checked after rebuilding; for
                // example, the list ["0.5", "1"] with the selection "1" checks the second button.
                playbackRatesSubmenuView.populate(playbackRatesSubmenuView.f.selectedItem.getValue(), rates);
                return;
            default:
                List<QualityLevel> qualityLevels = (List) value;
                QualitySubmenuView qualitySubmenuView = (QualitySubmenuView) this.target;
                if (qualityLevels == null) {
                    qualitySubmenuView.clearItems();
                    return;
                }
                qualitySubmenuView.populate(qualitySubmenuView.d.selectedItem.getValue(), qualityLevels);
                // The listener is set after populate because populate removes any listener, and
                // setting it afterward keeps the initial checked state from reaching it.
                qualitySubmenuView.setOnCheckedChangeListener(new QualityChangeListener(qualitySubmenuView));
                return;
        }
    }
}
