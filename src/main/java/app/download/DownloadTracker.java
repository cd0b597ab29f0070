/*
 * Keeps an in-memory map from download request id to the latest Download snapshot for one
 * DownloadManager. The constructor subscribes to the manager and then fills the map from the
 * manager's download index. After that, the listener callbacks replace or drop entries as the
 * manager reports changes and removals.
 */
package app.download;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.IOException;
import java.util.HashMap;

public final class DownloadTracker implements DownloadManager.Listener {

    /**
     * Keyed by request id, so a later snapshot for the same id replaces the earlier one.
     */
    public final HashMap<String, Download> downloads;
    public final DownloadManager downloadManager;

    public DownloadTracker(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
        this.downloads = new HashMap<>();
        // Subscribing before the index is read means changes reported after the read still reach
        // the map.
        downloadManager.addListener(this);
        loadDownloads();
    }

    public final void loadDownloads() {
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.id, download);
            }
        } catch (IOException e) {
            // The download index could not be read; keep what is known so far.
            Log.w("DownloadTracker", "Failed to query downloads", e);
        }
    }

    @Override
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception exc) {
        this.downloads.put(download.request.id, download);
    }

    @Override
    public final void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        this.downloads.remove(download.request.id);
    }
}
