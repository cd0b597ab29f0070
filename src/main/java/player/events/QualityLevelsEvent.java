/*
 * Reports a list of quality levels and the index of the selected one, both held in final fields
 * that the constructor sets once.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import player.interaction.InteractionSource;

import java.util.ArrayList;
import java.util.List;

public final class QualityLevelsEvent extends b_2 {
    public final List<QualityLevel> qualityLevels;
    public final int selectedIndex;

    public QualityLevelsEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull ArrayList qualityLevels,
            int selectedIndex
    ) {
        super(interactionSource);
        // The caller's ArrayList is stored by reference, so this field and the caller share one
        // list.
        this.qualityLevels = qualityLevels;
        this.selectedIndex = selectedIndex;
    }
}
