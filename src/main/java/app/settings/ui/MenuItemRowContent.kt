/*
 * Chooses the composable for one settings row by comparing the item's type with MenuType values.
 * The font-size and version types get dedicated composables that take the colour argument. The
 * notify, theme, contact and static types all share SettingRow, which gets the current
 * visibleState text and the nullable layout config.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LayoutConfig
import com.brivotor.core.domain.model.MenuItem
import app.ui.theme.AppColors
import app.constants.MenuType

@Composable
fun MenuItemRowContent(
    cell: MenuItem,
    config: Config,
    listener: AppColors,
    fontSize: LayoutConfig?,
    visibleState: MutableState<String>,
) {
    // A type matching no MenuType branch renders nothing.
    run {
        val item = cell
        // The checks run top to bottom and the first matching type wins, so at most one composable
        // is emitted per row.
        when {
            item.type == MenuType.FONT_SIZE.value -> {
                FontSizeItem(item, config, listener)
            }
            item.type == MenuType.SWITCH_NOTIFY.value -> {
                // Reading visibleState.value here ties this row's recomposition to changes in that
                // state.
                SettingRow(visibleState.value, item, config, fontSize)
            }
            item.type == MenuType.SWITCH_THEME.value -> {
                SettingRow(visibleState.value, item, config, fontSize)
            }
            item.type == MenuType.CONTACT_US.value -> {
                SettingRow(visibleState.value, item, config, fontSize)
            }
            item.type == MenuType.STATIC.value -> {
                SettingRow(visibleState.value, item, config, fontSize)
            }
            item.type == MenuType.VERSION.value -> {
                ShowVersion(item, config, listener)
            }
        }
    }
}
