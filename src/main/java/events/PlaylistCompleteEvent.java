/*
 * An immutable event value: the constructor passes the interaction source up to b_2 and keeps the
 * rate in a final field.
 */
package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "playbackRateChanged" event: the new playback rate.
 */
public final class PlaylistCompleteEvent extends b_2 {
    public final double playbackRate;

    public PlaylistCompleteEvent(InteractionSource source, double playbackRate) {
        super(source);
        this.playbackRate = playbackRate;
    }
}
