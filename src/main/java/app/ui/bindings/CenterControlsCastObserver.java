/*
 * Reacts to LiveData changes for a CenterControlsView in one of two modes fixed at construction.
 * Mode 0 receives a Boolean and shows TextView x only when the flag is true, x has text and M is
 * not visible. Other modes receive a CastState and pass q the icon, flag visibility, text, colour,
 * click listener, background and visibility for that state. Each CastState is then stored in U,
 * and the ERROR and DISCONNECTED branches read that stored value as the previous state.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brivotor.core.R;
import app.cast.CastState;
import app.listeners.ReadyClickListener;

import com.jwplayer.ui.views.CenterControlsView;

public final class CenterControlsCastObserver implements Observer {

    public final int mode;
    public final CenterControlsView view;

    public CenterControlsCastObserver(CenterControlsView centerControlsView, int mode) {
        this.mode = mode;
        this.view = centerControlsView;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                Boolean xFlag = (Boolean) value;
                CenterControlsView centerControlsView = this.view;
                centerControlsView.getClass();
                TextView textView = centerControlsView.x;
                // All three conditions must hold; for example, flag true with empty text in x
                // gives GONE, and so does flag true while M is visible.
                textView.setVisibility(xFlag.booleanValue() && textView.getText().length() > 0 && centerControlsView.M.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                return;
            default:
                CastState castState = (CastState) value;
                CenterControlsView centerControlsView2 = this.view;
                centerControlsView2.getClass();
                switch (castState) {
                    case CONNECTING:
                        // The format strings Q, P and R each take S as their argument, and the
                        // second argument to q is VISIBLE only in this CONNECTING branch.
                        centerControlsView2.q(R.drawable.ic_jw_cast_on, View.VISIBLE, String.format(centerControlsView2.Q, centerControlsView2.S), R.color.jw_labels_primary, null, R.drawable.bg_jw_cast_connecting, View.VISIBLE);
                        break;
                    case CONNECTED:
                        // Only the CONNECTED state passes a click listener to q, a
                        // ReadyClickListener in mode 1; the other branches pass null.
                        centerControlsView2.q(R.drawable.ic_jw_cast_on, View.GONE, String.format(centerControlsView2.P, centerControlsView2.S), R.color.jw_surface_secondary, new ReadyClickListener(centerControlsView2, 1), R.drawable.bg_jw_cast_ready, View.VISIBLE);
                        break;
                    case ERROR:
                        // An error is shown only when the previous state was CONNECTING or
                        // CONNECTED, so an ERROR after DISCONNECTED changes nothing here; V is
                        // removed before being posted again, so repeated errors leave one pending
                        // run 2000 ms after the latest.
                        if (centerControlsView2.U == CastState.CONNECTING || centerControlsView2.U == CastState.CONNECTED) {
                            centerControlsView2.q(R.drawable.ic_jw_cast_off, View.GONE, String.format(centerControlsView2.R, centerControlsView2.S), R.color.jw_surface_secondary, null, R.drawable.bg_jw_cast_ready, View.VISIBLE);
                            centerControlsView2.removeCallbacks(centerControlsView2.V);
                            centerControlsView2.postDelayed(centerControlsView2.V, 2000L);
                        }
                        break;
                    case DISCONNECTED:
                        // Skipped when the previous state was ERROR, so a disconnect arriving
                        // right after an error does not clear the error text set by the branch
                        // above.
                        if (centerControlsView2.U != CastState.ERROR) {
                            centerControlsView2.q(R.drawable.ic_jw_cast_off, View.GONE, "", R.color.jw_labels_primary, null, R.drawable.bg_jw_cast_connecting, View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                // U is updated for every state, including ones no case handles, so the next change
                // always compares against the latest value.
                centerControlsView2.U = castState;
                return;
        }
    }
}
