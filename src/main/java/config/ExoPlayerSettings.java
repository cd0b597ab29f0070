package config;

import androidx.media3.exoplayer.LoadControl;

/** The ExoPlayer settings the player's owner builds its players with. */
public interface ExoPlayerSettings {
    LoadControl getLoadControl();

    boolean isChunkLessPreparationEnabled();
}
