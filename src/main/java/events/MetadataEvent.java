package events;

import com.digitalturbine.ignite.authenticator.events.b_2;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import player.interaction.InteractionSource;

/**
 * The "visualQuality" event: the quality level now shown, why it changed and the selection mode.
 */
public final class MetadataEvent extends b_2 {
    public final QualityLevel qualityLevel;
    public final String reason;
    public final String mode;

    public MetadataEvent(InteractionSource source, QualityLevel qualityLevel, String reason, String mode) {
        super(source);
        this.qualityLevel = qualityLevel;
        this.reason = reason;
        this.mode = mode;
    }
}
