package app.viewmodel;

import buses.EventBus;
import controls.ControlsModule;
import playback.CenterControlsController;

/** The double-tap seek group's model: the player it seeks and the controls' host it is shown by. */
public final class SideSeekViewModel extends BaseViewModel {
    public final CenterControlsController player;
    public final ControlsModule uiHost;

    public SideSeekViewModel(CenterControlsController player, ControlsModule uiHost, EventBus scope) {
        super(scope);
        this.player = player;
        this.uiHost = uiHost;
    }
}
