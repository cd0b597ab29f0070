package display;

/** The first-frame marker that the playback helper waits on. */
public final class FirstFrameEvent {
    public FirstFrameEvent() {
    }
}
