package com.slack.api.util.json;

import android.net.Uri;

import java.util.Locale;

/**
 * Stand-in for the player SDK's stream-type helper (not served; the first commit names it under this package): the
 * stream type a URL names by its path's extension: mpd, hls (.m3u8), ism, or the extension itself.
 */
public final class a_2 {
    private a_2() {
    }

    public static String a(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.US);
        if (path.endsWith(".m3u8")) {
            return "hls";
        }
        if (path.endsWith(".mpd")) {
            return "mpd";
        }
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith("/manifest")) {
            return "ism";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }
}
