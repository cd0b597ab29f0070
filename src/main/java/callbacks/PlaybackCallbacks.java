package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;
import com.jwplayer.api.json.PlaylistItemJsonConverter;

import events.ViewEventType;

import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Related-items events ("open", "close", "play"): their listeners take no argument; the converter
 * reads the related items' playlist JSON.
 */
public final class PlaybackCallbacks extends EventCallbacks<ViewEventType> {
    public final PlaylistItemJsonConverter converter;

    public PlaybackCallbacks(PlaylistItemJsonConverter converter) {
        this.converter = converter;
    }

    @Override
    public b_2 parse(ViewEventType type, JSONObject json, InteractionSource source) {
        return new b_2(source);
    }
}
