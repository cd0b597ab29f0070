/*
 * Carries one int level with the interaction source; the value is stored unchanged and read
 * through the final public field.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class LevelEvent extends b_2 {
    public final int level;
    public LevelEvent(
            @NonNull InteractionSource interactionSource,
            int level
    ) {
        super(interactionSource);
        this.level = level;
    }
}
