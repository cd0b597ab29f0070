package util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.helper.AppHelpers
import app.helper.DimensionUtils

// Short forms the cell files use for the app's sizing, theme and share helpers.

/** Scaled units (1% of the screen width) to Dp. */
fun scaledDp(value: Float): Dp = DimensionUtils.scaledDp(value)

/** A config padding (scaled units) to Dp. */
fun paddingDp(value: Number): Dp = DimensionUtils.scaledDp(value)

/** Pixels to Dp. */
fun pxToDp(px: Int): Dp = DimensionUtils.pxToDp(px)

fun isDarkTheme(): Boolean = AppHelpers.isDarkTheme()

fun pickThemeColor(dark: String, light: String): Color = AppHelpers.pickThemeColor(dark, light)

/**
 * Shares title and message through the system chooser. [kind] names what is shared (4 = a cell's
 * link); the chooser treats every kind alike.
 */
fun shareText(kind: Int, title: String, message: String, fallbackToDefaultLang: Boolean) {
    AppHelpers.shareText(title, message, fallbackToDefaultLang)
}
