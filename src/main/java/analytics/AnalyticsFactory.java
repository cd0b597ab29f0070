package analytics;

import player.PlayerServices;

/** Makes the ad parts' analytics over the web core. */
public final class AnalyticsFactory {
    public final PlayerServices services;

    public AnalyticsFactory(PlayerServices services) {
        this.services = services;
    }
}
