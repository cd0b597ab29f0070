/*
 * Keeps the references that playback statistics are built from, each set once by the constructor
 * and never replaced; the class has no methods, so it gathers no statistics itself.
 */
package player;

import android.os.Handler;

import adsui.AdsUiFactory;

import com.google.android.gms.internal.pal.q2_2;
import com.jwplayer.api.json.PlaylistItemJsonConverter;

/** The player's playback statistics over the web core's client settings. */
public final class PlaybackStats {
    public final Handler handler;
    public final AdsUiFactory adsUiFactory;
    public final q2_2 settings;
    public final PlaylistItemJsonConverter converter;

    public PlaybackStats(Handler handler, AdsUiFactory adsUiFactory, q2_2 settings, PlaylistItemJsonConverter converter) {
        this.handler = handler;
        this.adsUiFactory = adsUiFactory;
        this.settings = settings;
        this.converter = converter;
    }
}
