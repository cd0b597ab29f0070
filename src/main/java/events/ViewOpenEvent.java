package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;

/**
 * The "bufferChange" event: the buffered share of the item in percent, its duration and the playback position, in seconds.
 */
public final class ViewOpenEvent extends b_2 {
    public final double percent;
    public final double duration;
    public final double startPosition;

    public ViewOpenEvent(InteractionSource source, double percent, double duration, double startPosition) {
        super(source);
        this.percent = percent;
        this.duration = duration;
        this.startPosition = startPosition;
    }
}
