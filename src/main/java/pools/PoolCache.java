package pools;

import app.events.DurationListener;
import app.events.MessageListener;

import listener.PlayerListener;

import player.events.LabeledEvent;
import player.events.PlaylistItemEvent2;

/**
 * The player's default listener over its pool: registered for each new playlist item and for setup
 * errors on the internal buses, it keeps the item being played and the last setup error.
 */
public final class PoolCache implements MessageListener, DurationListener, PlayerListener {
    public final PoolHolder holder;
    public PlaylistItemEvent2 item;
    public LabeledEvent setupError;

    public PoolCache(PoolHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onMessage(PlaylistItemEvent2 event) {
        this.item = event;
        this.setupError = null;
    }

    @Override
    public void setDuration(LabeledEvent event) {
        this.setupError = event;
    }

    // The default listener has nothing to do when the player is created, paused or resumed.
    @Override
    public void onCreated() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onResumed() {
    }
}
