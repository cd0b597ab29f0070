package com.jwplayer.pub.api.media.ads.dai;

import java.util.Map;

/**
 * Stand-in for the video player SDK's IMA dynamic ad insertion settings of an item (not served by
 * any registry): b video id, c content source id, d asset key, f API key, g stream format, h ad tag
 * parameters.
 */
public final class ImaDaiSettings {
    public final String b;
    public final String c;
    public final String d;
    public final String f;
    public final b_2 g;
    public final Map<String, String> h;

    public ImaDaiSettings(String videoId, String contentSourceId, String assetKey, String apiKey, b_2 format, Map<String, String> adTagParameters) {
        this.b = videoId;
        this.c = contentSourceId;
        this.d = assetKey;
        this.f = apiKey;
        this.g = format;
        this.h = adTagParameters;
    }

    public enum b_2 {
        DASH,
        HLS
    }
}
