package app.player4;

/** The session owner, as its session's listeners know it. */
public interface SessionListener {
}
