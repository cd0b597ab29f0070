package app.ui.bindings;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ErrorView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.PlaybackRatesSubmenuView;
import com.jwplayer.ui.views.QualitySubmenuView;

import java.util.List;

/**
 * Mode 0 targets CenterControlsView, 1 ErrorView, 2 MenuView and 3 PlaybackRatesSubmenuView. Any
 * other mode targets QualitySubmenuView.
 */
public final class MenuStateObserver implements Observer {

    public final int mode;
    public final ViewGroup target;

    public MenuStateObserver(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = 8;
        switch(this.mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i3 = CenterControlsView.W;
                CenterControlsView centerControlsView = (CenterControlsView) this.target;
                centerControlsView.getClass();
                // F is visible only when the flag is true. A null flag throws.
                centerControlsView.F.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                ErrorView errorView = (ErrorView) this.target;
                boolean booleanValue = false;
                if (bool2 != null) {
                    int i5 = ErrorView.z;
                    errorView.getClass();
                    booleanValue = bool2;
                }
                // This reads uiVisible, where a missing value counts as visible. A null flag hides
                // the error view.
                Boolean e2 = errorView.x.uiVisible.getValue();
                if (e2 == null) {
                    e2 = true;
                }
                if (e2 && booleanValue) {
                    i2 = 0;
                }
                errorView.setVisibility(i2);
                return;
            case 2:
                Boolean bool3 = (Boolean) obj;
                int i6 = MenuView.L;
                MenuView menuView = (MenuView) this.target;
                menuView.getClass();
                // Only true calls d(). False leaves the menu as it is, and null throws.
                if (bool3.booleanValue()) {
                    menuView.d();
                    return;
                }
                return;
            case 3:
                List list = (List) obj;
                PlaybackRatesSubmenuView playbackRatesSubmenuView = (PlaybackRatesSubmenuView) this.target;
                // A null list removes all buttons and mappings. Otherwise the list is rebuilt with
                // the current selection checked.
                if (list == null) {
                    int i7 = PlaybackRatesSubmenuView.i;
                    playbackRatesSubmenuView.clearItems();
                    return;
                }
                playbackRatesSubmenuView.populate((String) playbackRatesSubmenuView.f.selectedItem.getValue(), list);
                return;
            default:
                List<QualityLevel> list2 = (List) obj;
                QualitySubmenuView qualitySubmenuView = (QualitySubmenuView) this.target;
                if (list2 == null) {
                    int i8 = QualitySubmenuView.h;
                    qualitySubmenuView.clearItems();
                    return;
                }
                qualitySubmenuView.populate((QualityLevel) qualitySubmenuView.d.selectedItem.getValue(), list2);
                // populate removes the listener, so it is reattached after every quality rebuild.
                // The playback-rate branch attaches none here.
                qualitySubmenuView.setOnCheckedChangeListener(new QualityChangeListener(qualitySubmenuView));
                return;
        }
    }
}
