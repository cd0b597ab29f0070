/*
 * Reports a caption list and the index of the selected entry, both fixed at construction.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import com.jwplayer.pub.api.media.captions.Caption;
import player.interaction.InteractionSource;

import java.util.ArrayList;
import java.util.List;

public final class CaptionsEvent extends b_2 {
    public final List<Caption> captions;
    public final int selectedIndex;

    public CaptionsEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull ArrayList captions,
            int selectedIndex
    ) {
        super(interactionSource);
        // Keeps the caller's ArrayList by reference, exposed as a list of Caption.
        this.captions = captions;
        this.selectedIndex = selectedIndex;
    }
}
