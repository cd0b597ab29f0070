/*
 * Turns a "viewable" message into a SubscriptionEvent that carries the interaction source and the
 * boolean read from the JSON.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.ViewabilityEventType;
import events.SubscriptionEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * The "viewable" event: whether the player is in view.
 */
public final class ViewabilityCallbacks extends EventCallbacks<ViewabilityEventType> {
    @Override
    public b_2 parse(ViewabilityEventType type, JSONObject json, InteractionSource source) throws JSONException {
        // The event type is not read here, and a missing or non-boolean "viewable" key throws
        // JSONException to the caller.
        return new SubscriptionEvent(source, json.getBoolean("viewable"));
    }
}
