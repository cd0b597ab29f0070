package helper

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import app.helper.AppHelpers

/** The style's font size moved by the user's font-size setting (AppHelpers.getFontSizeOffset). */
fun TextStyle.applyFontSizeSlider(): TextUnit =
    if (fontSize.isSpecified) (fontSize.value + AppHelpers.getFontSizeOffset()).sp else fontSize
