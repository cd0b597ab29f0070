package json;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quality levels in the player's JSON: label, bitrate, height, width, the track index and the
 * position in the list.
 */
public final class QualityLevelJson {
    public static JSONArray toJson(List<QualityLevel> levels) {
        JSONArray array = new JSONArray();
        for (QualityLevel level : levels) {
            array.put(toJson(level));
        }
        return array;
    }

    public static JSONObject toJson(QualityLevel level) {
        try {
            return new JSONObject().putOpt("label", level.d).put("bitrate", level.c).put("height", level.e)
                    .put("width", level.f).put("trackIndex", level.a).put("index", level.b);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
