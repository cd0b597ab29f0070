package events;

import com.digitalturbine.ignite.authenticator.events.b_2;

import cues.Cue;
import player.interaction.InteractionSource;

/**
 * The "metadataCueParsed" event: a timed metadata cue of the stream that the position has reached.
 */
public final class MetadataCueParsedEvent extends b_2 {
    public final Cue cue;

    public MetadataCueParsedEvent(InteractionSource source, Cue cue) {
        super(source);
        this.cue = cue;
    }
}
