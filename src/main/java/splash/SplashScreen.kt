/*
 * Draws the splash screen and starts the startup chain. SplashScreen paints a full-screen logo on
 * the theme background, obtains the Hilt view models and passes them, with a
 * composition-remembered scope, to SplashContent. startSplash points the splash view model at the
 * splash-screen link and launches SplashLaunchTask on the main dispatcher with a
 * SplashConfigLoader. That loader later launches SplashLoadTask with a SplashPushHandler, and all
 * these steps share one view model, one extras bundle and one destination holder.
 */
package splash

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.helper.AppHelpers
import app.helper.DimensionUtils
import app.di.DrawableIds
import app.ui.theme.AppTheme
import app.ui.theme.ThemeLocals
import app.notification.ClickCallback
import app.notification.ConfigViewModel
import app.notification.LiveTokenViewModel
import app.notification.PushViewModel
import app.notification.SplashLaunchTask
import app.notification.SplashViewModel
import com.brivotor.core.App
import com.brivotor.core.domain.model.FirstConfigModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun SplashScreen() {
    // The scope from rememberCoroutineScope is tied to this composition, so coroutines launched in
    // it are cancelled when SplashScreen leaves the composition.
    val scope = rememberCoroutineScope()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeLocals.LocalAppColors.current.background, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Logo
        Image(
            painter = painterResource(DrawableIds.splash_icon),
            contentDescription = "Logo",
            modifier = Modifier
                .fillMaxSize()
                .padding(DimensionUtils.dp(22.75f)),
            contentScale = ContentScale.FillWidth
        )
    }

    val liveTokenViewModel = hiltViewModel<LiveTokenViewModel>()
    AppHelpers.logDebug("liveToken::$liveTokenViewModel")

    val configViewModel = hiltViewModel<ConfigViewModel>()
    val splashViewModel = hiltViewModel<SplashViewModel>()
    val tokenViewModel = hiltViewModel<ClickCallback>()
    val pushViewModel = hiltViewModel<PushViewModel>()

    // Only SplashContent is wrapped in AppTheme, while the logo Box above reads its background
    // colour from ThemeLocals outside that wrapper.
    AppTheme {
        SplashContent(configViewModel, splashViewModel, tokenViewModel, scope, pushViewModel)
    }
}

fun startSplash(
    config: FirstConfigModel,
    viewModel: SplashViewModel,
    tokenViewModel: ClickCallback,
    scope: CoroutineScope,
    pushViewModel: PushViewModel
) {
    // Extras are captured once, when startSplash runs, and that same bundle is later read by
    // SplashPushHandler. It is null when the activity has no intent or no extras.
    val extras = App.currentActivity().intent?.extras
    // A missing all-config link is passed on as an empty route for navigation.
    val allConfigLink = config.apiLinks.allConfig ?: ""
    // A mutable holder is used rather than a plain String, so SplashPushHandler can replace the
    // target and its navigate call reads the updated value.
    val destination = Ref.ObjectRef<String>()
    destination.element = "default"
    val splashScreen = config.apiLinks.splashScreen
    val configLoader = SplashConfigLoader(
        config, viewModel, scope, extras, destination,
        tokenViewModel, allConfigLink, pushViewModel,
    )
    // Same slash stripping as in the loader: "/splash" becomes "splash", and null becomes an empty
    // url.
    viewModel.url = (splashScreen ?: "").removePrefix("/")
    // This job is later replaced by the one SplashConfigLoader assigns, if that loader gets
    // invoked.
    viewModel.job = viewModel.viewModelScope.launch(
        Dispatchers.Main + viewModel.exceptionHandler,
        block = SplashLaunchTask(viewModel, configLoader)
    )
}
