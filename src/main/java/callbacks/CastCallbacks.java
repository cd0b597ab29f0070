/*
 * Builds the cast payload from the required boolean "active". Every cast type gets this same
 * payload, and a missing key throws JSONException.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.CastEventType;
import events.PlayEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * The "cast" event: whether the player is casting.
 */
public final class CastCallbacks extends EventCallbacks<CastEventType> {
    @Override
    public b_2 parse(CastEventType type, JSONObject json, InteractionSource source) throws JSONException {
        return new PlayEvent(source, json.getBoolean("active"));
    }
}
