package app.tasks

/** Small string helpers. */
object JsStrings {
    /** text followed by suffix; empty when text is null. */
    fun withSuffix(text: String?, suffix: String): String = if (text == null) "" else text + suffix
}
