package ib;

/**
 * Stand-in for the video player SDK's logo configuration (not served by any registry), as
 * PlayerConfig.t: the logo image's URL, its margin in dp (null: the view's default), the corner it
 * sits in ("topLeft", "bottomLeft", "bottomRight", else top right) and whether it is on.
 */
public final class AdConfig {
    public final String imageUrl;
    public final Integer margin;
    public final String position;
    public final boolean enabled;

    public AdConfig(String imageUrl, Integer margin, String position, boolean enabled) {
        this.imageUrl = imageUrl;
        this.margin = margin;
        this.position = position;
        this.enabled = enabled;
    }
}
