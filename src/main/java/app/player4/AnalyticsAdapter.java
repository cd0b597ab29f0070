package app.player4;

import androidx.media3.exoplayer.source.MediaSourceEventListener;

import logging.EventLogger;

/** Listens to the media sources' load events for the player's event log. */
public final class AnalyticsAdapter implements MediaSourceEventListener {
    public static final Object LOCK = new Object();
    public final EventLogger eventLogger;

    public AnalyticsAdapter(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }
}
