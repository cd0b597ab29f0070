/*
 * Opens the category page from its API link and waits until the title "Gündem: haber başlığı 100"
 * is on screen. It then draws the whole window into a bitmap, saves it as a PNG and samples the
 * luminance of every pixel inside that title's bounds. The test passes when the title box spans
 * over a third of the window's width and its pixels differ in luminance by more than 0.5, so the
 * text stands out from its card.
 */
package com.brivotor.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.helper.AppHelpers
import com.brivotor.core.domain.cellmodel.ClickItemData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.api.NewsApiStandIn
import java.io.File

/**
 * A category page's left-image cards draw their titles readably: text pixels stand out from the card.
 * The window is saved to target/screens/category.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoryCardsTest {
    @Test
    fun leftImageCardTitlesAreDrawnReadably() = NewsApiStandIn.start().useForApp().use {
        val app = AppRun()
        assertTrue(app.until { app.route() == "home/{external}" })
        AppHelpers.handleExternalLink(ClickItemData(external = "API_LINK:v2/link/gundem"))
        assertTrue(app.until { app.texts().any { it == "Gündem: haber başlığı 100" } })
        // Twenty more frames run before the screenshot, because the text check can pass before the
        // card has finished drawing.
        app.frames(20)

        val title = app.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Gündem: haber başlığı 100" } }.boundsInWindow
        val root = app.activity.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/screens").mkdirs()
        File("target/screens/category.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Right and bottom are clamped to the bitmap's size so getPixel never reads outside it;
        // for example, a title ending at 1090 in a 1080-wide window stops at x 1079.
        val lightness = (title.left.toInt() until title.right.toInt().coerceAtMost(root.width)).flatMap { x ->
            (title.top.toInt() until title.bottom.toInt().coerceAtMost(root.height)).map { y -> Color.luminance(shot.getPixel(x, y)) }
        }
        assertTrue("title bounds $title", title.width > root.width / 3)
        // Color.luminance runs from 0 to 1, so a spread above 0.5 needs both dark and light pixels
        // inside the title box.
        assertTrue(lightness.max() - lightness.min() > 0.5f)
    }
}
