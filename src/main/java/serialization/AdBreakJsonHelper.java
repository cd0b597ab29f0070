package serialization;

import com.jwplayer.pub.api.media.ads.AdBreak;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad schedule entry in the player's JSON: {"offset": "pre" | "post" | time, "tag": url}.
 */
public final class AdBreakJsonHelper {
    public AdBreak parseJson(JSONObject json) {
        return new AdBreak(json.optString("offset", "pre"), json.optString("tag", null));
    }

    public JSONArray toJsonArray(List<AdBreak> adBreaks) throws JSONException {
        JSONArray array = new JSONArray();
        for (AdBreak adBreak : adBreaks) {
            array.put(new JSONObject().put("offset", adBreak.offset).putOpt("tag", adBreak.tag));
        }
        return array;
    }
}
