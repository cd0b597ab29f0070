package seekrange;

import androidx.annotation.NonNull;

import com.digitalturbine.ignite.authenticator.events.b_2;

import player.interaction.InteractionSource;

import progress.PlaybackProgress;

/** The seekable range of the item the media provider plays (whole seconds). */
public final class SeekRangeEvent extends b_2 {
    public final PlaybackProgress range;

    public SeekRangeEvent(@NonNull InteractionSource interactionSource, PlaybackProgress range) {
        super(interactionSource);
        this.range = range;
    }
}
