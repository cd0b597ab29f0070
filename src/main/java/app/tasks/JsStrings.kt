package app.tasks

/** String joining used where texts are built from parts (JS calls, labels). */
object JsStrings {
    /** The parts one after another; a null part is left out. */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }

    /** [value] followed by [suffix] ("12.5" + "%"). */
    @JvmStatic
    fun withSuffix(value: String?, suffix: String): String = value.orEmpty() + suffix
}
