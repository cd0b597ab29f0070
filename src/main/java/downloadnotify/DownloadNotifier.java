/*
 * Listens to a download manager and posts one notification for each download that ends completed
 * or failed. The constructor creates the low-importance channel and registers itself as a
 * listener, so the channel exists before any change can arrive. Each change builds its
 * notification with the helper and posts it under a fresh id.
 */
package downloadnotify;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.media3.common.util.NotificationUtil;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

import downloadconfig.DownloadConstants;

/** Posts a notification on the "download_channel" channel when a download completes or fails. */
public final class DownloadNotifier implements DownloadManager.Listener {
    public final Context context;
    public final DownloadNotificationHelper notificationHelper;
    /**
     * Starts at DownloadConstants.NOTIFICATION_ID and goes up by one for each posted notification,
     * so a new one never replaces an earlier one: the first completed download posts id 1 and a
     * later failure posts id 2.
     */
    private int nextNotificationId = DownloadConstants.NOTIFICATION_ID;

    public DownloadNotifier(Context context, DownloadNotificationHelper notificationHelper, DownloadManager downloadManager) {
        this.context = context;
        this.notificationHelper = notificationHelper;
        NotificationUtil.createNotificationChannel(context, "download_channel", android.R.string.untitled, 0, NotificationUtil.IMPORTANCE_LOW);
        downloadManager.addListener(this);
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
        Notification notification;
        // The request's custom data, read as UTF-8, is the text shown in the notification.
        String name = Util.fromUtf8Bytes(download.request.data);
        if (download.state == Download.STATE_COMPLETED) {
            // No content intent is passed, so tapping the notification opens nothing.
            notification = notificationHelper.buildDownloadCompletedNotification(context, android.R.drawable.stat_sys_download_done, null, name);
        } else if (download.state == Download.STATE_FAILED) {
            notification = notificationHelper.buildDownloadFailedNotification(context, android.R.drawable.stat_notify_error, null, name);
        } else {
            // Any other state, such as queued or downloading, posts nothing and uses up no id.
            return;
        }
        NotificationUtil.setNotification(context, nextNotificationId++, notification);
    }
}
