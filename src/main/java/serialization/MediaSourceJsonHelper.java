package serialization;

import com.jwplayer.pub.api.media.playlists.MediaSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A playlist item's source in the player's JSON: {"file": url}.
 */
public final class MediaSourceJsonHelper {
    public MediaSource parseJson(JSONObject json) throws JSONException {
        return new MediaSource(json.getString("file"));
    }

    public JSONObject toJson(MediaSource source) throws JSONException {
        return new JSONObject().put("file", source.file);
    }
}
