package app.notification

import kotlinx.coroutines.CoroutineScope

/** Loads the splash-screen link (viewModel.url), then runs [next] (the menu step). */
@Suppress("FunctionName")
fun SplashLaunchTask(viewModel: SplashViewModel, next: () -> Unit): suspend CoroutineScope.() -> Unit = {
    viewModel.loadSplash()
    next()
}

/** Loads the menu link (viewModel.url) into AppState.items, then runs [next] (push handling and navigation). */
@Suppress("FunctionName")
fun SplashLoadTask(viewModel: SplashViewModel, next: () -> Unit): suspend CoroutineScope.() -> Unit = {
    viewModel.loadMenu()
    next()
}
