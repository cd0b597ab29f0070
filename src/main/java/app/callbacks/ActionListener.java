/*
 * Callback contract with a single no-argument method, onAction, extending Listener.
 */
package app.callbacks;

public interface ActionListener extends Listener {
    void onAction();
}
