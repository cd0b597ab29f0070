package app.tasks;

/** An ad's click-through offered on the center controls: the tracker its click goes to. */
public final class ControlsEvent {
    public Object tracker;
}
