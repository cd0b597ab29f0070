package downloadconfig;

public final class DownloadConstants {
    /** The id of the download notifications. */
    public static final int NOTIFICATION_ID = 1;
}
