/*
 * Wraps one EventCategory, held in a field named detail, alongside the interaction source that
 * goes up to b_2.
 */
package player.events;

import androidx.annotation.NonNull;

import ads.EventCategory;
import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class DetailEvent extends b_2 {
    public final EventCategory detail;

    public DetailEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull EventCategory detail
    ) {
        super(interactionSource);
        this.detail = detail;
    }
}
