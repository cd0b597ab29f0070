package app.player4;

import android.content.Context;

import androidx.media3.common.util.Util;

/** The user agent of the player's HTTP requests. */
public final class UserAgents {
    public static String create(Context context) {
        return Util.getUserAgent(context, context.getPackageName());
    }
}
