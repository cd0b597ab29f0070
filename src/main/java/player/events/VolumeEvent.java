/*
 * Carries one volume value as a double, stored as given with no range check.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

public final class VolumeEvent extends b_2 {
    public final double volume;

    public VolumeEvent(
            @NonNull InteractionSource interactionSource,
            double volume
    ) {
        super(interactionSource);
        this.volume = volume;
    }

    /**
     * Returns the same value as the public volume field.
     */
    public final double getVolume() {
        return volume;
    }
}
