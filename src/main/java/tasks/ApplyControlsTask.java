package tasks;

import controls.ControlsAttacher;

import player.interaction.SubmenuType;

/** The off-main-thread form of applyConfig's last step: every control group is updated on the controls' handler. */
public final class ApplyControlsTask implements Runnable {
    private final ControlsAttacher controls;
    private final BeforePlayEvent event;

    public ApplyControlsTask(ControlsAttacher controls, BeforePlayEvent event) {
        this.controls = controls;
        this.event = event;
    }

    @Override
    public void run() {
        for (SubmenuType type : SubmenuType.values()) {
            BeforePlayEvent.setEnabled(controls.state, type);
        }
    }
}
