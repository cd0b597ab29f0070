package app.cast;

/** Where a cast session stands, as the center controls and the casting menu show it. */
public enum CastState {
    CONNECTING,
    CONNECTED,
    ERROR,
    DISCONNECTED
}
