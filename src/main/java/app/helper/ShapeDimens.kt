package app.helper

/** Shape sizes, in dp. */
object ShapeDimens {
    /** Width of the left drawer's sheet: 75 scaled units (75% of the screen width). */
    val insetWidth: Float get() = DimensionUtils.scaledDp(75f).value
}
