package app.cache;

import controller.PlaybackController;

import playback.PlayerWrapper;

import tracks.TrackOwner;
import tracks.TrackSource;

/**
 * Holds the latest PlaybackController and adds itself to the owner's listeners on construction.
 */
public final class TrackBinder implements TrackSource.Listener {

    public TrackSource owner;
    public PlaybackController track;

    public TrackBinder(TrackOwner trackSource){

        this.owner = trackSource;
        trackSource.listeners.add(this);
    }

    @Override
    public void bindTrack(PlaybackController track) {
        // On the first bind there is no previous track to touch.
        if(this.track != null){
            ((PlayerWrapper) this.track.getPlayer()).detachAnalyticsListener(null);
        }
        this.track = track;
        ((PlayerWrapper) track.getPlayer()).detachAnalyticsListener(null);
    }
}
