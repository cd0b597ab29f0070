package metadata;

/**
 * Reads and writes an item's external metadata cues; the playlist converter holds it beside its
 * other helpers and writes the cues' fields itself.
 */
public final class ExternalMetadataJsonHelper {
}
