package com.google.android.gms.internal.pal;

import android.content.Context;

/** The player's session context (its locale strings are built from it). */
public final class s2_2 {
    public final Context context;

    public s2_2(Context context) {
        this.context = context;
    }
}
