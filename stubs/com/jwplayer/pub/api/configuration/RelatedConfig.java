/* Stand-in for the video player SDK's related-content configuration (the SDK is not served by any registry here):
 * what happens when the playlist completes, c ("autoplay", "show" or "none"), and the auto-advance delay in seconds,
 * c(). */
package com.jwplayer.pub.api.configuration;

public final class RelatedConfig {
    public final String c;
    private final int autoplayTimer;

    public RelatedConfig(String onComplete, int autoplayTimer) {
        this.c = onComplete;
        this.autoplayTimer = autoplayTimer;
    }

    public int c() {
        return autoplayTimer;
    }
}
