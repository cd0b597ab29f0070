package tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.PlayerMessage;

import java.util.List;

import app.cache.PlaylistTimeTracker;
import app.player4.PlayerSession;
import player.events.TimedMetadata;

/**
 * Takes the cues parsed from one HLS manifest into the playlist time tracker (the tracker's
 * callback of kind 4), on the main thread: each cue not yet known by its id goes to the cue
 * tracker and, while a player is bound, becomes a message that reaches the tracker on the player's
 * application thread when playback gets to the cue's start.
 */
public final class CueLoadTask {
    public final PlaylistTimeTracker tracker;
    public final int kind;

    public CueLoadTask(PlaylistTimeTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    public void onLoaded(List<TimedMetadata> parsed) {
        new Handler(Looper.getMainLooper()).post(() -> load(parsed));
    }

    private void load(List<TimedMetadata> parsed) {
        for (TimedMetadata cue : parsed) {
            if (isKnown(cue)) {
                continue;
            }
            tracker.cueTracker.cues.add(cue);
            PlayerSession session = tracker.segmentCache;
            if (session != null) {
                PlayerMessage message = session.exoPlayer.createMessage(tracker)
                        .setLooper(session.exoPlayer.getApplicationLooper())
                        .setPosition((long) (cue.start * 1000))
                        .setPayload(cue)
                        .setDeleteAfterDelivery(false)
                        .send();
                tracker.pendingMessages.add(message);
            }
        }
    }

    // a live playlist repeats its tags on every reload
    private boolean isKnown(TimedMetadata cue) {
        for (Object known : tracker.cueTracker.cues) {
            if (((TimedMetadata) known).id.equals(cue.id)) {
                return true;
            }
        }
        return false;
    }
}
