package parser;

import java.util.List;

import player.interaction.InteractionSource;
import tasks.CueLoadTask;

/**
 * Parses the tags of one HLS manifest into cues off the player's thread and hands them to the
 * load task.
 */
public final class CueParseTask implements Runnable {
    public final List<String> tags;
    public final InteractionSource source;
    public final long offsetSec;
    public final CueLoadTask callback;

    public CueParseTask(List<String> tags, InteractionSource source, long offsetSec, CueLoadTask callback) {
        this.tags = tags;
        this.source = source;
        this.offsetSec = offsetSec;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onLoaded(new CueParserImpl().parse(tags, source, offsetSec));
    }
}
