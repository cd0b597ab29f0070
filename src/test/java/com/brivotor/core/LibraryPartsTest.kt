/*
 * Two tests drive the SCAR adapter and the user-agent builder through their public calls under
 * Robolectric. The first passes an interstitial handler to `a` and a rewarded handler to `c`. It
 * checks that no failure is heard until the main looper runs, that both handlers then report no
 * fill in request order, and that `b` ends up empty. The second builds a Firebase component
 * runtime with a fixed library version and a version read from the context. It checks that the
 * user agent joins these with spaces and then appends a version registered afterwards.
 */
package com.brivotor.core

import adrequest.AdRequestInfo
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.scar.GmaScarAdapter
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import com.unity3d.scar.adapter.common.d
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler
import library.version.LibraryInfo
import library.version.LibraryVersion
import library.version.LibraryVersionComponents
import library.version.LibraryVersionRegistry
import library.version.UserAgentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

/** The SCAR adapter's loads and the library-version user agent, through their public calls. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    /**
     * The application context serves both the adapter loads and the context-derived version
     * component.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun scarLoadsRunOnTheMainThreadAndKeepNoLoaderWithoutFill() {
        val adapter = GmaScarAdapter(d())
        val heard = mutableListOf<String>()
        adapter.a(context, AdRequestInfo("interstitial-unit"), object : ScarInterstitialAdHandler() {
            override fun onAdFailedToLoad(error: LoadAdError) { heard += "interstitial ${error.code}" }
        })
        adapter.c(context, AdRequestInfo("rewarded-unit"), object : ScarRewardedAdHandler() {
            override fun onAdFailedToLoad(error: LoadAdError) { heard += "rewarded ${error.code}" }
        })
        // Nothing has been heard before the looper runs, so neither load reports its failure
        // inline; both reports are queued on the main thread.
        assertEquals(emptyList<String>(), heard)
        // idle() runs every task queued on the main looper, which is where both failure callbacks
        // arrive.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("interstitial ${LoadAdError.ERROR_CODE_NO_FILL}", "rewarded ${LoadAdError.ERROR_CODE_NO_FILL}"), heard)
        assertTrue(adapter.b.isEmpty())
    }

    @Test
    fun userAgentJoinsTheComponentVersionsAndThenTheRegisteredOnes() {
        // The executor runs each task at once on the calling thread, so none of the runtime's work
        // moves to another thread.
        val runtime = ComponentRuntime.builder(Executor { it.run() })
            .addComponent(Component.of(context, Context::class.java))
            .addComponent(LibraryVersionComponents.libraryComponent("news", "1.0"))
            .addComponent(LibraryVersionComponents.contextComponent("android-target-sdk") { it.applicationInfo.targetSdkVersion.toString() })
            .build()
        val registry = LibraryVersionRegistry()
        val userAgent = UserAgentProvider(runtime.setOf(LibraryInfo::class.java), registry)
        // The context component reports the app's targetSdkVersion; for example, 33 gives
        // "android-target-sdk/33".
        val target = "android-target-sdk/" + context.applicationInfo.targetSdkVersion
        // The parts are compared as a set because the runtime returns the components as a set,
        // with no fixed order.
        assertEquals(setOf("news/1.0", target), userAgent.userAgent.split(" ").toSet())

        // The change is made while holding the list's own lock, so it is ordered with any reader
        // that synchronizes on the same list.
        synchronized(registry.agents) { registry.agents += LibraryVersion("player", "4.18.2") }
        // The user agent is read again after registration and now ends with the registered
        // version: three parts, the two component versions followed by " player/4.18.2".
        assertTrue(userAgent.userAgent, userAgent.userAgent.endsWith(" player/4.18.2") && userAgent.userAgent.split(" ").size == 3)
    }
}
