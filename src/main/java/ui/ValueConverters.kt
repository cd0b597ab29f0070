package ui

import android.graphics.Color

object ValueConverters {
    /** "#RRGGBB" or "#AARRGGBB" as an ARGB int; null when the text is no colour. */
    fun stringToColorInt(value: String): Int? =
        try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            null
        }
}
