/*
 * Acts as a text layout callback that may replace the state's text with a padded copy, then always
 * forwards the layout result to onLayout.
 */
package ui.cell

import app.tasks.JsStrings
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

// Appends line breaks to the text so that it reaches minLines lines.
internal class TextLinePadder(
    private val minLines: Int,
    private val state: MutableState<String>,
    private val text: String,
    private val reverse: Boolean,
    private val onLayout: (TextLayoutResult) -> Unit
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        val lines = result.multiParagraph.lineCount
        if (lines < minLines) {
            // Reverse mode adds no breaks. Otherwise, for example, minLines 3 with 1 laid-out line
            // appends two newlines.
            val lineCount = if (!reverse) minLines - lines else 0
            state.value = JsStrings.concat(text, "\n".repeat(if (lineCount < 0) 0 else lineCount))
        }
        onLayout(result)
    }
}
