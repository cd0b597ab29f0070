package downloadhelper;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.DownloadManager;

/** What new downloads are prepared with: the renderers, the data source factory and the manager. */
public final class DownloadHelperFactory {
    public final RenderersFactory renderersFactory;
    public final DataSource.Factory dataSourceFactory;
    public final DownloadManager downloadManager;

    public DownloadHelperFactory(RenderersFactory renderersFactory, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        this.renderersFactory = renderersFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.downloadManager = downloadManager;
    }
}
