package com.longtailvideo.jwplayer.f.c;

/** Stand-in for the player SDK's cast route helper (not served); only the cast parts take it. */
public final class d {
    public d() {
    }
}
