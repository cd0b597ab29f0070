package controls;

/** A control that the next-up and playlist overlays can keep hidden while they show. */
public interface ControlsItem {
    void setSuppressed(boolean suppressed);
}
