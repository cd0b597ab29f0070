package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.BufferEventType;
import events.ViewOpenEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * The "bufferChange" event: the buffered percent, the duration and the position, in seconds.
 */
public final class BufferCallbacks extends EventCallbacks<BufferEventType> {
    @Override
    public b_2 parse(BufferEventType type, JSONObject json, InteractionSource source) throws JSONException {
        return new ViewOpenEvent(source, json.getDouble("bufferPercent"), json.getDouble("duration"), json.getDouble("position"));
    }
}
