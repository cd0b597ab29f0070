package app.callbacks;

/**
 * The common supertype of the player's callback interfaces in this package; it adds no callbacks.
 */
public interface Listener {
}
