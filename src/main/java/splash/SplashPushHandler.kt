package splash

import android.os.Bundle
import app.helper.AppHelpers
import app.helper.PreferenceStore
import app.notification.ClickCallback
import app.notification.PushViewModel
import app.notification.SplashViewModel
import com.brivotor.core.App
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs once splash loading finishes. It picks the navigation target from a push payload, if there
 * is one, and then always navigates.
 */
internal class SplashPushHandler(
    private val scope: CoroutineScope,
    private val extras: Bundle?,
    private val target: Ref.ObjectRef<String>,
    private val tokenViewModel: ClickCallback,
    private val splashViewModel: SplashViewModel,
    private val route: String,
    private val pushViewModel: PushViewModel
) : Function0<Unit> {
    override fun invoke() {
        // The flag defaults to true, so the IP check runs unless false was stored. It runs on IO
        // and does not delay navigation.
        val isPrayTimeCityIpCheckNeeded = PreferenceStore.getPreferences().getBoolean("IS_PRAY_TIME_CITY_IP_CHECK_NEEDED", true)
        if (isPrayTimeCityIpCheckNeeded) {
            scope.launch(Dispatchers.IO, block = PushHandlerTask(pushViewModel))
        }
        // An intent extra wins over the stored PUSH_EXTERNAL value. An empty result means there is
        // no push to handle.
        var external = extras?.getString("external")
        if (external == null) {
            external = PreferenceStore.getPreferences().getString("PUSH_EXTERNAL", "") as String
        }
        val extLength = external.length
        if (extLength > 0) {
            val ext = external
            target.element = ext
            // Clear the pending push payload so it is handled only once
            PreferenceStore.save("PUSH_EXTERNAL", "", PreferenceStore.getPreferences())
            // Removing the extra stops a later run on the same intent from handling the push
            // again.
            val intent = App.currentActivity().intent
            if (intent != null) {
                intent.removeExtra("external")
            }
            // A missing pid is reported as 0. A non-numeric pid makes toLong throw before
            // navigation.
            val pushId = extras?.getString("pid") ?: "0"
            val token = PreferenceStore.getPreferences().getString("token", "") as String
            AppHelpers.syncWithServer(token, pushId.toLong(), tokenViewModel)
            splashViewModel.navigate(target.element, scope, route)
        } else {
            // With no payload, target keeps the value the caller set.
            splashViewModel.navigate(target.element, scope, route)
        }
    }
}
