package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Page background of the current palette; reading it in composition follows palette changes. */
val themeColor: Color
    get() = colorsState.value.cardColor
