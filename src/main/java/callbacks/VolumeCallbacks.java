/*
 * Turns a volume message into one of two events, chosen by its VolumeEventType.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.MetaEvent;
import events.ReplaceEvent;
import events.VolumeEventType;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Volume events: "mute" (whether muted) and "volume" (0 to 100).
 */
public final class VolumeCallbacks extends EventCallbacks<VolumeEventType> {
    @Override
    public b_2 parse(VolumeEventType type, JSONObject json, InteractionSource source) throws JSONException {
        // Only MUTE reads "mute"; every other type falls through and reads "volume".
        if (type == VolumeEventType.MUTE) {
            return new MetaEvent(source, json.getBoolean("mute"));
        }
        // A missing or non-numeric "volume" key throws JSONException rather than giving a default.
        return new ReplaceEvent(source, json.getInt("volume"));
    }
}
