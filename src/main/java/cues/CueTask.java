package cues;

import androidx.media3.common.text.Cue;

import app.player4.ExoPlaybackController;

import java.util.List;

/** Shows cues in the owner's subtitle view on the main thread; null cues clear it. */
public final class CueTask implements Runnable {
    public final int kind;
    public final ExoPlaybackController owner;
    public final List<Cue> cues;

    public CueTask(int kind, ExoPlaybackController owner, List<Cue> cues) {
        this.kind = kind;
        this.owner = owner;
        this.cues = cues;
    }

    @Override
    public void run() {
        if (owner.subtitleView != null) {
            owner.subtitleView.setCues(cues);
        }
    }
}
