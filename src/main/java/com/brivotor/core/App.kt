package com.brivotor.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.di.InjectedApplication
import app.helper.PreferenceStore
import app.screens.NavArgsManager
import app.update.UpdateManager
import com.brivotor.core.domain.model.AllConfigItem
import com.brivotor.core.domain.model.FirstConfigModel

/**
 * The application: the process-wide holder of the config, the main nav controller, the navigation
 * arguments and the activity in front.
 */
class App : InjectedApplication() {
    /** The first config's data, stored by the splash chain. */
    var appConfig: FirstConfigModel = FirstConfigModel()
    val config: FirstConfigModel get() = appConfig

    /** The all-config link settings, stored by the splash chain. */
    var allConfigItems: List<AllConfigItem>? = null
    val navigationMenu: List<AllConfigItem>? get() = allConfigItems

    /** Set by MainActivity when its NavHost is created. */
    lateinit var mainNavController: NavHostController
    val navController: NavHostController get() = mainNavController

    /** Objects handed to a destination by name (NavArgsManager). */
    val navArgs: MutableList<NavArgsManager.NavArg<String, Any?>> = mutableListOf()

    /** Closes the dialog destination on top of the main nav controller. */
    val dialogController: DialogController = DialogController { mainNavController }

    /** Clears the message in messageState and closes its dialog. */
    val messageHandler: MessageHandler = MessageHandler(messageState, dialogController)

    /** "Dark" or "Light": the palette the screens draw with. */
    val theme: MutableState<String> = mutableStateOf("Light")

    /** The update popup's state, checked against the first config's CheckVersion. */
    val updateManager: UpdateManager = UpdateManager()

    private var activity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { activity = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) { activity = a }
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) { if (activity === a) activity = null }
        })
    }

    companion object {
        private lateinit var app: App
        /** The message waiting to be shown (ShowMessageAction), null when none. */
        val messageState: MutableState<Any?> = mutableStateOf(null)
        /** Title given to shared links when the item has none. */
        var shareTitle: String = ""

        @get:JvmName("instanceProperty")
        val instance: App get() = app
        fun instance(): App = app
        @JvmStatic
        fun getInstance(): App = app
        fun getContext(): Context = app
        fun appContext(): Context = app
        fun currentActivity(): Activity = app.activity!!
        fun themeState(): MutableState<String> = app.theme

        /** Notifications were turned off: the saved push token is no longer registered. */
        fun onNotificationsDisabled() {
            PreferenceStore.save("token", null, PreferenceStore.editor())
        }
    }
}
