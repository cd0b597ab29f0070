package com.brivotor.core

import android.content.BroadcastReceiver
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.di.AppState
import app.di.InjectedActivity
import app.helper.AppHelpers
import app.helper.IdleEvent
import app.helper.MetadataCueParsedEvent
import app.player.AudioPlayerReceiver
import app.player.ExoPlayerController
import app.screens.BackPressHandler
import app.screens.BottomBar
import app.screens.BottomBarContent
import app.screens.NavBarState
import app.ui.compose.LogPopup
import app.video.PopupVideoPlayer
import app.ui.drawer.DrawerContent
import app.ui.drawer.InsetRectShape
import app.ui.theme.AppTheme
import app.ui.theme.ThemeLocals
import app.ui.theme.colorsState
import app.ui.theme.darkColors
import app.ui.theme.darkThemeEnabled
import app.ui.theme.lightColors

/**
 * The launcher activity: the app theme around a scaffold with the bottom bar, the menu button, the
 * left drawer and the navigation host; back closes the drawer or, pressed twice, exits.
 */
class MainActivity : InjectedActivity() {
    /** Injected by ViewModelComponent.inject. */
    lateinit var preferenceStore: IdleEvent
    val navState: NavBarState get() = BottomBar.navState
    lateinit var drawerState: DrawerState

    val playerController: ExoPlayerController by lazy { ExoPlayerController(this) }
    fun exoPlayerController(): ExoPlayerController = playerController
    var podcastConnection: MetadataCueParsedEvent? = null
    val audioPlayerReceiver: BroadcastReceiver = AudioPlayerReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                val dark = AppHelpers.isDarkTheme()
                LaunchedEffect(dark) {
                    darkThemeEnabled.value = dark
                    colorsState.value = if (dark) darkColors else lightColors
                }
                // Created before the scaffold: the bottom bar reads it before the nav host composes.
                App.instance.mainNavController = rememberNavController()
                val scope = rememberCoroutineScope()
                drawerState = rememberDrawerState(DrawerValue.Closed)
                val exitDialogState = remember { mutableStateOf(false) }
                BackHandler(onBack = remember { BackPressHandler(drawerState, scope, 0L, exitDialogState) })
                Scaffold(
                    scaffoldState = rememberScaffoldState(drawerState = drawerState),
                    bottomBar = { BottomBarContent(ThemeLocals.appColors.current, scope, AppState.isVisible) },
                    floatingActionButton = { AnimatedMenuVisibility(this, scope) },
                    floatingActionButtonPosition = navState.fabPosition,
                    drawerContent = { DrawerContent(drawerState) },
                    drawerShape = InsetRectShape(),
                    content = { MainScaffoldContent(this, it) }
                )
                // The debug dialog's developer-mode switch shows the log popup over the screens.
                if (AppState.devMode.value) LogPopup()
                // A POPUP_VIDEO link's video plays in its dialog over the screens.
                PopupVideoPlayer.Content()
            }
        }
    }
}
