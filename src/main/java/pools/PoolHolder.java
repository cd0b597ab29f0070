package pools;

import bridge.ObjectPool;

import logging.EventLogger;

/** Holds the player's object pool; it is also the event log that the ExoPlayer owner hands to its media sources. */
public final class PoolHolder implements EventLogger {
    public final ObjectPool pool;

    public PoolHolder(ObjectPool pool) {
        this.pool = pool;
    }
}
