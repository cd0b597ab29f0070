/*
 * Switches which audio stream an Activity's hardware volume keys adjust during playback.
 * onLifecycle selects stream 3, while reset and onComplete pass Integer.MIN_VALUE, which Android
 * treats as returning the keys to the default stream. The constructor subscribes to BEFORE_PLAY ad
 * events and to COMPLETE and PAUSE playback events. When the Context is not an Activity, every
 * callback does nothing.
 */
package app.player3;

import android.app.Activity;
import android.content.Context;

import app.events.CompletionListener;
import app.events.LifecycleListener;
import app.events.ResetListener;

import events.AdEventType;
import events.PlaybackEventType;

import buses.AdEventBus;
import buses.ItemEventBus;

public final class VolumeStreamController implements LifecycleListener, CompletionListener, ResetListener {
    public final Context context;

    public VolumeStreamController(Context context, ItemEventBus playbackEventBus, AdEventBus adEventBus) {
        this.context = context;
        adEventBus.addListener(AdEventType.BEFORE_PLAY, this);
        playbackEventBus.addListener(PlaybackEventType.COMPLETE, this);
        playbackEventBus.addListener(PlaybackEventType.PAUSE, this);
    }

    @Override
    public final void reset() {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity)context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }

    @Override
    public final void onLifecycle() {
        Context context = this.context;
        if (context instanceof Activity) {
            // hardware volume keys control the music stream while playback starts
            ((Activity)context).setVolumeControlStream(3);
        }
    }

    @Override
    public final void onComplete() {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity)context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }
}
