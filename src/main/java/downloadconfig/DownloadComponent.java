package downloadconfig;

/** What the ExoPlayer owner reads of the ads/download configuration (ads.AdsConfig): its context. */
public interface DownloadComponent {
}
