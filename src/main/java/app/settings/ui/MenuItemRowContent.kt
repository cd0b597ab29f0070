package app.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LayoutConfig
import com.brivotor.core.domain.model.MenuItem
import kotlin.jvm.internal.Ref
import app.ui.theme.AppColors
import app.menu.MenuType

/**
 * Renders one lazy-list row per MenuItem, picking the composable by item.type.
 */
class MenuItemRowContent(
    val rows: List<MenuItem>,
    val configRef: Ref.ObjectRef<Config>,
    val listener: AppColors,
    val fontSize: LayoutConfig,
    val visibleState: MutableState<String?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * index must be a valid position in rows; a type matching no MenuType branch renders nothing.
     */
    override operator fun invoke(scope: LazyItemScope, index: Int, content: Composer, changed: Int) {
        val cell = rows[index]
        val item = cell
        when {
            item.type == MenuType.FONT_SIZE.value -> {
                // configRef is read during composition, so the row uses whatever Config it holds
                // then.
                FontSizeItem(item, configRef.element, listener, content, 584)
            }
            item.type == MenuType.SWITCH_NOTIFY.value -> {
                // Switch, contact and static rows all share SettingsMenuRow, differing only by
                // item.
                SettingsMenuRow(visibleState.value, item, configRef.element, fontSize, content, 576)
            }
            item.type == MenuType.SWITCH_THEME.value -> {
                SettingsMenuRow(visibleState.value, item, configRef.element, fontSize, content, 576)
            }
            item.type == MenuType.CONTACT_US.value -> {
                SettingsMenuRow(visibleState.value, item, configRef.element, fontSize, content, 576)
            }
            item.type == MenuType.STATIC.value -> {
                SettingsMenuRow(visibleState.value, item, configRef.element, fontSize, content, 576)
            }
            item.type == MenuType.VERSION.value -> {
                ShowVersion(item, configRef.element, listener, content, 584)
            }
        }
    }
}
