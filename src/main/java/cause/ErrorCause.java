package cause;

/**
 * Why a playback error happened, as the player reports it with the error code.
 */
public enum ErrorCause {
    technicalError,
    cantPlayVideo,
    protectedContent,
    liveStreamDown,
    badConnection
}
