/*
 * Checks that CompositeLoader, used as a QualityController, turns setQuality into one script for
 * the core it wraps.
 */
package app.player2

import com.longtailvideo.jwplayer.f.g_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import quality.QualityController

/** The quality the controls pick goes to the web core as its script. */
@RunWith(RobolectricTestRunner::class)
class CompositeLoaderTest {
    @Test
    fun setQualitySendsTheLevelToTheWebCore() {
        val scripts = mutableListOf<String>()
        // The anonymous subclass overrides a to collect each script it receives and ignores the
        // other arguments.
        val core = object : g_2(RuntimeEnvironment.getApplication(), null) {
            override fun a(script: String, unused: Boolean, unused2: Boolean, vararg callbacks: Any?) {
                scripts += script
            }
        }
        val controller: QualityController = CompositeLoader(core)
        controller.setQuality(2)
        // Exactly one script is sent, with the level index passed through unchanged.
        assertEquals(listOf("playerInstance.setCurrentQuality(2);"), scripts)
    }
}
