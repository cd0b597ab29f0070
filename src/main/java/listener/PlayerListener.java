package listener;

/** Told when the public player is created and when its host pauses or resumes. */
public interface PlayerListener {
    void onCreated();

    void onPaused();

    void onResumed();
}
