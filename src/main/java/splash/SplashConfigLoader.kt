/*
 * Second step of the splash startup chain. When invoked, it points the splash view model at the
 * menu link from the first config. It then launches SplashLoadTask on the main dispatcher, handing
 * it a SplashPushHandler built from the same extras, destination holder and view models it was
 * given.
 */
package splash

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.notification.ClickCallback
import app.notification.PushViewModel
import app.notification.SplashLoadTask
import app.notification.SplashViewModel
import com.brivotor.core.domain.model.FirstConfigModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SplashConfigLoader(
    private val config: FirstConfigModel,
    private val viewModel: SplashViewModel,
    private val scope: CoroutineScope,
    private val extras: Bundle?,
    private val destination: Ref.ObjectRef<String>,
    private val tokenViewModel: ClickCallback,
    private val allConfigLink: String,
    private val pushViewModel: PushViewModel
) : Function0<Unit> {
    override fun invoke() {
        val menu = config.apiLinks.menu
        val splashPushHandler = SplashPushHandler(
            scope, extras, destination, tokenViewModel, viewModel,
            allConfigLink, pushViewModel,
        )
        // A missing menu link becomes an empty url, and one leading slash is stripped, so "/menu"
        // becomes "menu" while "menu" stays as it is.
        viewModel.url = (menu ?: "").removePrefix("/")
        // The new job replaces whatever job the view model held before and reuses the view model's
        // exception handler.
        viewModel.job = viewModel.viewModelScope.launch(
            Dispatchers.Main + viewModel.exceptionHandler,
            block = SplashLoadTask(viewModel, splashPushHandler)
        )
    }
}
