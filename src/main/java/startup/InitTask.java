package startup;

import playback.PlaybackHelper;

/** Posted by the public player's constructor: starts the playback helper once listeners know the player. */
public final class InitTask implements Runnable {
    private final PlaybackHelper helper;
    private final int kind;

    public InitTask(PlaybackHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        helper.initialize();
    }
}
