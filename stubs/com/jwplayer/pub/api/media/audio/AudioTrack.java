package com.jwplayer.pub.api.media.audio;

/**
 * Stand-in for the video player SDK's audio track of a stream (not served by any registry): its
 * name, language and whether it is the default one, as the audio tracks event lists them.
 */
public final class AudioTrack {
    public final String name;
    public final String language;
    public final boolean isDefault;

    public AudioTrack(String name, String language, boolean isDefault) {
        this.name = name;
        this.language = language;
        this.isDefault = isDefault;
    }
}
