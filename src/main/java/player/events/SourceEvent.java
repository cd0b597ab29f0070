/*
 * Pairs a MediaSource2 value with a URL string, both final and set once by the constructor after
 * the interaction source is passed to b_2.
 */
package player.events;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;
import player.interaction.MediaSource2;

public final class SourceEvent extends b_2 {
    public final MediaSource2 source;
    public final String url;

    public SourceEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull MediaSource2 source,
            @NonNull String url
    ) {
        super(interactionSource);
        this.source = source;
        this.url = url;
    }
}
