/*
 * A TimedMetadata cue that adds a map of string attributes and an optional expiry date to the id,
 * start and end that it passes up, and reports its type as DATE_RANGE.
 */
package player.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import player.interaction.InteractionSource;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DateRangeCue extends TimedMetadata {
    public final Map<String, String> attributes;
    public final Date expiry;

    public DateRangeCue(
            @NonNull InteractionSource interactionSource,
            @NonNull HashMap attributes,
            @NonNull String id,
            double start,
            double end,
            @NonNull String className,
            @Nullable Date expiry,
            double duration
    ) {
        super(interactionSource, id, start, end);
        this.attributes = attributes;
        // Null when no expiry was given.
        this.expiry = expiry;
    }

    @Override
    public final Type getType() {
        // A fixed answer, so callers can use getType to tell this cue apart from a
        // ProgramDateTimeCue.
        return Type.DATE_RANGE;
    }
}
