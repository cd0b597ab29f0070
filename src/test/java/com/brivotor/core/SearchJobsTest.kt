package com.brivotor.core

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import app.helper.AppHelpers
import app.ui.searchbar.SearchScreen
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.NewsApiStandIn

/** The first query typed on the search page, and one from the plain search screen, show their results. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    /** Types [text] into [field], lets frames pass as a user would, then presses the keyboard's search key. */
    private fun AppRun.search(field: SemanticsNode, text: String) {
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frames(5)
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    private fun AppRun.fields() = nodes().filter { SemanticsActions.SetText in it.config }

    @Test
    fun firstQueryOfBothSearchEntriesShowsResults() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })

        // The search page: its bar, the option bar and the results list; the first query counts.
        AppHelpers.handleExternalLink(ClickItemData(external = "SEARCH:v2/search"))
        assertTrue(app.until { "Sırala" in app.texts() && app.fields().isNotEmpty() })
        app.search(app.fields().first(), "Ekonomi")
        assertTrue(app.until { app.texts().any { it.startsWith("Ekonomi: haber başlığı") } })

        // The plain search screen opens the search page with its text.
        app.activity.addContentView(ComposeView(app.activity).apply { setContent { SearchScreen() } }, ViewGroup.LayoutParams(-1, -2))
        assertTrue(app.until { app.fields().size == 2 })
        app.search(app.fields().last(), "Spor")
        assertTrue(app.until { app.texts().any { it.startsWith("Spor: haber başlığı") } })
    }
}
