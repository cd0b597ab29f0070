package immersive;

import android.app.Activity;
import android.content.Context;

/** The default fullscreen handler: the player view's context and its activity. */
public final class FullscreenHandler {
    public final Context context;
    public final Activity activity;

    public FullscreenHandler(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
}
