/*
 * Turns playlist events into payloads and passes item parsing to the playlist-item converter. The
 * playlist event converts the whole array, and the item event converts one item along with its
 * index. Completion and any other type get the plain payload.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;
import com.jwplayer.api.json.PlaylistItemJsonConverter;

import events.PlaylistEvent;
import events.PlaylistEventType;

import org.json.JSONException;
import org.json.JSONObject;

import player.events.PlaylistItemEvent2;
import player.interaction.InteractionSource;

/**
 * Playlist events: "playlist" (the items), "playlistItem" (the index and the item) and
 * "playlistComplete"; items in the player's playlist JSON.
 */
public final class PlaylistCallbacks extends EventCallbacks<PlaylistEventType> {
    /**
     * Supplied by the caller; parse uses it for both the array case and the single-item case.
     */
    public final PlaylistItemJsonConverter converter;

    public PlaylistCallbacks(PlaylistItemJsonConverter converter) {
        this.converter = converter;
    }

    @Override
    public b_2 parse(PlaylistEventType type, JSONObject json, InteractionSource source) throws JSONException {
        switch (type) {
            case PLAYLIST:
                return new PlaylistEvent(source, converter.parsePlaylistItems(json.getJSONArray("playlist")));
            case PLAYLIST_ITEM:
                // index and item are required, so a missing one throws JSONException before the
                // converter runs.
                return new PlaylistItemEvent2(source, json.getInt("index"), converter.parsePlaylistItem(json.getJSONObject("item")));
            default:
                return new b_2(source);
        }
    }
}
