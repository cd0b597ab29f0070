package app.viewmodel;

import buses.EventBus;
import controls.ControlsSource;
import player.interaction.SubmenuType;

/** The captions submenu's model under the name the controls builder gives it. */
public final class CaptionsSubmenuViewModel extends CaptionsViewModel {
    public CaptionsSubmenuViewModel(EventBus scope, SubmenuType type, ControlsSource controlsSource) {
        super(scope, type, controlsSource);
    }
}
