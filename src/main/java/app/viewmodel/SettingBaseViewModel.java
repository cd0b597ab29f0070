package app.viewmodel;

import controls.ControlsSource;

/** Base of the settings entries of the controls: a control view model that knows the controls' host. */
public abstract class SettingBaseViewModel extends BaseViewModel {
    public final ControlsSource controlsSource;
    public Object host;

    public SettingBaseViewModel(Object scope, ControlsSource controlsSource) {
        super(scope);
        this.controlsSource = controlsSource;
    }
}
