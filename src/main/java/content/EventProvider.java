package content;

import requests.RequestFactory;

/** Provides the content events, through the request factory. */
public final class EventProvider {
    public final RequestFactory requests;

    public EventProvider(RequestFactory requests) {
        this.requests = requests;
    }
}
