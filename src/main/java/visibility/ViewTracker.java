package visibility;

import android.content.Context;

/** Tracks the player's visibility for the ad loader. */
public final class ViewTracker {
    public final Context context;

    public ViewTracker(Context context) {
        this.context = context;
    }
}
