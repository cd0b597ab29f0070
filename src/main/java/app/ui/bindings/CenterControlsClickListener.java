/*
 * Handles clicks on the center controls in one of two modes fixed at construction. Mode 0 sets the
 * view's u.active LiveData to false. Any other mode passes the click to the AdSessionTracker held
 * by u.controlsEvent.
 */
package app.ui.bindings;

import android.view.View;

import adsession.AdSessionTracker;
import app.tasks.ControlsEvent;

import com.jwplayer.ui.views.CenterControlsView;

public final class CenterControlsClickListener implements View.OnClickListener {

    public final int mode;
    public final CenterControlsView view;

    public CenterControlsClickListener(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.view.u.active.setValue(false);
                return;
            default:
                ControlsEvent controlsEvent = this.view.u.controlsEvent;
                // When controlsEvent is null the click is ignored.
                if (controlsEvent != null) {
                    ((AdSessionTracker) controlsEvent.tracker).handleClick();
                    return;
                }
                return;
        }
    }
}
