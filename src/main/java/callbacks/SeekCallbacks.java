package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.SeekEventType;

import player.events.PauseEvent;
import player.events.PositionEvent;
import player.events.VolumeEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Seek and time events: "seek" (from position to offset), "seeked" (the position reached) and
 * "time" (position and duration), in seconds.
 */
public final class SeekCallbacks extends EventCallbacks<SeekEventType> {
    @Override
    public b_2 parse(SeekEventType type, JSONObject json, InteractionSource source) throws JSONException {
        switch (type) {
            case SEEK:
                return new PauseEvent(source, json.getDouble("position"), json.getDouble("offset"));
            case SEEKED:
                return new VolumeEvent(source, json.getDouble("position"));
            default:
                return new PositionEvent(source, json.getDouble("position"), json.getDouble("duration"));
        }
    }
}
