/*
 * Builds audio payloads from the web core's JSON. A track change yields just the current index,
 * and every other audio type is read as a track list plus the current index.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import com.jwplayer.pub.api.media.audio.AudioTrack;

import events.AudioEventType;

import java.util.ArrayList;

import org.json.JSONArray;

import player.events.AudioTracksEvent;
import player.events.ErrorCodeEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Audio events: "audioTracks" (the tracks and the current one) and "audioTrackChanged" (the
 * current one).
 */
public final class AudioCallbacks extends EventCallbacks<AudioEventType> {
    @Override
    public b_2 parse(AudioEventType type, JSONObject json, InteractionSource source) throws JSONException {
        if (type == AudioEventType.AUDIO_TRACK_CHANGED) {
            return new ErrorCodeEvent(source, json.getInt("currentTrack"));
        }
        ArrayList<AudioTrack> tracks = new ArrayList<>();
        JSONArray array = json.getJSONArray("tracks");
        for (int i = 0; i < array.length(); i++) {
            JSONObject track = array.getJSONObject(i);
            // A missing name or language is read with optString's default, and a missing
            // defaulttrack flag as false. A missing tracks array or currentTrack throws
            // JSONException.
            tracks.add(new AudioTrack(track.optString("name"), track.optString("language"), track.optBoolean("defaulttrack")));
        }
        return new AudioTracksEvent(source, tracks, json.getInt("currentTrack"));
    }
}
