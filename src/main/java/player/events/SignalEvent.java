/*
 * Carries a list of c2_2 items. The signals field is not final, and the constructor keeps the
 * caller's raw ArrayList by reference rather than copying it.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import com.google.android.gms.internal.pal.c2_2;
import player.interaction.InteractionSource;

import java.util.ArrayList;
import java.util.List;

public final class SignalEvent extends b_2 {
    public SignalEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull ArrayList signals
    ) {
        super(interactionSource);
        this.signals = signals;
    }

    public List<c2_2> signals;
}
