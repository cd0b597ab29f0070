/*
 * Registers the push token through the repository only while push settings report enabled;
 * otherwise does nothing.
 */
package app.notification

internal suspend fun registerToken(
    viewModel: ClickCallback,
    token: String,
    appName: String,
    platform: String,
    silent: Boolean = false
) {
    if (viewModel.pushSettings.isEnabled()) {
        viewModel.pushUseCase.repository.registerToken(token, appName, platform, silent)
    }
}
