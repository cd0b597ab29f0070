package display;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import app.player.PlayerView2;

import immersive.FullscreenHandler;

import viewstate.ViewCloseEvent;

/** Makes the default fullscreen handler of a player view in an activity. */
public final class FullscreenFactory {
    public final ViewCloseEvent closeEvent;

    public FullscreenFactory(ViewCloseEvent closeEvent) {
        this.closeEvent = closeEvent;
    }

    /** The activity's immersive handler serves as the default one. */
    public FullscreenHandler create(Activity activity, Handler handler, Lifecycle lifecycle, PlayerView2 playerView,
                                    FullscreenHandler fullscreenHandler) {
        return fullscreenHandler;
    }
}
