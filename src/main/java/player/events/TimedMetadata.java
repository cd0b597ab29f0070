package player.events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import cues.Cue;
import player.interaction.InteractionSource;

/**
 * A timed metadata cue of a stream (an HLS date range or program date-time tag), from start to end
 * in seconds.
 */
public abstract class TimedMetadata extends b_2 implements Cue {
    public final String id;
    public final double start;
    public final double end;

    public TimedMetadata(InteractionSource source, String id, double start, double end) {
        super(source);
        this.id = id;
        this.start = start;
        this.end = end;
    }

    @Override
    public double getStart() {
        return start;
    }

    public abstract Type getType();

    public enum Type {
        DATE_RANGE,
        PROGRAM_DATE_TIME
    }
}
