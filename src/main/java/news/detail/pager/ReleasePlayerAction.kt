/*
 * Releases the shared PagerPlayer only while the given player is active.
 */
package news.detail.pager

import app.player.PlayerModel

class ReleasePlayerAction(
    private val player: PlayerModel,
) : () -> Unit {
    override fun invoke() {
        if (player.isActive()) {
            PagerPlayer.release()
        }
    }
}
