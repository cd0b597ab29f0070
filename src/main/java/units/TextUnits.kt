package units

import androidx.compose.ui.unit.TextUnit
import app.helper.DimensionUtils

/** Text sizes in scaled units (1 = 1% of the screen width). */
object TextUnits {
    /** Line height for text of [fontSize] scaled units. */
    fun lineHeight(fontSize: Float): TextUnit = DimensionUtils.lineHeightOf(DimensionUtils.toScaledSp(fontSize))
}
