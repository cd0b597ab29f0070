/*
 * Drives a position ticker on an Android Handler. Each tick reads the current
 * ExoPlaybackController and dispatches a TIME PositionEvent to every SeekEventBus in renderers. A
 * VAST break reported through removeObserver cancels the pending tick and sets vastActive, so
 * ticks do nothing. bindSink clears the flag and restarts ticking only for audio files, and onSync
 * cancels the pending tick without setting the flag.
 */
package app.player3;

import android.os.Handler;

import androidx.annotation.NonNull;

import player.events.CategoryEvent;
import player.events.DetailEvent;
import player.events.NamedIndexEvent;
import player.events.PositionEvent;

import app.events.ObserverRemover;
import app.events.SinkBinder;
import app.events.SyncListener;

import setup.SetupCompleteEvent;
import setup.SetupEvent;

import events.AdEventType;
import events.PlaybackEventType;
import events.SeekEventType;
import events.SetupEventType;

import provider.ExoPlaybackController;

import ads.EventCategory;

import buses.AdEventBus;
import buses.ItemEventBus;
import buses.SeekEventBus;
import buses.SetupEventBus;

public final class TimeUpdater implements SetupEvent,
        SinkBinder,
        ObserverRemover,
        SyncListener {
    public final SeekEventBus[] renderers;
    public final Handler handler;
    public final Runnable tickTask;
    public ExoPlaybackController currentMedia;
    public boolean vastActive;

    public TimeUpdater(
            @NonNull Handler handler,
            @NonNull SeekEventBus[] renderers,
            @NonNull AdEventBus adEventBus,
            @NonNull ItemEventBus playbackEventBus,
            @NonNull SetupEventBus setupEventBus) {

        // Created once so that removeCallbacks gets the same Runnable that postDelayed queued; a
        // new method reference on each use need not match it.
        this.tickTask = this::postTimeUpdate;
        this.vastActive = false;
        this.renderers = renderers;
        this.handler = handler;

        adEventBus.addListener(AdEventType.AD_BREAK_START, this);
        adEventBus.addListener(AdEventType.AD_BREAK_END, this);
        playbackEventBus.addListener(PlaybackEventType.ERROR, this);
        setupEventBus.addListener(SetupEventType.SETUP, this);
    }

    @Override
    public final void bindSink(CategoryEvent categoryEvent) {
        if (categoryEvent.category == EventCategory.VAST) {
            this.vastActive = false;
            ExoPlaybackController controller = this.currentMedia;
            // Restarting needs a non-null currentMedia with isAudioFile true; for any other media
            // the ticker stays stopped after a VAST break.
            if (controller != null && controller.isAudioFile()) {
                postTimeUpdate();
            }
        }
    }

    @Override
    public final void onSetupComplete(SetupCompleteEvent setupCompleteEvent) {
        // Only clears the flag; no tick is posted here.
        this.vastActive = false;
    }

    @Override
    public final void onSync(NamedIndexEvent namedIndexEvent) {
        Runnable tickTask = this.tickTask;
        this.handler.removeCallbacks(tickTask);
    }

    // sends the current position to all renderers and schedules the next update in 50 ms
    public final void postTimeUpdate() {
        if (!this.vastActive) {
            Handler handler = this.handler;
            Runnable tickTask = this.tickTask;
            // Removing first keeps at most one tick queued, even when this is called directly as
            // well as from the handler.
            handler.removeCallbacks(tickTask);
            ExoPlaybackController controller = this.currentMedia;
            PositionEvent positionEvent2;
            // currentMedia must be non-null here. With no player no event is sent, but the next
            // tick is still scheduled. For example, getPosition 12500 and getTimeOffset 0 give an
            // event carrying 12.5 and 0.0.
            if (controller.player == null) {
                positionEvent2 = null;
            } else {
                positionEvent2 = new PositionEvent(controller.session, controller.getPosition() / 1000.0, controller.getTimeOffset() / 1000.0);
            }

            if (positionEvent2 != null) {
                SeekEventBus[] renderers = this.renderers;
                for (SeekEventBus timeEventBus : renderers) {
                    timeEventBus.dispatch(SeekEventType.TIME, positionEvent2);
                }
            }

            handler.postDelayed(tickTask, 50L);
        }
    }

    @Override
    public final void removeObserver(DetailEvent detailEvent) {
        if (detailEvent.detail == EventCategory.VAST) {
            Runnable tickTask = this.tickTask;
            this.handler.removeCallbacks(tickTask);
            this.vastActive = true;
        }
    }
}
