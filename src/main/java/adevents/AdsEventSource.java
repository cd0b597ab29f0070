package adevents;

import providers.SessionProvider;

/** The source of the player's ad events: its listeners learn the session that plays the stream. */
public interface AdsEventSource {
    interface Listener {
        void attachSession(SessionProvider session);
    }
}
