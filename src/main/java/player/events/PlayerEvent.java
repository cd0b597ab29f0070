package player.events;

/**
 * Marker of the listener interfaces in app.events: an event type names one of them, and a bus calls
 * its single method on every listener registered for that type.
 */
public interface PlayerEvent {
}
