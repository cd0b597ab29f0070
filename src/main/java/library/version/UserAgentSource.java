package library.version;

/**
 * Supplies a user-agent string; UserAgentProvider builds one from library name/version pairs.
 */
public interface UserAgentSource {
    public abstract String getUserAgent();
}
