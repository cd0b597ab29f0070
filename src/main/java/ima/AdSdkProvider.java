package ima;

import ads.AdSettings;

/** Gives the ad SDK's settings for a new player. */
public final class AdSdkProvider {
    private AdSdkProvider() {
    }

    public static AdSettings getSettings() {
        return new AdSettings();
    }
}
