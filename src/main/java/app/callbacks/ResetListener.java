/*
 * Callback contract with a single no-argument method, onReset, extending Listener.
 */
package app.callbacks;

public interface ResetListener extends Listener {
    void onReset();
}
