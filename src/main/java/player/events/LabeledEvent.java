/*
 * Pairs a name with an int index, both final. It has the same shape as NamedIndexEvent but is a
 * separate final class extending b_2, so it is not an instance of that type.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class LabeledEvent extends b_2 {
    public final String name;
    public final int index;

    public LabeledEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull String name,
            int index
    ) {
        super(interactionSource);
        this.name = name;
        this.index = index;
    }
}
