package app.features;

/**
 * A callback handed with a script to the player's web core, for the script's result.
 */
public final class Plugin {
}
