package com.brivotor.core

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import app.helper.LoadState
import app.notification.ConfigViewModel
import com.brivotor.core.domain.model.FirstConfigModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn
import java.nio.file.Files

/** The start when the API answers only errors: the first config's error state, and no crash. */
@RunWith(RobolectricTestRunner::class)
class StartErrorTest {
    private val api = NewsApiStandIn.start(Files.createTempDirectory("empty-api")).useForApp()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = api.close()

    @Test
    fun firstConfigErrorEndsInTheErrorStateAndKeepsTheDefaults() {
        val config = ViewModelProvider(compose.activity)[ConfigViewModel::class.java]
        val end = System.currentTimeMillis() + 20_000
        while (config.loadState.value !is LoadState.Error && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(config.loadState.value is LoadState.Error)
        assertEquals(null, config.config.value)
        assertEquals(FirstConfigModel(), App.instance.appConfig)
    }
}
