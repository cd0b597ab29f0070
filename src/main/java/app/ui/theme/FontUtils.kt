/*
 * Maps font types from the API to one of seven bundled fonts and returns a FontFamily built from
 * that single font. Each family is cached per font, so repeated calls return the same instance.
 * Every alias, in the object or at top level, funnels into fontFamily. The typography properties
 * point back to the theme's own composition local.
 */
package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.brivotor.core.R

/**
 * The app's fonts (res/font). Font types arrive from the API as "bold", "regular", "medium",
 * "semiBold", ... in any case; unknown ones give the regular font.
 */
object FontUtils {
    /**
     * Each resource is paired with its weight and style so a family built from it reports them
     * when text is styled.
     */
    val light: Font = Font(R.font.app_light, FontWeight.Light)
    val regular: Font = Font(R.font.app_regular, FontWeight.Normal)
    val medium: Font = Font(R.font.app_medium, FontWeight.Medium)
    val semiBold: Font = Font(R.font.app_semibold, FontWeight.SemiBold)
    val bold: Font = Font(R.font.app_bold, FontWeight.Bold)
    val black: Font = Font(R.font.app_black, FontWeight.Black)
    val italic: Font = Font(R.font.app_italic, FontWeight.Normal, FontStyle.Italic)

    /**
     * The cache is keyed by Font, and fontOf only ever returns one of the seven fields above, so
     * it holds at most seven entries.
     */
    private val families = HashMap<Font, FontFamily>()

    /** The font for a font type; "semibold" is checked before "bold". */
    fun fontOf(fontType: String?): Font {
        // A null type becomes "" and falls through to regular; lowercasing lets "SemiBold" and
        // "BOLD" match.
        val type = fontType.orEmpty().lowercase()
        // The first contains() that matches wins: "semiBold" reaches the semibold branch before
        // the bold one, while "lightItalic" gives light and "boldItalic" gives bold, never italic.
        return when {
            type.contains("light") -> light
            type.contains("regular") -> regular
            type.contains("medium") -> medium
            type.contains("semibold") -> semiBold
            type.contains("bold") -> bold
            type.contains("black") -> black
            type.contains("italic") -> italic
            else -> regular
        }
    }

    fun fontFamily(fontType: String?): FontFamily {
        val font = fontOf(fontType)
        // The family is built on the first request for a font and reused after that.
        return families.getOrPut(font) { FontFamily(font) }
    }

    /**
     * Every name below returns the same result as fontFamily.
     */
    fun getFontFamily(fontType: String?): FontFamily = fontFamily(fontType)
    fun fontFamilyOf(fontType: String?): FontFamily = fontFamily(fontType)
    fun fontFamilyFor(fontType: String?): FontFamily = fontFamily(fontType)
    fun font(fontType: String?): FontFamily = fontFamily(fontType)
    fun getFont(fontType: String?): FontFamily = fontFamily(fontType)
    fun family(fontType: String?): FontFamily = fontFamily(fontType)
    fun get(fontType: String?): FontFamily = fontFamily(fontType)
    fun defaultFontFamily(): FontFamily = fontFamily("regular")

    val LocalTypography: ProvidableCompositionLocal<ThemeTypography> get() = app.ui.theme.LocalTypography
    @get:JvmName("getTypographyLocal")
    val localTypography: ProvidableCompositionLocal<ThemeTypography> get() = app.ui.theme.LocalTypography
}

fun fontFamilyOf(fontType: String?): FontFamily = FontUtils.fontFamily(fontType)

fun fontFamily(fontType: String?): FontFamily = FontUtils.fontFamily(fontType)
