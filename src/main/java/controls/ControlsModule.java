package controls;

import android.os.Handler;
import android.view.accessibility.AccessibilityManager;

import app.controls.ControlsListener;

import buses.AdEventBus;
import buses.CastEventBus;
import buses.ItemEventBus;
import buses.PlaylistEventBus;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

/**
 * The controls' host as the controls builder hands it to the view models: the settings bus that
 * the settings entries listen on, the source the models are made with, and the listener that hears
 * the settings menu show or hide. attached and restored say whether the controls are on the
 * container and whether their state was put back; the player clears both when a new config comes.
 */
public final class ControlsModule extends SettingsBus implements ControlsSource, ControlsListener {
    public final LifecycleEventDispatcher lifecycle;
    public final Handler handler;
    public final ItemEventBus playbackEvents;
    public final PlaylistEventBus playlistEvents;
    public final AdEventBus adEvents;
    public final CastEventBus castEvents;
    public final AccessibilityManager accessibilityManager;
    public boolean attached;
    public boolean restored;
    /** Whether the controls stay shown (audio-only items, errors) instead of hiding by themselves. */
    public boolean locked;

    public ControlsModule(LifecycleEventDispatcher lifecycle, Handler handler, ItemEventBus playbackEvents,
                          PlaylistEventBus playlistEvents, AdEventBus adEvents, CastEventBus castEvents,
                          AccessibilityManager accessibilityManager) {
        this.lifecycle = lifecycle;
        this.handler = handler;
        this.playbackEvents = playbackEvents;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
        this.castEvents = castEvents;
        this.accessibilityManager = accessibilityManager;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The host has nothing to change when the settings menu shows or hides.
    }
}
