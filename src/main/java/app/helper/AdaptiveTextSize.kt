package app.helper

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text size range for StyledText: text starts at [max] and shrinks by [step] on each overflowing
 * layout, never below [min]. Callers pass the smaller size first.
 */
data class AdaptiveTextSize(val min: TextUnit, val max: TextUnit, val step: TextUnit = 1.sp) {
    /** The starting size. */
    val fontSize: TextUnit get() = max
}

/** The name TextOverflowCallback uses. */
typealias FontSizeRange = AdaptiveTextSize

/** The name the ui3 widgets use. */
typealias TextSizePair = AdaptiveTextSize
