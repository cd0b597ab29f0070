package app.player4;

/** What a view controller holds of the playing session. */
public interface PlayerHandle {
}
