package parser;

import java.util.List;

import player.events.TimedMetadata;
import player.interaction.InteractionSource;

/**
 * Turns the tags of an HLS media playlist into its timed metadata cues.
 */
public interface CueParser {
    /** The cues of the tags, with starts in seconds from the playlist's start plus offsetSec. */
    List<TimedMetadata> parse(List<String> tags, InteractionSource source, long offsetSec);
}
