/*
 * Sends push reports through requestHandler. registerToken and sendOpenApi each launch a coroutine
 * in viewModelScope, so they return at once and unfinished requests stop when the view model is
 * cleared. PushSettings reads the system notification setting for networkHelper's context.
 * PushUseCase holds the same requestHandler.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helper.FirstFrameEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import ie.LifecycleAdEffect
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Push reporting: token registration and push open/receive reports to the push host. */
@HiltViewModel
class ClickCallback @Inject constructor(
    var requestHandler: LifecycleAdEffect,
    val networkHelper: FirstFrameEvent
) : ViewModel() {
    val pushSettings = PushSettings(networkHelper.context)
    val pushUseCase = PushUseCase(requestHandler)

    fun registerToken(appRef: String, androidId: String, token: String) {
        // Nothing is returned to the caller; the request's outcome stays inside requestHandler.
        viewModelScope.launch { requestHandler.registerDevice(appRef, androidId, token) }
    }

    fun sendOpenApi(appRef: String, androidId: String, pushId: String, redirection: Long) {
        viewModelScope.launch { requestHandler.sendOpenApi(appRef, androidId, pushId, redirection) }
    }

    /** Whether the user lets the app show notifications. */
    class PushSettings(private val context: Context) {
        /**
         * Asks the system on each call, so the value follows the user's current setting.
         */
        fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /** The push reports' repository. */
    class PushUseCase(val repository: LifecycleAdEffect)
}
