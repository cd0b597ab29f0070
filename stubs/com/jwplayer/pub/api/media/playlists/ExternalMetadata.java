package com.jwplayer.pub.api.media.playlists;

/**
 * Stand-in for the video player SDK's external metadata cue of a playlist item (not served by any
 * registry): its id and its start and end in seconds.
 */
public final class ExternalMetadata {
    public final int id;
    public final double startTime;
    public final double endTime;

    public ExternalMetadata(int id, double startTime, double endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
