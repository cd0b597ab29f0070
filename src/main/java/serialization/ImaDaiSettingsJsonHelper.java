/*
 * Converts IMA DAI settings to and from the player's JSON. parseJson builds the settings object
 * from optional fields, and toJson writes them back, leaving out any that are null.
 */
package serialization;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item's IMA dynamic ad insertion settings in the player's JSON: videoId, cmsid, assetKey, apiKey,
 * streamType ("hls" or "dash") and adTagParameters.
 */
public final class ImaDaiSettingsJsonHelper {
    public ImaDaiSettings parseJson(JSONObject json) throws JSONException {
        HashMap<String, String> parameters = null;
        // When adTagParameters is absent the map stays null rather than empty.
        JSONObject params = json.optJSONObject("adTagParameters");
        if (params != null) {
            parameters = new HashMap<>();
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                parameters.put(key, params.getString(key));
            }
        }
        // Each string field defaults to null and streamType defaults to hls. The value is
        // upper-cased in Locale.US so the device locale cannot change the letters; for example
        // dash becomes DASH. A name the enum lacks makes valueOf throw IllegalArgumentException.
        return new ImaDaiSettings(json.optString("videoId", null), json.optString("cmsid", null), json.optString("assetKey", null),
                json.optString("apiKey", null), ImaDaiSettings.b_2.valueOf(json.optString("streamType", "hls").toUpperCase(Locale.US)), parameters);
    }

    public JSONObject toJson(ImaDaiSettings settings) throws JSONException {
        // The enum name is lower-cased back, so HLS is written as hls. A null parameter map
        // becomes null, which putOpt skips, so the key is omitted rather than written as an empty
        // object.
        return new JSONObject().putOpt("videoId", settings.b).putOpt("cmsid", settings.c).putOpt("assetKey", settings.d)
                .putOpt("apiKey", settings.f).put("streamType", settings.g.name().toLowerCase(Locale.US))
                .putOpt("adTagParameters", settings.h == null ? null : new JSONObject(settings.h));
    }
}
