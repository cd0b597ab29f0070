package omid;

/** The OMID starter's tracker of the player view, of the given kind. */
public final class PlayerViewTracker {
    public final int kind;

    public PlayerViewTracker(int kind) {
        this.kind = kind;
    }
}
