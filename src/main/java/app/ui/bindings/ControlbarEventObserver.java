package app.ui.bindings;

import app.tasks.JsStrings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind 0 handles the bar's shown state and notifies the player script. Any other kind stores the
 * Boolean in S and toggles H and I.
 */
public final class ControlbarEventObserver implements Observer {
    // Selects which view update this observer performs.
    public final int kind;
    public final ControlbarView view;

    public ControlbarEventObserver(final ControlbarView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(final Object obj) {
        final ControlbarView controlbarView = this.view;
        final int kind = this.kind;
        final Boolean state = (Boolean)obj;
        switch (kind) {
            case 0: {
                boolean shown;
                // A null shown value means hidden, while a null enabled state means enabled.
                if (state != null) {
                    final int ignored = ControlbarView.b0;
                    controlbarView.getClass();
                    shown = state;
                }
                else {
                    shown = false;
                }
                final Boolean enabledState = controlbarView.u.c.getValue();
                boolean enabled = true;
                if (enabledState != null) {
                    enabled = enabledState;
                }
                final boolean visible = enabled && shown;
                controlbarView.u.getClass();
                // Either flag being false gives the payload {"visible":false}. The script event
                // goes out before the bar's own visibility changes.
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("visible", visible);
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // Tells the player script about the control bar's new visibility
                ((com.longtailvideo.jwplayer.f.g_2)controlbarView.u.playerController.webBridge).a("playerInstance." + JsStrings.concat("trigger('controlbarVisibility', ", jsonObject.toString(), ");"), true, true);
                int visibility;
                if (enabled && shown) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                controlbarView.setVisibility(visibility);
                return;
            }
            default: {
                boolean active = false;
                if (state != null) {
                    final int ignored = ControlbarView.b0;
                    controlbarView.getClass();
                    active = state;
                }
                controlbarView.S = active;
                controlbarView.r();
                int visibility2;
                if (active) {
                    visibility2 = 0;
                }
                else {
                    visibility2 = 8;
                }
                controlbarView.H.setVisibility(visibility2);
                int visibility3;
                if (active) {
                    visibility3 = 8;
                }
                else {
                    visibility3 = 0;
                }
                controlbarView.I.setVisibility(visibility3);
                return;
            }
        }
    }
}
