package adsession;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.controls.PlayerControlsBuilder;
import app.player.PlayerView2;
import app.player3.PlayerState;

import buses.AdEventBus;
import buses.ItemEventBus;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import handlers.ItemEventHandler;

import ima.AdsHelper;

import playback.CenterControlsController;

/**
 * The player's picture-in-picture session: the activity that hosts the player view, whether it is in
 * picture-in-picture now, and the reporter of its errors. While it is, a suspended player may keep playing.
 */
public final class AdSessionTracker {
    public final CenterControlsController controller;
    public final PlayerControlsBuilder controlsBuilder;
    public final PlayerState playerState;
    public final ItemEventHandler reporter;
    public final ItemEventBus itemEvents;
    public final AdEventBus adEvents;
    public final AdsHelper script;
    public final Activity activity;
    public final ActionBar actionBar;

    public AdSessionTracker(CenterControlsController controller, PlayerControlsBuilder controlsBuilder,
            PlayerState playerState, ItemEventHandler reporter, ItemEventBus itemEvents, AdEventBus adEvents,
            AdsHelper script, PlayerView2 playerView, LifecycleEventDispatcher lifecycle) {
        this.controller = controller;
        this.controlsBuilder = controlsBuilder;
        this.playerState = playerState;
        this.reporter = reporter;
        this.itemEvents = itemEvents;
        this.adEvents = adEvents;
        this.script = script;
        Context context = playerView.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.actionBar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public boolean isPipSupported() {
        return activity != null && Build.VERSION.SDK_INT >= 26
                && activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /** Whether the host activity shows in picture-in-picture now. */
    public boolean isActive() {
        return activity != null && Build.VERSION.SDK_INT >= 24 && activity.isInPictureInPictureMode();
    }

    /** A suspended player (its host paused) keeps playing only in picture-in-picture. */
    public boolean isPlaybackAllowed() {
        return isActive();
    }

    /** An ad's view was clicked (its click-through): the ad pauses in the web core. */
    public void onAdClick() {
        ((com.longtailvideo.jwplayer.f.g_2) script.player).a("playerInstance.pauseAd(true);", true, true);
    }

    /** The controls' name for onAdClick. */
    public void handleClick() {
        onAdClick();
    }
}
