/*
 * Text layout callback that shrinks a shared font size by one step on each overflowing layout,
 * clamped at the minimum, and records the result in isLabelTooLong.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.helper.FontSizeRange

class TextOverflowCallback(
    private val fontSizeRange: FontSizeRange,
    private val isLabelTooLong: MutableState<Boolean>,
    private val fontSize: MutableState<Float>,
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(result: TextLayoutResult) {
        isLabelTooLong.value = false
        if (result.hasVisualOverflow) {
            // Shrink by one step, but never below the minimum size.
            val nextSize = fontSize.value - fontSizeRange.step.value
            // With size 11, step 1 and min 10, the next size is 10, which is not above min, so the
            // size stays at 10 and the flag is set.
            if (nextSize <= fontSizeRange.min.value) {
                fontSize.value = fontSizeRange.min.value
                isLabelTooLong.value = true
            } else {
                fontSize.value = nextSize
            }
        } else {
            // A layout without overflow also sets the flag.
            isLabelTooLong.value = true
        }
    }
}
