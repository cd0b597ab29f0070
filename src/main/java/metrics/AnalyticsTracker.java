package metrics;

import provider.ExoPlaybackController;

/** The media provider's time-to-first-frame timing: "raw-ttff" runs from the play request to the first ready state while playing. */
public final class AnalyticsTracker implements ExoPlaybackController.AnalyticsSource {
    public final TimerGroup timers = new TimerGroup();
    public boolean firstFrameReported;

    public final void onPlayRequested() {
        timers.start("raw-ttff");
    }
}
