package com.jwplayer.a;

import android.content.Context;

/** Stand-in for the player SDK's cast module check (not served): casting is supported (to the Cast stand-in's devices). */
public final class f {
    public f() {
    }

    public static boolean a(Context context) {
        return true;
    }
}
