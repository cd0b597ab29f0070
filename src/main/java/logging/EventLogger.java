package logging;

/** The player's event log, handed to the media sources' analytics adapter. */
public interface EventLogger {
}
