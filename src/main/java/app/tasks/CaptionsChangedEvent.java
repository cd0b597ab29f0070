package app.tasks;

import app.controls.PlayerControlsBuilder;

/** The controls builder as the control bar's model is handed it, with the kind of task it stands for. */
public final class CaptionsChangedEvent implements PlayerControlsBuilder.ComponentFactory {
    public final PlayerControlsBuilder builder;
    public final int kind;

    public CaptionsChangedEvent(PlayerControlsBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }
}
