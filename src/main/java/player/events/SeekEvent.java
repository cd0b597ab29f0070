/*
 * Carries a start time and an end time as doubles. It has the same shape as PositionEvent but is a
 * separate type, so listeners can tell the two apart by class.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class SeekEvent extends b_2 {
    public final double startTime;
    public final double endTime;

    public SeekEvent(
            @NonNull InteractionSource interactionSource,
            double startTime,
            double endTime
    ) {
        super(interactionSource);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
