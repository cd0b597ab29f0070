package app.controls;

/** Told when the settings menu shows or hides. */
public interface ControlsListener {
    void onVisibilityChanged(boolean visible);
}
