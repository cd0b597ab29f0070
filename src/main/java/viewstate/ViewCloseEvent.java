package viewstate;

/** The close event of the default fullscreen view. */
public final class ViewCloseEvent {
    public ViewCloseEvent() {
    }
}
