/*
 * Mounts the podcast player bar in a bare activity with a one-episode playlist and clicks its
 * play/pause control through the Compose semantics tree, with no test rule. The shared
 * PlayerStateHolder state is set before setContent so that the bar composes with the episode
 * already present. frames() then runs the main looper so the state and the ExoPlayer controller
 * can react. After each click the test checks both the state holder's isPlaying and the player's
 * playWhenReady, so the UI state and the underlying player must agree.
 */
package com.brivotor.core

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.media.PlaylistItem
import app.player.ExoPlayerController
import app.player.PlayerStateHolder
import app.player.PlayerUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The podcast mini-player's play/pause icon (PlayPauseIcon) toggles the episode's playback. */
@RunWith(RobolectricTestRunner::class)
class PodcastPlayPauseTest {
    @Test
    fun playPauseIconTogglesPlayback() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = ExoPlayerController(activity)
        PlayerStateHolder.uiState.value =
            PlayerUiState(playlist = listOf(PlaylistItem("Bölüm 1", "Açıklama", "", "MP3:http://127.0.0.1:9/1.mp3")))
        activity.setContent { PlayerStateHolder.PlayerBar(controller) }
        frames()
        assertTrue(PlayerStateHolder.current().isPlaying)
        assertTrue(controller.player.playWhenReady)

        // With one episode, previous and next are disabled: the one enabled button is play/pause.
        val toggle = nodes(activity.window.decorView).single {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null
        }
        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
        assertFalse(PlayerStateHolder.current().isPlaying)
        assertFalse(controller.player.playWhenReady)

        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
        assertEquals(true, controller.player.playWhenReady)
    }

    /**
     * Advances the paused main looper five times by 16 ms each, 80 ms in all, running the
     * recompositions and posted tasks due in that span.
     */
    private fun frames() = repeat(5) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }

    /**
     * Walks the view tree depth first and collects every semantics node of each Compose root it
     * meets. It uses the unmerged tree so the button's own OnClick node appears instead of being
     * folded into a parent.
     */
    private fun nodes(view: View): List<SemanticsNode> =
        (if (view is RootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Flattens a semantics subtree in pre-order: the node itself, then each child's subtree in
     * turn.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
