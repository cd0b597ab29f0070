package com.jwplayer.a;

/** Stand-in for the player SDK's cast controller (not served); never built here, so its holders get null. */
public final class g_2 {
    public g_2(i_2 eventSource, h_2 sessionHandler) {
    }

    /** Whether a cast session is running: never, as no cast library is served here. */
    public boolean a() {
        return false;
    }
}
