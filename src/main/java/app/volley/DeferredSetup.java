/*
 * The constructor captures everything, and run reads it all once. run keeps any fullscreen handler
 * that is already set. Otherwise it builds one only for an Activity context that has a lifecycle
 * owner, and in any other case it logs a warning and leaves fullscreen unset. Only after that step
 * does it notify the listeners, in list order, so each one sees the player with the fullscreen
 * step done.
 */
package app.volley;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import app.player.PlayerView2;
import app.player5.PlayerEventHandler;

import display.FullscreenFactory;

import fullscreen.FullscreenState;

import immersive.FullscreenHandler;

import java.util.ArrayList;

import player.interaction.InteractionSource;

import viewstate.ViewCloseEvent;

/**
 * The main-thread tail of PlayerFactory.createPlayer when it was built off the main thread: sets the default
 * fullscreen handler (an activity context only) and tells the listeners of the new player.
 */
public final class DeferredSetup implements Runnable {
    /**
     * This state is shared with the caller. run writes fullscreenHandler here only while it is
     * still null.
     */
    public final FullscreenState fullscreenState;
    public final PlayerView2 playerView;
    public final Context context;
    public final Handler handler;
    public final LifecycleOwner lifecycleOwner;
    /**
     * This is a raw list. Each non-null element must be an InteractionSource.Listener, or the cast
     * in run throws ClassCastException.
     */
    public final ArrayList listeners;
    public final PlayerEventHandler player;

    public DeferredSetup(FullscreenState fullscreenState, PlayerView2 playerView, Context context, Handler handler,
                         LifecycleOwner lifecycleOwner, ArrayList listeners, PlayerEventHandler player) {
        this.fullscreenState = fullscreenState;
        this.playerView = playerView;
        this.context = context;
        this.handler = handler;
        this.lifecycleOwner = lifecycleOwner;
        this.listeners = listeners;
        this.player = player;
    }

    @Override
    public void run() {
        if (fullscreenState.fullscreenHandler == null) {
            // Both conditions are needed: the factory takes the activity and the owner's
            // lifecycle. An Activity context with a null owner also leads to the warning.
            if (context instanceof Activity && lifecycleOwner != null) {
                Activity activity = (Activity) context;
                // The handler gets the player view's own context together with the activity.
                FullscreenHandler fullscreenHandler = new FullscreenHandler(playerView.getContext(), activity);
                fullscreenState.fullscreenHandler = new FullscreenFactory(new ViewCloseEvent())
                        .create(activity, handler, lifecycleOwner.getLifecycle(), playerView, fullscreenHandler);
            } else {
                Log.w("PlayerFactory", "No default fullscreen handler without an activity: fullscreen disabled.");
            }
        }
        for (Object listener : listeners) {
            // Null entries are skipped rather than notified.
            if (listener != null) {
                ((InteractionSource.Listener) listener).onInteraction(player);
            }
        }
    }
}
