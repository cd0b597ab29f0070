package app.ui.bindings;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.VastAdsView;

/**
 * Mode 0 targets CenterControlsView, 1 ChaptersView and 2 MenuView. Any other mode sets
 * VastAdsView text.
 */
public final class ViewStateObserver2 implements Observer {

    public final int mode;
    public final ViewGroup target;

    public ViewStateObserver2(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z2 = true;
        int i2 = 8;
        switch(this.mode) {
            case 0:
                Boolean value = (Boolean) obj;
                int i3 = CenterControlsView.W;
                CenterControlsView centerControlsView = (CenterControlsView) this.target;
                centerControlsView.getClass();
                // A and B are exclusive: true shows A and hides B, and false does the reverse. A
                // null value throws.
                centerControlsView.A.setVisibility(!value.booleanValue() ? 8 : 0);
                if (!value.booleanValue()) {
                    i2 = 0;
                }
                centerControlsView.B.setVisibility(i2);
                return;
            case 1:
                Boolean value2 = (Boolean) obj;
                int i4 = ChaptersView.A;
                ChaptersView chaptersView = (ChaptersView) this.target;
                ConstraintLayout constraintLayout = (ConstraintLayout) chaptersView.getParent();
                // A detached chapters view has no parent, and then nothing changes.
                if (constraintLayout != null) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    // The current constraints are cloned so that applying the set back changes
                    // only this view's width percent: 0.7 when true, 1.0 when false or null.
                    constraintSet.clone(constraintLayout);
                    if ((value2 != null ? value2.booleanValue() : false)) {
                        constraintSet.getConstraint(chaptersView.getId()).layout.widthPercent = 0.7f;
                    } else {
                        constraintSet.getConstraint(chaptersView.getId()).layout.widthPercent = 1.0f;
                    }
                    constraintSet.applyTo(constraintLayout);
                    return;
                }
                return;
            case 2:
                MenuView menuView = (MenuView) this.target;
                Boolean bool = (Boolean) obj;
                boolean booleanValue;
                if (bool != null) {
                    int i5 = MenuView.L;
                    menuView.getClass();
                    booleanValue = bool;
                } else {
                    booleanValue = false;
                }
                Boolean e2 = menuView.b.uiVisible.getValue();
                if (e2 != null) {
                    z2 = e2.booleanValue();
                }
                // If uiVisible has no value it counts as visible. The menu shows only when the UI
                // is visible and the flag is true.
                if (z2 && booleanValue) {
                    i2 = 0;
                }
                menuView.setVisibility(i2);
                return;
            default:
                String str = (String) obj;
                ((VastAdsView) this.target).i.setText(str);
                return;
        }
    }
}
