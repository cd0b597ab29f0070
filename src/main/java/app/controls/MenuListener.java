package app.controls;

/** Told when the settings menu pauses the player or lets it go on. */
public interface MenuListener {
    void onPauseChanged(boolean paused);
}
