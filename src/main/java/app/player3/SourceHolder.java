/*
 * Holds a reassignable current MediaSource2, a raw-typed items list and the event bus fixed at
 * construction.
 */
package app.player3;

import java.util.ArrayList;

public final class SourceHolder {

    public MediaSource2 current;

    public final ArrayList items = new ArrayList();

    public final com.longtailvideo.jwplayer.f.g_2 eventBus;

    public SourceHolder(com.longtailvideo.jwplayer.f.g_2 eventBus) {
        this.eventBus = eventBus;
    }
}
