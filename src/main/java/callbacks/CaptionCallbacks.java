/*
 * Converts caption events to payloads. The list event hands its tracks to the caption converter
 * and keeps the current track index, and a change keeps only the index. Caption text and any other
 * type get the plain payload.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import com.jwplayer.api.json.CaptionJsonConverter;

import events.CaptionEventType;
import events.ResultEvent;

import player.events.CaptionsEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Caption events: "captionsList" (the tracks, index 0 being off, and the current one),
 * "captionsChanged" (the current one) and "captionText".
 */
public final class CaptionCallbacks extends EventCallbacks<CaptionEventType> {
    @Override
    public b_2 parse(CaptionEventType type, JSONObject json, InteractionSource source) throws JSONException {
        switch (type) {
            case CAPTIONS_LIST:
                // Both the tracks array and the track index are required; a missing one throws
                // JSONException.
                return new CaptionsEvent(source, CaptionJsonConverter.parseCaptions(json.getJSONArray("tracks")), json.getInt("track"));
            case CAPTIONS_CHANGED:
                return new ResultEvent(source, json.getInt("track"));
            default:
                return new b_2(source);
        }
    }
}
