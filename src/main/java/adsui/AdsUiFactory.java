package adsui;

import android.content.Context;

/**
 * Holds the application context for the parts of the player that build their views from it.
 */
public final class AdsUiFactory {
    public final Context context;

    public AdsUiFactory(Context context) {
        this.context = context;
    }
}
