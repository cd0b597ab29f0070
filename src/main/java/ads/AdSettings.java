package ads;

/** The ad SDK's settings that the player coordinator is given. */
public final class AdSettings {
    public AdSettings() {
    }
}
