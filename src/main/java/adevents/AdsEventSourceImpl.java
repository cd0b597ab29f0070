package adevents;

import java.util.concurrent.CopyOnWriteArraySet;

/** The ad event source with its listeners. */
public final class AdsEventSourceImpl implements AdsEventSource {
    public final CopyOnWriteArraySet<AdsEventSource.Listener> listeners = new CopyOnWriteArraySet<>();
}
