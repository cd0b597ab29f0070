/*
 * Starts the local API for each test instance and closes it after each test. The first test sends
 * OMID reports through an OmidTrackingReporter tied to a lifecycle and waits for them to arrive.
 * It then destroys the lifecycle and checks that a later report is not delivered. The second test
 * maps every AdPosition to its OMID position in declaration order.
 */
package com.brivotor.core

import ads.AdPosition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.omid.AdPositionMapper
import app.omid.OmidTrackingReporter
import com.android.volley.NetworkDispatcher
import com.iab.omid.library.jwplayer.b.a.d
import com.jwplayer.lifecycle.LifecycleEventDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** The OMID tracking report reaches the API stand-in with its reason filled; ad positions map to OMID's. */
@RunWith(RobolectricTestRunner::class)
class OmidReportTest {
    private val api = NewsApiStandIn.start()

    @After
    fun stop() = api.close()

    /**
     * Polls every 20 ms, for up to 30 s, until at least `count` reports have arrived. It returns
     * whatever arrived, so a timeout shows up as a mismatch in the caller's assertion.
     */
    private fun reportsAfter(count: Int): List<String> {
        val end = System.currentTimeMillis() + 30000
        while (api.trackingReports().size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        return api.trackingReports()
    }

    @Test
    fun reportArrivesWithItsReasonUntilTheOwnerIsDestroyed() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        val reporter = OmidTrackingReporter(ApplicationProvider.getApplicationContext(), LifecycleEventDispatcher(owner.lifecycle))
        // Every [REASON] in the template is replaced, not only the first; with reason 3, both
        // parameters read 3.
        val template = api.url() + "/tracking/omid?reason=[REASON]&again=[REASON]"
        reporter.sendReport(template, 3)
        reporter.sendReport(template, 3)
        // Two identical reports both arrive, so equal requests are not merged into one.
        assertEquals(listOf("omid?reason=3&again=3", "omid?reason=3&again=3"), reportsAfter(2))

        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // A stopped queue's dispatchers end; one that is still waking could take a new request.
        val end = System.currentTimeMillis() + 30000
        // Polls every 10 ms, for up to 30 s, until no live thread in the JVM is a
        // NetworkDispatcher.
        while (Thread.getAllStackTraces().keys.any { it is NetworkDispatcher } && System.currentTimeMillis() < end) Thread.sleep(10)
        reporter.sendReport(template, 5)
        // The wait gives a delivered request time to reach the API; the count must stay at the two
        // earlier reports.
        Thread.sleep(300)
        assertEquals(api.trackingReports().toString(), 2, api.trackingReports().size)
    }

    @Test
    fun adPositionsMapToOmidPositions() {
        // values() follows declaration order, so AdPosition must keep exactly three constants that
        // map in order to PREROLL, MIDROLL and POSTROLL.
        assertEquals(
            listOf(d.PREROLL, d.MIDROLL, d.POSTROLL),
            AdPosition.values().map(AdPositionMapper::toOmidPosition),
        )
    }
}
