package com.brivotor.core

import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/** The info bars (exchange ticker, prayer times, weather) and the exchange grid's polling (v2/link/bilgi, bilgi2). */
@RunWith(RobolectricTestRunner::class)
class InfoBarWidgetsTest {
    @Test
    fun cityPickMovesBothBarsAndTheGridPollsOnlyWhileResumed() {
        // A copy of the stand-in's data, whose exchange rates the test changes.
        val data = Files.createTempDirectory("standin")
        val source = Paths.get("stubs/data")
        Files.walk(source).forEach { Files.copy(it, data.resolve(source.relativize(it).toString()).also { d -> if (Files.isDirectory(it)) Files.createDirectories(d) }.takeUnless { d -> Files.exists(d) } ?: return@forEach) }
        NewsApiStandIn.start(data).useForApp().use {
            val app = AppRun()
            assertTrue(app.until { app.route() == "home/{external}" })
            AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/bilgi"))
            assertTrue(app.texts().toString(), app.until { "DOLAR" in app.texts() && "İkindi" in app.texts() })
            // The ticker bar shows every rate in its one-line box, as the grid below it does.
            assertTrue(app.texts().toString(), app.until { app.texts().count { it == "ALTIN" } == 2 })
            // A negative minimum keeps its sign.
            assertTrue(app.texts().toString(), app.until { "11°/-4°" in app.texts() })

            // A city picked in the prayer bar's menu is the weather bar's city too.
            app.click("İSTANBUL")
            assertTrue(app.until { "ANKARA" in app.texts() })
            app.click("ANKARA")
            assertTrue(app.texts().toString(), app.until { app.texts().count { it == "ANKARA" } == 2 && "İSTANBUL" !in app.texts() })

            // Paused, the grid polls no more; resumed, it takes up the new rates.
            app.controller.pause()
            setRate(data, "34,91", "35,50")
            app.frames(150)
            assertFalse("35,50" in app.texts())
            app.controller.resume()
            assertTrue(app.texts().toString(), app.until { "35,50" in app.texts() })

            // The second info bar: a city picked in the weather panel brings that city's prayer times.
            AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/bilgi2"))
            assertTrue(app.texts().toString(), app.until { "Yatsı kalan süre" in app.texts() && "DOLAR" !in app.texts() && "Perşembe" in app.texts() })
            app.click("Perşembe")
            assertTrue(app.until { "İSTANBUL" in app.texts() })
            app.click("İSTANBUL")
            assertTrue(app.texts().toString(), app.until { "Akşam kalan süre" in app.texts() })
        }
    }

    private fun setRate(data: Path, old: String, new: String) {
        val file = data.resolve("api/v2/exchange.json")
        Files.writeString(file, Files.readString(file).replace(old, new))
    }
}
