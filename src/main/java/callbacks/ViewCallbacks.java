/*
 * Parses quality events from the web core's JSON. The level list and the shown level both go
 * through level(), which fills a QualityLevel builder from one level object and a position. The
 * list and change events require currentQuality.
 */
package callbacks;

import com.digitalturbine.ignite.authenticator.events.b_2;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import events.CueEvent;
import events.MetadataEvent;
import events.QualityEventType;

import java.util.ArrayList;

import org.json.JSONArray;

import player.events.QualityLevelsEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.interaction.InteractionSource;

/**
 * Quality events: "levels" (the levels and the current one), "levelsChanged" (the current one) and
 * "visualQuality" (the level shown, the reason and the mode).
 */
public final class ViewCallbacks extends EventCallbacks<QualityEventType> {
    @Override
    public b_2 parse(QualityEventType type, JSONObject json, InteractionSource source) throws JSONException {
        switch (type) {
            case LEVELS:
                ArrayList<QualityLevel> levels = new ArrayList<>();
                JSONArray array = json.getJSONArray("levels");
                for (int i = 0; i < array.length(); i++) {
                    // Each level's position is its index in the array.
                    levels.add(level(array.getJSONObject(i), i));
                }
                return new QualityLevelsEvent(source, levels, json.getInt("currentQuality"));
            case LEVELS_CHANGED:
                return new CueEvent(source, json.getInt("currentQuality"));
            default:
                JSONObject level = json.getJSONObject("level");
                // The shown level's position comes from its own index key, or 0 when that key is
                // absent; reason and mode are optional.
                return new MetadataEvent(source, level(level, level.optInt("index")), json.optString("reason"), json.optString("mode"));
        }
    }

    private static QualityLevel level(JSONObject json, int position) {
        QualityLevel.b_2 builder = new QualityLevel.b_2();
        // The first builder field takes trackIndex when present, else the position, while the
        // second always takes the position. So an entry at array index 1 with trackIndex 3 gives 3
        // and 1, and one without trackIndex gives 1 and 1.
        builder.a = json.optInt("trackIndex", position);
        builder.b = position;
        // A missing bitrate, height or width becomes 0.
        builder.c = json.optInt("bitrate");
        builder.d = json.optString("label");
        builder.e = json.optInt("height");
        builder.f = json.optInt("width");
        return new QualityLevel(builder);
    }
}
