package downloadtracking;

import app.download.DownloadTracker;

/** The process's offline downloads: the index of the download manager's downloads. */
public final class OfflineDownloads {
    public final DownloadTracker helper;

    public OfflineDownloads(DownloadTracker helper) {
        this.helper = helper;
    }
}
