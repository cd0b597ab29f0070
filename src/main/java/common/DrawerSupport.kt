package common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.helper.DimensionUtils
import app.helper.ShapeDimens

/** Sizes of the left drawer. */
object DrawerDimens {
    /** The drawer's width: the same as its sheet's shape (InsetRectShape). */
    val Width: Dp get() = ShapeDimens.insetWidth.dp
}

object ColorHelpers {
    /** The dark or light hex colour, by the current theme. */
    fun color(dark: String, light: String): Color = DimensionUtils.themedColor(dark, light)
}
