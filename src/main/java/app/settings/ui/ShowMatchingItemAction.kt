package app.settings.ui

import com.brivotor.core.domain.model.MenuItem
import kotlin.jvm.internal.Ref
import app.menu.ExternalType

class ShowMatchingItemAction(val itemsRef: Ref.ObjectRef<List<MenuItem>>) : Function1<String, Unit> {
    override operator fun invoke(popupExternal: String) {
        // Both externals go through the identical two-step transform before comparing; only the
        // first match is shown, and no match changes nothing.
        val match = itemsRef.element.firstOrNull { kl.t_2.a0(kl.t_2.a0(it.external, ExternalType.POPUP_API_LINK.value), ExternalType.API_LINK.value) == kl.t_2.a0(kl.t_2.a0(popupExternal, ExternalType.POPUP_API_LINK.value), ExternalType.API_LINK.value) }
        match?.visibilityState?.value = true
    }
}
