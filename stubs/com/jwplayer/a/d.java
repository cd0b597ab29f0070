package com.jwplayer.a;

import com.jwplayer.api.json.CaptionJsonConverter;

/** Stand-in for the player SDK's cast state link (not served); built with the player's cast parts, it does nothing. */
public final class d {
    public d(CaptionJsonConverter converter) {
    }
}
