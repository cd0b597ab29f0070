package com.brivotor.core

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.NewsApiStandIn

/** A card's menu icon opens its menu, and the menu's copy-link item puts the card's link on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class CardMenuTest {
    @Test
    fun menuIconOpensTheMenuAndCopiesTheLink() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/ajanda"))
        assertTrue(app.until { app.texts().any { it.startsWith("Ajanda: haber başlığı 300") } })

        // The first card's three-dot icon takes taps through a gesture detector: tap it.
        val icon = app.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        val root = app.activity.window.decorView
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, icon.x, icon.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, icon.x, icon.y, 0))
        // An open popup asks for a frame on every frame (it follows its anchor), so the looper never
        // goes idle: run it a task at a time.
        val looper = shadowOf(Looper.getMainLooper())
        repeat(300) { looper.runOneTask() }

        var item = app.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Bağlantıyı kopyala" } }
        while (SemanticsActions.OnClick !in item.config) item = item.parent!!
        item.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(100) { looper.runOneTask() }
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://example.invalid/haber/300", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
