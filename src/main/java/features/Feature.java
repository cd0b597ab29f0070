package features;

/**
 * An optional part of the player that needs an outside library: available once the key class of
 * that library is found on the class path (see FeatureChecker). The flag is shared by all players.
 */
public enum Feature {
    CHROMECAST("com.google.android.gms.cast.framework.CastOptions"),
    IMA("com.google.ads.interactivemedia.v3.api.ImaSdkFactory");

    public boolean available;
    public final String key;

    Feature(String key) {
        this.key = key;
    }
}
