/*
 * Observes Boolean LiveData and sets visibility on a CenterControlsView, treating a null flag as
 * false. Mode 0 combines the flag with the current value of u.uiVisible, passes both to r, and
 * shows the whole view only when both are true. Other modes show K only when the flag is true and
 * u.enabled is set.
 */
package app.ui.bindings;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

public final class CenterControlsVisibilityObserver implements Observer {

    public final int mode;
    public final CenterControlsView view;

    public CenterControlsVisibilityObserver(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean kShown;
        boolean uiVisible;
        int visibility = View.GONE;
        switch (this.mode) {
            case 0: {
                boolean shown;
                CenterControlsView centerControlsView = this.view;
                Boolean flag = (Boolean) value;
                if (flag != null) {
                    centerControlsView.getClass();
                    shown = flag;
                } else {
                    shown = false;
                }
                // uiVisible is read with getValue at this moment, and an unset value counts as
                // true, so visibility then follows the flag alone; for example, flag true with
                // uiVisible unset gives VISIBLE.
                Boolean uiVisibleValue = centerControlsView.u.uiVisible.getValue();
                if (uiVisibleValue != null) {
                    uiVisible = uiVisibleValue;
                } else {
                    uiVisible = true;
                }
                // r receives uiVisible first and the flag second, and it is called before the
                // view's own visibility is set.
                centerControlsView.r(uiVisible, shown);
                if (uiVisible && shown) {
                    visibility = View.VISIBLE;
                }
                centerControlsView.setVisibility(visibility);
                return;
            }

            default: {
                CenterControlsView centerControlsView = this.view;
                Boolean kFlag = (Boolean) value;
                if (kFlag != null) {
                    centerControlsView.getClass();
                    kShown = kFlag;
                } else {
                    kShown = false;
                }
                // K needs both conditions; for example, flag true with enabled false keeps K GONE.
                if (kShown && centerControlsView.u.enabled) {
                    visibility = View.VISIBLE;
                }
                centerControlsView.K.setVisibility(visibility);
                return;
            }
        }
    }
}
