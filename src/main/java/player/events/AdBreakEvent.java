/*
 * Carries the details of one ad break as a single event object. Its position, label, category,
 * width, height, segment list and duration are fixed at construction, while the verification
 * templates and the skip offset stay open to later writes.
 */
package player.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdPosition;
import ads.EventCategory;
import com.digitalturbine.ignite.authenticator.events.b_2;
import player.interaction.InteractionSource;
import segments.Segment;

import java.util.ArrayList;
import java.util.List;

public final class AdBreakEvent extends b_2 {
    public final AdPosition detail;
    public final String label;
    public final EventCategory category;

    public final int width;
    public final int height;

    public final List<Segment> segments;
    public final Integer duration;
    /** The ad's verificationNotExecuted tracking templates (VAST 4.1), with [REASON] to fill. */
    public final List<String> verificationNotExecuted = new ArrayList<>();
    /** The ad's skip offset in seconds (its VAST Linear's skipoffset); -1 for an ad that can't be skipped. */
    public double skipOffset = -1;

    public AdBreakEvent(
            @NonNull InteractionSource interactionSource,
            @NonNull AdPosition detail,
            @Nullable String label,
            @NonNull EventCategory category,
            @Nullable String tag,
            @NonNull String client,
            int width,
            int height,
            @Nullable ArrayList segments,
            @Nullable Integer intervalDuration
    ) {
        super(interactionSource);
        this.detail = detail;
        this.label = label;
        this.category = category;
        this.width = width;
        this.height = height;
        // The caller's list is kept by reference, not copied, so later changes to it show through
        // this field; a null argument leaves the field null.
        this.segments = segments;
        // Null when no interval duration is given; the boxed Integer keeps that case apart from a
        // duration of zero.
        this.duration = intervalDuration;
    }
}
