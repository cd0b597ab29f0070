/*
 * Carries a single int code with the interaction source; the constructor stores any int unchanged,
 * zero or negative included.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class ErrorCodeEvent extends b_2 {
    public final int code;

    public ErrorCodeEvent(
            @NonNull InteractionSource interactionSource,
            int code
    ) {
        super(interactionSource);
        this.code = code;
    }
}
