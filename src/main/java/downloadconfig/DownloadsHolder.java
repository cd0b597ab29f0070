package downloadconfig;

import downloadtracking.OfflineDownloads;

/** The process's offline downloads, set up by the first player that needs them. */
public final class DownloadsHolder {
    public static OfflineDownloads instance;
}
