/*
 * Keeps a Compose boolean in step with the system notification setting. It rechecks on each
 * ON_RESUME, so a change made in system settings is seen on return. The messaging token is
 * registered or deleted only when the setting actually changes.
 */
package app.settings.ui

import android.app.NotificationManager
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.messaging.FirebaseMessaging
import com.brivotor.core.App
import app.helper.AppHelpers
import app.notification.ClickCallback

class NotificationPermissionObserver(
    val isNotifyAllowed: MutableState<Boolean>,
    val token: String,
    val viewModel: ClickCallback,
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // The !! throws if NotificationManager is unavailable from the app context.
            val granted = App.instance()
                .getSystemService(NotificationManager::class.java)!!
                .areNotificationsEnabled()
            // No change means no work. Example: the state is false, the user enables notifications
            // and resumes, so the state becomes true and the token is registered. A further resume
            // with notifications still enabled does nothing.
            if (granted != isNotifyAllowed.value) {
                isNotifyAllowed.value = granted
                if (isNotifyAllowed.value) {
                    // The result of getToken() is passed as-is, together with the callback, to
                    // registerPushToken.
                    FirebaseMessaging.getInstance().token?.let { currentToken ->
                        AppHelpers.registerPushToken(currentToken, viewModel)
                    }
                } else {
                    // Disabling deletes the messaging token; re-enabling registers the current
                    // messaging token.
                    App.onNotificationsDisabled()
                    FirebaseMessaging.getInstance().deleteToken()
                }
            }
        }
    }
}
