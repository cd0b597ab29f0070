/*
 * Reveals the first menu item whose external link matches the given one, ignoring the popup and
 * plain API link prefixes.
 */
package app.settings.ui

import com.brivotor.core.domain.model.MenuItem
import app.constants.ExternalType

class ShowMatchingItemAction(val items: List<MenuItem>) : Function1<String, Unit> {
    override operator fun invoke(popupExternal: String) {
        // Both sides drop the same prefixes in the same order, so for most values a link stored
        // with one prefix matches a request that carries the other. Only the first match is used.
        val match = items.firstOrNull { it.external.removePrefix(ExternalType.POPUP_API_LINK.value).removePrefix(ExternalType.API_LINK.value) == popupExternal.removePrefix(ExternalType.POPUP_API_LINK.value).removePrefix(ExternalType.API_LINK.value) }
        // With no match, nothing changes.
        match?.visibilityState?.value = true
    }
}
