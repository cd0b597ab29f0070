/*
 * Marker type with a nested Listener that is handed each InteractionSource.
 */
package player.interaction;

public interface InteractionSource {
    interface Listener {
        void onInteraction(InteractionSource interaction);
    }
}
