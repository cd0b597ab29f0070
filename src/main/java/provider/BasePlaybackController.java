package provider;

import media.UrlResolver;
import web.WebEvents;

/**
 * What every media provider keeps: its reports to the web core, the URL resolver, the URL it plays,
 * its id and the stream type (-1: inferred from the URL by the ExoPlayer owner).
 */
public abstract class BasePlaybackController {
    public final WebEvents webEvents;
    public final UrlResolver urlResolver;
    public String mediaUrl;
    public String providerId;
    public int sourceType = -1;

    protected BasePlaybackController(WebEvents webEvents, UrlResolver urlResolver) {
        this.webEvents = webEvents;
        this.urlResolver = urlResolver;
    }

    public void setSource(String uri, String mediaId, String playlistItemJson, float startSec, boolean autostart, float playbackRate) {
        this.mediaUrl = uri;
    }
}
