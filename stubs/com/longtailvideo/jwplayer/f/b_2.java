package com.longtailvideo.jwplayer.f;

/** Stand-in for the player SDK's state tracker (not served), handed to the controls and the cast parts. */
public final class b_2 {
    public b_2() {
    }
}
