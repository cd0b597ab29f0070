/*
 * Carries one string of text; the final field is declared after the constructor but is still
 * assigned exactly once inside it.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class TextEvent extends b_2 {
    public TextEvent(
            @NonNull InteractionSource source,
            @NonNull String text
    ) {
        super(source);
        this.text = text;
    }

    public final String text;
}
