/*
 * Callback that receives a PlayerSession once one has been created.
 */
package callbacks;

import app.player4.PlayerSession;

public interface SessionCreatedListener {
    void onSessionCreated(PlayerSession session);
}
