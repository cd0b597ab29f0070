@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.brivotor.core

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.material.DrawerValue
import app.di.AppState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.api.NewsApiStandIn
import java.util.concurrent.TimeUnit

/**
 * The start end to end, as the launcher runs it (the real frame clock, not the compose test rule's):
 * splash -> first config -> splash link -> menu -> all-config -> the home route, with the home page,
 * the bottom bar and the drawer drawn from the stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class SplashChainTest {
    @Test
    fun splashLandsOnTheHomeRouteWithThePageTabsAndDrawerFromTheApi() = NewsApiStandIn.start().useForApp().use {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        frames(1)
        assertEquals("splash", route())
        assertTrue("Logo" in texts(activity.window.decorView))

        val end = System.currentTimeMillis() + 30_000
        while (route() != "home/{external}" && System.currentTimeMillis() < end) frames(1)
        assertEquals("home/{external}", route())
        // The home page comes from its own request.
        while (texts(activity.window.decorView).none { it.contains("haber başlığı 1") } && System.currentTimeMillis() < end) frames(1)
        assertTrue(App.instance.allConfigItems.orEmpty().any { it.linkCode == "home" })
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), listOf("Ana Sayfa", "Video", "Podcast").all { it in shown })
        assertTrue(shown.toString(), shown.any { it.contains("haber başlığı 1") })

        runBlocking { activity.drawerState.snapTo(DrawerValue.Open) }
        frames(50)
        assertTrue(AppState.items.isNotEmpty())
        val drawer = texts(activity.window.decorView)
        assertTrue(drawer.toString(), "Gündem" in drawer)
    }

    private fun route(): String? = App.instance.mainNavController.currentDestination?.route

    private fun frames(count: Int) = repeat(count) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    /** Texts on screen: the compose semantics and any views' text. */
    private fun texts(view: View): List<String> = when (view) {
        // Lazy lists compose their items while measuring: lay out first.
        is RootForTest -> view.measureAndLayoutForTest().let {
            semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode) + children(view).flatMap { texts(it) }
        }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> children(view).flatMap { texts(it) }
        else -> emptyList()
    }

    private fun children(view: View) =
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).map { group.getChildAt(it) } }.orEmpty()

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            node.children.flatMap { semanticsTexts(it) }
}
