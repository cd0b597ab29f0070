/*
 * Closing action for a menu item: it runs the shared popup handler, then hides the item.
 */
package app.settings.ui

import com.brivotor.core.domain.model.MenuItem
import app.helper.AppHelpers
import app.popup.PopupAction

class HideMenuItemAction(val item: MenuItem) : Function0<Unit> {
    override operator fun invoke() {
        AppHelpers.handlePopup(0, 14, PopupAction.instance, null)
        // Runs after the popup call, so the item's visibility only flips if handlePopup returns
        // normally.
        item.visibilityState.value = false
    }
}
