/*
 * Wraps one EventCategory with its interaction source; the category field is final and the
 * constructor sets it once.
 */
package player.events;

import androidx.annotation.NonNull;

import ads.EventCategory;
import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class CategoryEvent extends b_2 {
    public final EventCategory category;

    public CategoryEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull EventCategory category
    ) {
        super(interactionSource);
        this.category = category;
    }
}
