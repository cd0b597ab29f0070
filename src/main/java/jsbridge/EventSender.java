package jsbridge;

/** Handed by the media provider to each session's event listener; it carries no state of its own. */
public final class EventSender {
}
