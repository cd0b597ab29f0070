package app.ui.bindings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

/**
 * kind 0 gates the bar's visibility on the layer state. Any other kind passes the Boolean
 * unchanged to ControlbarView.q.
 */
public final class ControlbarVisibilityObserver2 implements Observer {
    // Selects which view update this observer performs.
    public final int kind;
    public final ControlbarView view;

    public ControlbarVisibilityObserver2(final ControlbarView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(final Object obj) {
        final ControlbarView controlbarView = this.view;
        switch (this.kind) {
            case 0: {
                final Boolean active = (Boolean) obj;
                // A null layer state counts as hidden and a null active value counts as allowed.
                // The bar is VISIBLE only when both are true, otherwise GONE.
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
                        visibility = 0;
                    }
                    else {
                        visibility = 8;
                    }
                    controlbarView.setVisibility(visibility);
                }
                else {
                    controlbarView.setVisibility(8);
                }
                return;
            }
            default: {
                ControlbarView.q(controlbarView, (Boolean) obj);
                return;
            }
        }
    }
}
