package ads;

/** The ad overlay's tracking state. */
public final class AdTracking {
    public AdTracking() {
    }
}
