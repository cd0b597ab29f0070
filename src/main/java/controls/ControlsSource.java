package controls;

/** The controls' host as the control view models are made with it (see UiHost). */
public interface ControlsSource {
}
