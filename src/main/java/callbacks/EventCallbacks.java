package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.EventType;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Turns one event of the player's web core (its type and JSON) into the payload that the buses hand
 * to the listeners. An event whose listeners take no argument gets the plain payload.
 */
public abstract class EventCallbacks<T extends EventType> {
    public abstract b_2 parse(T type, JSONObject json, InteractionSource source) throws JSONException;
}
