package app.helper

import com.brivotor.core.domain.model.AllConfigItem
import com.brivotor.core.domain.model.LayoutConfig
import com.brivotor.core.domain.model.NavBarConfig

/** Finds a link's entry in the all-config list: its last path segment is the link id or code. */
object ConfigLookup {
    fun findNavBarConfig(link: String?, items: List<AllConfigItem>): NavBarConfig? =
        findItem(link, items)?.config?.navbarConfig

    fun findLayoutConfig(link: String?, items: List<AllConfigItem>): LayoutConfig? =
        findItem(link, items)?.config?.layoutConfig

    private fun findItem(link: String?, items: List<AllConfigItem>): AllConfigItem? {
        if (link == null) return null
        val key = link.trimEnd('/').substringAfterLast('/')
        return items.firstOrNull { it.linkId == key || it.linkCode == key }
    }
}
