@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.brivotor.core

import android.content.Intent
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Runs MainActivity as the launcher does: the real frame clock, driven a frame at a time (the compose
 * test rule's own dispatcher would resume the splash chain's coroutines off the main thread).
 */
class AppRun(intent: Intent? = null) {
    init {
        // The host's part: a phone always has a device id and a SIM operator (push registration, contact-us).
        val context = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7d1b4a60")
        Shadows.shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Host GSM")
        // The system starts the manifest's content providers; Robolectric leaves that to the host (Picasso's).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity = controller.get()

    init {
        // After the first frames, a frame comes each 16 ms of the clock, not on its own: a page that
        // animates all the time (a marquee) would otherwise never let a frame of the loop return.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    fun route(): String? = App.instance.mainNavController.currentDestination?.route

    fun frames(count: Int) = repeat(count) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    /** Runs frames until [condition] holds, for at most 60 s (builds share the machine). */
    fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) frames(1)
        return condition()
    }

    /** Texts on screen, in every window (menus and dialogs too): the compose semantics and any views' text. */
    fun texts(): List<String> = roots().flatMap { texts(it) }

    /** Taps the nearest clickable node that holds [text], in the topmost window that shows it (once shown). */
    fun click(text: String) {
        until { text in texts() }
        var node = roots().reversed().flatMap { allNodes(it) }.first { text in texts(it) }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the last clickable node that holds [text] (the one drawn on top). */
    fun clickLast(text: String) =
        allNodes(activity.window.decorView).last { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** The compose semantics nodes of every window (dialogs and popups too). */
    fun nodes(): List<SemanticsNode> = roots().flatMap { allNodes(it) }

    /** The views of the app's windows that are instances of [type]. */
    fun <T : View> views(type: Class<T>): List<T> = roots().flatMap { views(it) }.filterIsInstance(type)

    private fun views(view: View): List<View> = listOf(view) + children(view).flatMap { views(it) }

    /** The root views of the app's windows, oldest first (WindowManagerGlobal's list). */
    private fun roots(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        (views.get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        else -> nodes(view).flatMap { texts(it) } + children(view).flatMap { texts(it) }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    // Lazy lists compose their items while measuring: lay out first.
    private fun nodes(view: View): List<SemanticsNode> = if (view is RootForTest) {
        view.measureAndLayoutForTest()
        all(view.semanticsOwner.unmergedRootSemanticsNode)
    } else emptyList()

    private fun allNodes(view: View): List<SemanticsNode> = nodes(view) + children(view).flatMap { allNodes(it) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun children(view: View) =
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).map { group.getChildAt(it) } }.orEmpty()
}
