package com.brivotor.core

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import app.notification.ConfigViewModel
import app.notification.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** The start: App and MainActivity with the DI graph. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val api = NewsApiStandIn.start().useForApp()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = api.close()

    @Test
    fun startsFromAppWithTheDiGraphInjectingAndBuildingViewModels() {
        val activity = compose.activity
        assertSame(App.instance, activity.application)
        assertTrue(activity.preferenceStore.javaClass.name.endsWith("IdleEvent"))
        // The view models come from the activity's Hilt factory, as hiltViewModel() gets them.
        val config = ViewModelProvider(activity)[ConfigViewModel::class.java]
        assertSame(config, ViewModelProvider(activity)[ConfigViewModel::class.java])
        assertTrue(ViewModelProvider(activity)[SplashViewModel::class.java].requestHandler is ie.LifecycleAdEffect)
    }

    @Test
    fun startViewModelsReadTheConfigAndMenuFromTheApi() {
        val activity = compose.activity
        val config = ViewModelProvider(activity)[ConfigViewModel::class.java]
        waitFor { config.config.value != null }
        assertEquals("v2/menu", App.instance.appConfig.apiLinks.menu)
        val splash = ViewModelProvider(activity)[SplashViewModel::class.java]
        // url is set before loadMenu runs, using the menu link the loaded config holds. The !!
        // relies on the assertion just above.
        splash.url = App.instance.appConfig.apiLinks.menu!!
        runBlocking { splash.loadMenu() }
        assertTrue(app.di.AppState.items.any { model -> model.leftMenu.orEmpty().any { it.title == "Gündem" } })
    }

    /**
     * Polls the condition for up to 20 seconds, idling the main looper and sleeping 20 ms between
     * checks. On timeout it returns without error and leaves the next assertion to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
