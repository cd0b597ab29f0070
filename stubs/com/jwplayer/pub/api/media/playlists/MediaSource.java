package com.jwplayer.pub.api.media.playlists;

/**
 * Stand-in for the video player SDK's media source of a playlist item (not served by any
 * registry): the file of one rendition.
 */
public final class MediaSource {
    public final String file;
    /** The file under the SDK's short name. */
    public final String b;

    public MediaSource(String file) {
        this.file = this.b = file;
    }
}
