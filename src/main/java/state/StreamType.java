package state;

/**
 * What kind of stream the control bar's timeline shows: live without a seekable window, live with a
 * DVR window, on demand, or not known yet. The timeline lays itself out by this order.
 */
public enum StreamType {
    LIVE,
    DVR,
    VOD,
    UNKNOWN
}
