/*
 * Puts a 100 dp LazyColumn of 50 items, each 40 dp tall, into a bare activity beside a scroll
 * effect that reads the same LazyListState. Each test then scrolls the list in code and reads the
 * state the effect writes. One test checks an ad slot flag that turns true once item 30 is reached
 * and stays true afterwards. The other checks a top fade value that is 0 at the top and 30 after
 * scrolling.
 */
package com.brivotor.core

import ads.AdSlotComposable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.ScrollFadeEffectLambda
import com.brivotor.core.domain.model.Config
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The list scroll effects: an inline ad slot shows once the list reaches it; a capped list's top fade follows the scroll. */
@RunWith(RobolectricTestRunner::class)
class ScrollEffectsTest {
    /**
     * The list and the effect under test share this state, so scrolling it is exactly what the
     * effect observes. JUnit builds a new test instance for each test, so each test starts with a
     * fresh state.
     */
    private val listState = LazyListState()

    private fun show(effect: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LazyColumn(Modifier.height(100.dp), state = listState) { items(50) { Text("item $it", Modifier.height(40.dp)) } }
            effect()
        }
        frames()
    }

    private fun scrollTo(index: Int) {
        // scrollToItem suspends, so runBlocking drives it from the test thread. frames() then lets
        // the effect react to the new first visible item.
        runBlocking { listState.scrollToItem(index) }
        frames()
    }

    private fun frames() = repeat(5) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }

    @Test
    fun adSlotTurnsVisibleWhenTheListReachesIt() {
        val slot = mutableStateOf(false)
        show { AdSlotComposable(listState, 30, slot)() }
        assertFalse(slot.value)
        scrollTo(30)
        assertTrue(slot.value)
        // It stays shown when the list goes back up.
        scrollTo(0)
        assertTrue(slot.value)
    }

    @Test
    fun topFadeGrowsWithTheScrollAndGoesAtTheTop() {
        val fade = mutableFloatStateOf(-1f)
        show { ScrollFadeEffectLambda(30f, listState, fade, Config())() }
        assertEquals(0f, fade.floatValue)
        scrollTo(5)
        assertEquals(30f, fade.floatValue)
        scrollTo(0)
        assertEquals(0f, fade.floatValue)
    }
}
