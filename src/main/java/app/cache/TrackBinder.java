/*
 * Tracks the current track of the PlaylistManager it registers with when constructed. Each
 * bindTrack calls detachAnalyticsListener(null) on the previous track's playback engine, if there
 * is one. It then stores the new track and makes the same call on the new track's engine.
 */
package app.cache;

import app.player4.ExoPlaybackController;

import playlist.PlaylistManager;

public final class TrackBinder implements PlaylistManager.Listener {

    public PlaylistManager owner;
    public provider.ExoPlaybackController track;

    public TrackBinder(PlaylistManager trackSource){

        this.owner = trackSource;
        trackSource.listeners.add(this);
    }

    @Override
    public void bindTrack(provider.ExoPlaybackController track) {
        if(this.track != null){
            ((ExoPlaybackController) this.track.getPlaybackEngine()).detachAnalyticsListener(null);
        }
        this.track = track;
        ((ExoPlaybackController) track.getPlaybackEngine()).detachAnalyticsListener(null);
    }
}
