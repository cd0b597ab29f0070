/*
 * Starts the API over an empty temporary directory, opens the activity and polls the activity's
 * ConfigViewModel until its load state is Error. After that, the loaded config must be null and
 * App.instance.appConfig must equal a default FirstConfigModel.
 */
package com.brivotor.core

import androidx.lifecycle.ViewModelProvider
import app.helper.LoadState
import app.notification.ConfigViewModel
import com.brivotor.core.domain.model.FirstConfigModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn
import java.nio.file.Files

/** The start when the API answers only errors: the first config's error state, and no crash. */
@RunWith(RobolectricTestRunner::class)
class StartErrorTest {
    private val api = NewsApiStandIn.start(Files.createTempDirectory("empty-api")).useForApp()

    @After
    fun stop() = api.close()

    @Test
    fun firstConfigErrorEndsInTheErrorStateAndKeepsTheDefaults() {
        val app = AppRun()
        val config = ViewModelProvider(app.activity)[ConfigViewModel::class.java]
        // The poll's result is ignored here; the next assertion reports a timeout.
        app.until { config.loadState.value is LoadState.Error }
        assertTrue(config.loadState.value is LoadState.Error)
        assertEquals(null, config.config.value)
        assertEquals(FirstConfigModel(), App.instance.appConfig)
    }
}
