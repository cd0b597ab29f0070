/*
 * Callback with no arguments, invoked through resume.
 */
package app.events;

import player.events.PlayerEvent;

public interface ResumeListener extends PlayerEvent {
    void resume();
}
