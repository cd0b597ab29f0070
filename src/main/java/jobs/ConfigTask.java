package jobs;

import app.controls.PlayerControlsBuilder;

import com.jwplayer.pub.api.configuration.PlayerConfig;

/** Applies a player config to the controls on the main thread, for a caller on another thread. */
public final class ConfigTask implements Runnable {
    private final int kind;
    private final PlayerControlsBuilder builder;
    private final PlayerConfig config;

    public ConfigTask(int kind, PlayerControlsBuilder builder, PlayerConfig config) {
        this.kind = kind;
        this.builder = builder;
        this.config = config;
    }

    @Override
    public void run() {
        builder.applyConfig(config);
    }
}
