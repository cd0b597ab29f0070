package com.jwplayer.a;

/** Stand-in for the player SDK's cast controller (not served), built with the player's cast parts. */
public final class g_2 {
    public g_2(i_2 eventSource, h_2 sessionHandler) {
    }

    /** Whether playback runs on a cast device: never, as the stand-in devices play nothing. */
    public boolean a() {
        return false;
    }
}
