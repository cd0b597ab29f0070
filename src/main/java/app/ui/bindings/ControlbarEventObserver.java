/*
 * LiveData observer for a ControlbarView whose kind picks one of two branches. Kind 0 computes the
 * bar's visibility from the observed value and the model's u.c value, reports it to the player's
 * web bridge as a JSON event, then applies it to the view. Any other kind stores a flag in S,
 * calls r(), and shows either H or I, never both.
 */
package app.ui.bindings;

import android.view.View;

import app.tasks.JsStrings;

import androidx.lifecycle.Observer;

import com.jwplayer.ui.views.ControlbarView;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControlbarEventObserver implements Observer {
    // Selects which view update this observer performs.
    public final int kind;
    public final ControlbarView view;

    public ControlbarEventObserver(final ControlbarView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(final Object value) {
        final ControlbarView controlbarView = this.view;
        final Boolean state = (Boolean)value;
        switch (this.kind) {
            case 0: {
                boolean shown;
                if (state != null) {
                    controlbarView.getClass();
                    shown = state;
                }
                else {
                    shown = false;
                }
                // A missing u.c counts as enabled, while a null observed value counts as hidden,
                // so the bar shows only for true with u.c not false.
                final Boolean enabledState = controlbarView.u.c.getValue();
                boolean enabled = true;
                if (enabledState != null) {
                    enabled = enabledState;
                }
                final boolean visible = enabled && shown;
                controlbarView.u.getClass();
                final JSONObject jsonObject = new JSONObject();
                // A failure here is only printed, and the event below is still sent, with an empty
                // object.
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
                    visibility = View.VISIBLE;
                }
                else {
                    visibility = View.GONE;
                }
                controlbarView.setVisibility(visibility);
                return;
            }
            default: {
                boolean active = false;
                if (state != null) {
                    controlbarView.getClass();
                    active = state;
                }
                controlbarView.S = active;
                controlbarView.r();
                int hVisibility;
                if (active) {
                    hVisibility = View.VISIBLE;
                }
                else {
                    hVisibility = View.GONE;
                }
                controlbarView.H.setVisibility(hVisibility);
                int iVisibility;
                if (active) {
                    iVisibility = View.GONE;
                }
                else {
                    iVisibility = View.VISIBLE;
                }
                controlbarView.I.setVisibility(iVisibility);
                return;
            }
        }
    }
}
