/*
 * Decodes config JSON with a plain Gson instance and checks how defaults behave. An explicit JSON
 * null stays null, while fields absent from the JSON keep their Kotlin default values, such as an
 * empty linkCode, an empty previous_url and a default LayoutConfig.
 */
package com.brivotor.core.domain.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The API's config JSON, read with Gson as the app's Retrofit converter reads it. */
class ConfigParsingTest {
    private val gson = Gson()

    @Test
    fun missingIdsDecodeEmptyButExplicitNullStaysNull() {
        val item = gson.fromJson("""{"linkId":null,"config":{"navbarConfig":null}}""", AllConfigItem::class.java)
        assertNull(item.linkId)
        assertEquals("", item.linkCode)
        assertNull(item.config.navbarConfig)
        assertEquals(LayoutConfig(), item.config.layoutConfig)
    }

    @Test
    fun paginationKeepsTheNextPageLink() {
        val page = gson.fromJson("""{"next_url":"v2/link/abc?page=2"}""", Pagination::class.java)
        assertEquals("v2/link/abc?page=2", page.next_url)
        assertEquals("", page.previous_url)
    }
}
