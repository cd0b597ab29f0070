package com.brivotor.core

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.api.NewsApiStandIn
import java.io.File

/**
 * The start command's launcher (the host's part only): starts the API stand-in, starts MainActivity,
 * runs the main looper a frame at a time until the splash chain has left the splash screen, prints the
 * route and the texts on screen and saves the window to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {
    @Test
    fun start() {
        NewsApiStandIn.start().useForApp().use {
            val app = AppRun()
            app.until { app.route() !in setOf(null, "splash") }
            app.frames(100)
            println("route: " + app.route())
            app.texts().filter { it.isNotBlank() }.forEach { println("text: $it") }
            val root = app.activity.window.decorView
            val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            File("target/screens").mkdirs()
            File("target/screens/start.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
