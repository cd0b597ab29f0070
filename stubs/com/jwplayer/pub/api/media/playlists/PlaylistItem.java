package com.jwplayer.pub.api.media.playlists;

/**
 * Stand-in for the video player SDK's playlist item (not served by any registry): the members the
 * app calls, written from its callers.
 */
public final class PlaylistItem {
}
