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
import org.robolectric.shadows.ShadowDialog
import android.view.WindowManagerGlobal
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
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
    }

    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    fun route(): String? = App.instance.mainNavController.currentDestination?.route

    fun frames(count: Int) = repeat(count) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    /** Runs frames until [condition] holds, for at most 30 s. */
    fun until(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) frames(1)
        return condition()
    }

    /** Texts on screen (the window and a dialog shown over it): the compose semantics and any views' text. */
    fun texts(): List<String> = windows().flatMap { texts(it) }

    /** Taps the nearest clickable node that holds [text]. */
    fun click(text: String) {
        var node = windows().flatMap { allNodes(it) }.first { text in texts(it) }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the last clickable node that holds [text] (the one drawn on top). */
    fun clickLast(text: String) =
        allNodes(activity.window.decorView).last { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun windows(): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
    /** The compose semantics nodes of every window (dialogs and popups too). */
    fun nodes(): List<SemanticsNode> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").flatMap { allNodes(it) }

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
