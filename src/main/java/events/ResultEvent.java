package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "captionsChanged" event: the index of the caption track now chosen (0 is off).
 */
public final class ResultEvent extends b_2 {
    public final int index;

    public ResultEvent(InteractionSource source, int index) {
        super(source);
        this.index = index;
    }
}
