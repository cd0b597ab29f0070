package adstate;

/** The ad state the public player disables when playback is suspended or resumed. */
public final class AdState {
    public Config config;

    public static final class Config {
        public boolean enabled;
    }
}
