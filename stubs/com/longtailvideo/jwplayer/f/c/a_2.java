package com.longtailvideo.jwplayer.f.c;

import com.jwplayer.api.json.CaptionJsonConverter;
import com.longtailvideo.jwplayer.f.g_2;

import player.PlayerServices;

/** Stand-in for the player SDK's JavaScript media bridge (not served): tells the web core which caption track is on. */
public final class a_2 {
    public final g_2 a;
    public final CaptionJsonConverter converter;

    public a_2(PlayerServices core, CaptionJsonConverter converter) {
        this.a = core;
        this.converter = converter;
    }

    /** Selects caption track index in the web core (0 is off). */
    public void a(int index) {
        a.a("playerInstance.setCurrentCaptions(" + index + ");", true, true);
    }
}
