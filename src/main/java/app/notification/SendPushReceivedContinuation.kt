/*
 * Reports a received push and its timestamp through the repository; when push settings are
 * disabled, nothing is sent.
 */
package app.notification

internal suspend fun sendPushReceived(
    viewModel: ClickCallback,
    token: String,
    appName: String,
    platform: String,
    timestamp: Long,
    silent: Boolean = false
) {
    if (viewModel.pushSettings.isEnabled()) {
        viewModel.pushUseCase.repository.sendPushReceived(token, appName, platform, timestamp, silent)
    }
}
