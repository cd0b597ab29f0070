/*
 * Formats a provider's reports as argument strings and hands them to the dispatcher's
 * triggerEvent. Event names and texts go in single quotes, numbers and booleans as plain text, and
 * JSON as its serialized text.
 */
package web;

import app.player3.WebEventDispatcher;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import json.QualityLevelJson;

import java.util.Locale;

import org.json.JSONArray;

import playerstate.PlaybackStatus;

/**
 * A media provider's reports to the web core: its state, its seekable range (ms), its quality
 * levels and the level it plays, each as jwplayer.mobileSdk.trigger(name, 'providerId', ...).
 */
public final class WebEvents {
    public final WebEventDispatcher dispatcher;

    public WebEvents(WebEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setState(String providerId, PlaybackStatus status) {
        dispatcher.triggerEvent("'state'", quoted(providerId), quoted(status.name().toLowerCase(Locale.US)));
    }

    public void sendSeekRange(String providerId, long start, long end) {
        dispatcher.triggerEvent("'seekRange'", quoted(providerId), String.valueOf(start), String.valueOf(end));
    }

    public void sendQualityLevels(String providerId, JSONArray levels) {
        dispatcher.triggerEvent("'levels'", quoted(providerId), levels.toString());
    }

    public void sendQualityChanged(String providerId, boolean auto, QualityLevel level, String reason) {
        // The level is converted by QualityLevelJson and sent as object text; auto goes unquoted
        // as true or false.
        dispatcher.triggerEvent("'visualQuality'", quoted(providerId), String.valueOf(auto), QualityLevelJson.toJson(level).toString(), quoted(reason));
    }

    /**
     * Java string concatenation turns a null text into 'null'.
     */
    private static String quoted(String text) {
        return "'" + text + "'";
    }
}
