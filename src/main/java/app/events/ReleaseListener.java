/*
 * Callback with no arguments, invoked through release.
 */
package app.events;

import player.events.PlayerEvent;

public interface ReleaseListener extends PlayerEvent {
    void release();
}
