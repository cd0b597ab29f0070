package events;

/** Why the visual quality changed, as the media provider reports it to the web core. */
public final class QualityChangedEvent {
    public enum Reason {
        AUTO
    }
}
