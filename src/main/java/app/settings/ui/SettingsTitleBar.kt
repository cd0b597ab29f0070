/*
 * Renders the title bar with the localized settings string, styled by the given navigation bar
 * config.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brivotor.core.R
import app.navigation.SettingsTextComposable
import com.brivotor.core.domain.model.NavBarConfig

@Composable
fun SettingsTitleBar(navBarConfig: NavBarConfig) {
    SettingsTextComposable(stringResource(R.string.settings), navBarConfig)
}
