package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "levelsChanged" event: the index of the quality level now chosen.
 */
public final class CueEvent extends b_2 {
    public final int index;

    public CueEvent(InteractionSource source, int index) {
        super(source);
        this.index = index;
    }
}
