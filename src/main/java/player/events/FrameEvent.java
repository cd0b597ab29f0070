/*
 * Wraps one EventCategory with its interaction source, held in a final field that the constructor
 * sets once.
 */
package player.events;

import androidx.annotation.NonNull;

import ads.EventCategory;
import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class FrameEvent extends b_2 {
    public final EventCategory category;

    public FrameEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull EventCategory category
    ) {
        super(interactionSource);
        this.category = category;
    }
}
