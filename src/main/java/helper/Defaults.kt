package helper

/** Fallbacks of the analytics event model. */
object Defaults {
    /** Event name used when the config sends none. */
    const val key: String = "screen_view"
}
