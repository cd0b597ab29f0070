/*
 * Passes one ExoPlayer's callbacks on to the app's listener sets. The constructor registers this
 * binding with the player, so it receives events from creation onward. State, error, first-frame
 * and playback-rate events go to stateListeners, whose untyped entries are dispatched by the
 * listener interfaces they implement. Cues, video size and timeline each have their own typed set.
 * The copy-on-write sets let listeners be added or removed while an event is being delivered.
 */
package app.player4;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;

import callbacks.PlayerStateListener;
import listeners.CueListener;
import listeners.PlaybackRateListener;
import listeners.PlayerEventListener;
import listeners.TimelineListener;
import listeners.VideoSizeListener;
import media.MediaProvider;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A session's ExoPlayer listener: hands the player's state, errors, cues, video size, timeline and
 * rate on to the listeners added to its sets.
 */
public final class PlayerBinding implements Player.Listener {
    public final ExoPlayer player;
    public final AnalyticsAdapter analyticsAdapter;
    /**
     * Holds Object so one entry can implement several listener interfaces. An entry that
     * implements both PlayerStateListener and PlayerEventListener gets both calls for one change.
     */
    public final CopyOnWriteArraySet<Object> stateListeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<CueListener> cueListeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<VideoSizeListener> videoListeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<TimelineListener> timelineListeners = new CopyOnWriteArraySet<>();
    public Object eventListener;

    public PlayerBinding(ExoPlayer player, AnalyticsAdapter analyticsAdapter) {
        this.player = player;
        this.analyticsAdapter = analyticsAdapter;
        player.addListener(this);
    }

    /**
     * Reads both values fresh from the player, so both triggers report the same pair. For example,
     * a pause while ready reports false with Player.STATE_READY (3).
     */
    private void stateChanged() {
        boolean playWhenReady = player.getPlayWhenReady();
        int state = player.getPlaybackState();
        for (Object listener : stateListeners) {
            if (listener instanceof PlayerStateListener) ((PlayerStateListener) listener).onPlaybackStateChanged(playWhenReady, state);
            if (listener instanceof PlayerEventListener) ((PlayerEventListener) listener).onPlayerStateChanged(playWhenReady, state);
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // A change of either value reports the full pair; the reason is not passed on.
        stateChanged();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        stateChanged();
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        for (Object listener : stateListeners) {
            if (listener instanceof PlayerStateListener) ((PlayerStateListener) listener).onPlayerError(error);
            // Errors also reach MediaProvider entries through handleError, in the same pass.
            if (listener instanceof MediaProvider) ((MediaProvider) listener).handleError(error);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        for (Object listener : stateListeners) {
            if (listener instanceof PlayerEventListener) ((PlayerEventListener) listener).onRenderedFirstFrame();
        }
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        for (Object listener : stateListeners) {
            if (listener instanceof PlaybackRateListener) ((PlaybackRateListener) listener).onPlaybackParametersChanged(playbackParameters);
        }
    }

    @Override
    public void onCues(@NonNull CueGroup cueGroup) {
        // Only the group's cue list is passed on.
        for (CueListener listener : cueListeners) listener.onCues(cueGroup.cues);
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        for (VideoSizeListener listener : videoListeners) listener.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        // Each listener also gets the current manifest, read from the player at call time; it may
        // be null.
        for (TimelineListener listener : timelineListeners) listener.onTimelineChanged(timeline, player.getCurrentManifest(), reason);
    }
}
