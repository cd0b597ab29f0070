package provider;

import media.MediaProvider;

/** The one media provider that plays; the others are parked on a placeholder surface. */
public final class ActivePlayerHolder {
    public MediaProvider activeProvider;
}
