package menu;

/** A tagged marker the ExoPlayer owner builds with each DRM callback it finds (the tag is 20 there). */
public final class MenuOpenEvent {
    public final int kind;

    public MenuOpenEvent(int kind) {
        this.kind = kind;
    }
}
