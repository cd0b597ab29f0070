/*
 * Builds the resize payload from the required boolean "fullscreen". Every resize type gets it, and
 * a missing key throws JSONException.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.ResizeEventType;
import events.TimeEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * The "fullscreen" event: whether the player is in full screen.
 */
public final class ResizeCallbacks extends EventCallbacks<ResizeEventType> {
    @Override
    public b_2 parse(ResizeEventType type, JSONObject json, InteractionSource source) throws JSONException {
        return new TimeEvent(source, json.getBoolean("fullscreen"));
    }
}
