package com.jwplayer.a;

import android.content.Context;

/** Stand-in for the player SDK's cast module check (not served): casting is not supported on this build. */
public final class f {
    public f() {
    }

    public static boolean a(Context context) {
        return false;
    }
}
