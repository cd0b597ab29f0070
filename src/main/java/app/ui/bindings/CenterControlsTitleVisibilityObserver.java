/*
 * Observes Boolean LiveData and sets the visibility of child views of a CenterControlsView. Mode 0
 * shows TextView w only when the flag is true, w has text and M is not visible. Other modes show L
 * exactly when the flag is true.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.CenterControlsView;

public final class CenterControlsTitleVisibilityObserver implements Observer {

    public final int mode;
    public final CenterControlsView view;

    public CenterControlsTitleVisibilityObserver(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object value) {
        int titleVisibility;
        // Starts at GONE and becomes VISIBLE only in the default branch for a true flag, so a
        // false flag hides L.
        int lVisibility = View.GONE;
        switch (this.mode) {
            case 0:
                Boolean titleFlag = (Boolean) value;
                CenterControlsView centerControlsView = this.view;
                centerControlsView.getClass();
                TextView title = centerControlsView.w;
                // All three conditions must hold; for example, flag true with empty text gives
                // GONE, as does flag true while M is visible. This is the same rule that
                // CenterControlsCastObserver mode 0 applies to x.
                if (titleFlag.booleanValue() && title.getText().length() > 0 && centerControlsView.M.getVisibility() != View.VISIBLE) {
                    titleVisibility = View.VISIBLE;
                } else {
                    titleVisibility = View.GONE;
                }
                title.setVisibility(titleVisibility);
                return;
            default:
                Boolean lFlag = (Boolean) value;
                CenterControlsView centerControlsView2 = this.view;
                centerControlsView2.getClass();
                if (lFlag.booleanValue()) {
                    lVisibility = View.VISIBLE;
                }
                centerControlsView2.L.setVisibility(lVisibility);
                return;
        }
    }
}
