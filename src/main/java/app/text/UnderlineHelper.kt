package app.text

import app.render.UnderlineTarget
import app.style.Underline

/** Hands an underline to the text that draws it. */
class UnderlineHelper {
    fun applyUnderline(target: UnderlineTarget, underline: Underline) {
        target.setUnderline(underline)
    }
}
