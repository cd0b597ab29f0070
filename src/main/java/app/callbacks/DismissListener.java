/*
 * Callback contract with a single no-argument method, onDismiss, extending Listener.
 */
package app.callbacks;

public interface DismissListener extends Listener{
    void onDismiss();
}
