package app.player3;

/**
 * The player's state snapshot, as the controls hold it (PlayerState).
 */
public interface StateProvider {
}
