package com.brivotor.core

import androidx.compose.material.DrawerValue
import app.di.AppState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/**
 * The start end to end, as the launcher runs it: splash -> first config -> splash link -> menu ->
 * all-config -> the home route, with the home page, the bottom bar and the drawer drawn from the
 * stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class SplashChainTest {
    @Test
    fun splashLandsOnTheHomeRouteWithThePageTabsAndDrawerFromTheApi() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        app.frames(1)
        assertEquals("splash", app.route())
        assertTrue("Logo" in app.texts())

        assertTrue(app.until { app.route() == "home/{external}" })
        assertTrue(App.instance.allConfigItems.orEmpty().any { it.linkCode == "home" })
        // The home page comes from its own request.
        assertTrue(app.until { app.texts().any { it.contains("haber başlığı 1") } })
        val shown = app.texts()
        assertTrue(shown.toString(), listOf("Ana Sayfa", "Video", "Podcast").all { it in shown })

        runBlocking { app.activity.drawerState.snapTo(DrawerValue.Open) }
        app.frames(50)
        assertTrue(AppState.items.isNotEmpty())
        assertTrue(app.texts().toString(), "Gündem" in app.texts())
    }
}
