/*
 * Turns controls events into payloads that each carry one required boolean, and a missing key
 * throws JSONException.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.CaptionsListEvent;
import events.CompleteEvent;
import events.ControlsEventType;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Controls events: "controls" (whether controls are on), "controlbarVisibility" (whether the bar
 * shows) and "displayClick".
 */
public final class ControlsCallbacks extends EventCallbacks<ControlsEventType> {
    @Override
    public b_2 parse(ControlsEventType type, JSONObject json, InteractionSource source) throws JSONException {
        switch (type) {
            case CONTROLS:
                return new CompleteEvent(source, json.getBoolean("controls"));
            case CONTROLBAR_VISIBILITY:
                return new CaptionsListEvent(source, json.getBoolean("visible"));
            // displayClick and any other type carry only the source.
            default:
                return new b_2(source);
        }
    }
}
