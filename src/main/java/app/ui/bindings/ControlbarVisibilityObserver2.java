/*
 * LiveData observer for a ControlbarView. Kind 0 sets the bar's visibility from the observed gate
 * value together with the model's u.b value, read at call time; any other kind passes the Boolean
 * to the static ControlbarView.q.
 */
package app.ui.bindings;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

public final class ControlbarVisibilityObserver2 implements Observer {
    // Selects which view update this observer performs.
    public final int kind;
    public final ControlbarView view;

    public ControlbarVisibilityObserver2(final ControlbarView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(final Object value) {
        final ControlbarView controlbarView = this.view;
        switch (this.kind) {
            case 0: {
                final Boolean active = (Boolean) value;
                // A null u.b means hidden and a null gate means allowed, so the bar shows only
                // when the gate is not false and u.b is true; for example, gate null with u.b true
                // gives VISIBLE.
                final Boolean layerState = controlbarView.u.b.getValue();
                boolean layerVisible = false;
                if (layerState != null) {
                    layerVisible = layerState;
                }
                boolean allowed;
                if (active != null) {
                    allowed = active;
                }
                else {
                    allowed = true;
                }
                if (allowed) {
                    int visibility;
                    if (layerVisible) {
                        visibility = View.VISIBLE;
                    }
                    else {
                        visibility = View.GONE;
                    }
                    controlbarView.setVisibility(visibility);
                }
                else {
                    controlbarView.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                // A null value is passed through as is.
                ControlbarView.q(controlbarView, (Boolean) value);
                return;
            }
        }
    }
}
