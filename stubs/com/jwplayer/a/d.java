package com.jwplayer.a;

import com.jwplayer.api.json.CaptionJsonConverter;

/** Stand-in for the player SDK's cast state link (not served); never built here (cast is unavailable). */
public final class d {
    public d(CaptionJsonConverter converter) {
    }
}
