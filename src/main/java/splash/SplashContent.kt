package splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.notification.ClickCallback
import app.notification.ConfigViewModel
import app.notification.PushViewModel
import app.notification.SplashViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the first config and then starts the splash chain once (splash link, menu, push
 * target, all-config, navigation).
 */
@Composable
fun SplashContent(
    configViewModel: ConfigViewModel,
    splashViewModel: SplashViewModel,
    tokenViewModel: ClickCallback,
    scope: CoroutineScope,
    pushViewModel: PushViewModel
) {
    val config = configViewModel.config.value
    LaunchedEffect(config) {
        if (config != null && splashViewModel.job == null) {
            startSplash(config, splashViewModel, tokenViewModel, scope, pushViewModel)
        }
    }
}
