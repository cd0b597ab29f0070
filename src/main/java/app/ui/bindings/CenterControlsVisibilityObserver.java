package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

/**
 * Mode 0 sets the visibility of the whole control view. Any other mode sets only child K.
 */
public final class CenterControlsVisibilityObserver implements Observer {

    public final int mode;
    public final CenterControlsView view;

    public CenterControlsVisibilityObserver(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool;
        boolean booleanValue;
        int i5 = 8;
        switch (this.mode) {
            case 0: {
                boolean z2;
                CenterControlsView centerControlsView = this.view;
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null) {
                    int i6 = CenterControlsView.W;
                    centerControlsView.getClass();
                    // A null flag counts as false, so the view is hidden.
                    z2 = bool2;
                } else {
                    z2 = false;
                }
                // If uiVisible has no value yet, the UI counts as visible.
                Boolean enabledValue = centerControlsView.u.uiVisible.getValue();
                if (enabledValue != null) {
                    booleanValue = enabledValue;
                } else {
                    booleanValue = true;
                }
                centerControlsView.r(booleanValue, z2);
                // Shown (0) only when the UI is visible and the observed flag is true; otherwise
                // GONE (8).
                if (booleanValue && z2) {
                    i5 = 0;
                }
                centerControlsView.setVisibility(i5);
                return;
            }

            default: {
                CenterControlsView centerControlsView2 = this.view;
                Boolean bool3 = (Boolean) obj;
                if (bool3 != null) {
                    int i7 = CenterControlsView.W;
                    centerControlsView2.getClass();
                    bool = bool3;
                } else {
                    bool = false;
                }
                // Visible only when the flag is true and the model is enabled. A null flag hides
                // K.
                if (bool && centerControlsView2.u.enabled) {
                    i5 = 0;
                }
                centerControlsView2.K.setVisibility(i5);
                return;
            }
        }
    }
}
