/*
 * Declares the theme's value holders and composition locals for text styles, the shared shape and
 * the app colours. Colours use compositionLocalOf, so only readers recompose when a new palette is
 * provided. Typography and shapes are static locals, so providing a new value recomposes the whole
 * provided subtree. ThemeLocals and ThemeManager hand out the same locals under other names.
 */
package app.ui.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The app's text styles; AppTheme builds them from the scaled font sizes. */
class ThemeTypography(
    val button: TextStyle = TextStyle.Default,
    val body: TextStyle = TextStyle.Default,
    val title: TextStyle = TextStyle.Default,
    val heading: TextStyle = TextStyle.Default,
    val footnote: TextStyle = TextStyle.Default,
    val subHeadline: TextStyle = TextStyle.Default,
    val caption1: TextStyle = TextStyle.Default,
    val headline: TextStyle = TextStyle.Default,
    val headline1: TextStyle = TextStyle.Default,
    val onScrollViewTitle: TextStyle = TextStyle.Default,
    val copyright: TextStyle = TextStyle.Default,
    val heading1: TextStyle = TextStyle.Default,
    val bodySmall: TextStyle = TextStyle.Default,
    val displaySmall: TextStyle = TextStyle.Default,
) {
    /** Small label under menu icons. */
    val labelStyle: TextStyle get() = footnote
}

/** The shape every themed component uses. */
class Shapes(val shape: CornerBasedShape)

/** Changes with colorsState, so it is not static. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = compositionLocalOf { AppColors() }

/**
 * Read outside a provider, it gives a ThemeTypography whose styles are all TextStyle.Default.
 */
val LocalTypography: ProvidableCompositionLocal<ThemeTypography> = staticCompositionLocalOf { ThemeTypography() }

/**
 * Reading shapes with no provider above throws, so any composable using it must sit inside
 * AppTheme.
 */
val LocalShapes: ProvidableCompositionLocal<Shapes> = staticCompositionLocalOf { error("No Shapes provided: compose inside AppTheme") }

/** The theme's composition locals under the names screens use. */
object ThemeLocals {
    val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = app.ui.theme.LocalAppColors
    /**
     * LocalAppColors and localAppColors would both compile to getLocalAppColors on the JVM; the
     * JvmName keeps the two getters apart, and likewise for localColors below.
     */
    @get:JvmName("getAppColorsLocal")
    val localAppColors: ProvidableCompositionLocal<AppColors> get() = app.ui.theme.LocalAppColors
    val appColors: ProvidableCompositionLocal<AppColors> get() = app.ui.theme.LocalAppColors
    val LocalColors: ProvidableCompositionLocal<AppColors> get() = app.ui.theme.LocalAppColors
    @get:JvmName("getColorsLocal")
    val localColors: ProvidableCompositionLocal<AppColors> get() = app.ui.theme.LocalAppColors
    val typography: ProvidableCompositionLocal<ThemeTypography> get() = LocalTypography
}

object ThemeManager {
    val appColors: ProvidableCompositionLocal<AppColors> get() = LocalAppColors
}
