/*
 * Maps playback event types to payloads. Play, buffer and idle get their own source-only payload
 * classes, error and rate changes read required JSON keys, and everything else gets the plain
 * payload.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.PlaybackEventType;
import events.PlaylistCompleteEvent;
import events.PlaylistItemEvent;

import player.events.BufferEvent;
import player.events.IdleEvent;
import player.events.NamedIndexEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Playback events: "play", "buffer", "idle", "error" (message and code), "playbackRateChanged"
 * (the rate); the others carry nothing.
 */
public final class ItemCallbacks extends EventCallbacks<PlaybackEventType> {
    @Override
    public b_2 parse(PlaybackEventType type, JSONObject json, InteractionSource source) throws JSONException {
        switch (type) {
            case PLAY:
                return new PlaylistItemEvent(source);
            case BUFFER:
                return new BufferEvent(source);
            case IDLE:
                return new IdleEvent(source);
            case ERROR:
                // Both message and code are required; if either is missing, JSONException is
                // thrown.
                return new NamedIndexEvent(source, json.getString("message"), json.getInt("code"));
            case PLAYBACK_RATE_CHANGED:
                // The rate is read as a double, so a fractional rate such as 1.5 is kept as is; a
                // missing key throws JSONException.
                return new PlaylistCompleteEvent(source, json.getDouble("playbackRate"));
            default:
                return new b_2(source);
        }
    }
}
