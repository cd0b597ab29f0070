package com.jwplayer.pub.api.media.ads;

/**
 * Stand-in for the video player SDK's ad break of an item's ad schedule (not served by any
 * registry): where it plays ("pre", "post", a time) and its ad tag URL.
 */
public final class AdBreak {
    public final String offset;
    public final String tag;

    public AdBreak(String offset, String tag) {
        this.offset = offset;
        this.tag = tag;
    }
}
