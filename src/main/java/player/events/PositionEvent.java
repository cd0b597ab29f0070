/*
 * Carries a start time and an end time as doubles, stored as given; nothing here requires the end
 * to come after the start.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class PositionEvent extends b_2 {
    public final double startTime;
    public final double endTime;

    public PositionEvent(
            @NonNull InteractionSource interactionSource,
            double startTime,
            double endTime
    ) {
        super(interactionSource);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
