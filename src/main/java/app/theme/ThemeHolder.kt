package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.themeColor as currentThemeColor

/** Background colour a screen sets for itself (the web screen). */
object ThemeHolder {
    var themeColor: Color = currentThemeColor
}
