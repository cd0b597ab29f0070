package providers;

import com.jwplayer.api.ads.AdBreaksConfiguration;
import com.jwplayer.api.ads.ImaDaiConfiguration;
import com.jwplayer.api.ads.ImaSettings;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import serialization.AdBreakJsonHelper;
import serialization.ImaDaiSettingsJsonHelper;

/**
 * Stand-in for the video player SDK's JSON helpers (not served): the advertising-config helper that
 * the ad configurations' Parcelables write and read as one JSON string. A configuration is written
 * with its kind ("client": "ima" for ad breaks, "imadai" for dynamic ad insertion), its ad breaks or
 * DAI settings, and "imaSdkSettings" when it has IMA SDK settings.
 */
public final class JsonHelperProvider {
    private static final AdvertisingConfigHelper ADVERTISING_CONFIG_HELPER = new AdvertisingConfigHelper();

    public static AdvertisingConfigHelper getAdvertisingConfigHelper() {
        return ADVERTISING_CONFIG_HELPER;
    }

    public static final class AdvertisingConfigHelper {
        private final ImaDaiSettingsJsonHelper imaDaiSettingsHelper = new ImaDaiSettingsJsonHelper();
        private final AdBreakJsonHelper adBreakHelper = new AdBreakJsonHelper();

        public AdvertisingConfig parseJson(String json) throws JSONException {
            JSONObject config = new JSONObject(json);
            ImaSettings imaSettings = config.has("imaSdkSettings") ? new ImaSettings() : null;
            if ("imadai".equals(config.getString("client"))) {
                ImaDaiConfiguration.Builder builder = new ImaDaiConfiguration.Builder();
                JSONObject settings = config.optJSONObject("imaDaiSettings");
                builder.imaDaiSettings = settings == null ? null : imaDaiSettingsHelper.parseJson(settings);
                builder.options = imaSettings;
                return builder.build();
            }
            AdBreaksConfiguration.Builder builder = new AdBreaksConfiguration.Builder();
            JSONArray schedule = config.optJSONArray("schedule");
            if (schedule != null) {
                builder.adBreaks = new ArrayList<>();
                for (int i = 0; i < schedule.length(); i++) {
                    builder.adBreaks.add(adBreakHelper.parseJson(schedule.getJSONObject(i)));
                }
            }
            builder.settings = imaSettings;
            return builder.build();
        }

        public JSONObject toJson(AdvertisingConfig config) {
            try {
                JSONObject json = new JSONObject();
                if (config instanceof ImaDaiConfiguration) {
                    ImaDaiConfiguration dai = (ImaDaiConfiguration) config;
                    json.put("client", "imadai");
                    json.putOpt("imaDaiSettings", dai.imaDaiSettings == null ? null : imaDaiSettingsHelper.toJson(dai.imaDaiSettings));
                    return json.putOpt("imaSdkSettings", dai.options == null ? null : new JSONObject());
                }
                AdBreaksConfiguration breaks = (AdBreaksConfiguration) config;
                json.put("client", "ima");
                json.putOpt("schedule", breaks.adBreaks == null ? null : adBreakHelper.toJsonArray(breaks.adBreaks));
                return json.putOpt("imaSdkSettings", breaks.settings == null ? null : new JSONObject());
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
