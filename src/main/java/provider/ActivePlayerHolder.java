package provider;

import media.MediaProvider;

/** The one media provider that plays; the others are parked on a placeholder surface. */
public final class ActivePlayerHolder {
    public MediaProvider activeProvider;
    /** Told when another provider claims the slot. */
    public playlist.PlaylistManager owner;

    public void claim(ExoPlaybackController provider) {
        if (activeProvider != provider && owner != null) {
            owner.bindTrack(provider);
        }
        activeProvider = provider;
    }
}
