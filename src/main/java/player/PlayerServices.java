package player;

import android.content.Context;

import adsui.AdsUiFactory;

import com.longtailvideo.jwplayer.f.g_2;

/** The player's web core host (the factory's settings); the core itself is the g_2 stand-in. */
public final class PlayerServices extends g_2 {
    public PlayerServices(Context context, AdsUiFactory adsUiFactory) {
        super(context, adsUiFactory);
    }
}
