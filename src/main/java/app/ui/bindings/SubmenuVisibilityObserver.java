/*
 * Observer whose mode, fixed at construction, sets both the target view's type and the value's
 * type. Mode 0 shows or hides E on a CenterControlsView. Mode 1 sets an ErrorView's visibility
 * from the incoming flag and x.visible. Mode 2 stores a String into D of a MenuView. Mode 3 shows
 * the playback-rate submenu, and the default shows the quality submenu, only when the flag and
 * that view model's uiVisible are both true.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.QualitySubmenuView;

public final class SubmenuVisibilityObserver implements Observer {

    public final int mode;
    public final ViewGroup target;

    public SubmenuVisibilityObserver(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object value) {
        int visibility = View.GONE;
        switch (this.mode) {
            case 0:
                Boolean centerFlag = (Boolean) value;
                CenterControlsView centerControlsView = (CenterControlsView) this.target;
                centerControlsView.getClass();
                centerControlsView.E.setVisibility(centerFlag.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 1:
                Boolean errorFlag = (Boolean) value;
                ErrorView errorView = (ErrorView) this.target;
                // Unlike the other branches here, a null flag counts as true, so a null value
                // leaves visibility to x.visible alone.
                boolean errorFlagOn = true;

                // An unset x.visible counts as false; flag true with visible true gives VISIBLE,
                // and any false gives GONE.
                Boolean errorVisible = errorView.x.visible.getValue();
                if (errorVisible == null) {
                    errorVisible = false;
                }

                if (errorFlag != null) {
                    errorFlagOn = errorFlag;
                }
                if (errorFlagOn) {
                    if (errorVisible) {
                        visibility = View.VISIBLE;
                    }
                    errorView.setVisibility(visibility);
                    return;
                }
                errorView.setVisibility(View.GONE);
                return;
            case 2:
                ((MenuView) this.target).D = (String) value;
                return;
            case 3:
                Boolean ratesFlag = (Boolean) value;
                PlaybackRatesSubmenuView playbackRatesSubmenuView = (PlaybackRatesSubmenuView) this.target;
                // A null flag counts as false and an unset uiVisible as true; for example, flag
                // true with uiVisible never set shows the submenu.
                boolean ratesUiVisible = true;
                boolean ratesFlagOn = false;
                if (ratesFlag != null) {
                    playbackRatesSubmenuView.getClass();
                    ratesFlagOn = ratesFlag;
                }
                Boolean ratesUiValue = playbackRatesSubmenuView.f.uiVisible.getValue();
                if (ratesUiValue != null) {
                    ratesUiVisible = ratesUiValue.booleanValue();
                }
                if (ratesUiVisible && ratesFlagOn) {
                    visibility = View.VISIBLE;
                }
                playbackRatesSubmenuView.setVisibility(visibility);
                return;
            default:
                Boolean qualityFlag = (Boolean) value;
                QualitySubmenuView qualitySubmenuView = (QualitySubmenuView) this.target;
                // Same rule as mode 3, applied to the quality submenu and d.uiVisible.
                boolean qualityUiVisible = true;
                boolean qualityFlagOn = false;
                if (qualityFlag != null) {
                    qualitySubmenuView.getClass();
                    qualityFlagOn = qualityFlag;
                }
                Boolean qualityUiValue = qualitySubmenuView.d.uiVisible.getValue();
                if (qualityUiValue != null) {
                    qualityUiVisible = qualityUiValue.booleanValue();
                }
                if (qualityUiVisible && qualityFlagOn) {
                    visibility = View.VISIBLE;
                }
                qualitySubmenuView.setVisibility(visibility);
                return;
        }
    }
}
