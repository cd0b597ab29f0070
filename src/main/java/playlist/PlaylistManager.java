package playlist;

import android.os.Handler;

import adsui.AdsUiFactory;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/** The player's media controllers (made by ComponentFactory) and the listeners told which one plays. */
public final class PlaylistManager {
    public final ArrayList controllers;
    public final Handler handler;
    public final AdsUiFactory adsUiFactory;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public PlaylistManager(ArrayList controllers, Handler handler, AdsUiFactory adsUiFactory) {
        this.controllers = controllers;
        this.handler = handler;
        this.adsUiFactory = adsUiFactory;
        for (Object controller : controllers) {
            ((provider.ExoPlaybackController) controller).activePlayerHolder.owner = this;
        }
    }

    /** Tells the listeners that this provider plays now. */
    public void bindTrack(provider.ExoPlaybackController track) {
        for (Object listener : listeners) {
            ((Listener) listener).bindTrack(track);
        }
    }

    /** Told which media provider plays (TrackBinder). */
    public interface Listener {
        void bindTrack(provider.ExoPlaybackController track);
    }
}
