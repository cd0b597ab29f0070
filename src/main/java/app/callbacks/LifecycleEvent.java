package app.callbacks;

/**
 * The owner lifecycle events a player part observes through LifecycleEventDispatcher.addObserver:
 * ON_CREATE reaches a DismissListener, ON_PAUSE a RefreshListener, ON_RESUME a ResetListener and
 * ON_DESTROY an ActionListener.
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_PAUSE,
    ON_RESUME,
    ON_DESTROY
}
