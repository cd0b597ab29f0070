/*
 * Callback contract with a single no-argument method, onRefresh, extending Listener.
 */
package app.callbacks;

public interface RefreshListener extends Listener {
    void onRefresh();
}
