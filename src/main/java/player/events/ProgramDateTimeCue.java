/*
 * A TimedMetadata cue that adds one Date to the id, start and end it passes up, and reports
 * PROGRAM_DATE_TIME from getType so callers can tell it apart from a DateRangeCue.
 */
package player.events;

import androidx.annotation.NonNull;

import player.interaction.InteractionSource;

import java.util.Date;

public final class ProgramDateTimeCue extends TimedMetadata {
    public final Date dateTime;

    public ProgramDateTimeCue(
            @NonNull InteractionSource interactionSource,
            @NonNull String id,
            double start,
            double end,
            @NonNull Date dateTime
    ) {
        super(interactionSource, id, start, end);
        this.dateTime = dateTime;
    }
    @Override
    @NonNull
    public final Type getType() {
        return TimedMetadata.Type.PROGRAM_DATE_TIME;
    }
}
