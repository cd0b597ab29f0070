/*
 * Carries a list of CueItem entries. The cues field is not final, so any holder of the event can
 * replace the list, and the constructor keeps the caller's own list rather than a copy.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import cues.CueItem;
import player.interaction.InteractionSource;

import java.util.ArrayList;
import java.util.List;

public final class CueListEvent extends b_2 {
    public CueListEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull ArrayList cues
    ) {
        super(interactionSource);
        this.cues = cues;
    }

    public List<CueItem> cues;
}
