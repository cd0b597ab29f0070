package app.render

import app.style.Underline

/** Text that can draw an underline; null removes it. */
fun interface UnderlineTarget {
    fun setUnderline(underline: Underline?)
}
