/*
 * Maps each ad event type to its payload class, reading fields from the web core's ad JSON, and
 * category() is shared by the break, complete and impression cases. Required keys are read with
 * get* and throw JSONException when absent, while optional ones fall back to opt* defaults.
 */
package callbacks;

import ads.AdPosition;
import ads.EventCategory;

import com.digitalturbine.ignite.authenticator.events.b_2;

import events.AdEventType;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import player.events.AdBreakEvent;
import player.events.CategoryEvent;
import player.events.DetailEvent;
import player.events.DurationEvent;
import player.events.FrameEvent;
import player.events.LevelEvent;
import player.events.LinkEvent;
import player.events.SeekEvent;
import player.events.SourceEvent;
import player.events.TextEvent;
import player.interaction.InteractionSource;
import player.interaction.MediaSource2;

/**
 * Ad events. The ad client ("client": "vast" or "dai") names the category, "adposition" ("pre",
 * "mid", "post") the place of the break, "verificationNotExecuted" the ad's OMID report templates;
 * "adTime" carries position and duration in seconds.
 */
public final class AdEventCallbacks extends EventCallbacks<AdEventType> {
    @Override
    public b_2 parse(AdEventType type, JSONObject json, InteractionSource source) throws JSONException {
        switch (type) {
            case AD_BREAK_START:
                // Break start, break end and complete carry only the category; click, pause and
                // the default case carry just the source.
                return new DetailEvent(source, category(json));
            case AD_BREAK_END:
                return new CategoryEvent(source, category(json));
            case AD_COMPLETE:
                return new FrameEvent(source, category(json));
            case AD_CLICK:
                return new DurationEvent(source);
            case AD_IMPRESSION:
                // Upper-casing with Locale.US keeps "mid" as MID even under a Turkish default
                // locale, where it would become MİD and fail valueOf; an unknown position still
                // throws IllegalArgumentException. width and height default to 0, and duration is
                // null rather than 0 when the key is absent.
                AdBreakEvent impression = new AdBreakEvent(source, AdPosition.valueOf(json.getString("adposition").toUpperCase(Locale.US)),
                        json.optString("adtitle", null), category(json), json.optString("tag", null), json.getString("client"),
                        json.optInt("width"), json.optInt("height"), new ArrayList<>(),
                        json.has("duration") ? json.getInt("duration") : null);
                // The list passed to the constructor above starts empty and is filled here; a
                // missing array leaves it empty.
                JSONArray templates = json.optJSONArray("verificationNotExecuted");
                for (int i = 0; templates != null && i < templates.length(); i++) {
                    impression.verificationNotExecuted.add(templates.getString(i));
                }
                // -1 marks a missing skip offset.
                impression.skipOffset = json.optDouble("skipoffset", -1);
                return impression;
            case AD_META:
                return new LevelEvent(source, json.optInt("sequence"));
            case AD_PAUSE:
                return new LinkEvent(source);
            case AD_PLAY:
                return new SourceEvent(source, MediaSource2.PLAYING, json.optString("tag"));
            case AD_SKIPPED:
                return new TextEvent(source, json.optString("tag"));
            case AD_TIME:
                return new SeekEvent(source, json.getDouble("position"), json.getDouble("duration"));
            default:
                return new b_2(source);
        }
    }

    private static EventCategory category(JSONObject json) {
        // Only the exact client "dai" maps to IMA_DAI; "vast", any other value and a missing key
        // all map to VAST.
        return "dai".equals(json.optString("client")) ? EventCategory.IMA_DAI : EventCategory.VAST;
    }
}
