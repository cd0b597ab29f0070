package queue;

/** The playback helper's queue of events that wait for the player. */
public final class EventQueue {
    public EventQueue() {
    }
}
