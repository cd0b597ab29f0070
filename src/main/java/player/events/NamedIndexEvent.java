/*
 * Pairs a non-null name with an int index. The class is left non-final so that TaggedIndexEvent
 * can extend it, passing its tag in as the name.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public class NamedIndexEvent extends b_2 {
    @NonNull
    public final String name;

    public final int index;

    public NamedIndexEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull String name,
            int index
    ) {
        super(interactionSource);
        this.name = name;
        this.index = index;
    }
}
