package app.ui.bindings;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.QualitySubmenuView;

/**
 * Mode 0 targets CenterControlsView, 1 ErrorView, 2 MenuView and 3 PlaybackRatesSubmenuView. Any
 * other mode targets QualitySubmenuView.
 */
public final class SubmenuVisibilityObserver implements Observer {

    public final int mode;
    public final ViewGroup target;

    public SubmenuVisibilityObserver(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = 8;
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i3 = CenterControlsView.W;
                CenterControlsView centerControlsView = (CenterControlsView) this.target;
                centerControlsView.getClass();
                // E is visible only when the flag is true. A null flag throws.
                centerControlsView.E.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                ErrorView errorView = (ErrorView) this.target;
                boolean z2 = true;

                // Here a null flag counts as true, but a missing visible value counts as false.
                // The error view shows only when both are true.
                Boolean e2 = errorView.x.visible.getValue();
                if (e2 == null) {
                    e2 = false;
                }

                if (bool2 != null) {
                    z2 = bool2;
                }
                if (z2) {
                    if (e2) {
                        i2 = 0;
                    }
                    errorView.setVisibility(i2);
                    return;
                }
                errorView.setVisibility(8);
                return;
            case 2:
                ((MenuView) this.target).D = (String) obj;
                return;
            case 3:
                Boolean bool3 = (Boolean) obj;
                PlaybackRatesSubmenuView playbackRatesSubmenuView = (PlaybackRatesSubmenuView) this.target;
                boolean z3 = true;
                boolean booleanValue = false;
                if (bool3 != null) {
                    int i4 = PlaybackRatesSubmenuView.i;
                    playbackRatesSubmenuView.getClass();
                    booleanValue = bool3;
                }
                // Missing uiVisible counts as visible and a null flag counts as hidden. The
                // submenu shows only when both are true.
                Boolean e3 = playbackRatesSubmenuView.f.uiVisible.getValue();
                if (e3 != null) {
                    z3 = e3.booleanValue();
                }
                if (z3 && booleanValue) {
                    i2 = 0;
                }
                playbackRatesSubmenuView.setVisibility(i2);
                return;
            default:
                Boolean bool4 = (Boolean) obj;
                QualitySubmenuView qualitySubmenuView = (QualitySubmenuView) this.target;
                boolean z4 = true;
                boolean booleanValue2 = false;
                if (bool4 != null) {
                    int i5 = QualitySubmenuView.h;
                    qualitySubmenuView.getClass();
                    booleanValue2 = bool4;
                }
                // The quality submenu follows the same rule as playback rates.
                Boolean e4 = qualitySubmenuView.d.uiVisible.getValue();
                if (e4 != null) {
                    z4 = e4.booleanValue();
                }
                if (z4 && booleanValue2) {
                    i2 = 0;
                }
                qualitySubmenuView.setVisibility(i2);
                return;
        }
    }
}
