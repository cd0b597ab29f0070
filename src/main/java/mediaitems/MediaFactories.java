package mediaitems;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;

import app.player4.UserAgents;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.Collections;
import java.util.Map;

/** The media items and data sources the ExoPlayer owner plays from. */
public final class MediaFactories {
    /** A playlist item as a media item: its file under its media id, with the item as tag. */
    public static MediaItem toMediaItem(PlaylistItem item) {
        return new MediaItem.Builder().setUri(item.file).setMediaId(item.mediaId != null ? item.mediaId : String.valueOf(item.file)).setTag(item).build();
    }

    /** HTTP (with the item's headers and the player's user agent) and local data, measured by the meter when one is given. */
    public static DefaultDataSourceFactory createDataSourceFactory(Context context, Map<String, String> headers, TransferListener bandwidthMeter, boolean analyticsHeader) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setUserAgent(UserAgents.create(context))
                .setDefaultRequestProperties(headers != null ? headers : Collections.emptyMap()).setTransferListener(bandwidthMeter);
        return new DefaultDataSourceFactory(context, bandwidthMeter, http);
    }

    /** Reads asset:/// URIs from the app's assets. */
    public static final class AssetDataSourceFactory implements DataSource.Factory {
        public final Context context;

        public AssetDataSourceFactory(Context context) {
            this.context = context;
        }

        @Override
        public DataSource createDataSource() {
            return new AssetDataSource(context);
        }
    }
}
