package app.style

/** An underline under text: its colour (ARGB) and thickness in px. */
data class Underline(val color: Int, val thickness: Float)
