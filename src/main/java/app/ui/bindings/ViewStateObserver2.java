/*
 * Observer whose mode, fixed at construction, sets both the target view's type and the value's
 * type. Mode 0 toggles A and B on a CenterControlsView so that exactly one is visible. Mode 1
 * narrows a ChaptersView to 70 percent of its ConstraintLayout parent's width, or restores it to
 * full width. Mode 2 shows a MenuView only when the flag and b.uiVisible are both true. Other
 * modes set the text of i on a VastAdsView.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.MenuView;
import com.jwplayer.ui.views.VastAdsView;

public final class ViewStateObserver2 implements Observer {

    public final int mode;
    public final ViewGroup target;

    public ViewStateObserver2(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.target = viewGroup;
    }

    @Override
    public final void onChanged(Object value) {
        boolean uiVisible = true;
        int visibility = View.GONE;
        switch(this.mode) {
            case 0:
                Boolean aShown = (Boolean) value;
                CenterControlsView centerControlsView = (CenterControlsView) this.target;
                centerControlsView.getClass();
                // A is VISIBLE for true and B for false; for example, true gives A VISIBLE and B
                // GONE.
                centerControlsView.A.setVisibility(!aShown.booleanValue() ? View.GONE : View.VISIBLE);
                if (!aShown.booleanValue()) {
                    visibility = View.VISIBLE;
                }
                centerControlsView.B.setVisibility(visibility);
                return;
            case 1:
                Boolean narrowed = (Boolean) value;
                ChaptersView chaptersView = (ChaptersView) this.target;
                ConstraintLayout constraintLayout = (ConstraintLayout) chaptersView.getParent();
                // Without a parent nothing changes, and a parent that is not a ConstraintLayout
                // makes the cast above throw.
                if (constraintLayout != null) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    // The current constraints are cloned so that applying the set back changes
                    // only this view's width percent: 0.7 when true, 1.0 when false or null.
                    constraintSet.clone(constraintLayout);
                    if ((narrowed != null ? narrowed.booleanValue() : false)) {
                        constraintSet.getConstraint(chaptersView.getId()).layout.widthPercent = 0.7f;
                    } else {
                        constraintSet.getConstraint(chaptersView.getId()).layout.widthPercent = 1.0f;
                    }
                    // applyTo writes the edited copy back to the parent, so only the width percent
                    // differs from before.
                    constraintSet.applyTo(constraintLayout);
                    return;
                }
                return;
            case 2:
                MenuView menuView = (MenuView) this.target;
                Boolean menuFlag = (Boolean) value;
                boolean menuFlagOn;
                if (menuFlag != null) {
                    menuView.getClass();
                    menuFlagOn = menuFlag;
                } else {
                    menuFlagOn = false;
                }
                Boolean uiVisibleValue = menuView.b.uiVisible.getValue();
                // An unset uiVisible keeps the default true, and a null flag counts as false, so
                // only a true flag can show the menu.
                if (uiVisibleValue != null) {
                    uiVisible = uiVisibleValue.booleanValue();
                }
                if (uiVisible && menuFlagOn) {
                    visibility = View.VISIBLE;
                }
                menuView.setVisibility(visibility);
                return;
            default:
                ((VastAdsView) this.target).i.setText((String) value);
                return;
        }
    }
}
