package com.longtailvideo.jwplayer.player;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.LoadControl;

import config.ExoPlayerSettings;

/**
 * Stand-in for the player SDK's ExoPlayer settings (the SDK is not served): Media3's default load
 * control and chunkless HLS preparation.
 */
public final class ExoPlayerSettingImpl implements ExoPlayerSettings {
    @Override
    public LoadControl getLoadControl() {
        return new DefaultLoadControl();
    }

    @Override
    public boolean isChunkLessPreparationEnabled() {
        return true;
    }
}
