package app.context;

import android.content.Context;

/** The Android context the player's controls read their strings from. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
