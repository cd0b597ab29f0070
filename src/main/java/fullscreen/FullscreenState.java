package fullscreen;

import android.os.Handler;

import adstate.AdState;

import immersive.FullscreenHandler;

/** The player's fullscreen handler (a default one is set when none was given) and its ad state. */
public final class FullscreenState {
    public final Handler handler;
    public FullscreenHandler fullscreenHandler;
    public AdState state;

    public FullscreenState(Handler handler) {
        this.handler = handler;
    }
}
