package com.brivotor.core

import androidx.compose.material.DrawerValue
import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** The main screen's ways to another page: a drawer item, a bottom bar tab, an API link with its widgets. */
@RunWith(RobolectricTestRunner::class)
class NavigationJobsTest {
    @Test
    fun drawerItemTabAndApiLinkOpenTheirPages() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })

        // On the home page back closes the open drawer, and only the drawer.
        runBlocking { app.activity.drawerState.snapTo(DrawerValue.Open) }
        app.frames(2)
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.until { app.activity.drawerState.currentValue == DrawerValue.Closed })
        assertEquals("home/{external}", app.route())

        // A bottom bar tab opens its route.
        app.click("Video")
        assertTrue(app.route(), app.until { app.route() == "videos/{apiLink}" })

        // A drawer item opens its page and closes the drawer.
        runBlocking { app.activity.drawerState.snapTo(DrawerValue.Open) }
        assertTrue(app.until { "Gündem" in app.texts() })
        app.click("Gündem")
        assertTrue(app.texts().toString(), app.until { app.texts().any { it.startsWith("Gündem: haber başlığı 10") } })
        assertTrue(app.until { app.activity.drawerState.currentValue == DrawerValue.Closed })

        // An API link opens a page with the live-score widgets, drawn from the stand-in's data.
        AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/canliskor"))
        assertTrue(app.until { app.texts().any { it.contains("Kırmızı Spor") } })
        assertEquals("categories/{apiLink}", app.route())
    }
}
