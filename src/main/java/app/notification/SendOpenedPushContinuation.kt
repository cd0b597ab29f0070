/*
 * Reports an opened push with its timestamp to the repository, and skips this entirely while push
 * settings are disabled.
 */
package app.notification

internal suspend fun sendOpenedPush(
    viewModel: ClickCallback,
    token: String,
    appName: String,
    platform: String,
    timestamp: Long,
    silent: Boolean = false
) {
    if (viewModel.pushSettings.isEnabled()) {
        viewModel.pushUseCase.repository.sendOpenedPush(token, appName, platform, timestamp, silent)
    }
}
